/*
 * Shows a grid of fifty hard-coded wallpapers, each a display name paired with an image URL, and
 * opens a detail screen for whichever one the user taps. Each time the view is created it starts
 * loading an interstitial ad, rebuilds the wallpaper list, and picks the grid's column count from
 * the screen orientation. The same list backs both the grid adapter and the click listener, so a
 * tapped cell's position indexes straight into it. A tap passes that wallpaper's URL to the detail
 * activity as an Intent extra and then shows the ad, but only if it has already loaded.
 */
package com.melnevex.launch.ontic.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.melnevex.launch.ontic.R;
import com.melnevex.launch.ontic.activities.DetailedWallpaperActivity;
import com.melnevex.launch.ontic.activities.Wallpaper;
import com.melnevex.launch.ontic.adapters.WallsGridAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class WallpapersFragment extends Fragment {

/**
 * Starts at 1, but after the first view creation it always equals the orientation-based count.
 * That count is 2 or 3, which never matches the initial column count of 0.
 */
private int numColumns =1;
    private ArrayList<Wallpaper> arraylist;
/**
 * The last column count chosen from orientation; 0 until the first view is created, and kept
 * between view recreations of the same fragment instance.
 */
private int mColumnCount;
/**
 * Replaced with a fresh instance on every view creation, so each new view starts its own ad load.
 */
InterstitialAd mInterstitialAd;

    /**
     * Extra key under which the tapped wallpaper's URL is put on the Intent that starts the detail
     * activity.
     */
    public static final String WALL = "wall";

    public static final String NAME = "name";
/**
 * Portrait count, also used whenever the orientation is not landscape.
 */
private static final int DEFAULT_COLUMNS_PORTRAIT = 2;
    private static final int DEFAULT_COLUMNS_LANDSCAPE = 3;

    /**
     * The inflated layout, kept in a field and returned from view creation.
     */
    private ViewGroup root;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public WallpapersFragment() {
    }

    /**
     * Runs in a fixed order: it starts the ad load, fills the list, inflates the layout and sizes
     * the grid, then wires the click handler that reads both the list and the ad.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));

        // Loading is asynchronous, so the ad may still be unready when the user first taps; the
        // click handler checks for that.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Rebuilt on each view creation, so it never holds duplicates from an earlier view.
        // Insertion order sets grid positions: "Wallpaper 1" is position 0 and "Wallpaper 50" is
        // position 49.
        arraylist = new ArrayList<> ();
        arraylist.add(new Wallpaper("Wallpaper 1","http://forums.androidcentral.com/attachments/samsung-galaxy-s8edgewallpapers-edge/226200d1462131098t-samsung-galaxy-s8edgewallpapers-edge-wallpapers-01.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 2","http://www.planwallpaper.com/static/images/wallpaper-2594020_1wgPZqQ.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 3","https://images3.alphacoders.com/705/705680.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 4","http://wallpapercave.com/wp/vOJsqkP.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 5","http://www.planwallpaper.com/static/images/ZhGEqAP.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 6","https://s-media-cache-ak0.pinimg.com/736x/31/f1/2b/31f12b90fe30abf5f7dbadf546f64a0f.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 7","http://www.xyztimes.com/wp-content/uploads/2016/02/galaxy-s8edgewallpapers-wallpaper-001.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 8","http://cdn04.androidauthority.net/wp-content/uploads/2015/08/wallpaper_006.png"));
        arraylist.add(new Wallpaper("Wallpaper 9","http://cdn.wccftech.com/wp-content/uploads/2016/03/2.png"));
        arraylist.add(new Wallpaper("Wallpaper 10","https://s-media-cache-ak0.pinimg.com/736x/79/d7/8b/79d78ba976532529b9e9a6cfcb5d5f72.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 11","https://newevolutiondesigns.com/images/freebies/polygon-wallpaper-8.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 12","https://www.meditainment.com/images/dmImage/SourceImage/deep-ocean.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 13","http://wallpapercave.com/wp/Nithf7m.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 14","http://www.intrawallpaper.com/wallpapers-2#static/images/Latest-Wallpaper-4_ZHgwqFd.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 15","https://i.ytimg.com/vi/xLOrfcqQS1Y/maxresdefault.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 16","http://www.qdtricks.org/wp-content/uploads/2015/10/best-hd-wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 17","http://s7.favim.com/orig/150518/galaxy-paradise-star-tumblr-Favim.com-2741987.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 18","http://66.media.tumblr.com/846b5572aded42dd3ae982ee68883125/tumblr_inline_mub6o2XTPl1rqhtja.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 19","https://s-media-cache-ak0.pinimg.com/236x/e4/a5/81/e4a58194a4eebbd264b8f5b9e96e957d.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 20","http://www.note4wallpaper.com/wp-content/uploads/Abstract/flux%20Galaxy%20Note%204%20Wallpapers.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 21","http://www.hdiphonewallpapers.us/phone-wallpapers/1080x1920-1/1080x1920-samsung-htc-lg-mobile-hd-wallpapers-2514qh27i.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 22","http://stock-wallpapers.com/wp-content/uploads/2014/05/Galaxy_Note_8_03.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 23","http://img.tuttoandroid.net/wp-content/uploads/2015/03/Fourteenth-HTC-One-M9-wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 24","http://www.androidegis.com/wp-content/uploads/2012/06/samsung-galaxy-s3-wallpaper-water.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 25","http://www.wallpaperawesome.com/wallpapers-awesome/wallpapers-samsung-galaxy-note-3-awesome/wallpaper-galaxy-note-3-full-hd-1080-1920-357.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 26","http://www.xyztimes.com/wp-content/uploads/2016/02/Gionee_Elife_S8_wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 27","http://www.samsunggalaxysvii.com/wp-content/uploads/2014/10/hd-wallpaeprs-for-samsung-galaxy-phones.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 28","http://samsungwallpapersfree.com/wp-content/uploads/2013/09/286397.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 29","http://stock-wallpapers.com/wp-content/uploads/2014/05/Galaxy_Note_8_01.png"));
        arraylist.add(new Wallpaper("Wallpaper 30","http://stock-wallpapers.com/wp-content/uploads/2014/12/Galaxy-Note-4-Stock-Wallpapers-4.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 31","http://stock-wallpapers.com/wp-content/uploads/2014/12/5-Awesome-Galaxy-s5-Wallpapers-7.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 32","http://stock-wallpapers.com/wp-content/uploads/2014/05/Galaxy-Note-II-Stock-Wallpaper-04.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 33","http://www.androidguys.com/wp-content/uploads/2016/04/505773.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 34","http://graffies.com/wp-content/uploads/2015/05/Samsung-Galaxy-S6-Wallpaper-S6-Edge-wallpapers-43.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 35","http://www.samsung-wallpapers.com/uploads/allimg/150322/1-150322231120.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 36","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Purple-Flame-Wallpapers-for-Galaxy-S6.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 37","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Colorful-Wallpapers-for-Samsung-Galaxy-S6-21.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 38","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Rayure-Magenta-Wallpapers-for-Galaxy-S6.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 39","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Colorful-Feathers-Wallpapers-for-Galaxy-S6.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 40","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Black-and-white-swirls-Galaxy-S6-Wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 41","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Abstract-Samsung-Galaxy-S6-Wallpaper-200.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 42","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Abstract-Samsung-Galaxy-S6-Wallpaper-169.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 43","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Digital-layers-1-Galaxy-S6-Wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 44","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Minimal-light-waves-Galaxy-S6-Wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 45","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Lost-aurora-hdtv-2-Galaxy-S6-Wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 46","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Unique-architectural-point-of-view-Galaxy-S6-Wallpaper.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 47","http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Purplellow-glow-Wallpapers-for-Galaxy-S6.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 48","http://stock-wallpapers.com/wp-content/uploads/2015/09/Huawei-Mate-S-Stock-Wallpapers-5.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 49","http://www.note3wallpaper.com/wp-content/uploads/Flower/Flower%20Samsung%20Galaxy%20Note%203%20Wallpapers%2090.jpg"));
        arraylist.add(new Wallpaper("Wallpaper 50","http://res.cloudinary.com/tempest/image/upload/c_limit,cs_srgb,dpr_1.0,q_80,w_10000/MTM2NDU2MTg4MTgyMTQ0NjA3.jpg"));

        // Passing false leaves attaching to the fragment machinery; the container is passed only
        // so the layout's own parameters are resolved against it.
        root = (ViewGroup) inflater.inflate(R.layout.section_wallpapers, container, false);

        // The column count is 3 only when the configuration reports landscape and 2 otherwise,
        // including an undefined orientation.
        final int columnCount = (isLandscape()? DEFAULT_COLUMNS_LANDSCAPE : DEFAULT_COLUMNS_PORTRAIT);
        // Example: on the first landscape creation, mColumnCount is 0 and columnCount is 3, so
        // both fields become 3. If the view is later re-created in landscape, the values already
        // match and nothing changes.
        if (mColumnCount != columnCount) {
            mColumnCount = columnCount;
            numColumns = mColumnCount;
        }

            // The section layout must contain a GridView with this id; otherwise the lookup
            // returns null and the next call fails.
            GridView gridView = root.findViewById(R.id.gridView);
            gridView.setNumColumns(numColumns);
            // The adapter gets the same list instance and column count the grid uses, so cell
            // positions and list indexes stay aligned.
            gridView.setAdapter(new WallsGridAdapter(getActivity(), arraylist, numColumns));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes the list directly; tapping the third cell (position 2)
                    // sends the URL of "Wallpaper 3".
                    String wallurl = arraylist.get(position).getUrl();
                    // putExtra returns the same Intent, which allows the chained construction.
                    Intent intent = new Intent(getActivity(), DetailedWallpaperActivity.class).putExtra(WALL, wallurl);
                    // The detail activity is started before the ad check, so a wallpaper opens
                    // whether or not an ad is ready.
                    startActivity(intent);
                    // If the load has not finished or did not succeed, no ad is shown and nothing
                    // is retried for this tap.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                }
            });
        return root;
    }

    /**
     * True only for the landscape constant; the portrait, square and undefined values all give
     * false.
     */
    private boolean isLandscape() {
        return  getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
