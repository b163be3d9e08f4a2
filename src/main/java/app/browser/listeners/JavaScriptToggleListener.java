/*
 * Saves the switch state under "enable_java" and applies it immediately to the shared browser
 * WebView's JavaScript setting. Checked enables JavaScript and unchecked disables it.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.General_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class JavaScriptToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final General_Activity generalActivity;

    public JavaScriptToggleListener(final General_Activity generalActivity)
    {
        this.generalActivity = generalActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        Prefrancemanager.editor.putBoolean("enable_java", b);
        Prefrancemanager.editor.commit();
        // Needs Browser_Activity.webView to be non-null whenever the switch changes.
        Browser_Activity.webView.getSettings().setJavaScriptEnabled(b);
    }
}
