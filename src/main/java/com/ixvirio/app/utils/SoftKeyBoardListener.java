package com.ixvirio.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard of an Activity opens or closes, from the height its window keeps
 * visible: a drop of more than 200 pixels is the keyboard opening, a rise as much its closing.
 */
public class SoftKeyBoardListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int change = rootViewVisibleHeight - visibleHeight;
            if (change > KEYBOARD_MIN_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardShow(change);
                }
            } else if (-change > KEYBOARD_MIN_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardHide(-change);
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
