// Stand-in for the remote-control library's first-run setup: records whether the device has an IR
// emitter and that setup is done, then reports completion.
package com.frillapps2.generalremotelib.tools.setup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.frillapps2.generalremotelib.tools.storage.AppPrefs;

public class SetupChecker {
    private final Context context;
    private final SetupCallback callback;

    public SetupChecker(Context context, SetupCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void check() {
        AppPrefs.getInstance().setInternalIr(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR));
        AppPrefs.getInstance().setSetupDone(true);
        callback.onSetupComplete();
    }
}
