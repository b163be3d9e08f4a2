/*
 * Builds a two-line list from title and address pairs and, on a tap, hands the tapped address to
 * PageTarget.load, which loads it and pops this fragment. The list's data and layout come from the
 * overridable layout and pages methods, which onCreateView calls each time the view is made. A
 * subclass can override them to list other pages on the same screen.
 */
package app.browser.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.Bookmark;
import com.pelbevel.probrowser.Utils.BookmarkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.browser.pages.PageTarget;

/**
 * Lists the saved bookmarks. A tap opens the page in the browser (mode 0) or incognito (mode 1)
 * and closes the list.
 */
public class BookmarksFragment extends Fragment {

    /**
     * Passed on to PageTarget.load, where 0 selects the browser WebView and any other value the
     * incognito one.
     */
    public final int mode;

    public BookmarksFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        // Final so the click listener can index it. Rows are built from it in the same order, so a
        // list position is also an index into it.
        final List<String[]> pages = pages();
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] page : pages) {
            Map<String, String> row = new HashMap<>();
            // These keys must match the from-array given to the SimpleAdapter below.
            row.put("title", page[0]);
            row.put("url", page[1]);
            rows.add(row);
        }
        ListView list = view.findViewById(R.id.page_list);
        // The empty view shows when pages returns no entries.
        list.setEmptyView(view.findViewById(R.id.page_empty));
        list.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "url"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Element 1 of each pair is the address.
                PageTarget.load(BookmarksFragment.this, mode, pages.get(position)[1]);
            }
        });
        return view;
    }

    /** The list's layout, with the list page_list and its empty text page_empty. */
    protected int layout() {
        return R.layout.fragment_bookmarks;
    }

    /** The pages to list, each as its title and address. */
    protected List<String[]> pages() {
        // A helper is opened and closed on each call, so every new view lists the bookmarks as
        // they are at that moment.
        BookmarkDatabase database = new BookmarkDatabase(getActivity());
        List<String[]> pages = new ArrayList<>();
        for (Bookmark bookmark : database.getBookmarks()) {
            pages.add(new String[]{bookmark.title, bookmark.url});
        }
        database.close();
        return pages;
    }
}
