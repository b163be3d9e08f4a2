/*
 * Keeps the given SearchActivity and overrides the inherited a() with an empty body that does
 * nothing.
 */
package app.browser.listeners;

import com.pelbevel.probrowser.Activity.SearchActivity;

import d.c.b.c.a.u.a;

public class SearchAdCallback extends a {

    public final SearchActivity activity;

    public SearchAdCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
