/*
 * A screen with one switch that shows the "adblock" preference (off by default) and writes every
 * change straight back.
 */
package com.pelbevel.probrowser.Activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

/**
 * Ad block setting: one switch saved under "adblock", which BrowserWebViewClient reads for every
 * request.
 */
public class Adblock_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adblock);
        // preferences and editor are used below, so init comes first.
        Prefrancemanager.init(this);

        SwitchCompat adblockSwitch = findViewById(R.id.adblock_switch);
        // Set before the listener is attached, so showing the saved value writes nothing.
        adblockSwitch.setChecked(Prefrancemanager.preferences.getBoolean("adblock", false));
        adblockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Prefrancemanager.editor.putBoolean("adblock", b);
                // commit writes synchronously, so the value is stored before the call returns.
                Prefrancemanager.editor.commit();
            }
        });
    }
}
