/*
 * Checks the app's entry flow in Robolectric: the splash screen's timer opening the search screen,
 * the search area opening the browser, the exit dialog shown on back press and its three buttons,
 * the ad-closed callbacks, and how a native ad view is filled. started reads the next activity an
 * activity launched and removes it from the shadow's queue, so each assertion sees only the launch
 * that came after the previous check.
 */
package com.pelbevel.probrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.SearchActivity;
import com.pelbevel.probrowser.Activity.Splash_Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.browser.listeners.SearchAdClosedListener;
import app.browser.listeners.SplashToSearchCallback;
import d.c.b.c.g.a.h5;

@RunWith(RobolectricTestRunner.class)
public class SplashSearchTest {

    /**
     * Returns null when nothing was started, which lets tests assert that no launch happened.
     */
    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SearchActivity search() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void splashOpensSearchAfterItsDelay() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Together with the next step, this pins the splash delay: it must be more than 2400 ms
        // and at most 2500 ms.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(SearchActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void searchAreaOpensBrowser() {
        SearchActivity activity = search();
        activity.findViewById(R.id.search).performClick();
        assertEquals(Browser_Activity.class.getName(), started(activity));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsAct() {
        SearchActivity activity = search();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The home button must only dismiss the dialog and leave the activity running.
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Rate: the market view when a market app answers, else the web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        // At first, only an http filter is registered, so a market intent cannot resolve and the
        // rate button is expected to fall back to the web address.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("store", "Web"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "Web"),
                filter("http"));
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Adding a market filter to the same component makes the market intent resolvable, so the
        // next click must use the market URI.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "Web"),
                filter("market"));
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Exit must both finish the activity and dismiss the dialog.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /**
     * An implicit ACTION_VIEW start matches only filters that have the DEFAULT category, so the
     * category is needed alongside the scheme.
     */
    private static android.content.IntentFilter filter(String scheme) {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }

    @Test
    public void adClosedCallbacksMoveOn() {
        SearchActivity activity = search();
        // adState is set directly on the activity. The test expects state 0 to lead to
        // Browser_Activity, and state 1 to show a dialog while starting nothing.
        activity.adState = 0;
        new SearchAdClosedListener(activity).p();
        assertEquals(Browser_Activity.class.getName(), started(activity));
        activity.adState = 1;
        new SearchAdClosedListener(activity).p();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(activity));

        // The splash callback is expected to open SearchActivity and finish the splash.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        new SplashToSearchCallback(splash).p();
        assertEquals(SearchActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdFillsItsViewsAndHidesMissingOnes() {
        SearchActivity activity = search();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // Some arguments are null. The assertions expect the text and rating views to show the
        // given values, the price and advertiser views to be INVISIBLE and the icon view to be
        // GONE.
        h5 ad = new h5("Headline", "Body", "Install", null, "Store", 4.5, null, null);
        SearchActivity.populateNativeAdView(activity, ad, adView);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals("Store", ((TextView) adView.getStoreView()).getText().toString());
        // The rating passed as a double is read back as a float, so it is compared with a
        // tolerance.
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01);
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
    }
}
