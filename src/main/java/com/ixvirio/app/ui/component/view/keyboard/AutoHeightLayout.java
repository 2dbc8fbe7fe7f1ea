package com.ixvirio.app.ui.component.view.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A layout that follows the soft keyboard: from the height its window keeps visible it tells when
 * the keyboard opens (OnSoftPop, with the keyboard's height), closes (OnSoftClose) and how high it
 * is (onSoftKeyboardHeightChanged), so that a panel can take the keyboard's place at its height.
 */
public abstract class AutoHeightLayout extends RelativeLayout {
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private int maxVisibleHeight;
    private int keyboardHeight;
    private boolean softKeyboardPop;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int visible = r.height();
        if (visible > maxVisibleHeight) {
            maxVisibleHeight = visible;
        }
        int height = maxVisibleHeight - visible;
        if (height > KEYBOARD_MIN_HEIGHT) {
            if (height != keyboardHeight) {
                keyboardHeight = height;
                onSoftKeyboardHeightChanged(height);
            }
            if (!softKeyboardPop) {
                softKeyboardPop = true;
                OnSoftPop(height);
            }
        } else if (softKeyboardPop) {
            softKeyboardPop = false;
            OnSoftClose();
        }
    };

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }
}
