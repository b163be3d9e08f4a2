package app.browser.fragments;

import com.pelbevel.probrowser.R;
import com.pelbevel.probrowser.Utils.History;
import com.pelbevel.probrowser.Utils.HistoryDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the visited pages, newest first. A tap opens the page in the browser (mode 0) or
 * incognito (mode 1) and closes the list.
 */
public class HistoryFragment extends BookmarksFragment {

    public HistoryFragment(int mode) {
        super(mode);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_history;
    }

    @Override
    protected List<String[]> pages() {
        HistoryDatabase database = new HistoryDatabase(getActivity());
        List<String[]> pages = new ArrayList<>();
        for (History page : database.getHistory()) {
            pages.add(new String[]{page.title, page.url});
        }
        database.close();
        return pages;
    }
}
