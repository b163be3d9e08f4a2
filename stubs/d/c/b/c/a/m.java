/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a;

import android.content.Context;

/** Interstitial ad. It never becomes ready, so callers always take their no-ad branch. */
public class m {

    public m(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Requests an ad; none ever arrives. */
    public void b(f_2 request) {
    }

    /** Sets the ad listener; it is never called, since no ad is shown. */
    public void c(c_2 listener) {
    }

    /** Whether an ad is ready to show: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad; with no ad ready there is nothing to show. */
    public void f() {
    }
}
