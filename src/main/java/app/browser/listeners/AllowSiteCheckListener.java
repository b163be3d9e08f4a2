/*
 * Writes a compound button's new checked state into the shared preferences under "allow_site" each
 * time the user toggles it.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Adavance_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class AllowSiteCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Adavance_Activity activity;

    public AllowSiteCheckListener(Adavance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Prefrancemanager.editor.putBoolean("allow_site", b);
        // commit is called right after each put, so every toggle is saved at once rather than held
        // for a later batch.
        Prefrancemanager.editor.commit();

    }
}
