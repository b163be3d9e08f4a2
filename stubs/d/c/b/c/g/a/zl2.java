/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

/** Ad client registry: j is the shared instance, b its client. */
public class zl2 {

    public static final zl2 j = new zl2();

    public final Object b = new Object();
}
