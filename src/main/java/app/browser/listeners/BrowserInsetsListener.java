package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import c.h.m.k_2;
import c.h.m.w;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;

import f.a.a.a.e_2;
import f.a.a.a.h_2;
import f.a.a.a.t;

public class BrowserInsetsListener implements k_2 {

    public final Browser_Activity activity;

    @Override
    public w a(View v, w insets) {
        int left = insets.b();
        int top = insets.d();
        int right = insets.c();
        int bottom = insets.a();

        // Pad the tab switcher so that nothing is drawn underneath the system bars
        activity.tabSwitcher.setPadding(left, top, right, bottom);

        // Area handed to the drag gestures: one action bar high, below the top inset (and the tablet tab container)
        float translationX = left;
        float translationY = top;

        if (activity.tabSwitcher.getLayout() == e_2.TABLET) {
            translationY += activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        // Top and bottom both include translationY, so the height is just v's result. With a top
        // inset of 60 and v giving 150, the rect spans 60 to 210. On tablets, the container height
        // shifts both edges.
        RectF rect = new RectF(translationX, translationY, d.c.b.d.e0.h_2.w(activity) - right,
                d.c.b.d.e0.h_2.v(activity, R.attr.actionBarSize) + translationY);
        f.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        activity.tabSwitcher.i(new t(-1, rect, -1L, null));
        f.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        activity.tabSwitcher.i(new h_2(-1, rect, null));

        // Insets are returned unchanged, so views further down still receive them.
        return insets;
    }

    public BrowserInsetsListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
