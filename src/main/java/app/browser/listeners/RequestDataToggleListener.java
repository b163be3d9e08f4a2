/*
 * Saves the switch state under the "request_data" preference key and commits it at once. No
 * WebView or view is touched here, so the effect depends on code that reads the key.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.General_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class RequestDataToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final General_Activity generalActivity;

    public RequestDataToggleListener(final General_Activity generalActivity)
    {
        this.generalActivity = generalActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        Prefrancemanager.editor.putBoolean("request_data", b);
        Prefrancemanager.editor.commit();
    }
}
