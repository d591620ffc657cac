package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad service, which no registry here serves: it makes no network call
 * and draws no ad, it only logs each call with what it is handed.
 */
public class Appodeal {

    private static final String TAG = "Appodeal";

    public static void disableLocationPermissionCheck() {
        Log.i(TAG, "disableLocationPermissionCheck");
    }

    /**
     * Ignores the activity, which Appodeal's initialize uses to start loading ads.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.i(TAG, "initialize : appKey = " + appKey + ", adTypes = " + adTypes);
    }

    public static void show(Activity activity, int adType) {
        Log.i(TAG, "show : adType = " + adType);
    }
}
