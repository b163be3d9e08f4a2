/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import android.os.RemoteException;

/** Native ad loader builder. */
public class nm2 {

    /** Sets the listener told of each loaded native ad. */
    public void m6(s5 listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void R0(uk2 listener) throws RemoteException {
    }

    /** Builds the loader. */
    public jm2 j5() throws RemoteException {
        return new jm2();
    }
}
