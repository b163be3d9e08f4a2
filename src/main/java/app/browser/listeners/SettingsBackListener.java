package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Display_Settings;

public class SettingsBackListener implements View.OnClickListener {

    public final Display_Settings settings;

    public SettingsBackListener(Display_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button behaves exactly like the system back key for this screen.
        settings.onBackPressed();
    }
}
