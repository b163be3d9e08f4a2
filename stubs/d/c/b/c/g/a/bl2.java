/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import android.content.Context;

/** Turns a request into the form the loader takes. */
public final class bl2 {

    public static mo2 a(Context context, mo2 request) {
        return request;
    }
}
