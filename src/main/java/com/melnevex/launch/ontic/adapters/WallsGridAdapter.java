/*
 * Adapts a list of Wallpaper objects to a GridView. The grid calls getView for each visible
 * position, and each call hands that position's URL to Picasso, which fills the cell
 * asynchronously. Cell size is fixed once in the constructor from the screen width, so every cell
 * shares it.
 */
package com.melnevex.launch.ontic.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.melnevex.launch.ontic.activities.Wallpaper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the wallpapers in list order, so a grid position is also the list index. Each cell is a
 * square as wide as one of numColumns equal columns of the screen, grey until its image arrives.
 */
public class WallsGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Wallpaper> wallpapers;
    private final int cellSize;

    public WallsGridAdapter(Context context, ArrayList<Wallpaper> wallpapers, int numColumns) {
        this.context = context;
        this.wallpapers = wallpapers;
        // Integer division drops the remainder: 1080 pixels over 2 columns gives 540, and over 3
        // gives 360. A numColumns of 0 throws ArithmeticException.
        this.cellSize = context.getResources().getDisplayMetrics().widthPixels / numColumns;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid only hands back views this method returned, so the cast holds. A recycled view
        // keeps the size, crop and padding it was given when it was created.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A thin gap keeps neighbouring placeholders apart.
            imageView.setPadding(2, 2, 2, 2);
        }
        // Picasso cancels any request still pending on a recycled view, so a fast scroll cannot
        // leave an old image in a cell. Resizing to the cell avoids decoding full-size bitmaps.
        Picasso.with(context)
                .load(wallpapers.get(position).getUrl())
                .placeholder(new ColorDrawable(Color.GRAY))
                .resize(cellSize, cellSize)
                .centerCrop()
                .into(imageView);
        return imageView;
    }
}
