package com.dorrotro.lib.ui.input.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.dorrotro.lib.ui.input.widget.KPSwitchFSPanelFrameLayout;

/**
 * The soft keyboard: shows and hides it, and follows an activity's window to tell when it shows and
 * how high it is (kept, so a panel can take its height before it shows again).
 */
public class KeyboardUtil {

    private static final String PREFS = "keyboard";
    private static final String KEY_HEIGHT = "height";

    /** Told when the soft keyboard shows or hides. */
    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard's last measured height in px, or 230dp before any. */
    public static int getKeyboardHeight(Context context) {
        int fallback = (int) (230 * context.getResources().getDisplayMetrics().density);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, fallback);
    }

    /**
     * Follows the activity's window: when the visible part shrinks by more than a quarter of the
     * screen the keyboard is showing, and the shrink is its height.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity,
                                                                 final KPSwitchFSPanelFrameLayout panel,
                                                                 final OnKeyboardShowingListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screen = content.getRootView().getHeight();
                int covered = screen - visible.bottom;
                boolean showing = covered > screen / 4;
                if (showing) {
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, covered).apply();
                }
                if (lastShowing == null || lastShowing != showing) {
                    lastShowing = showing;
                    if (panel != null) {
                        panel.onKeyboardShowing(showing);
                    }
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
