/*
 * Keeps the app's settings in one SharedPreferences file, with a single shared editor held in
 * static fields. Each getter reads a fixed key and returns a built-in default when that key was
 * never stored. init uses the application context, so every caller reads and writes the same file
 * whatever Context it passes.
 */
package com.pelbevel.probrowser.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Screens call init(Context) in onCreate; listeners write through
 * editor and read switches through preferences.
 */
public class Prefrancemanager {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * Must run before any getter or setCacheData, because both fields stay null until then.
     * Calling it again replaces the shared editor with a fresh one from the same file.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("probrowser_settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getHomePage() {
        return preferences.getString("home_page", "Default");
    }

    public static String getSearchEngine() {
        return preferences.getString("search_engine", "Google");
    }

    public static String getTextSize() {
        return preferences.getString("text_size", "16");
    }

    public static String getDownloadPath() {
        return preferences.getString("download_path", "/storage/emulated/0/Download");
    }

    public static String getAddressBarMode() {
        return preferences.getString("address_bar", "Domain (default)");
    }

    public static boolean isClearCacheOnExit() {
        return preferences.getBoolean("clear_cache_exit", false);
    }

    public static boolean isClearCookiesOnExit() {
        return preferences.getBoolean("clear_cookies_exit", false);
    }

    public static boolean isClearHistoryOnExit() {
        return preferences.getBoolean("clear_history_exit", false);
    }

    /**
     * commit writes synchronously. The editor is shared, so any values other callers have put but
     * not yet committed are written by this same commit.
     */
    public static void setCacheData(String data) {
        editor.putString("cache_data", data);
        editor.commit();
    }
}
