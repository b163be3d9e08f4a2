/*
 * Fills two text views from the package manager: the app's label, and "Version " followed by the
 * installed versionName.
 */
package com.pelbevel.probrowser.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevel.probrowser.R;

import app.browser.listeners.AboutBackClickListener;

/**
 * Shows the app's name and version.
 */
public class About_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The back handler is given this activity.
        findViewById(R.id.back).setOnClickListener(new AboutBackClickListener(this));

        TextView nameText = findViewById(R.id.about_name);
        // getApplicationLabel returns the manifest label, or the package name when no label is
        // set.
        nameText.setText(getPackageManager().getApplicationLabel(getApplicationInfo()));
        TextView versionText = findViewById(R.id.about_version);
        try {
            versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this is not reached.
        }
    }
}
