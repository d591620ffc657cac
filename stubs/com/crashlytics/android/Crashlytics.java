package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Fabric's Crashlytics kit, which no registry here serves: it reports nothing, it
 * only logs what it is handed.
 */
public class Crashlytics extends Kit {

    public static void log(String message) {
        // Crashlytics keeps this message for crash reports.
        Log.i("Crashlytics", message);
    }
}
