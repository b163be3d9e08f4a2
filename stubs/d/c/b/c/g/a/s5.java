/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import d.c.b.c.a.y.k_2;

/** Wraps the listener told of each loaded native ad. */
public class s5 {

    public s5(k_2.a listener) {
    }
}
