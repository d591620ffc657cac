/*
 * Finds the launcher activity by asking the package manager for a MAIN/LAUNCHER intent limited to
 * this package, then builds it with that same intent. It alternates fake-clock idling with real
 * sleeps, so both the looper's timers and the clock's own time thread move forward. After each
 * step it prints one line with the image names of the four digits and the dots, a dash for an
 * empty view, and whether the action bar shows.
 */
package com.branolix.animateddigitalclockmagic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: launches the manifest's MAIN/LAUNCHER activity as a phone's launcher
 * does, runs its main looper in step with real time for -Dseconds (default 15), prints the app's
 * log and, each second, the images the clock shows, then destroys it.
 * mvn -q test -Dtest=ClockLauncher -Dseconds=20
 */
@RunWith(RobolectricTestRunner.class)
public class ClockLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        // Sends every Log call, the stubs' lines included, to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // the phone's own screen settings, which the clock keeps and writes back
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match; with no launcher activity in the manifest, get(0) throws
        // IndexOutOfBoundsException.
        ActivityInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        // Loaded by name, so this runs whatever class the manifest names; setup brings it to
        // resumed.
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name), launch).setup();
        Activity activity = controller.get();
        int[] views = {R.id.imghour1, R.id.imghour2, R.id.clockdots, R.id.imgminute1, R.id.imgminute2};
        // Integer.getInteger reads the system property seconds and falls back to 15 when it is
        // absent or not a number.
        for (int second = 1; second <= Integer.getInteger("seconds", 15); second++) {
            // One fake second runs the due timers, the real second lets the time thread work, and
            // idle() runs what that thread posted.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1000);
            shadowOf(getMainLooper()).idle();
            StringBuilder shown = new StringBuilder(second + " s : shows");
            for (int id : views) {
                Drawable image = ((ImageView) activity.findViewById(id)).getDrawable();
                shown.append(' ').append(image == null ? "-" : activity.getResources().getResourceEntryName(shadowOf(image).getCreatedFromResId()));
            }
            System.out.println(shown + ", action bar " + (activity.getActionBar().isShowing() ? "shown" : "hidden"));
        }
        // Destroying lets the clock write the saved brightness and timeout back to the settings.
        controller.pause().stop().destroy();
    }
}
