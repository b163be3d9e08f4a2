/*
 * A settings screen with two switches that show the stored "allow_site" and "cookies" values, both
 * defaulting to true. Changes go to listener classes that receive this activity.
 */
package com.pelbevel.probrowser.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.listeners.AdvanceBackClickListener;
import app.browser.listeners.AllowSiteCheckListener;
import app.browser.listeners.CookiesCheckListener;

/**
 * Advanced settings: the allow site and cookies switches.
 */
public class Adavance_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance);
        // preferences must be ready before the switches read them below.
        Prefrancemanager.init(this);

        findViewById(R.id.back).setOnClickListener(new AdvanceBackClickListener(this));

        // Checked state first, listener second, so showing the stored value saves nothing.
        SwitchCompat allowSiteSwitch = findViewById(R.id.allow_site_switch);
        allowSiteSwitch.setChecked(Prefrancemanager.preferences.getBoolean("allow_site", true));
        allowSiteSwitch.setOnCheckedChangeListener(new AllowSiteCheckListener(this));

        SwitchCompat cookiesSwitch = findViewById(R.id.cookies_switch);
        // The same default as the one Browser_Activity uses for cookie acceptance at startup, so
        // an unset value means cookies on in both places.
        cookiesSwitch.setChecked(Prefrancemanager.preferences.getBoolean("cookies", true));
        cookiesSwitch.setOnCheckedChangeListener(new CookiesCheckListener(this));
    }
}
