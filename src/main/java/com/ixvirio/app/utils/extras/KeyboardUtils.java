package com.ixvirio.app.utils.extras;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvirio.app.utils.ScreenUtils;

/**
 * The soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void openSoftKeyboard(EditText editText) {
        ScreenUtils.showIme(editText.getContext(), editText);
    }

    public static void closeSoftKeyboard(Activity activity) {
        ScreenUtils.hideIme(activity);
    }

    /**
     * Hides the keyboard of the window that holds the view.
     */
    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard's height as last measured, or a default.
     */
    public static int getDefKeyboardHeight(Context context) {
        return ScreenUtils.getDefKeyboardHeight();
    }
}
