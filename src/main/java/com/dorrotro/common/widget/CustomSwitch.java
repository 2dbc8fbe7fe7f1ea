/*
 * A Switch that never toggles from touch: every touch event is consumed without reaching Switch.
 * Each finger release calls the stored click listener, which must change the checked state itself
 * if needed.
 */
package com.dorrotro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

public class CustomSwitch extends Switch {
    View.OnClickListener clickListener;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
        }

        return true;
    }

    /**
     * click event listener
     *
     * @param click listener invoked when the switch is released
     */
    @Override
    public void setOnClickListener(OnClickListener click) {

        // Kept here instead of passed to super, so only onTouchEvent invokes it.
        this.clickListener = click;

    }
}
