package com.ixvirio.app.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of the older screens' buttons.
 */
public final class UiUtils {

    private static final float PRESSED_ALPHA = 0.6f;
    private static final float DISABLED_ALPHA = 0.4f;

    private UiUtils() {
    }

    /**
     * Dims a view while it is pressed.
     */
    public static final View.OnTouchListener addPressedEffect = new PressEffectTouchListener(null);

    /**
     * Dims the view while it is pressed, then hands the touch to the wrapped listener (if any).
     */
    public static class PressEffectTouchListener implements View.OnTouchListener {
        private final View.OnTouchListener mListener;

        public PressEffectTouchListener(View.OnTouchListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(PRESSED_ALPHA);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return mListener != null && mListener.onTouch(v, event);
        }
    }

    public static void setBtnCanClick(View button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void setBtnUnClick(View button) {
        button.setEnabled(false);
        button.setAlpha(DISABLED_ALPHA);
    }
}
