/*
 * Saves the switch state under the "full_screen" preference key and commits it immediately. No
 * window flags are changed here, so the effect depends on code that reads the key later.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Display_Settings;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class FullScreenToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final Display_Settings settings;

    public FullScreenToggleListener(final Display_Settings settings)
    {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        Prefrancemanager.editor.putBoolean("full_screen", b);
        Prefrancemanager.editor.commit();
    }
}
