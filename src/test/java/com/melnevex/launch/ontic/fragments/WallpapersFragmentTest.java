/*
 * Robolectric tests for the Ontic launcher. Each one starts MainActivity and idles the main looper
 * so the fragment commit has run, then inspects the grid found by R.id.gridView. They cover the
 * manifest's launcher entry, the column count in each orientation, and a tap's detail intent and
 * interstitial state.
 */
package com.melnevex.launch.ontic.fragments;

import android.content.Intent;
import android.widget.GridView;

import com.melnevex.launch.ontic.R;
import com.melnevex.launch.ontic.activities.DetailedWallpaperActivity;
import com.melnevex.launch.ontic.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpapersFragmentTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsFiftyWallpapersInTwoColumns() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Asks the package manager which activities answer a MAIN/LAUNCHER intent, an answer that
        // comes from the manifest.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)
                .stream().anyMatch(info -> info.activityInfo.name.equals(MainActivity.class.getName())));

        GridView grid = start().findViewById(R.id.gridView);
        assertEquals(50, grid.getCount());
        assertEquals(2, grid.getNumColumns());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsThreeColumns() {
        GridView grid = start().findViewById(R.id.gridView);
        assertEquals(3, grid.getNumColumns());
    }

    @Test
    public void tapOpensThatWallpaperAndShowsTheLoadedAdOnce() {
        // Throws if the detail screen is not declared in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        WallpapersFragment fragment = (WallpapersFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The ad stub loads at once, so true here means the fragment requested an ad while
        // starting.
        assertTrue(fragment.mInterstitialAd.isLoaded());

        // Position and id are both 3, matching the adapter's rule that an item's id is its
        // position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // second tap's intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://wallpapercave.com/wp/vOJsqkP.jpg", detail.getStringExtra(WallpapersFragment.WALL));
        // The stub's show() clears the loaded flag, so false here means the fragment showed the ad
        // on this tap.
        assertFalse(fragment.mInterstitialAd.isLoaded());

        // With no ad loaded any more, the next tap must still open the detail screen with position
        // 4's URL.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("http://www.planwallpaper.com/static/images/ZhGEqAP.jpg",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WallpapersFragment.WALL));
    }
}
