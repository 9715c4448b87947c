/*
 * Puts the wallpaper fragment straight into the window's content frame, android.R.id.content, so
 * no layout file is needed.
 */
package com.melnevex.launch.ontic.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melnevex.launch.ontic.fragments.WallpapersFragment;

/**
 * The Ontic app's launcher: shows its WallpapersFragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commit only schedules the add. The fragment is attached when the main looper next
            // runs, which is why the tests idle it after setup.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new WallpapersFragment())
                    .commit();
        }
    }
}
