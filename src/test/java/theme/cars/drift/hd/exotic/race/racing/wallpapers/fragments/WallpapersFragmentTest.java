/*
 * Runs the same checks for the cars app: its launcher entry, a grid of 50 items in two columns,
 * and a tap at position 2 that starts the detail screen with that entry's URL.
 */
package theme.cars.drift.hd.exotic.race.racing.wallpapers.fragments;

import android.content.Intent;
import android.widget.GridView;

import com.melnevex.launch.ontic.activities.DetailedWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.cars.drift.hd.exotic.race.racing.wallpapers.R;
import theme.cars.drift.hd.exotic.race.racing.wallpapers.activities.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpapersFragmentTest {

    private MainActivity start() {
        // Idling the looper lets the fragment commit run before the grid is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsFiftyWallpapersInTwoColumns() {
        // Passes only if the manifest declares this MainActivity with the MAIN action and LAUNCHER
        // category.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)
                .stream().anyMatch(info -> info.activityInfo.name.equals(MainActivity.class.getName())));

        GridView grid = start().findViewById(R.id.gridView);
        assertEquals(50, grid.getCount());
        assertEquals(2, grid.getNumColumns());
    }

    @Test
    public void tapOpensThatWallpaper() {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        // The child view, position and id all point at entry 2, the same id-equals-position rule
        // the adapter uses.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://www.hd1080pwallpaper.com/file/981/600x338/16:9/ford-mustang-car-apple-mac-wallpaper_651040402.jpg",
                detail.getStringExtra(WallpapersFragment.WALL));
    }
}
