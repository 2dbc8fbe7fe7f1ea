package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A settings row (ListItemView) that can also be given a line under it.
 */
public class ListItemViewEx extends ListItemView {

    public ListItemViewEx(Context context) {
        super(context);
    }

    public ListItemViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the divider line under the row. */
    public void setBottomLine() {
        setDividerMode(1);
    }
}
