package com.ixvirio.app.ui.component.view.bottomTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar of tabs at the bottom of a home screen; its children are the tabs, side by side.
 */
public class BottomTabLayout extends LinearLayout {

    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab of the bar, by its place in the bar. */
    public static class Tab {
        private final int position;

        public Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
