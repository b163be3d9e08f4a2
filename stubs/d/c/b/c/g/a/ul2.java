/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import android.content.Context;

/** Makes the native ad loader builder for an ad unit. */
public class ul2 {

    public ul2(Object client, Context context, String adUnitId, fb adapter) {
    }

    public nm2 b(Context context, boolean useGoogleAds) {
        return new nm2();
    }
}
