/*
 * Receives each loaded native ad, releases the one the SearchActivity held before, stores the new
 * one in nativeAd and shows it in the fl_adplaceholder frame.
 */
package app.browser.listeners;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelbevel.probrowser.Activity.SearchActivity;
import com.pelbevel.probrowser.R;

import d.c.b.c.a.y.k_2;
import d.c.b.c.g.a.h5;

public class SearchAdLoadListener implements k_2.a {

    public final SearchActivity activity;

    @Override
    public void l(k_2 ad) {
        // The old ad is destroyed before nativeAd is overwritten, since afterwards no reference to
        // it would remain.
        if (activity.nativeAd != null) {
            try {
                ((h5) activity.nativeAd).a.destroy();
            } catch (RemoteException e) {
                d.c.b.c.d.p.c_2.U2("", e);
            }
        }
        activity.nativeAd = ad;
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        SearchActivity.populateNativeAdView(activity, ad, adView);
        // Emptying the frame first leaves exactly one ad view in it after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    public SearchAdLoadListener(SearchActivity activity) {
        this.activity = activity;
    }
}
