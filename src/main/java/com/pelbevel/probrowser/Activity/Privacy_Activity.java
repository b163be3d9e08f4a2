/*
 * Privacy settings screen whose four rows each get a clear listener built with this activity.
 * Prefrancemanager.init and the history store are set up before any listener is attached.
 * historyDb is kept in a public field, reachable through the activity each listener receives.
 */
package com.pelbevel.probrowser.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.HistoryDatabase;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.listeners.ClearCacheListener;
import app.browser.listeners.ClearCookiesListener;
import app.browser.listeners.ClearDataListener;
import app.browser.listeners.ClearHistoryListener;

/**
 * Privacy settings: clear cache, cookies, web storage and history, each after a confirmation.
 */
public class Privacy_Activity extends AppCompatActivity {

    public HistoryDatabase historyDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // ClearCacheListener resets the stored cache value through Prefrancemanager.
        Prefrancemanager.init(this);
        // SQLiteOpenHelper opens history.db lazily, on the first getReadableDatabase or
        // getWritableDatabase call, not in this constructor.
        historyDb = new HistoryDatabase(this);

        findViewById(R.id.clear_cache).setOnClickListener(new ClearCacheListener(this));
        findViewById(R.id.clear_cookies).setOnClickListener(new ClearCookiesListener(this));
        findViewById(R.id.clear_data).setOnClickListener(new ClearDataListener(this));
        findViewById(R.id.clear_history).setOnClickListener(new ClearHistoryListener(this));
    }
}
