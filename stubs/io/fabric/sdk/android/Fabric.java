package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric, the crash-reporting platform, which no registry here serves: it sends
 * nothing, it only logs which kits it starts.
 */
public class Fabric {

    /**
     * Returns void, while Fabric's with returns the started Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started kit : " + kit.getClass().getSimpleName());
        }
    }
}
