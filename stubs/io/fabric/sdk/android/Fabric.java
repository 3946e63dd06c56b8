// Stand-in for the crash reporting SDK's entry point: it records that its kits were set up, nothing more.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private static boolean initialized;

    private Fabric() {}

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Kits are never started here.
     */
    public static void with(Context context, Kit... kits) {
        initialized = true;
        Log.i("Fabric", "initialized with " + kits.length + " kit(s)");
    }
}
