/*
 * Drives each settings screen in Robolectric by opening the activity, clicking rows, switches and
 * dialog buttons, then checking what ended up in Prefrancemanager's stored preferences and on a
 * WebView the test owns. Before each test, setUp prepares Prefrancemanager and installs a fresh
 * WebView as the static Browser_Activity.webView, so screens that apply a setting to the browser
 * act on a view whose shadow records the calls made on it. Screens read their stored values when
 * they are created, so each test writes values with put before it opens the screen that must show
 * them. Small static helpers handle activity start-up, clicks followed by draining the main
 * looper, confirmation dialogs and reading or writing preferences.
 */
package com.pelbevel.probrowser.Activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Bookmark;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Gives each test fresh files and folders that are deleted afterwards; the bookmark import and
     * download tests write their inputs here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Installed as Browser_Activity.webView; its Robolectric shadow tells the privacy test which
     * clear methods were called on it.
     */
    WebView web;

    /**
     * Prefrancemanager must be set up before any screen opens, because the helpers and the screens
     * use its static preferences and editor. A new WebView for every test stops flags such as
     * wasClearCacheCalled from carrying over from an earlier test.
     */
    @Before
    public void setUp() {
        Prefrancemanager.init(RuntimeEnvironment.getApplication());
        web = new WebView(RuntimeEnvironment.getApplication());
        Browser_Activity.webView = web;
    }

    /**
     * setup() takes the activity through create, start and resume, so its layout exists and its
     * click listeners are bound before the test touches it.
     */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * The caller's target type decides T. An id missing from the layout gives null, and
     * performClick then throws a NullPointerException.
     */
    static <T extends View> T click(Activity a, int id) {
        T v = a.findViewById(id);
        v.performClick();
        // Draining the main looper lets posted work run before the next assertion, such as a
        // dialog showing or an activity start being recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /**
     * Each screen is expected to finish itself when its R.id.back view is clicked.
     */
    static void backLeaves(Activity a) {
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    /**
     * Clicks the row that opens a confirmation, then presses the given button on the newest
     * dialog. The cast fails if that row shows anything other than an androidx AlertDialog.
     */
    static void ask(Activity a, int id, int button) {
        click(a, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A key that was never stored reads as false, so assertTrue(pref(key)) passes only after a
     * screen has stored true.
     */
    static boolean pref(String key) {
        return Prefrancemanager.preferences.getBoolean(key, false);
    }

    /**
     * Any value that is not a String is cast to Boolean, so passing an Integer throws
     * ClassCastException. commit writes synchronously, so a screen opened next sees the value.
     */
    static void put(String key, Object value) {
        if (value instanceof String) Prefrancemanager.editor.putString(key, (String) value);
        else Prefrancemanager.editor.putBoolean(key, (Boolean) value);
        Prefrancemanager.editor.commit();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndBackArrowLeaves() {
        Setting_Activity s = open(Setting_Activity.class);
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each pass checks only the start
        // caused by its own click.
        int[] rows = {R.id.general, R.id.bookmark, R.id.display, R.id.privacy, R.id.advance, R.id.ad_block, R.id.about};
        Class<?>[] screens = {General_Activity.class, Bookmark_Settings.class, Display_Settings.class,
                Privacy_Activity.class, Adavance_Activity.class, Adblock_Activity.class, About_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(s, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        // The toolbar's navigation icon is an ImageButton child. Clicking every ImageButton child
        // fires the navigation handler, which must finish the settings screen.
        Toolbar bar = s.findViewById(R.id.setting_tool);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(s.isFinishing());
    }

    @Test
    public void generalPickersAndSwitchesSaveAndApply() {
        // Stored before the screen opens because the label is filled at creation. The home page is
        // not stored here, so the label shows "Default".
        put("search_engine", "Yahoo");
        General_Activity g = open(General_Activity.class);
        assertEquals("Yahoo", g.searchEngineText.getText().toString());
        assertEquals("Default", g.homePageText.getText().toString());

        // The dialog must pre-select the stored engine. Picking Bing and pressing OK must save it,
        // update the label and dismiss the dialog.
        click(g, R.id.search_engine);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) d.findViewById(R.id.r_yahoo)).isChecked());
        d.findViewById(R.id.r_bing).performClick();
        d.findViewById(R.id.ok).performClick();
        assertEquals("Bing", Prefrancemanager.getSearchEngine());
        assertEquals("Bing", g.searchEngineText.getText().toString());
        assertFalse(d.isShowing());

        click(g, R.id.home_page);
        d = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) d.findViewById(R.id.r_default)).isChecked());
        d.findViewById(R.id.r_bookmark).performClick();
        d.findViewById(R.id.ok).performClick();
        assertEquals("Bookmarks", Prefrancemanager.getHomePage());
        assertEquals("Bookmarks", g.homePageText.getText().toString());

        // getBoolean defaults to true here, so the assertion passes only if the click actually
        // stored false. JavaScript must then be off on the shared WebView.
        click(g, R.id.java_switch);
        assertFalse(Prefrancemanager.preferences.getBoolean("enable_java", true));
        assertFalse(web.getSettings().getJavaScriptEnabled());
        click(g, R.id.image_switch);
        assertTrue(pref("block_image"));
        assertFalse(web.getSettings().getLoadsImagesAutomatically());
        click(g, R.id.data_switch);
        assertTrue(pref("request_data"));
        backLeaves(g);
    }

    @Test
    public void displayTextSizeDialogAndSwitchesSave() {
        // Stored as a String. The dialog's seekbar must start at the matching progress, 20.
        put("text_size", "20");
        Display_Settings ds = open(Display_Settings.class);
        click(ds, R.id.text_size);
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = d.findViewById(R.id.size_seekbar);
        TextView sample = d.findViewById(R.id.check);
        assertEquals(20, bar.getProgress());
        // Moving the bar must resize the sample text at once and leave the preference unchanged.
        // Only OK saves "30" and applies it as the WebView's default font size.
        bar.setProgress(30);
        assertEquals(30f, sample.getTextSize(), 0.01f);
        assertEquals("20", Prefrancemanager.getTextSize());
        d.findViewById(R.id.ok).performClick();
        assertEquals("30", Prefrancemanager.getTextSize());
        assertEquals(30, web.getSettings().getDefaultFontSize());
        assertFalse(d.isShowing());

        // No value is stored for these three keys, so one click each is expected to turn them on.
        click(ds, R.id.full_screen_switch);
        click(ds, R.id.hide_status_switch);
        click(ds, R.id.black_status_switch);
        assertTrue(pref("full_screen") && pref("hide_status") && pref("black_status"));
        backLeaves(ds);
    }

    @Test
    public void privacyClearsOnlyOnClear() {
        // Each clear row is pressed twice: NEGATIVE must leave its state alone, and POSITIVE must
        // clear it.
        Privacy_Activity p = open(Privacy_Activity.class);
        put("cache_data", "x");
        ask(p, R.id.clear_cache, BUTTON_NEGATIVE);
        assertEquals("x", Prefrancemanager.preferences.getString("cache_data", null));
        assertFalse(shadowOf(web).wasClearCacheCalled());
        ask(p, R.id.clear_cache, BUTTON_POSITIVE);
        // Clearing the cache is expected to overwrite cache_data with an empty string rather than
        // remove the key; a missing key would read as null.
        assertEquals("", Prefrancemanager.preferences.getString("cache_data", null));
        assertTrue(shadowOf(web).wasClearCacheCalled() && shadowOf(web).wasClearFormDataCalled());

        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://a.org", "k=v");
        ask(p, R.id.clear_cookies, BUTTON_NEGATIVE);
        assertNotNull(cookies.getCookie("https://a.org"));
        ask(p, R.id.clear_cookies, BUTTON_POSITIVE);
        assertNull(cookies.getCookie("https://a.org"));

        // The cookie is set again because the previous POSITIVE removed it. clear_data is expected
        // to clear both WebView history and cookies.
        cookies.setCookie("https://a.org", "k=v");
        ask(p, R.id.clear_data, BUTTON_NEGATIVE);
        assertFalse(shadowOf(web).wasClearHistoryCalled());
        ask(p, R.id.clear_data, BUTTON_POSITIVE);
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertNull(cookies.getCookie("https://a.org"));

        // historyDb is the activity's own field, so the test adds a row and counts rows through
        // the same store the screen clears.
        p.historyDb.addHistory("A", "https://a.org");
        ask(p, R.id.clear_history, BUTTON_NEGATIVE);
        assertEquals(1, p.historyDb.getHistory().size());
        ask(p, R.id.clear_history, BUTTON_POSITIVE);
        assertEquals(0, p.historyDb.getHistory().size());
    }

    @Test
    public void advancedSwitchesSave() {
        Adavance_Activity a = open(Adavance_Activity.class);
        click(a, R.id.allow_site_switch);
        click(a, R.id.cookies_switch);
        // Both keys default to true in these reads, so they pass only if each click stored false.
        assertFalse(Prefrancemanager.preferences.getBoolean("allow_site", true));
        assertFalse(Prefrancemanager.preferences.getBoolean("cookies", true));
        backLeaves(a);
    }

    @Test
    public void bookmarkImportAsksPermissionThenAddsLinksAndDeleteEmpties() throws Exception {
        // Denying the permission first forces the import row down its request path.
        String write = "android.permission.WRITE_EXTERNAL_STORAGE";
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(write);
        Bookmark_Settings b = open(Bookmark_Settings.class);
        ShadowActivity sb = shadowOf(b);
        // While permission is denied, one click must both request the permission and start one
        // activity for result with code 102. The second read returns null, which proves only one
        // start happened.
        click(b, R.id.import_bookmarks);
        assertEquals(write, sb.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(102, sb.getNextStartedActivityForResult().requestCode);
        assertNull(sb.getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Answering request 102 must
        // then open an ACTION_GET_CONTENT picker with code 100.
        b.onRequestPermissionsResult(102, new String[]{write}, new int[]{0});
        ShadowActivity.IntentForResult picker = sb.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(100, picker.requestCode);

        File html = tmp.newFile("bookmarks.html");
        // The fixture mixes upper- and lower-case anchor tags, an extra ADD_DATE attribute and an
        // &amp; entity. The import must keep both links in file order, take the anchor text as the
        // title, decode the entity to & and store the image as the string "null".
        Files.write(html.toPath(), ("<DL><p><DT><A HREF=\"https://a.org/\" ADD_DATE=\"1\">A site</A>\n"
                + "<DT><a href=\"https://b.org/x?p=1&amp;q=2\">B</a></DL>").getBytes());
        // Delivers the picked file's URI to onActivityResult under the picker's own request code,
        // as if the user had chosen the file.
        sb.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(html)));
        List<Bookmark> saved = b.bookmarkDb.getBookmarks();
        assertEquals(2, saved.size());
        assertEquals("A site", saved.get(0).title);
        assertEquals("https://b.org/x?p=1&q=2", saved.get(1).url);
        assertEquals("null", saved.get(1).image);

        // NEGATIVE must keep both imported bookmarks, and POSITIVE must delete them all.
        ask(b, R.id.delete_bookmarks, BUTTON_NEGATIVE);
        assertEquals(2, b.bookmarkDb.getBookmarks().size());
        ask(b, R.id.delete_bookmarks, BUTTON_POSITIVE);
        assertTrue(b.bookmarkDb.getBookmarks().isEmpty());
        backLeaves(b);
    }

    @Test
    public void switchesShowStoredValuesAndAdblockSaves() {
        // keys, stored, ids and screenOf are parallel arrays. For example, entry 6 stores
        // allow_site=false, and screens[2], Adavance_Activity, must show allow_site_switch
        // unchecked.
        String[] keys = {"enable_java", "block_image", "request_data", "full_screen", "hide_status",
                "black_status", "allow_site", "cookies", "adblock"};
        boolean[] stored = {false, true, true, true, true, true, false, false, true};
        for (int i = 0; i < keys.length; i++) put(keys[i], stored[i]);
        Activity[] screens = {open(General_Activity.class), open(Display_Settings.class),
                open(Adavance_Activity.class), open(Adblock_Activity.class)};
        int[] ids = {R.id.java_switch, R.id.image_switch, R.id.data_switch, R.id.full_screen_switch,
                R.id.hide_status_switch, R.id.black_status_switch, R.id.allow_site_switch, R.id.cookies_switch,
                R.id.adblock_switch};
        // screenOf[i] picks the screen in screens that holds switch ids[i].
        int[] screenOf = {0, 0, 0, 1, 1, 1, 2, 2, 3};
        for (int i = 0; i < ids.length; i++) {
            CompoundButton sw = screens[screenOf[i]].findViewById(ids[i]);
            // The key is passed as the assertion message, so a failure names the preference that
            // was shown wrongly.
            assertEquals(keys[i], stored[i], sw.isChecked());
        }
        // adblock was stored true above, so one click must store false.
        click(screens[3], R.id.adblock_switch);
        assertFalse(pref("adblock"));
    }

    @Test
    public void downloadsListFolderAndAboutShowsNameAndVersion() throws Exception {
        // The folder holds two files, and download_path points at it. The list must show exactly
        // their names, compared as a set because the listing order is not fixed.
        File dir = tmp.newFolder("Download");
        tmp.newFile("Download/a.pdf");
        tmp.newFile("Download/b.zip");
        put("download_path", dir.getPath());
        Download_Activity dl = open(Download_Activity.class);
        ListView list = dl.findViewById(R.id.download_list);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)).containsAll(List.of("a.pdf", "b.zip")));
        backLeaves(dl);

        // A path that does not exist must give an empty list rather than an error.
        put("download_path", dir.getPath() + "/missing");
        list = open(Download_Activity.class).findViewById(R.id.download_list);
        assertEquals(0, list.getAdapter().getCount());

        About_Activity about = open(About_Activity.class);
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        // The version text is compared with a fixed string, so it must change whenever the app's
        // displayed version does.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        backLeaves(about);
    }
}
