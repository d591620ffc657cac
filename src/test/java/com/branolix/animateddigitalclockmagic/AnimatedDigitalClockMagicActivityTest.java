/*
 * Robolectric tests that drive the clock activity through its lifecycle and main looper: digit
 * timing, animation and explosion, hiding of the action bar, the brightness preference, menu
 * actions, ads, the rate dialog and saved system settings. Helpers set up an activity, advance the
 * looper's fake clock, read ShadowLog by tag, and read the digit images back as resource names.
 * The clock's time thread works in real time, so tests pair Thread.sleep with idleFor(0), which
 * lets the looper run what that thread posted. The stubbed ad, crash and analytics libraries only
 * log, so the tests assert on log text.
 */
package com.branolix.animateddigitalclockmagic;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.branolix.animateddigitalclockmagic.bl.ClockItem;
import com.branolix.animateddigitalclockmagic.bl.ClockStatus;

import hotchemi.android.rate.AppRate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnimatedDigitalClockMagicActivityTest {

    @Before
    public void forgetAppRate() throws Exception {
        // AppRate keeps its singleton, with the Context of the test that made it, for the whole JVM
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Setting the static field to null, with a null receiver, makes the next activity build a
        // fresh AppRate bound to its own Context.
        singleton.set(null, null);
    }

    private static ActivityController<AnimatedDigitalClockMagicActivity> start() {
        // setup() runs create, start, postCreate, resume and visible, so the controller holds a
        // resumed activity.
        return Robolectric.buildActivity(AnimatedDigitalClockMagicActivity.class).setup();
    }

    private static void idleFor(int millis) {
        // Advances the looper's fake clock by millis and runs every task due by then; idleFor(0)
        // runs only what is already due, such as posts from the time thread.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Joins the messages logged under tag, one per line, for example "initialize : ...\nshow :
     * adType = 1\n"; it gives an empty string when nothing was logged.
     */
    private static String log(String tag) {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    private static ImageView[] digits(AnimatedDigitalClockMagicActivity clock) {
        // The two hour images and then the two minute images, in display order; the dots view is
        // left out.
        return new ImageView[]{clock.findViewById(R.id.imghour1), clock.findViewById(R.id.imghour2),
                clock.findViewById(R.id.imgminute1), clock.findViewById(R.id.imgminute2)};
    }

    private static String shown(AnimatedDigitalClockMagicActivity clock) {
        StringBuilder shown = new StringBuilder();
        for (ImageView digit : digits(clock)) {
            // Strips the "clock" prefix from each digit's resource name, so images named clock1,
            // clock2, clock3 and clock0 give "1230", which compares directly with HHmm.
            shown.append(clock.getResources().getResourceEntryName(shadowOf(digit.getDrawable()).getCreatedFromResId())
                    .substring("clock".length()));
        }
        return shown.toString();
    }

    @SuppressWarnings("unchecked")
    private static ClockStatus status(AnimatedDigitalClockMagicActivity clock, View digit) throws Exception {
        // Reads the activity's private clockItems by reflection and matches by identity, returning
        // null when no item holds that view.
        Field items = AnimatedDigitalClockMagicActivity.class.getDeclaredField("clockItems");
        items.setAccessible(true);
        for (ClockItem item : (List<ClockItem>) items.get(clock)) {
            if (item.getClockView() == digit) {
                return item.getClockStatus();
            }
        }
        return null;
    }

    private static Intent choose(AnimatedDigitalClockMagicActivity clock, int menuItem) {
        // Fires the menu item as a tap would and asserts the menu handled it; the returned intent
        // is null if the item started no activity.
        assertTrue(shadowOf(clock).getOptionsMenu().performIdentifierAction(menuItem, 0));
        return shadowOf(clock).getNextStartedActivity();
    }

    @Test
    public void showsTheTimeFiveSecondsAfterStartThenEverySecond() throws Exception {
        AnimatedDigitalClockMagicActivity clock = start().get();
        idleFor(2000);
        // Two seconds in, nothing is drawn yet, because the first update comes at the five-second
        // mark.
        assertNull(digits(clock)[0].getDrawable());
        String before = new SimpleDateFormat("HHmm").format(new Date());
        idleFor(3000);
        // The real sleep gives the time thread time to post its update, and idleFor(0) then runs
        // it; before and after are both accepted in case the minute rolls over meanwhile.
        Thread.sleep(300);
        idleFor(0);
        String after = new SimpleDateFormat("HHmm").format(new Date());
        String shown = shown(clock);
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        ImageView dots = clock.findViewById(R.id.clockdots);
        assertEquals(R.drawable.clockdots, shadowOf(dots.getDrawable()).getCreatedFromResId());

        // a tick that picks the digit animated last skips the refresh: wait for a few ticks
        digits(clock)[3].setImageDrawable(null);
        // 3.1 seconds of real time spans at least three one-second ticks.
        Thread.sleep(3100);
        idleFor(0);
        assertNotNull(digits(clock)[3].getDrawable());
    }

    @Test
    public void destroyedClockStopsTicking() throws Exception {
        // one destroyed before its time thread starts, one while the thread runs
        AnimatedDigitalClockMagicActivity early = start().pause().stop().destroy().get();
        ActivityController<AnimatedDigitalClockMagicActivity> controller = start();
        idleFor(5000);
        Thread.sleep(300);
        idleFor(0);
        // The live clock drew before it was destroyed, so a blank image afterwards can only mean
        // its ticks stopped.
        assertNotNull(digits(controller.get())[3].getDrawable());
        controller.pause().stop().destroy();
        digits(controller.get())[3].setImageDrawable(null);
        // A thread still running after destroy would have redrawn the cleared digit about twice in
        // 2.1 seconds.
        Thread.sleep(2100);
        idleFor(0);
        assertNull(digits(early)[3].getDrawable());
        assertNull(digits(controller.get())[3].getDrawable());
    }

    @Test
    public void digitsAnimateExplodeAndComeBack() throws Exception {
        AnimatedDigitalClockMagicActivity clock = start().get();
        Set<View> exploded = new HashSet<>();
        int explosions = 0;
        boolean animatedOut = false;
        boolean cameBack = false;
        // Runs at most 3000 ticks and stops early once an out animation, a comeback and ten
        // explosions have all been seen; only the first two are asserted.
        for (int tick = 0; tick < 3000 && !(animatedOut && cameBack && explosions >= 10); tick++) {
            // Clearing on each tick leaves only this tick's bursts in the ExplosionField log.
            ShadowLog.clear();
            // Calls the tick directly instead of waiting for the time thread, then idles one
            // second so the started animations finish.
            clock.updateTimeGui();
            idleFor(1000);
            for (ImageView digit : digits(clock)) {
                // the log names the view by its identity hash: clocks of earlier tests still tick
                if (log("ExplosionField").contains("{" + Integer.toHexString(System.identityHashCode(digit)) + " ")) {
                    assertEquals(0f, digit.getAlpha(), 0f);
                    // an exploded digit counts as out until an in animation brings it back
                    assertEquals(ClockStatus.OUT, status(clock, digit));
                    exploded.add(digit);
                    explosions++;
                } else if (digit.getAlpha() == 0f) {
                    // A digit that is invisible without having exploded was taken out by an out
                    // animation.
                    animatedOut |= !exploded.contains(digit);
                } else if (exploded.contains(digit) && digit.getAlpha() == 1f && digit.getScaleX() == 1f) {
                    // Full alpha and a scale of 1 on a digit that exploded earlier mean an in
                    // animation restored it.
                    cameBack = true;
                }
            }
        }
        assertTrue(animatedOut);
        assertTrue(cameBack);
    }

    @Test
    public void actionBarShowsEightSecondsThenHidesWithTheSystemBars() {
        AnimatedDigitalClockMagicActivity clock = start().get();
        idleFor(3000);
        // Three seconds in, the bar still shows; after eight seconds in all, it is hidden, and
        // exactly the hide-navigation and fullscreen flags are set.
        assertTrue(clock.getActionBar().isShowing());
        idleFor(5000);
        assertFalse(clock.getActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                clock.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void brightnessPickedInPreferencesIsKept() {
        ActivityController<AnimatedDigitalClockMagicActivity> controller = start();
        AnimatedDigitalClockMagicActivity clock = controller.get();
        // With no saved preference, the window brightness is 0.5.
        assertEquals(0.5f, clock.getWindow().getAttributes().screenBrightness, 0f);

        Intent preferences = choose(clock, R.id.opt_preferences);
        assertEquals(ADCMPreferencesActivity.class.getName(), preferences.getComponent().getClassName());
        // Pausing first mirrors leaving the clock for the preference screen; the later resume is
        // where the new value has to be read.
        controller.pause();
        ADCMPreferencesActivity screen = Robolectric.buildActivity(ADCMPreferencesActivity.class, preferences).setup().get();
        ((ListPreference) screen.findPreference("prefBrightness")).setValue("25");
        controller.resume();

        assertEquals(0.25f, clock.getWindow().getAttributes().screenBrightness, 0f);
        // A fresh activity reads the same saved preference, so the choice outlives the instance.
        assertEquals(0.25f, start().get().getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void aboutShowsWhatTheAppIs() {
        Intent about = choose(start().get(), R.id.opt_about);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // Expects the text view to be the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void rateAsksForTheStorePage() {
        Intent rate = choose(start().get(), R.id.opt_rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // A view intent on a market: URI that names this package's store page.
        assertEquals("market://details?id=com.branolix.animateddigitalclockmagic", rate.getDataString());
    }

    @Test
    public void exitShowsAnInterstitialAndOpensHomeWithoutFinishing() {
        AnimatedDigitalClockMagicActivity clock = start().get();
        ShadowLog.clear();
        Intent home = choose(clock, R.id.opt_exit);
        // After clearing, exactly one show call reaches the ad log, and nothing else does.
        assertEquals("show : adType = 1\n", log("Appodeal"));
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The clock is sent home, not finished, so it stays alive behind the home screen.
        assertFalse(clock.isFinishing());
    }

    @Test
    public void rateDialogShowsOnSecondStartInsteadOfTheInterstitial() {
        // A first full start and destroy shows no dialog.
        start().pause().stop().destroy();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLog.clear();
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int button : new int[]{AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals(View.VISIBLE, dialog.getButton(button).getVisibility());
        }
        assertTrue(log("Appodeal").contains("initialize"));
        // On the second start, ads are still initialized, but the adType 1 show is skipped while
        // the dialog shows.
        assertFalse(log("Appodeal").contains("adType = 1"));
    }

    @Test
    public void adsStartWithANetwork() {
        start();
        // The app key and ad types are logged just as the activity passes them.
        assertTrue(log("Appodeal").contains("initialize : appKey = YOUR_APPODEAL_APP_KEY, adTypes = 5"));
        assertTrue(log("Appodeal").endsWith("show : adType = 1\n"));
        idleFor(15000);
        // After fifteen seconds the last call is a show of adType 8, so a second show runs later
        // than the first.
        assertTrue(log("Appodeal").endsWith("show : adType = 8\n"));
    }

    @Test
    public void noAdCallWithoutANetwork() {
        ActivityController<AnimatedDigitalClockMagicActivity> controller =
                Robolectric.buildActivity(AnimatedDigitalClockMagicActivity.class);
        // The network is removed before setup, so onCreate already sees none; after that, not even
        // initialize reaches the log.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        controller.setup();
        idleFor(15000);
        assertEquals("", log("Appodeal"));
    }

    @Test
    public void systemBrightnessAndTimeoutAreKeptAcrossRecreationAndWrittenBackOnDestroy() {
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 120);
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Bundle state = new Bundle();
        // Saving captures the system values read at start: 120 and 30000.
        start().saveInstanceState(state);
        // Changing the settings after saving shows that the recreated activity takes its values
        // from the Bundle, not from the current settings.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 255);
        Settings.System.putInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 600000);

        // On destroy, the recreated clock writes 120 and 30000 back over 255 and 600000.
        Robolectric.buildActivity(AnimatedDigitalClockMagicActivity.class).setup(state).pause().stop().destroy();
        assertEquals(120, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(30000, Settings.System.getInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, 0));
    }

    @Test
    public void crashReportingAndTrackersStart() {
        start();
        // Fabric logs the Crashlytics kit, and the two Globals helpers each log the screen name
        // once.
        assertEquals("started kit : Crashlytics\n", log("Fabric"));
        assertEquals("screen opened : AnimatedDigitalClockMagicActivity\n", log("Crashlytics"));
        assertEquals("screen : AnimatedDigitalClockMagicActivity\n", log("FirebaseAnalytics"));
    }
}
