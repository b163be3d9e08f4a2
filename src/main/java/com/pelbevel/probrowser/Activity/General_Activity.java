/*
 * Edits general browser settings. The search engine and home page labels are filled from
 * Prefrancemanager and kept in public fields, so code given this activity, such as the two dialog
 * listeners, can reach them. The three switches read their stored booleans before their toggle
 * listeners are attached. Prefrancemanager.init runs before any getter or preferences read.
 */
package com.pelbevel.probrowser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.listeners.BlockImageToggleListener;
import app.browser.listeners.GeneralBackListener;
import app.browser.listeners.HomePageDialogClickListener;
import app.browser.listeners.JavaScriptToggleListener;
import app.browser.listeners.RequestDataToggleListener;
import app.browser.listeners.SearchEngineDialogClickListener;

/**
 * General settings: search engine and home page pickers, and the JavaScript, block images and
 * request data switches.
 */
public class General_Activity extends AppCompatActivity {

    /**
     * Not assigned anywhere in this class; it is public so code holding this activity can set and
     * read it.
     */
    public String selectedValue;
    public TextView searchEngineText, homePageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        Prefrancemanager.init(this);

        findViewById(R.id.back).setOnClickListener(new GeneralBackListener(this));

        searchEngineText = findViewById(R.id.search_engine_text);
        // The label shows whatever text getSearchEngine returns, unchanged; the home page label
        // below works the same way through getHomePage.
        searchEngineText.setText(Prefrancemanager.getSearchEngine());
        findViewById(R.id.search_engine).setOnClickListener(new SearchEngineDialogClickListener(this));

        homePageText = findViewById(R.id.home_page_text);
        homePageText.setText(Prefrancemanager.getHomePage());
        findViewById(R.id.home_page).setOnClickListener(new HomePageDialogClickListener(this));

        // Each switch shows the stored value before its listener is attached, so opening the
        // screen saves nothing.
        SwitchCompat javaSwitch = findViewById(R.id.java_switch);
        // JavaScript defaults to on when nothing is stored, while block images and request data
        // default to off; Incognito_Activity reads the same "enable_java" key with the same
        // default.
        javaSwitch.setChecked(Prefrancemanager.preferences.getBoolean("enable_java", true));
        javaSwitch.setOnCheckedChangeListener(new JavaScriptToggleListener(this));

        SwitchCompat imageSwitch = findViewById(R.id.image_switch);
        imageSwitch.setChecked(Prefrancemanager.preferences.getBoolean("block_image", false));
        imageSwitch.setOnCheckedChangeListener(new BlockImageToggleListener(this));

        SwitchCompat dataSwitch = findViewById(R.id.data_switch);
        dataSwitch.setChecked(Prefrancemanager.preferences.getBoolean("request_data", false));
        dataSwitch.setOnCheckedChangeListener(new RequestDataToggleListener(this));
    }
}
