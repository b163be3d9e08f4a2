/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.d.p;

import android.util.Log;

/** Ad SDK logging. */
public final class c_2 {

    private static final String TAG = "Ads";

    /** Logs a warning. */
    public static void a3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs an error. */
    public static void U2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
