/*
 * Before opening the incognito tab switcher, names the selected tab after what is on screen:
 * "Private Search" while the toolbar layout is visible, otherwise the web view's page title.
 */
package app.browser.listeners;

import android.view.View;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoTabTitleListener implements View.OnClickListener {

    public final Incognito_Activity activity;

    @Override
    public void onClick(View v) {

        // Returning here means getTab is only asked for the selected tab when at least one tab
        // exists.
        if (activity.tabSwitcher.getCount() == 0) {
            // Do nothing
            return;
        }

        if (activity.toolbarLayout.getVisibility() == View.VISIBLE) {
            activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex())
                    .setTitle("Private Search");
        } else {
            activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex())
                    .setTitle(Incognito_Activity.webView.getTitle());
        }

        activity.tabSwitcher.showSwitcher();
    }

    public IncognitoTabTitleListener(Incognito_Activity activity) {
        this.activity = activity;
    }
}
