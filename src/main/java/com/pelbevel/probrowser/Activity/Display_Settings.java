package com.pelbevel.probrowser.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.listeners.BlackStatusToggleListener;
import app.browser.listeners.FullScreenToggleListener;
import app.browser.listeners.HideStatusListener;
import app.browser.listeners.DisplayBackListener;
import app.browser.listeners.TextSizeDialogListener;

/**
 * Display settings: the text size dialog and the full screen, hide status bar and black status
 * bar switches. The browser applies the switches when it opens.
 */
public class Display_Settings extends AppCompatActivity {

    public int textSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_settings);
        Prefrancemanager.init(this);

        findViewById(R.id.back).setOnClickListener(new DisplayBackListener(this));
        findViewById(R.id.text_size).setOnClickListener(new TextSizeDialogListener(this));

        // Checked state first, listener second, so showing the stored value saves nothing.
        SwitchCompat fullScreenSwitch = findViewById(R.id.full_screen_switch);
        fullScreenSwitch.setChecked(Prefrancemanager.preferences.getBoolean("full_screen", false));
        fullScreenSwitch.setOnCheckedChangeListener(new FullScreenToggleListener(this));

        SwitchCompat hideStatusSwitch = findViewById(R.id.hide_status_switch);
        hideStatusSwitch.setChecked(Prefrancemanager.preferences.getBoolean("hide_status", false));
        hideStatusSwitch.setOnCheckedChangeListener(new HideStatusListener(this));

        SwitchCompat blackStatusSwitch = findViewById(R.id.black_status_switch);
        blackStatusSwitch.setChecked(Prefrancemanager.preferences.getBoolean("black_status", false));
        blackStatusSwitch.setOnCheckedChangeListener(new BlackStatusToggleListener(this));
    }
}
