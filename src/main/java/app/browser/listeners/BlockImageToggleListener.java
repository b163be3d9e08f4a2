/*
 * Saves the switch state under "block_image" and applies it at once to the shared browser WebView,
 * so the setting takes effect without a reload of the settings screen.
 */
package app.browser.listeners;

import android.widget.CompoundButton;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.General_Activity;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

public class BlockImageToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private final General_Activity generalActivity;

    public BlockImageToggleListener(final General_Activity generalActivity)
    {
        this.generalActivity = generalActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        Prefrancemanager.editor.putBoolean("block_image", b);
        Prefrancemanager.editor.commit();
        // Inverted mapping: checked means block, so automatic image loading is turned off. This
        // needs Browser_Activity.webView to be non-null whenever the switch changes.
        Browser_Activity.webView.getSettings().setLoadsImagesAutomatically(!b);
    }
}
