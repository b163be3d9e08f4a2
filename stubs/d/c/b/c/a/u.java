/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a;

/** Video controller of a native ad. b holds the video, null when the ad has none. */
public class u {

    public final Object a = new Object();

    public Object b;

    /** Sets the video lifecycle callbacks. */
    public void a(a callbacks) {
    }

    /** Video lifecycle callbacks: a() when the video ends. */
    public abstract static class a {
        public abstract void a();
    }
}
