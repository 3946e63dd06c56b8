// Stand-in for the multidex support library: nothing to install on this host's single class path.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {}

    /**
     * Does nothing here, unlike the library, which loads secondary dex files before Android 5.0.
     */
    public static void install(Context context) {
    }
}
