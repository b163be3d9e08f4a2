/*
 * Saves a compound button's checked state to the "cookies" preference on every toggle, committing
 * right after the put so each change is stored at once.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Adavance_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class CookiesCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Adavance_Activity activity;

    public CookiesCheckListener(Adavance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Prefrancemanager.editor.putBoolean("cookies", b);
        Prefrancemanager.editor.commit();

    }
}
