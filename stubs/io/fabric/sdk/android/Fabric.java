/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), a crash-report service that is not rebuilt
 * here: with only remembers which kits were started; nothing is sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final List<Kit> KITS = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... kits) {
        // Only records the kits; Fabric initializes them.
        KITS.addAll(Arrays.asList(kits));
    }

    public static synchronized boolean isInitialized(Class<? extends Kit> kit) {
        for (Kit started : KITS) {
            if (kit.isInstance(started)) {
                return true;
            }
        }
        return false;
    }
}
