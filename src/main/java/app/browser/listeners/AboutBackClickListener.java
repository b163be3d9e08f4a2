/*
 * Routes a click on its view to the About screen's onBackPressed, so the tap behaves like the
 * system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.About_Activity;

public class AboutBackClickListener implements View.OnClickListener {

    public final About_Activity activity;

    public AboutBackClickListener(About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
