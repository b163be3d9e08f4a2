/*
 * Shows a full-screen splash for 2500 ms, then either calls interstitialAd.f() when a() returns
 * true, or starts SearchActivity and finishes itself. The delayed step is posted to a Handler that
 * onDestroy clears.
 */
package com.pelbevel.probrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevel.probrowser.R;

import d.c.b.c.a.f_2;
import d.c.b.c.a.m;
import app.browser.listeners.SplashToSearchCallback;

public class Splash_Activity extends AppCompatActivity {

    public m interstitialAd;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity,
     * the main thread, and the delayed step runs there.
     */
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new m(this);
        interstitialAd.d(getString(R.string.interstitial_id));

        interstitialAd.b(new f_2(new f_2.a()));
        interstitialAd.c(new SplashToSearchCallback(this));

        // The full-screen flag hides the status bar on this screen's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        handler.postDelayed(new Runnable() {


            @Override

            public void run() {
                // On the f() branch this runnable neither starts SearchActivity nor finishes the
                // splash.
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    startActivity(new Intent(Splash_Activity.this, SearchActivity.class));
                    finish();
                }
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the pending move on.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
