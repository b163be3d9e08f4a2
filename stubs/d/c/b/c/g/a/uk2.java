/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import d.c.b.c.a.c_2;

/** Wraps an ad listener. */
public class uk2 {

    public uk2(c_2 listener) {
    }
}
