/*
 * Robolectric tests of the bookmark and history lists opened from the overflow menu. The helpers
 * pick a popup item through BrowserActivityTest.pick, find the ListView under fragment_container,
 * render a row as its two text lines joined by " | ", and tap the first row. Tapping a row must
 * load its page, hide the home layout, show the WebView and remove the list fragment. A bookmark
 * saved on the browser screen also appears on the incognito screen, and clearing history from the
 * privacy screen empties the history list.
 */
package app.browser;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.pelbevel.probrowser.Activity.BrowserActivityTest;
import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.Activity.Privacy_Activity;
import com.pelbevel.probrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsListsTest {

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the overflow menu button, then the item with the id in the popup. */
    static ListView menu(Activity a, int item) {
        // pick idles the looper after choosing the item, so the list fragment is attached by the
        // time fragment_container is searched.
        BrowserActivityTest.pick(a.findViewById(R.id.menu_button), item);
        return BrowserActivityTest.list(a.findViewById(R.id.fragment_container));
    }

    /** The row's two lines, as shown. */
    static String row(ListView l, int i) {
        // Asks the adapter for a new row view instead of reading a laid-out child, so it works
        // whether or not the ListView has laid out its rows.
        View v = l.getAdapter().getView(i, null, l);
        return ((TextView) v.findViewById(android.R.id.text1)).getText() + " | "
                + ((TextView) v.findViewById(android.R.id.text2)).getText();
    }

    /** Taps the row and checks the page is shown in the WebView and the list closed. */
    static void tap(FragmentActivity a, ListView l, WebView w, View home, String url) {
        // Always taps position 0, with no view and id 0, so callers pass the URL of the first row.
        l.performItemClick(null, 0, 0);
        idle();
        assertEquals(url, shadowOf(w).getLastLoadedUrl());
        assertEquals(GONE, home.getVisibility());
        assertEquals(View.VISIBLE, w.getVisibility());
        // An empty fragment list shows the tap closed the list as well as loading the page.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void bookmarksListOpensTheBookmarkInBrowserAndIncognito() {
        Browser_Activity a = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        // The bookmark dialog takes its URL from the page loaded here; only the title is typed,
        // and Done saves it.
        Browser_Activity.webView.loadUrl("https://a.org/");
        a.bookmarkIcon.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.bookmark_edit_title)).setText("A");
        d.findViewById(R.id.bookmark_done).performClick();
        // Moving to c.org and then home makes the later tap observable: the last URL and the
        // visibilities change back only if the row reopens a.org.
        Browser_Activity.webView.loadUrl("https://c.org/");
        a.findViewById(R.id.home_button).performClick();

        ListView l = menu(a, R.id.menu_bookmark);
        assertEquals(1, l.getCount());
        assertEquals("A | https://a.org/", row(l, 0));
        tap(a, l, Browser_Activity.webView, a.homeLayout, "https://a.org/");

        // The incognito screen lists the bookmark saved on the browser screen, so bookmarks are
        // kept outside the activity that saved them.
        Incognito_Activity i = Robolectric.buildActivity(Incognito_Activity.class).setup().get();
        l = menu(i, R.id.menu_bookmark);
        assertEquals("A | https://a.org/", row(l, 0));
        tap(i, l, Incognito_Activity.webView, i.homeLayout, "https://a.org/");
    }

    @Test
    public void historyListOpensAVisitedPageAndClearingEmptiesIt() {
        Browser_Activity a = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        WebView w = Browser_Activity.webView;
        w.loadUrl("https://a.org/");
        // History is written on onPageFinished, not on loadUrl: a.org finishes but c.org is only
        // loaded, so the list holds one row.
        shadowOf(w).getWebViewClient().onPageFinished(w, "https://a.org/");
        w.loadUrl("https://c.org/");
        a.findViewById(R.id.home_button).performClick();

        ListView l = menu(a, R.id.menu_history);
        assertEquals(1, l.getCount());
        // Only the URL line is fixed; the assertion message shows the whole row if it differs.
        assertTrue(row(l, 0), row(l, 0).endsWith(" | https://a.org/"));
        tap(a, l, w, a.homeLayout, "https://a.org/");

        Privacy_Activity p = Robolectric.buildActivity(Privacy_Activity.class).setup().get();
        p.findViewById(R.id.clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        l = menu(a, R.id.menu_history);
        // The list is reopened on the browser screen, so it reads the cleared history rather than
        // a copy kept by the earlier list.
        assertEquals(0, l.getCount());
        // With no rows, the fragment shows its page_empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.page_empty).getVisibility());
    }
}
