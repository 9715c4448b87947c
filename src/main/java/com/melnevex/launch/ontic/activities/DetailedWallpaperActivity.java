/*
 * Builds its view entirely in code. onCreate makes one ImageView the whole content view, then
 * hands the URL extra to Picasso, which fetches and decodes the image off the main thread and sets
 * the bitmap later.
 */
package com.melnevex.launch.ontic.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.melnevex.launch.ontic.fragments.WallpapersFragment;
import com.squareup.picasso.Picasso;

/**
 * Shows the wallpaper whose URL comes in the WallpapersFragment.WALL extra, filling the screen.
 * If the image can't be loaded the screen stays open and empty.
 */
public class DetailedWallpaperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.with(this).load(getIntent().getStringExtra(WallpapersFragment.WALL)).into(imageView);
    }
}
