/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a;

/** Ad request. */
public class f_2 {

    public f_2(a builder) {
    }

    /** Ad request builder. */
    public static class a {
    }
}
