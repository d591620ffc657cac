/*
 * Shows the current time as four digit images, HH:MM, and now and then animates, explodes or
 * brings back one randomly chosen digit. onCreate records the system brightness and screen
 * timeout, applies the preferred window brightness, and builds the digit and brightness maps. It
 * may show the rating prompt and, if a network is up, ads. After five seconds it starts a
 * background thread that posts a message to timeHandler once a second. timeHandler runs
 * updateTimeGui on the main thread, which redraws the digits and advances per-digit statuses kept
 * in clockItems. onDestroy writes the recorded system values back and stops the ticker.
 */
package com.branolix.animateddigitalclockmagic;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appodeal.ads.Appodeal;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.branolix.animateddigitalclockmagic.bl.AnimationEnums;
import com.branolix.animateddigitalclockmagic.bl.ClockItem;
import com.branolix.animateddigitalclockmagic.bl.ClockStatus;
import com.branolix.animateddigitalclockmagic.bl.Globals;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import tyrantgit.explosionfield.ExplosionField;

public class AnimatedDigitalClockMagicActivity extends Activity {

    private static final String CLASS_TAG = AnimatedDigitalClockMagicActivity.class.getSimpleName();

    /**
     * Every Techniques constant in a read-only list; only its size is read, as the bound in
     * randomAnimation's last fallback branch.
     */
    private static final List<Techniques> ANIMATION_TECHNIQUIES_VALUES = Collections.unmodifiableList(Arrays.asList(Techniques.values()));
    /**
     * These three are bounds for Random.nextInt: 2 is a coin flip between KEEP and OUT, 40 is the
     * per-tick roll 0..39, and 4 picks one of the four digits.
     */
    private static final int ANIMATION_TYPE_RAND = 2;
    private static final int SECONDS_ANIMATION_RAND = 40;
    private static final int CLOCK_VIEW_RAND = 4;
    private static final int ANIMATION_TECHNIQUIES_VALUES_SIZE = ANIMATION_TECHNIQUIES_VALUES.size();
    /**
     * Used only by randomAnimation; updateTimeGui makes a new Random for each of its own rolls.
     */
    private static final Random ANIMATION_TECHNIQUIES_RANDOM = new Random();
    private static final int DELAY_START_TIME_THREAD = 5000;
    private static final int DELAY_BANNER_ADS = 15000;
    private static final String storeUrl = "market://details?id=com.branolix.animateddigitalclockmagic";
    private final String appodealAppKey = "YOUR_APPODEAL_APP_KEY";
    /**
     * Set by initData; it draws the particle effect when a digit is exploded.
     */
    private ExplosionField explosionField;
    private Activity currentActivity;
    private WindowManager.LayoutParams lp;
    /**
     * The system timeout and brightness found on first create, kept across recreation through the
     * saved-state bundle and written back in onDestroy.
     */
    private int prevScreenTimeout;
    private int prevScreenBrightness;
    private ImageView imageHour1;
    private ImageView imageHour2;
    private ImageView imageMinute1;
    private ImageView imageMinute2;
    private ImageView imageClockDots;
    /**
     * Maps a one-character digit string to its drawable. initTimeMappingResources must fill it
     * before the first tick reads it.
     */
    private Map<String, Integer> timeMappingResources;
    private Map<String, Float> brightnessMapping;
    /**
     * Key into brightnessMapping; "50" stays in force until a stored preference replaces it.
     */
    private String prefBrightness = "50";
    private ActionBar actionBar;
    private View viewClockRow;
    /**
     * This field and the next three hold the four digits as one-character strings, rebuilt on
     * every tick.
     */
    private String hour1;
    private String hour2;
    private String minute1;
    private String minute2;
    /**
     * One instance reused on each tick; updateTimeGui resets it to now before reading any field.
     */
    private Calendar cal;
    private Thread timeThread;
    /**
     * The digit picked by the latest roll; explodeClockView and animateClockView act on it.
     */
    private ImageView animateClockView;
    /**
     * Starts at CLOCK_VIEW_RAND, outside the 0..3 range it yields, so the first pick can never
     * match it.
     */
    private int lastAnimatedImageViewId = CLOCK_VIEW_RAND;
    /**
     * The status most recently assigned; randomAnimation reads it to pick which technique list to
     * draw from.
     */
    private ClockStatus nextClockStatus = ClockStatus.IN;
    /**
     * Goes up by one when a digit is sent OUT and down by one when one is brought IN. Above 2, the
     * next chosen digit is forced IN.
     */
    private int countOutAnimations = 0;
    /**
     * Set when the rating dialog is shown at startup, so onCreate does not also show the
     * interstitial.
     */
    private boolean showRateDialog = false;

    /**
     * Copies of the per-status technique lists. Each size is cached once when the activity is
     * constructed.
     */
    private List<Techniques> KEEP_ANIMATION_TECHNIQUIES_VALUES = new ArrayList<Techniques>(AnimationEnums.keepAnimations);
    private int KEEP_ANIMATION_TECHNIQUIES_VALUES_SIZE = KEEP_ANIMATION_TECHNIQUIES_VALUES.size();
    private List<Techniques> IN_ANIMATION_TECHNIQUIES_VALUES = new ArrayList<Techniques>(AnimationEnums.inAnimations);
    private int IN_ANIMATION_TECHNIQUIES_VALUES_SIZE = IN_ANIMATION_TECHNIQUIES_VALUES.size();
    private List<Techniques> OUT_ANIMATION_TECHNIQUIES_VALUES = new ArrayList<Techniques>(AnimationEnums.outAnimations);
    private int OUT_ANIMATION_TECHNIQUIES_VALUES_SIZE = OUT_ANIMATION_TECHNIQUIES_VALUES.size();

    /**
     * Filled in display order hour1, hour2, minute1, minute2, so indices 0..3 match the
     * CLOCK_VIEW_RAND roll.
     */
    private List<ClockItem> clockItems = new ArrayList<ClockItem>();

    /**
     * Created on the main thread, so messages from the ticker thread run updateTimeGui where views
     * may be touched.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateTimeGui();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock);

        // use the current context to work with
        currentActivity = this;

        // save default display brightness and timeout, or restore them after recreation
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            try {
                prevScreenBrightness = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
                Log.d(CLASS_TAG, "onCreate : default screen brightness saved : " + prevScreenBrightness);
            } catch (Settings.SettingNotFoundException e) {
                Log.d(CLASS_TAG, "onCreate : ERROR : cannot fetch screen brightness : " + e);
            }
            try {
                prevScreenTimeout = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT);
                Log.d(CLASS_TAG, "onCreate : default screen timeout saved : " + prevScreenTimeout);
            } catch (Settings.SettingNotFoundException e) {
                Log.d(CLASS_TAG, "onCreate : ERROR : cannot fetch screen timeout : " + e);
            }
        }

        // getPreferences and setBrightnessMapping must come before setBrightness, which looks up
        // prefBrightness in brightnessMapping. initData and initTimeMappingResources run well
        // before the delayed first tick.
        getPreferences();
        initData();
        setBrightnessMapping();
        setBrightness();
        initTimeMappingResources();
        initAppRate();
        // Ads are set up only while connected. The interstitial is skipped when the rating dialog
        // already appeared.
        if (isNetworkAvailable(this)) {
            initAds();
            if (!showRateDialog) {
                initInterstitialAds();
            }
            initBannerAds();
        }
        // Starts the ticker thread after a delay instead of at once.
        startDelayedTimeThread();
        hideSystemElements();

        Fabric.with(this, new Crashlytics());
        Globals.initFabricTracker(CLASS_TAG);
        Globals.initAnalyticsTracker(this, CLASS_TAG);

    }

    private void initAppRate() {
        // The prompt needs no minimum install days and can appear from the second launch on, with
        // a remind interval of 2. monitor() counts this launch before the show check below.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(2)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        Log.d(AnimatedDigitalClockMagicActivity.CLASS_TAG, Integer.toString(which));
                    }
                })
                .monitor();
        if (AppRate.showRateDialogIfMeetsConditions(this)) {
            showRateDialog = true;
        }
    }

    private void initAds() {
        try {
            Appodeal.disableLocationPermissionCheck();
            // Any exception from ad setup is logged and startup goes on.
            Appodeal.initialize(this, appodealAppKey, 5);
        } catch (Exception ex) {
            Log.e(CLASS_TAG, CLASS_TAG + "Exception initialize Ads : exception = " + ex);
        }
    }

    private void initInterstitialAds() {
        try {
            // Also reached from exitApp; the global flag is cleared after the show call returns.
            Appodeal.show(currentActivity, 1);
            Globals.showInterstitialAds = false;
        } catch (Exception ex) {
            Log.e(CLASS_TAG, CLASS_TAG + "initInterstitialAds() : Exception initialize Ads : exception = " + ex);
        }
    }

    private void initBannerAds() {
        try {
            Handler bannerHandler = new Handler();
            // The handler is bound to the main thread, so the banner is requested there 15 seconds
            // later.
            bannerHandler.postDelayed(new Runnable() {
                public void run() {
                    Appodeal.show(currentActivity, 8);
                }
            }, DELAY_BANNER_ADS);
        } catch (Exception ex) {
            Log.e(CLASS_TAG, CLASS_TAG + "initBannerAds() : Exception initialize Ads : exception = " + ex);
        }
    }

    public void hideSystemElements() {
        hideSystemElements(getWindow().getDecorView());
    }


    public void hideSystemElements(View view) {
        // The action bar is shown first so the menu can be reached. Eight seconds later the status
        // bar, navigation bar and action bar are hidden.
        actionBar = getActionBar();
        actionBar.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
                actionBar.hide();
            }
        }, 8000);
    }

    private void initData() {
        // Attaches the explosion overlay to this window; it must exist before explodeClockView
        // runs.
        this.explosionField = ExplosionField.attach2Window(this);
        imageHour1 = findViewById(R.id.imghour1);
        imageHour2 = findViewById(R.id.imghour2);
        imageMinute1 = findViewById(R.id.imgminute1);
        imageMinute2 = findViewById(R.id.imgminute2);
        imageClockDots = findViewById(R.id.clockdots);
        viewClockRow = findViewById(R.id.clockRow);
        // All four digits start IN, so the first status change for any digit is either KEEP or
        // OUT.
        clockItems.add(new ClockItem(imageHour1, ClockStatus.IN));
        clockItems.add(new ClockItem(imageHour2, ClockStatus.IN));
        clockItems.add(new ClockItem(imageMinute1, ClockStatus.IN));
        clockItems.add(new ClockItem(imageMinute2, ClockStatus.IN));
        cal = Calendar.getInstance();
    }

    public void startTimeThread() {
        // Posts one message per second. The real clock is read on each tick, so sleep drift does
        // not skew the shown time.
        this.timeThread = new Thread() {
            public void run() {
                // onDestroy interrupts this thread: the interrupt is logged and ends it.
                try {
                    // Ends only when interrupted, since the interrupt turns the sleep into an
                    // InterruptedException.
                    while (true) {
                        // Hand updating the UI back off to the handler
                        timeHandler.sendMessage(timeHandler.obtainMessage(0));
                        //sleep a second
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    Log.e(CLASS_TAG, "startTimeThread() : ERROR updating time : " + e);
                    e.printStackTrace();
                }
            }
        };
        this.timeThread.start();
    }

    private void startDelayedTimeThread() {
        try {
            // Posted through timeHandler so that onDestroy's removeCallbacksAndMessages also
            // cancels a start that has not happened yet.
            timeHandler.postDelayed(new Runnable() {
                public void run() {
                    startTimeThread();
                }
            }, DELAY_START_TIME_THREAD);
        } catch (Exception ex) {
            Log.e(CLASS_TAG, CLASS_TAG + "initBannerAds() : Exception initialize Ads : exception = " + ex);
        }
    }

    /**
     * Splits the hour and minute into single digits and may change one digit's status. Then it
     * sets all four digit images and the dots from timeMappingResources.
     */
    public void updateTimeGui() {
        cal.setTime(new Date());

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Pads to two digits. For example, hour 7 gives "0" and "7", and hour 14 gives "1" and
        // "4". Minutes below follow the same rule.
        if (hour < 10) {
            hour1 = "0";
            hour2 = String.valueOf(hour).substring(0, 1);
        } else {
            hour1 = String.valueOf(hour).substring(0, 1);
            hour2 = String.valueOf(hour).substring(1, 2);
        }

        int minutes = cal.get(Calendar.MINUTE);
        if (minutes < 10) {
            minute1 = "0";
            minute2 = String.valueOf(minutes).substring(0, 1);
        } else {
            minute1 = String.valueOf(minutes).substring(0, 1);
            minute2 = String.valueOf(minutes).substring(1, 2);
        }

        // Rolls 0..39. Only 0–4 (may animate) and 38–39 (may explode) do anything, so 7 of 40
        // ticks touch a digit.
        int secondsAnimationRand = new Random().nextInt(SECONDS_ANIMATION_RAND);
        if (secondsAnimationRand < 5 || secondsAnimationRand > 37) {
            int clockViewRand = new Random().nextInt(CLOCK_VIEW_RAND);
            // Repeating the last digit ends the tick here, before the images are set; the next
            // tick redraws them.
            if (clockViewRand == lastAnimatedImageViewId) {
                return;
            }
            lastAnimatedImageViewId = clockViewRand;
            animateClockView = clockItems.get(clockViewRand).getClockView();
            ClockStatus clockStatus = clockItems.get(clockViewRand).getClockStatus();
            // With more than two digits out, the chosen digit is marked IN whatever its current
            // status, and the counter drops by one.
            if (countOutAnimations > 2) {
                nextClockStatus = ClockStatus.IN;
                countOutAnimations--;
            } else {
                int animationTypeRand = new Random().nextInt(ANIMATION_TYPE_RAND);
                // For an IN or KEEP digit, a high roll sends it OUT by explosion. The size check
                // keeps a digit that was never laid out from being exploded.
                if (clockStatus == ClockStatus.IN || clockStatus == ClockStatus.KEEP) {
                    if (secondsAnimationRand > 37 && animateClockView.getHeight() > 0 && animateClockView.getWidth() > 0) {
                        nextClockStatus = ClockStatus.OUT;
                        countOutAnimations++;
                        explodeClockView();
                    } else {
                        // Otherwise the coin flip decides. 0 keeps the digit visible with a KEEP
                        // animation; 1 sends it OUT and counts it.
                        if (animationTypeRand == 0) {
                            nextClockStatus = ClockStatus.KEEP;
                        } else {
                            nextClockStatus = ClockStatus.OUT;
                            countOutAnimations++;
                        }
                    }
                }
                // An OUT digit always comes back IN. Example: roll 39 on an IN digit gives OUT and
                // count 1; a later roll of 3 on it gives IN and count 0, and plays an
                // in-animation.
                if (clockStatus == ClockStatus.OUT) {
                    nextClockStatus = ClockStatus.IN;
                    countOutAnimations--;
                }
            }
            clockItems.get(clockViewRand).setClockStatus(nextClockStatus);
            // Only low rolls play an animation; on rolls 38–39 the status changes without one.
            if (secondsAnimationRand < 5) {
                animateClockView();
            }
        }

        imageHour1.setImageResource(timeMappingResources.get(hour1));
        imageHour2.setImageResource(timeMappingResources.get(hour2));
        imageMinute1.setImageResource(timeMappingResources.get(minute1));
        imageMinute2.setImageResource(timeMappingResources.get(minute2));
        imageClockDots.setImageResource(R.drawable.clockdots);
    }

    private void animateClockView() {
        // Plays a two-second animation chosen from the list that matches nextClockStatus.
        YoYo.with(randomAnimation()).duration(2000).playOn(animateClockView);
    }

    private void explodeClockView() {
        explosionField.explode(animateClockView);
    }

    public Techniques randomAnimation() {
        // Takes a uniform random pick from the IN, KEEP or OUT list, depending on nextClockStatus.
        return nextClockStatus.equals(ClockStatus.IN) ? IN_ANIMATION_TECHNIQUIES_VALUES.get(ANIMATION_TECHNIQUIES_RANDOM.nextInt(IN_ANIMATION_TECHNIQUIES_VALUES_SIZE)) :
                nextClockStatus.equals(ClockStatus.KEEP) ? KEEP_ANIMATION_TECHNIQUIES_VALUES.get(ANIMATION_TECHNIQUIES_RANDOM.nextInt(KEEP_ANIMATION_TECHNIQUIES_VALUES_SIZE)) :
                        nextClockStatus.equals(ClockStatus.OUT) ? OUT_ANIMATION_TECHNIQUIES_VALUES.get(ANIMATION_TECHNIQUIES_RANDOM.nextInt(OUT_ANIMATION_TECHNIQUIES_VALUES_SIZE)) : IN_ANIMATION_TECHNIQUIES_VALUES.get(ANIMATION_TECHNIQUIES_RANDOM.nextInt(ANIMATION_TECHNIQUIES_VALUES_SIZE));
    }

    /**
     * Gets required preferences.
     */
    private void getPreferences() {
        SharedPreferences pref = ADCMPreferencesActivity.getAppPreferences(this);
        // Keeps the current value when no preference is stored.
        prefBrightness = pref.getString("prefBrightness", prefBrightness);
    }

    /**
     * Sets  preferences.
     */
    private void setPreferences() {
        SharedPreferences pref = ADCMPreferencesActivity.getAppPreferences(this);
        // commit writes the preference synchronously before returning.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("prefBrightness", prefBrightness);
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the original system values across recreation, so onDestroy restores the first-seen
        // values, not ones read later.
        outState.putInt("prevScreenTimeout", prevScreenTimeout);
        Log.d(CLASS_TAG, "onSaveInstanceState() : save default display-timeout : timeout :" + prevScreenTimeout);
        outState.putInt("prevScreenBrightness", prevScreenBrightness);
        Log.d(CLASS_TAG, "onSaveInstanceState() : save default display-brightness : brightness :" + prevScreenBrightness);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Called directly by onCreate with the bundle and again by the framework. Both reads give
        // the same values.
        prevScreenTimeout = savedInstanceState.getInt("prevScreenTimeout");
        Log.d(CLASS_TAG, "onSaveInstanceState() : saved default display-timeout : timeout :" + prevScreenTimeout);
        prevScreenBrightness = savedInstanceState.getInt("prevScreenBrightness");
        Log.d(CLASS_TAG, "onSaveInstanceState() : saved default display-brightness : brightness :" + prevScreenBrightness);

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-reads brightness on resume, so a change made in the preferences screen applies on
        // return.
        getPreferences();
        setBrightnessMapping();
        setBrightness();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // restore default display timeout
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,
                prevScreenTimeout);
        Log.d(CLASS_TAG, "onDestroy() : reset screen timeout to default : timeout :" + prevScreenTimeout);
        // restore default display brightness
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                prevScreenBrightness);
        Log.d(CLASS_TAG, "onDestroy() : reset screen brightness to default brightness :" + prevScreenBrightness);
        // stop the time updates: the delayed start, the running thread and its pending messages
        timeHandler.removeCallbacksAndMessages(null);
        if (timeThread != null) {
            // Interrupting wakes the sleep and ends the loop. Any message already queued was
            // removed just above.
            timeThread.interrupt();
        }

        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The main menu has entries for preferences, about, rate and exit.
        MenuInflater mi = new MenuInflater(getApplication());
        mi.inflate(R.menu.mainmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed fall through and are still reported as handled.
        switch (item.getItemId()) {
            case R.id.opt_preferences:
                Intent preferenceActivity = new Intent(getBaseContext(), ADCMPreferencesActivity.class);
                startActivity(preferenceActivity);
                break;
            case R.id.opt_about:
                nextActivity(AboutActivity.class);
                break;
            case R.id.opt_rate_app:
                rateApp();
                break;
            case R.id.opt_exit:
                exitApp();
                break;
        }
        return true; // Return true to consume the click event.
    }

    private void nextActivity(Class<?> newActivity) {
        Intent nextActivity = new Intent(getBaseContext(), newActivity);
        startActivity(nextActivity);
    }

    private void rateApp() {
        // Opens the app's store page through the market URI scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(storeUrl));
        startActivity(intent);
    }

    private void exitApp() {
        // Shows the interstitial, then sends the user to the home screen. This activity is not
        // finished.
        initInterstitialAds();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Applies the preferred screen brightness to the window.
     */
    public void setBrightness() {
        lp = getWindow().getAttributes();
        // The window override is in the range 0..1. For example, preference "25" gives 0.25f.
        lp.screenBrightness = brightnessMapping.get(prefBrightness);
        getWindow().setAttributes(lp);
    }

    /**
     * Populate array for clock digit mapping
     */
    public void initTimeMappingResources() {
        // Keys are the single-character digits "0" to "9" that updateTimeGui produces.
        timeMappingResources = new HashMap<String, Integer>();

        timeMappingResources.put("0", R.drawable.clock0);
        timeMappingResources.put("1", R.drawable.clock1);
        timeMappingResources.put("2", R.drawable.clock2);
        timeMappingResources.put("3", R.drawable.clock3);
        timeMappingResources.put("4", R.drawable.clock4);
        timeMappingResources.put("5", R.drawable.clock5);
        timeMappingResources.put("6", R.drawable.clock6);
        timeMappingResources.put("7", R.drawable.clock7);
        timeMappingResources.put("8", R.drawable.clock8);
        timeMappingResources.put("9", R.drawable.clock9);
    }

    /**
     * Populate array for screen brightness mapping
     * Using float value as same as in the ui
     * <p/>
     * 100%
     * 75%
     * 50%
     * 25%
     * 5%
     */
    public void setBrightnessMapping() {
        brightnessMapping = new HashMap<String, Float>();

        // Keys match the stored brightness preference strings; values are window brightness
        // fractions.
        brightnessMapping.put("100", 1.0f);
        brightnessMapping.put("75", 0.75f);
        brightnessMapping.put("50", 0.5f);
        brightnessMapping.put("25", 0.25f);
        brightnessMapping.put("5", 0.05f);
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // Returns true only when an active network exists and is connected or connecting. No
        // active network gives false.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;

    }

}
