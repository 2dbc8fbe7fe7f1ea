package com.dorrotro.lib.ui.input.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dorrotro.lib.ui.input.util.KeyboardUtil;

/**
 * The panel (emoji, more...) that takes the soft keyboard's place under an input: it gets the
 * keyboard's height, and hides when the keyboard shows.
 */
public class KPSwitchFSPanelFrameLayout extends FrameLayout {

    public KPSwitchFSPanelFrameLayout(Context context) {
        this(context, null);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told whether the keyboard is showing: the panel hides when it does. */
    public void onKeyboardShowing(boolean showing) {
        if (showing) {
            setVisibility(GONE);
        }
    }

    /** Sizes the panel as the keyboard last measured in this window. */
    public void recordKeyboardStatus(Window window) {
        int height = KeyboardUtil.getKeyboardHeight(getContext());
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
