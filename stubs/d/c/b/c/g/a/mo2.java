/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

/** Ad request. */
public class mo2 {

    public mo2(lo2 builder) {
    }
}
