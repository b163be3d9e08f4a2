/*
 * Saves the switch's checked state under the "black_status" preference key and commits it at once.
 * No view is changed here, so any visible effect comes from code that later reads that key.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Display_Settings;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class BlackStatusToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final Display_Settings settings;

    public BlackStatusToggleListener(final Display_Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        Prefrancemanager.editor.putBoolean("black_status", isChecked);
        Prefrancemanager.editor.commit();
    }
}
