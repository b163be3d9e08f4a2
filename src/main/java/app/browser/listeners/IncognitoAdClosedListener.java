/*
 * Callback for the incognito screen's interstitial ad: three overrides do nothing, and p() opens
 * the screen pendingScreen names, then builds a fresh f_2 request and passes it to
 * interstitialAd.b when interstitialAd.a() is false.
 */
package app.browser.listeners;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Incognito_Activity;

import app.browser.fragments.BookmarksFragment;
import app.browser.fragments.HistoryFragment;

public class IncognitoAdClosedListener extends d.c.b.c.a.c_2 {

    public final Incognito_Activity activity;

    public IncognitoAdClosedListener(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void C() {}

    @Override
    public void t(int index) {}

    @Override
    public void G() {}

    @Override
    public void p() {
        // open the screen that was requested while the ad was showing
        Fragment f;
        // pendingScreen 1 opens bookmarks and 2 opens history, each built with argument 1; any
        // other value opens nothing.
        if(activity.pendingScreen == 1){
            f = new BookmarksFragment(1);
            activity.openFragment(f);
        }
        else if(activity.pendingScreen == 2){
            f = new HistoryFragment(1);
            activity.openFragment(f);
        }
        // The null check covers an activity that never created interstitialAd.
        if(activity.interstitialAd != null && !activity.interstitialAd.a()){
            d.c.b.c.a.f_2 adReq = new d.c.b.c.a.f_2(new d.c.b.c.a.f_2.a());
            activity.interstitialAd.b(adReq);
        }
    }
}
