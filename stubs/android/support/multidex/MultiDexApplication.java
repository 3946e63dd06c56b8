// Stand-in for the multidex support library's application base class: this host runs one class path.
package android.support.multidex;

import android.app.Application;

/**
 * Unlike the library's class, this one has no attachBaseContext that calls MultiDex.install.
 */
public class MultiDexApplication extends Application {
}
