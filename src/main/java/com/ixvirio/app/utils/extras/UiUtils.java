package com.ixvirio.app.utils.extras;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small touches of the older screens' buttons: a pressed look while touched, and a button that can
 * or can't be clicked yet.
 */
public class UiUtils {

    private static final float PRESSED_ALPHA = 0.6f;
    private static final float DISABLED_ALPHA = 0.4f;

    /**
     * Dims the view while a finger is on it; the touch goes on to the view's click.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static final View.OnTouchListener addPressedEffect = (view, event) -> {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    };

    public static void setBtnCanClick(View button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void setBtnUnClick(View button) {
        button.setEnabled(false);
        button.setAlpha(DISABLED_ALPHA);
    }
}
