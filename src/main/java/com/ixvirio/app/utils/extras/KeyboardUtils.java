package com.ixvirio.app.utils.extras;

import android.app.Activity;
import android.content.Context;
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
     * The keyboard's height as last measured, or a default.
     */
    public static int getDefKeyboardHeight(Context context) {
        return ScreenUtils.getDefKeyboardHeight();
    }
}
