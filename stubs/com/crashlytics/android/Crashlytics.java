/*
 * Stand-in for Crashlytics (com.crashlytics.android), a crash-report service that is not rebuilt
 * here: a logged exception is written to the log (tag "Crashlytics") once the kit is started with
 * Fabric.with, and dropped with a warning before that; nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        if (Fabric.isInitialized(Crashlytics.class)) {
            Log.e(TAG, "non-fatal exception", throwable);
        } else {
            // Logged only; Crashlytics itself uploads the report.
            Log.w(TAG, "Crashlytics is not started; exception dropped");
        }
    }
}
