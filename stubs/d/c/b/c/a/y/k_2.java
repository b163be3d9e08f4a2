/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a.y;

import d.c.b.c.a.u;

/** Unified native ad: its optional assets, null when missing. */
public abstract class k_2 {

    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Star rating. */
    public abstract Double e();

    /** Store. */
    public abstract String f();

    /** Video controller. */
    public abstract u g();

    /** Called when a native ad has loaded. */
    public interface a {
        void l(k_2 ad);
    }
}
