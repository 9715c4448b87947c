/*
 * Stand-in for the ad service's InterstitialAd: there is no ad server here, so loadAd makes an ad
 * loaded at once and show() uses it up without drawing anything. Only the members that the apps
 * call.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Any unit id is taken: there is no ad service to name it to. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Skips the real class's check that an ad unit id is set before loading.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
