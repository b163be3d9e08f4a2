package app.browser;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.General_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.pages.PageTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsAddressEntryTest {

    /** Taps the address text, types the text and taps Go; returns the prefilled text. */
    static String enter(FragmentActivity a, TextView address, String text) {
        address.performClick();
        // Idling runs the queued fragment transaction; without it, page_target_input would not be
        // in the view tree yet.
        shadowOf(getMainLooper()).idle();
        TextView input = a.findViewById(R.id.page_target_input);
        String prefilled = input.getText().toString();
        input.setText(text);
        a.findViewById(R.id.page_target_go).performClick();
        // This second idle lets Go's load and the removal of the entry fragment finish before the
        // caller checks them.
        shadowOf(getMainLooper()).idle();
        return prefilled;
    }

    @Test
    public void browserEntryLoadsAddressesAsTheyAreAndTextOnGoogle() {
        Browser_Activity a = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        WebView w = Browser_Activity.webView;
        String[][] cases = {{"example.com", "https://example.com"}, {"https://a.org/x", "https://a.org/x"},
                {" red fox ", "https://www.google.com/search?q=red+fox"}};
        // The first entry opens empty; each later entry is prefilled with the URL the previous
        // case loaded.
        String before = "";
        for (String[] c : cases) {
            assertEquals(before, enter(a, a.urlText, c[0]));
            assertEquals(c[1], shadowOf(w).getLastLoadedUrl());
            assertEquals(GONE, a.homeLayout.getVisibility());
            assertEquals(0, w.getVisibility());
            // An empty fragment list shows that Go removed the PageTarget it added.
            assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
            before = c[1];
        }
        // Empty input loads nothing and the entry stays open.
        enter(a, a.urlText, "  ");
        // The last loaded URL is unchanged from the previous case, and the PageTarget stays first
        // in the fragment manager.
        assertEquals(before, shadowOf(w).getLastLoadedUrl());
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof PageTarget);
    }

    @Test
    public void incognitoEntrySearchesOnTheChosenEngine() {
        General_Activity g = Robolectric.buildActivity(General_Activity.class).setup().get();
        // Choosing Bing in the general settings dialog and pressing OK stores the engine that the
        // incognito screen reads when it searches.
        g.findViewById(R.id.search_engine).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.radio_group)).check(R.id.r_bing);
        d.findViewById(R.id.ok).performClick();
        assertEquals("Bing", Prefrancemanager.getSearchEngine());

        Incognito_Activity i = Robolectric.buildActivity(Incognito_Activity.class).setup().get();
        // A fresh incognito tab opens the entry empty, and plain text goes to Bing instead of the
        // default Google.
        assertEquals("", enter(i, i.urlText, "red fox"));
        assertEquals("https://www.bing.com/search?q=red+fox", shadowOf(Incognito_Activity.webView).getLastLoadedUrl());
        assertEquals(GONE, i.homeLayout.getVisibility());
        assertTrue(i.getSupportFragmentManager().getFragments().isEmpty());
    }
}
