/*
 * Shows the preference screen built from the preferences XML resource, and hands out the default
 * shared preferences, the one store that this screen writes and the clock activity reads its
 * brightness from.
 */
package com.branolix.animateddigitalclockmagic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * The preferences screen: the brightness of the clock.
 */
public class ADCMPreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * The preferences this screen writes and the clock reads.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        // This is the same default store that a PreferenceActivity screen saves to, so a value
        // picked there is read back here without any copying.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
