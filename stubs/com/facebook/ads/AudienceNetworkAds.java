/* Stand-in for an ad service (Meta Audience Network SDK). No ad is ever loaded or shown. */
package com.facebook.ads;

import android.content.Context;

/** Audience Network start-up. */
public final class AudienceNetworkAds {

    /** Starts the ad network; the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
