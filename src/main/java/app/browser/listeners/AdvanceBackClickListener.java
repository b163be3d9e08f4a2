/*
 * Makes a click on its view call onBackPressed on the held Adavance_Activity, so the tap works
 * exactly like the system back key.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Adavance_Activity;

public class AdvanceBackClickListener implements View.OnClickListener{

    public final Adavance_Activity activity;

    public AdvanceBackClickListener(Adavance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
