/*
 * Stand-in for the ad service's AdRequest: no ad service is reached here, so a request carries
 * nothing. Only the members that the apps call.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Builds an object that holds no request data.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
