/*
 * Shows the settings menu: a toolbar with a back icon, a banner, and seven labels that each open
 * their own settings screen. This activity is the click listener for all seven labels, and onClick
 * picks the target screen from the id of the clicked view.
 */
package com.pelbevel.probrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.pelbevel.probrowser.R;

import d.c.b.c.a.f_2;
import app.browser.listeners.SettingsBackListener;

public class Setting_Activity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    /**
     * Each label is looked up by id in onCreate and given this activity as its click listener.
     */
    public TextView generalLabel, bookmarkLabel, displayLabel, privacyLabel, advanceLabel,
            aboutLabel,adBlockLabel;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Audience Network is initialized every time this screen is created, before the banner
        // request.
        AudienceNetworkAds.initialize(this);
        adView = findViewById(R.id.adView);
        adView.a(new f_2(new f_2.a()));
        toolbar = findViewById(R.id.setting_tool);
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        adBlockLabel  = findViewById(R.id.ad_block);
        generalLabel = findViewById(R.id.general);
        bookmarkLabel = findViewById(R.id.bookmark);
        displayLabel = findViewById(R.id.display);
        privacyLabel = findViewById(R.id.privacy);
        advanceLabel = findViewById(R.id.advance);
        aboutLabel = findViewById(R.id.about);
        // The navigation icon's clicks go to SettingsBackListener, which receives this activity.
        toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
        adBlockLabel.setOnClickListener(this);
        generalLabel.setOnClickListener(this);
        bookmarkLabel.setOnClickListener(this);
        displayLabel.setOnClickListener(this);
        privacyLabel.setOnClickListener(this);
        advanceLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // intent stays null for any id outside the seven cases, and the check below then skips
        // startActivity instead of passing it null.
        Intent intent = null;
        // Each case only builds the Intent for its screen; starting it is done in one place after
        // the switch.
        switch (v.getId()) {
            case R.id.ad_block:
                intent = new Intent(this, Adblock_Activity.class);
                break;
            case R.id.general:
                intent = new Intent(this, General_Activity.class);
                break;
            case R.id.bookmark:
                intent = new Intent(this, Bookmark_Settings.class);
                break;
            case R.id.display:
                intent = new Intent(this, Display_Settings.class);
                break;
            case R.id.privacy:
                intent = new Intent(this, Privacy_Activity.class);
                break;
            case R.id.advance:
                intent = new Intent(this, Adavance_Activity.class);
                break;
            case R.id.about:
                intent = new Intent(this, About_Activity.class);
                break;

        }
        if(intent != null){
            startActivity(intent);
        }
    }

}
