/*
 * Click handler that sends the display settings screen back by calling its onBackPressed, so a tap
 * acts just like the system Back key.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Display_Settings;

public class DisplayBackListener implements View.OnClickListener {

    public final Display_Settings settings;

    public DisplayBackListener(Display_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.onBackPressed();
    }
}
