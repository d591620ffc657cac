/*
 * Shows the about layout, whose text is the about_text string, with no further logic.
 */
package com.branolix.animateddigitalclockmagic;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the app is.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
