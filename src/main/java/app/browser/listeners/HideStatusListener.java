/*
 * Saves the switch state under the "hide_status" key through Prefrancemanager.editor, committing
 * on every toggle so the value is written at once; the Display_Settings reference is only stored.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Display_Settings;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class HideStatusListener implements CompoundButton.OnCheckedChangeListener {

    public final Display_Settings settings;

    public HideStatusListener(Display_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("hide_status", isChecked);
        Prefrancemanager.editor.commit();
    }
}
