package com.ixvirio.app.utils;

import android.view.View;

import com.ixvirio.app.utils.extras.UiUtils;

/**
 * The pressed look of the older screens' buttons, under the names those screens use: each dims the
 * view while it is touched ({@link UiUtils#addPressedEffect}).
 */
public class ButtonTouchHelper {

    public static final View.OnTouchListener TOUCH_LISTENER = UiUtils.addPressedEffect;

    public static final View.OnTouchListener touchListener = UiUtils.addPressedEffect;

    public static final View.OnTouchListener pressTouchListener = UiUtils.addPressedEffect;
}
