/*
 * Loads a list of hosts from an app asset into a static set once, then tells whether a URL's host,
 * or any domain above it, is in that set. It also builds an empty plain-text response that can be
 * returned in place of a matched request. init has to run before isAd does anything useful, since
 * an empty set matches nothing.
 */
package app.browser.adblock;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells ad and tracker requests apart by host, using the host list in assets/adblock_hosts.txt.
 */
public class AdBlocker {

    /**
     * Filled only by init and never cleared. Lines are stored trimmed but not lowercased, while
     * isAd lowercases the host, so list entries must be lowercase to match.
     */
    private static final Set<String> AD_HOSTS = new HashSet<>();

    public static void init(Context context) {
        // A non-empty set means an earlier call already loaded it, so repeat calls return at once.
        // An empty or unreadable asset leaves the set empty, so the next call reads it again.
        if (!AD_HOSTS.isEmpty())
            return;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("adblock_hosts.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0)
                    AD_HOSTS.add(line);
            }
            reader.close();
        } catch (IOException e) {
            // Hosts added before the failure stay in the set.
            e.printStackTrace();
        }
    }

    /** True when the URL's host, or a domain above it, is on the list. */
    public static boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        host = host.toLowerCase();
        while (true) {
            if (AD_HOSTS.contains(host))
                return true;
            // Drops the leftmost label on each pass. For ads.track.example.com it tests
            // ads.track.example.com, track.example.com, example.com and then com, and returns
            // false once com has no dot left.
            int dot = host.indexOf('.');
            if (dot < 0)
                return false;
            host = host.substring(dot + 1);
        }
    }

    public static WebResourceResponse createEmptyResponse() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
    }
}
