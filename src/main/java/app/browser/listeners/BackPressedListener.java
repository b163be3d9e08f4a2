/*
 * Forwards every click on its view to onBackPressed of the Bookmark_Settings screen, so the view
 * behaves like the back key.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Bookmark_Settings;

public class BackPressedListener implements View.OnClickListener {
    private final Bookmark_Settings settings;

    public BackPressedListener(Bookmark_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.onBackPressed();
    }
}
