/*
 * Shows the search screen and, in onCreate, starts a banner request, a native ad load and an
 * interstitial setup, then sends the user onward either straight to another screen or through
 * interstitialAd.f(). The search tap and the back press make the same test on interstitialAd.a():
 * when it is true, f() is called and adState records which of the two paths called it; otherwise
 * the tap opens Browser_Activity and the back press opens the exit dialog. showExitDialog starts a
 * native load of its own, whose result goes through the static populateNativeAdView into the
 * dialog's placeholder and stays in nativeAd until the next result replaces it.
 */
package com.pelbevel.probrowser.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.pelbevel.probrowser.R;

import d.c.b.c.a.e_2;
import d.c.b.c.a.f_2;
import d.c.b.c.a.m;
import d.c.b.c.a.p;
import d.c.b.c.a.u;
import d.c.b.c.a.y.k_2;
import d.c.b.c.d.p.c_2;
import d.c.b.c.g.a.bl2;
import d.c.b.c.g.a.fb;
import d.c.b.c.g.a.h5;
import d.c.b.c.g.a.lo2;
import d.c.b.c.g.a.mo2;
import d.c.b.c.g.a.nm2;
import d.c.b.c.g.a.s5;
import d.c.b.c.g.a.uk2;
import d.c.b.c.g.a.ul2;
import d.c.b.c.g.a.zl2;
import app.browser.listeners.SearchAdLoadListener;
import app.browser.listeners.SearchAdListener;
import app.browser.listeners.SearchAdCallback;
import app.browser.listeners.SearchAdClosedListener;

public class SearchActivity extends AppCompatActivity {

    public m interstitialAd;

    public AdView adView;

    /**
     * The search tap sets 0 and the back press sets 1, each right after calling f(), so the value
     * names the path that last called f(); it keeps the default 0 until either runs.
     */
    public int adState;//0=interstitial 1=back

    /**
     * Holds the latest result given to the exit dialog's load listener; destroy() is called on the
     * previous value before it is overwritten, so a later load never drops an earlier one without
     * destroying it.
     */
    public k_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Build the native ad loader.
        String nativeId = getString(R.string.native_id);
        p.j(this, "context cannot be null");
        // Every call on this builder can throw RemoteException. Each failure is only logged, and
        // the following steps still run; no ad is requested when the loader could not be built.
        nm2 loaderBuilder = (nm2) new ul2(zl2.j.b, this, nativeId, new fb()).b(this, false);

        // OnLoadedListener implementation.
        try {
            // Both listeners receive this activity.
            loaderBuilder.m6(new s5(new SearchAdLoadListener(this)));
        } catch (RemoteException e) {
            c_2.a3("Failed to add google native ad listener", e);
        }
        try {
            loaderBuilder.R0(new uk2(new SearchAdListener(this)));
        } catch (RemoteException e) {
            c_2.a3("Failed to set AdListener.", e);
        }
        e_2 adLoader = null;
        try {
            adLoader = new e_2(this, loaderBuilder.j5());
        } catch (RemoteException e) {
            c_2.U2("Failed to build AdLoader.", e);
        }

        lo2 requestBuilder = new lo2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        mo2 request = new mo2(requestBuilder);
        try {
            if (adLoader != null) {
                adLoader.b.v1(bl2.a(adLoader.a, request));
            }
        } catch (RemoteException e) {
            c_2.U2("Failed to load ad.", e);
        }

        // Set up once per onCreate with d(), b() and c(); the search tap and the back press only
        // query a() afterwards, so a tap made while a() is still false takes the path without the
        // ad.
        interstitialAd = new m(this);
        interstitialAd.d(getString(R.string.interstitial_id));


        interstitialAd.b(new f_2(new f_2.a()));
        interstitialAd.c(new SearchAdClosedListener(this));

        adView = findViewById(R.id.adView);
        // The banner gets its own new f_2 built from a fresh f_2.a and shares nothing with the
        // other two loads.
        adView.a(new f_2(new f_2.a()));



        RelativeLayout rly_search=findViewById(R.id.search);
        rly_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When a() returns false the tap starts Browser_Activity directly; this activity
                // is not finished in either branch, so it stays beneath whatever comes next.
                if (interstitialAd != null && interstitialAd.a()) {
                          interstitialAd.f();
                          adState=0;
                      } else {
                          Intent intent = new Intent(SearchActivity.this, Browser_Activity.class);
                          startActivity(intent);
                      }
            }
        });




    }

   /**
    * Static, so the activity has to be passed in; it is used only for the video callback. Each
    * asset view is wired by id, then filled or hidden depending on whether its getter returns
    * null, and finally the ad is attached to the view.
    */
   public static void populateNativeAdView(SearchActivity activity, k_2 unifiedNativeAd, com.google.android.gms.ads.formats.UnifiedNativeAdView adView){
        // Bind the asset views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is shown without a check.
        TextView headlineView = (TextView) adView.getHeadlineView();
        String headline = null;
        try {
            // h() is reached through the h5 cast's field a; if it throws, headline stays null and
            // setText(null) leaves the headline empty instead of crashing.
            headline = ((h5) unifiedNativeAd).a.h();
        } catch (RemoteException e) {
            c_2.U2("", e);
        }
        headlineView.setText(headline);

        // The other assets are hidden when missing.
        if (unifiedNativeAd.b() == null) {
            // INVISIBLE keeps the empty view's space in the layout, so the other assets do not
            // move when this one is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        }

        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        }

        // The icon is read from the h5 cast's field c rather than from a getter, so any k_2 passed
        // here must really be an h5 or this cast throws ClassCastException.
        h5 adWithIcon = (h5) unifiedNativeAd;
        if (adWithIcon.c == null) {
            // Unlike the other assets, a missing icon uses GONE, so its space collapses.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adWithIcon.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.d());
        }

        if (unifiedNativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.f());
        }

        if (unifiedNativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the native ad to the populated view.
        adView.setNativeAd(unifiedNativeAd);

        // Get the ad's video controller.
        u vc = unifiedNativeAd.g();

        // Register video callbacks only if this ad has a video asset.
        boolean hasVideo = false;
        // The test on vc.b is made while holding vc.a's monitor, and the registration below runs
        // only after that lock is released.
        synchronized (vc.a) {
            if (vc.b != null) {
                hasVideo = true;
            }
        }
        if (hasVideo) {
            // SearchAdCallback receives the activity that was passed in, which is why this static
            // method takes it.
            vc.a(new SearchAdCallback(activity));
        }
    }

    /**
     * Each call builds a new Dialog and starts a new load; the dialog is shown at once, and its
     * placeholder is filled only when loadListener.l runs.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_layout);
        // Cancelable, so the back key closes the dialog without finishing the activity.
        dialog.setCancelable(true);
        // The transparent window background lets exit_layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Build the native ad loader for the dialog.
        String nativeId = getString(R.string.native_id);
        p.j(this, "context cannot be null");
        nm2 loaderBuilder = (nm2) new ul2(zl2.j.b, this, nativeId, new fb()).b(this, false);
        // l() destroys the earlier nativeAd, stores the new one and binds it into a newly inflated
        // ad_unified view; it finds the placeholder through the dialog captured by this anonymous
        // class.
        k_2.a loadListener = new k_2.a() {
            @Override
            public void l(k_2 unifiedNativeAd) {
                // Destroy the previous ad before replacing it.
                if (nativeAd != null) {
                    try {
                        ((h5) nativeAd).a.destroy();
                    } catch (RemoteException e) {
                        c_2.U2("", e);
                    }
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        dialog.findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent, so the layout attributes on the root of ad_unified
                // are not applied.
                com.google.android.gms.ads.formats.UnifiedNativeAdView adView = (com.google.android.gms.ads.formats.UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(SearchActivity.this, unifiedNativeAd, adView);
                // Clearing first means a repeated load replaces the earlier ad view instead of
                // stacking a second one on top.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };
        try {
            loaderBuilder.m6(new s5(loadListener));
        } catch (RemoteException e) {
            c_2.a3("Failed to add google native ad listener", e);
        }

        // t is left empty, so a failed load leaves the placeholder as exit_layout defines it.
        d.c.b.c.a.c_2 adListener = new d.c.b.c.a.c_2() {
            @Override
            public void t(int errorCode) {
            }
        };
        try {
            loaderBuilder.R0(new uk2(adListener));
        } catch (RemoteException e) {
            c_2.a3("Failed to set AdListener.", e);
        }

        e_2 adLoader = null;
        try {
            adLoader = new e_2(this, loaderBuilder.j5());
        } catch (RemoteException e) {
            c_2.U2("Failed to build AdLoader.", e);
        }
        lo2 requestBuilder = new lo2();
        // The request is built the same way as in onCreate.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        mo2 request = new mo2(requestBuilder);
        try {
            if (adLoader != null) {
                adLoader.b.v1(bl2.a(adLoader.a, request));
            }
        } catch (RemoteException e) {
            c_2.U2("Failed to load ad.", e);
        }

        Button btn_exit = dialog.findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this activity, and on API 19 and up finishAffinity() also closes
                // the activities below it in the same task; dismiss() then removes the dialog's
                // window.
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    finishAffinity();
                }
                dialog.dismiss();
            }
        });
        Button btn_rate = dialog.findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: URI opens the store app; when no app can handle it,
                    // ActivityNotFoundException switches to the store's web page. The dialog stays
                    // open in both cases.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        Button home = dialog.findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses, so the user stays on this activity.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


      /**
       * super.onBackPressed() is never called, so back never finishes this activity directly: it
       * either calls f() and sets adState to 1, or opens the exit dialog.
       */
      @Override
          public void onBackPressed() {
              if (interstitialAd != null && interstitialAd.a()) {
                  interstitialAd.f();
                  adState=1;
              } else {
                  showExitDialog();
              }


      }
}
