/*
 * Keeps the given SearchActivity and overrides the inherited t(int) with an empty body that
 * ignores its argument.
 */
package app.browser.listeners;

import com.pelbevel.probrowser.Activity.SearchActivity;

import d.c.b.c.a.c_2;

public class SearchAdListener extends c_2 {

    public final SearchActivity activity;

    public SearchAdListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void t(int i) {

    }
}
