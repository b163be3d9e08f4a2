/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import android.os.RemoteException;

/** Native ad loader. */
public class jm2 {

    /** Loads an ad for the request; none ever arrives. */
    public void v1(mo2 request) throws RemoteException {
    }
}
