/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a;

import android.content.Context;

import d.c.b.c.g.a.jm2;

/** Native ad loader: the context it loads for and the loader behind it. */
public class e_2 {

    public final Context a;

    public final jm2 b;

    public e_2(Context context, jm2 loader) {
        this.a = context;
        this.b = loader;
    }
}
