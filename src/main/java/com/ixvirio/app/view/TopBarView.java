package com.ixvirio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The title bar under the name and calls that the older screens use; the bar itself is
 * com.ixvirio.app.widget.TopBarView. A resource id of 0 (or -1) leaves that part out.
 */
public class TopBarView extends com.ixvirio.app.widget.TopBarView {

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(int titleResId) {
        setTitleRes(titleResId);
    }

    public void setLeftButton(int drawableResId, int titleResId) {
        setLeftButtonRes(drawableResId, titleResId);
    }

    public void setRightButton(int drawableResId, int titleResId) {
        setRightButtonRes(drawableResId, titleResId);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener) {
        setLeftClickListener(listener);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        setRightClickListener(listener);
    }

    /** Paints the bar again in the app's theme. */
    public void refreshTopBar() {
        applyDefaultTheme();
    }
}
