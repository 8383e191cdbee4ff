/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), an ad service that is not
 * rebuilt here: it lets the app's ad code run, reaches no server, and no ad ever loads.
 */
package com.google.android.gms.ads;

/**
 * Told about an ad's life; with this stand-in nothing ever calls it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
