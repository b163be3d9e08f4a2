/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.a;

/** Ad listener: C() opened, p() closed, G() left the app, t(int) failed to load. */
public abstract class c_2 {

    public void C() {
    }

    public void p() {
    }

    public void G() {
    }

    public void t(int errorCode) {
    }
}
