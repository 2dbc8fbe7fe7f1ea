package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In a full-screen window the system does not shrink the page for the soft keyboard. This keeps
 * the content's height equal to the part of the window the keyboard leaves visible, so a page's
 * input stays above the keyboard.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastVisibleHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::fitVisibleHeight);
    }

    private void fitVisibleHeight() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        // A keyboard covers more than a quarter of the window; smaller differences are bars.
        params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
