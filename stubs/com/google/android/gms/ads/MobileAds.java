/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), an ad service that is not
 * rebuilt here: it lets the app's ad code run, reaches no server, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Starts the SDK; here there is nothing to start.
 */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
