package com.ixvirio.tool.log;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A view floating over other apps through the WindowManager. Width and height are layout sizes
 * (-1 fills the screen); setViewX and setViewY move its top left corner, updateView applies them.
 */
public class SuspendWindow {
    private final WindowManager mWindowManager;
    private final View mView;
    private final WindowManager.LayoutParams mParams;
    private boolean mShowing;

    @SuppressWarnings("deprecation")
    public SuspendWindow(Context context, View view, int width, int height) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = view;
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    public void show() {
        if (!mShowing) {
            mWindowManager.addView(mView, mParams);
            mShowing = true;
        }
    }

    public void hide() {
        if (mShowing) {
            mWindowManager.removeView(mView);
            mShowing = false;
        }
    }

    public void setViewX(float x) {
        mParams.x = (int) x;
    }

    public void setViewY(float y) {
        mParams.y = (int) y;
    }

    public void updateView() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mView, mParams);
        }
    }
}
