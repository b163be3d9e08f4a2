/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import d.c.b.c.a.u;
import d.c.b.c.a.y.k_2;

/** Native ad holding the assets it was made with; a holds the headline, c the icon (null when none). */
public class h5 extends k_2 {

    public final Engine a;

    public final Icon c;

    private final String advertiser, body, callToAction, price, store;

    private final Double stars;

    private final u video = new u();

    public h5(String headline, String body, String callToAction, String price, String store,
              Double stars, String advertiser, Drawable icon) {
        this.a = new Engine(headline);
        this.c = icon == null ? null : new Icon(icon);
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.stars = stars;
        this.advertiser = advertiser;
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return price;
    }

    @Override
    public Double e() {
        return stars;
    }

    @Override
    public String f() {
        return store;
    }

    @Override
    public u g() {
        return video;
    }

    /** The ad's headline and lifetime. */
    public static class Engine {

        private final String headline;

        Engine(String headline) {
            this.headline = headline;
        }

        public String h() throws RemoteException {
            return headline;
        }

        public void destroy() throws RemoteException {
        }
    }

    /** The ad's icon image. */
    public static class Icon {

        public final Drawable b;

        Icon(Drawable b) {
            this.b = b;
        }
    }
}
