/*
 * Holds a process-wide static flag for interstitial ads, which starts true, and two static helpers
 * that report a screen opening. One helper writes a Crashlytics log line and the other sets the
 * analytics current screen, so any activity can record itself with one call each.
 */
package com.branolix.animateddigitalclockmagic.bl;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App-wide state and the screen trackers.
 */
public class Globals {

    public static boolean showInterstitialAds = true;

    /**
     * Records with Fabric's Crashlytics that the screen was opened.
     */
    public static void initFabricTracker(String screenName) {
        Crashlytics.log("screen opened : " + screenName);
    }

    /**
     * Records with the analytics tracker that the screen was opened.
     */
    public static void initAnalyticsTracker(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
    }
}
