/*
 * Robolectric tests of two shared pieces. The first is the ad host matcher, which must accept a
 * listed host and any of its subdomains in any letter case, but reject look-alike hosts and URLs
 * that only mention the host in their path. The second is the settings store, whose getters must
 * return their defaults until a settings screen stores a value.
 */
package app.browser;

import static org.junit.Assert.*;

import android.app.Activity;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Display_Settings;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import app.browser.adblock.AdBlocker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsAdBlockSettingsTest {

    @Test
    public void adBlockerMatchesListedHostsAndTheirSubdomainsOnly() {
        // The browser screen is built before any isAd call, so the matcher is asked in the state
        // the running screen sets up.
        Robolectric.buildActivity(Browser_Activity.class).setup();
        assertTrue(AdBlocker.isAd("https://doubleclick.net/x"));
        // The mixed-case host still matches, so host comparison ignores case; the query string
        // plays no part.
        assertTrue(AdBlocker.isAd("https://ads.g.DoubleClick.net/x?y=1"));
        // notdoubleclick.net ends with the listed name, but no dot comes before it, so it is not a
        // subdomain. The next URL has the name as the start of a different host, and the last one
        // has it only in the path.
        assertFalse(AdBlocker.isAd("https://notdoubleclick.net/"));
        assertFalse(AdBlocker.isAd("https://doubleclick.net.example.org/"));
        assertFalse(AdBlocker.isAd("https://example.com/doubleclick.net"));
    }

    @Test
    public void settingsHaveDefaultsUntilAListenerStoresAValue() {
        // The test never calls init itself, so building this screen must leave the store ready for
        // the reads below.
        Activity d = Robolectric.buildActivity(Display_Settings.class).setup().get();
        assertEquals("Default", Prefrancemanager.getHomePage());
        assertEquals("Google", Prefrancemanager.getSearchEngine());
        assertEquals("16", Prefrancemanager.getTextSize());
        assertEquals("/storage/emulated/0/Download", Prefrancemanager.getDownloadPath());
        assertEquals("Domain (default)", Prefrancemanager.getAddressBarMode());
        assertFalse(Prefrancemanager.isClearCacheOnExit() || Prefrancemanager.isClearCookiesOnExit()
                || Prefrancemanager.isClearHistoryOnExit());
        // full_screen has no getter, so the flag is read straight from the shared preferences with
        // false as the fallback.
        assertFalse(Prefrancemanager.preferences.getBoolean("full_screen", false));
        // The tap must write the flag through the shared editor. The read right after it runs with
        // no looper idling, so the write has to happen during the click.
        d.findViewById(R.id.full_screen_switch).performClick();
        assertTrue(Prefrancemanager.preferences.getBoolean("full_screen", false));
    }
}
