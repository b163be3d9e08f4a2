/* Stand-in for an ad service (Google Mobile Ads SDK, kept under the shrunk names the app uses). No ad is ever loaded or shown. */
package d.c.b.c.g.a;

import java.util.ArrayList;
import java.util.List;

/** Ad request builder; d lists the test device ids. */
public class lo2 {

    public final List<String> d = new ArrayList<>();
}
