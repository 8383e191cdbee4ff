/*
 * Stand-in for the Yandex AppMetrica analytics SDK (com.yandex.metrica), a service that is not
 * rebuilt here: activation is written to the log (tag "YandexMetrica") and nothing is sent.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        // Only logs; AppMetrica itself sends events.
        Log.i(TAG, "activated with key " + config.getApiKey());
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity tracking enabled for " + application.getPackageName());
    }
}
