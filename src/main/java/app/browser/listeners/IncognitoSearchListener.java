package app.browser.listeners;

import android.view.View;

import app.browser.pages.PageTarget;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

public class IncognitoSearchListener implements View.OnClickListener {

    public final Incognito_Activity.TabHolder owner;

    public IncognitoSearchListener(Incognito_Activity.TabHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the same empty-URL PageTarget that IncognitoUrlClickListener uses when there is no
        // URL.
        PageTarget target = new PageTarget("", 1, owner.activity);
        owner.activity.showPageTarget(target);
    }
}
