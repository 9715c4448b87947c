/*
 * Builds a grid of wallpaper thumbnails from a fixed in-code list of fifty title and image-address
 * pairs, and opens a detail screen for whichever entry is tapped. All of the work happens in
 * onCreateView on each call: it starts loading an interstitial ad, rebuilds the list, inflates the
 * layout, picks a column count from the current orientation and hands the list and that count to
 * the grid adapter. The click listener reads the same list by grid position, so the list and the
 * adapter's data must stay in the same order. After launching the detail activity, the listener
 * shows the ad only if it has finished loading by then.
 */
package theme.cars.drift.hd.exotic.race.racing.wallpapers.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import theme.cars.drift.hd.exotic.race.racing.wallpapers.R;
import com.melnevex.launch.ontic.activities.DetailedWallpaperActivity;
import com.melnevex.launch.ontic.activities.Wallpaper;
import com.melnevex.launch.ontic.adapters.WallsGridAdapter;

/**
 * Holds the wallpaper list and the ad across the click listener's lifetime; both are recreated
 * whenever the view is.
 */
public class WallpapersFragment extends Fragment {
    /**
     * Grid columns when the device is in landscape, chosen in onCreateView through isLandscape.
     */
    private static final int DEFAULT_COLUMNS_LANDSCAPE = 3;
    /**
     * Grid columns for every orientation other than landscape.
     */
    private static final int DEFAULT_COLUMNS_PORTRAIT = 2;
    /**
     * Starts at 0, which matches neither default, so the first pass through onCreateView always
     * takes the update branch.
     */
    private int mColumnCount;
    /**
     * The initial 1 is replaced before the grid reads it, because the first comparison against
     * mColumnCount always differs.
     */
    private int numColumns = 1;

    public static final String NAME = "name";
    /**
     * Intent extra key under which the tapped wallpaper's image address is sent to
     * DetailedWallpaperActivity.
     */
    public static final String WALL = "wall";
    private ViewGroup root;
    /**
     * Index i here is grid position i, because the adapter is built from this same list in this
     * order.
     */
    private ArrayList<Wallpaper> arraylist;
    /**
     * Replaced with a fresh instance each time the view is created, so a tap uses the ad requested
     * for the current view.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public WallpapersFragment() {
    }

    /**
     * Runs every time the fragment's view is built, including after rotation, so every step below
     * is repeated each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Loading is asynchronous; the ad may still be loading when the user taps, which the click
        // handler checks with isLoaded.
        mInterstitialAd = new InterstitialAd(getActivity());
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // A new list is created rather than added to, so rebuilding the view keeps exactly fifty
        // entries instead of accumulating duplicates.
        arraylist = new ArrayList<>();

        //  Add 50 Wallpapers

        arraylist.add(new Wallpaper("Wallpaper 1", "http://webneel.com/wallpaper/sites/default/files/images/07-2013/9%20lamborghini%20car%20wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 2", "http://hdwallpaperstock.net/wp-content/uploads/new_car_wallpapers_hd_2016.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 3", "http://www.hd1080pwallpaper.com/file/981/600x338/16:9/ford-mustang-car-apple-mac-wallpaper_651040402.jpg"));

        arraylist.add(new Wallpaper("Wallpaper 4", "http://www.hdcarwallpapers.com/walls/ford_mustang_muscle_car-wide.jpg"));

        arraylist.add(new Wallpaper("Wallpaper 5", "https://wallpaperscraft.com/image/koenigsegg_mercedes_benz_rolls_royce_93191_1920x1080.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 6", "http://1.bp.blogspot.com/-Z2PX3Tfd_nY/TiXDnK-06TI/AAAAAAAAAbo/uQ_2ZQ8KaGI/s1600/cars-wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 7", "http://s1.picswalls.com/wallpapers/2014/06/18/beautiful-vintage-cars-wallpaper_054104266_44.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 8", "http://4hdwall.com/wp-content/uploads/2015/11/Car-Wallpapers-For-PC.jpg"));

        arraylist.add(new Wallpaper("Wallpaper 9", "http://www.hdcarwallpapers.com/walls/2015_dodge_challenger_srt_cars-wide.jpg"));

        arraylist.add(new Wallpaper("Wallpaper 10", "http://hdwallpaperbackgrounds.net/wp-content/uploads/2016/03/cool-Black-Cars-Wallpaper-Black-Backgrounds.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 11", "http://www.hdwallpapers.in/walls/lamborghini_veneno_sports_car-HD.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 12", "http://www.hdcarwallpapers.com/walls/2015_novitec_torado_lamborghini_huracan_n_largo_4-wide.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 13", "http://www.pakwatan.pk/wallpapers/cars/bmw-car-wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 14", "http://wallpapers.free-review.net/wallpapers/17/Aston_Martin_sports_cars_wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 15", "http://www.planwallpaper.com/static/images/1_151012_6.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 16", "http://uutubes.com/wp-content/uploads/2015/12/18-black-car-wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 17", "http://wallpaperfx.com/uploads/wallpapers/2016/03/01/18459/preview_2016-ac-schnitzer-bmw-x6-falcon.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 18", "http://www.photofurl.com/wp-content/uploads/2008/06/green_cars_wallpapers_for_computer.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 19", "http://www.pakwatan.pk/wallpapers/cars/sports-cars-wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 20", "http://carwallstar.com/wp-content/uploads/2015/02/Background-Of-Cars-Hd-car-wallpapers-cool-sports-car-wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 21", "http://www.funawake.com/wp-content/uploads/2013/03/custom-car-wallpapers-19.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 22", "http://hdwallnpics.com/wp-content/gallery/tuning-cars-wallpaper-hd/cars-wallpaper-wallwuzz-hd-wallpaper-119.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 23", "http://images.all-free-download.com/images/wallpapers_large/porsche_carrera_gt_wallpaper_porsche_cars_wallpaper_2192.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 24", "http://widewallpaper.info/wp-content/uploads/2016/02/pagani-zonda-cool-car-wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 25", "http://eskipaper.com/images/white-car-wallpaper-hd-1.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 26", "http://www.mrwallpaper.com/wallpapers/chevy-camaro-muscle-car-1920x1080.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 27", "http://wallpaperlayer.com/img/2015/4/beautiful-nissan-gtr-wallpaper-1995-2148-hd-wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 28", "http://www.staywallpaper.com/wp-content/uploads/2016/01/Classic-Cars-Wallpaper-STAY006.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 29", "http://wallpaperfx.com/uploads/wallpapers/2016/03/01/18462/preview_2016-lexus-lc-500h-coupe.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 30", "http://cdn.lookanimals.com/pictures/www.hdcarwallpapers.com/walls/2012_ferrari_f12_berlinetta-wide.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 31", "http://www.wallpaperjosh.xyz/wp-content/uploads/2016/02/Muscle-Car-Wallpaper-josh012.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 32", "http://www.wallpaperhi.com/thumbnails/detail/20120702/muscle%20cars%20chevrolet%20chevelle%20ss%203680x2215%20wallpaper_www.wallpaperhi.com_31.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 33", "http://www.wallpaperjosh.xyz/wp-content/uploads/2016/02/Muscle-Cars-Wallpaper-josh003.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 34", "http://wall.wallrage.com/wp-content/uploads/Old-Muscle-Car-Free-Download-HD-Wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 35", "http://www.wallpaperfo.com/thumbnails/detail/20120427/cars%20muscle%20cars%20dodge%20vehicles%20dodge%20challenger%20muscle%201440x900%20wallpaper_www.wallpaperfo.com_57.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 36", "http://chivat.com/wp-content/uploads/2015/03/american-muscle-car-wallpaper-6686-hd-wallpapers-1024x768.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 37", "http://4.bp.blogspot.com/-UYz-GiaBBOU/VQw_GCBAm-I/AAAAAAAAA9Q/0fHFK3G-OLU/s1600/dodge_viper_blue-wallpaper-2560x1600.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 38", "http://www.carophilia.org/wp-content/uploads/2014/09/Beetle_Hot_Rod.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 39", "http://www.wall321.com/thumbnails/detail/20140301/cars%20hot%20rod%20gas%20station%20classic%20cars_www.wall321.com_79.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 40", "http://wall.wallrage.com/wp-content/uploads/Hot-Rod-Cool-Backgrounds-Wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 41", "http://wall.wallrage.com/wp-content/uploads/Hot-Rod-Wallpapers-for-PC.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 42", "http://wall.wallrage.com/wp-content/uploads/Hot-Rod-Cool-Wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 43", "http://fastlanedad.com.au/wp-content/uploads/2012/07/american-hot-rod-1920x1200.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 44", "https://images4.alphacoders.com/135/135526.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 45", "http://data.hdwallpapers.im/chevy_classic_hot_rod.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 46", "http://cdn.paper4pc.com/images/aston-martin-orange-wallpaper-2.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 47", "http://cdn.wonderfulengineering.com/wp-content/uploads/2013/12/nissan-wallpapers-8.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 48", "http://hdwallpaperia.com/wp-content/uploads/2014/01/Nissan-Skyline-Wallpaper-HD-Dekstop.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 49", "https://images3.alphacoders.com/576/thumb-350-576239.jpg"));
        // Last entry, at index 49; valid grid positions therefore run from 0 to 49.
        arraylist.add(new Wallpaper("Wallpaper 50", "http://cdn.pinthiscars.com/images/nissan-skyline-r35-wallpaper-wallpaper-6.jpg"));
        // Inflate the layout for this fragment

        root = (ViewGroup) inflater.inflate(R.layout.section_wallpapers, container, false);

        // For example, a phone held upright yields 2 columns and the same phone turned sideways
        // yields 3.
        int columnCount = isLandscape() ? DEFAULT_COLUMNS_LANDSCAPE : DEFAULT_COLUMNS_PORTRAIT;

        // On a rebuild with an unchanged orientation the branch is skipped, and numColumns keeps
        // the value it already got, which equals columnCount.
        if (mColumnCount != columnCount) {
            mColumnCount = columnCount;
            numColumns = mColumnCount;
        }

        // The section_wallpapers layout must contain a view with id gridView; otherwise this is
        // null and the next call throws.
        GridView gridView = root.findViewById(R.id.gridView);

        // The grid and the adapter receive the same count so their column layouts agree.
        gridView.setNumColumns(numColumns);

        gridView.setAdapter(new WallsGridAdapter(getActivity(), arraylist, numColumns));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position comes straight from the grid and is used as a list index, which holds
                // only while the adapter shows this list unfiltered and in order.
                String wallurl = arraylist.get(position).getUrl();

                // Only the image address travels to the detail screen; the title stays behind.
                Intent intent = new Intent(getActivity(), DetailedWallpaperActivity.class).putExtra(WALL, wallurl);
                startActivity(intent);

                // If the ad has not loaded yet, the tap simply opens the detail screen with no ad
                // and no retry.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        return root;
    }

    /**
     * Reads the configuration at call time, so any orientation other than landscape, including
     * square or undefined, counts as portrait.
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

}
