/*
 * Dialog base that skips show() while its owning Activity is finishing. The owner comes from the
 * constructor context when that is an Activity, and is captured again from getOwnerActivity() once
 * the dialog is attached to a window.
 */
package com.ixvirio.app.classes.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 对话框基类，弹窗前会进行检查，如果当前所属Activity已经结束，则不再弹窗
 *
 */
public class BaseDialog extends Dialog {

    /**
     * Stays null for a non-Activity context, and then show() never skips.
     */
    private Activity mOwner = null;

    public BaseDialog(@NonNull Context context) {
        super(context);
        setOwner(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOwner(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setOwner(context);
    }

    /**
     * Only a non-null Activity overwrites mOwner, so a null from getOwnerActivity() keeps an owner
     * found earlier.
     */
    private void setOwner(Context context) {
        Activity activity = null;
        if(context instanceof Activity) {
            activity = (Activity) context;
        }
        if(activity != null) {
            mOwner = activity;
        }
    }

    @Override
    public void show() {
        if(mOwner != null && mOwner.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOwner(getOwnerActivity());
    }

}
