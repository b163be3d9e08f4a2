package app.browser.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.Activity.Incognito_Activity;
import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.History;
import com.pelbevel.probrowser.Utils.HistoryDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the visited pages, newest first. A tap opens the page in the browser (mode 0) or
 * incognito (mode 1) and closes the list.
 */
public class HistoryFragment extends Fragment {

    public final int mode;

    public HistoryFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        HistoryDatabase database = new HistoryDatabase(getActivity());
        final List<History> pages = database.getHistory();
        database.close();
        List<Map<String, String>> rows = new ArrayList<>();
        for (History page : pages) {
            Map<String, String> row = new HashMap<>();
            row.put("title", page.title);
            row.put("url", page.url);
            rows.add(row);
        }
        ListView list = view.findViewById(R.id.history_list);
        list.setEmptyView(view.findViewById(R.id.history_empty));
        list.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "url"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                showPage(pages.get(position).url);
            }
        });
        return view;
    }

    private void showPage(String url) {
        WebView webView;
        View homeLayout;
        if (mode == 0) {
            webView = Browser_Activity.webView;
            homeLayout = ((Browser_Activity) getActivity()).homeLayout;
        } else {
            webView = Incognito_Activity.webView;
            homeLayout = ((Incognito_Activity) getActivity()).homeLayout;
        }
        webView.loadUrl(url);
        homeLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        requireFragmentManager().popBackStack();
    }
}
