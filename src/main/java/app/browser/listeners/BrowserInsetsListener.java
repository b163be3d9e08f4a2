package app.browser.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pelbevel.probrowser.Activity.Browser_Activity;
import com.pelbevel.probrowser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;

public class BrowserInsetsListener implements OnApplyWindowInsetsListener {

    public final Browser_Activity activity;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int left = insets.getSystemWindowInsetLeft();
        int top = insets.getSystemWindowInsetTop();
        int right = insets.getSystemWindowInsetRight();
        int bottom = insets.getSystemWindowInsetBottom();

        // Pad the tab switcher so that nothing is drawn underneath the system bars
        activity.tabSwitcher.setPadding(left, top, right, bottom);

        // Area handed to the drag gestures: one action bar high, below the top inset (and the tablet tab container)
        float translationX = left;
        float translationY = top;

        if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
            translationY += activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        // Top and bottom both include translationY, so the height is just the action bar size. With a
        // top inset of 60 and an action bar of 150, the rect spans 60 to 210. On tablets, the container height
        // shifts both edges.
        RectF rect = new RectF(translationX, translationY, DisplayUtil.getDisplayWidth(activity) - right,
                ThemeUtil.getDimensionPixelSize(activity, R.attr.actionBarSize) + translationY);
        activity.tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(rect).create());
        activity.tabSwitcher.addDragGesture(new PullDownGesture.Builder().setTouchableArea(rect).create());

        // Insets are returned unchanged, so views further down still receive them.
        return insets;
    }

    public BrowserInsetsListener(Browser_Activity activity) {
        this.activity = activity;
    }
}
