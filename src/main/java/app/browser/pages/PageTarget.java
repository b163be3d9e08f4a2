/*
 * A fragment for typing an address. The field is prefilled and fully selected, and either the
 * keyboard's Go action or the Go button calls go. go sorts the text into a web address or a
 * search, builds a URL and passes it to the static load. load picks a WebView by mode, loads the
 * URL, shows the WebView over the home layout and pops the back stack. The list fragments call
 * load directly.
 */
package app.browser.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Prefrancemanager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The address entry, prefilled with the current address. Go loads a web address as it is (https
 * added when it has no scheme) and anything else as a query on the stored search engine, in the
 * browser (mode 0) or incognito (mode 1).
 */
public class PageTarget extends Fragment {

    public final String url;
    public final int mode;
    public final Activity activity;
    /**
     * Set in onCreateView. go reads it, and both callers of go are listeners on that view, so it
     * is never read before it is set.
     */
    private EditText input;

    public PageTarget(String url, int mode, Activity activity) {
        this.url = url;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_target, container, false);
        input = view.findViewById(R.id.page_target_input);
        input.setText(url);
        // With the prefill selected, typing replaces it.
        input.selectAll();
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    go();
                    return true;
                }
                // Other editor actions fall through to their default handling.
                return false;
            }
        });
        view.findViewById(R.id.page_target_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go();
            }
        });
        return view;
    }

    private void go() {
        String text = input.getText().toString().trim();
        if (text.length() == 0)
            return;
        // Any whitespace makes the text a search.
        boolean oneWord = !text.matches(".*\\s.*");
        String address;
        if (oneWord && text.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            address = text;
        } else if (oneWord && text.contains(".")) {
            address = "https://" + text;
        } else {
            address = searchUrl(Prefrancemanager.getSearchEngine()) + encode(text);
        }
        load(this, mode, address);
    }

    /**
     * Loads the address in the mode's WebView (0 browser, 1 incognito), shows the page and closes
     * the fragment.
     */
    public static void load(Fragment fragment, int mode, String address) {
        WebView webView;
        View homeLayout;
        // The casts require the fragment's activity to be of the matching type, otherwise a
        // ClassCastException is thrown.
        if (mode == 0) {
            webView = Browser_Activity.webView;
            homeLayout = ((Browser_Activity) fragment.getActivity()).homeLayout;
        } else {
            webView = Incognito_Activity.webView;
            homeLayout = ((Incognito_Activity) fragment.getActivity()).homeLayout;
        }
        webView.loadUrl(address);
        homeLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Pops the top entry of the back stack, which is this fragment when it was added through
        // openFragment.
        fragment.requireFragmentManager().popBackStack();
    }

    private static String searchUrl(String engine) {
        switch (engine) {
            case "Bing":
                return "https://www.bing.com/search?q=";
            case "Yahoo":
                return "https://search.yahoo.com/search?p=";
            case "Ask":
                return "https://www.ask.com/web?q=";
            // Google, or any name not listed above, uses the Google URL.
            default:
                return "https://www.google.com/search?q=";
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            return text;
        }
    }
}
