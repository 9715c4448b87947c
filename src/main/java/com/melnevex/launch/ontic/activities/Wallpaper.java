/*
 * A value object whose two fields are set once by the constructor. The grid adapter reads getUrl
 * to choose the image each cell loads.
 */
package com.melnevex.launch.ontic.activities;

/**
 * One entry of a wallpaper grid: a display name and the URL its image is loaded from.
 */
public class Wallpaper {

    private final String name;
    private final String url;

    public Wallpaper(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
