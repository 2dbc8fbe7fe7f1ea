/*
 * Shows short hint popups: a text with an optional progress view, faded in on creation. The static
 * showOk, show and showError helpers each create a ToastDialog, set its text, show it and schedule
 * its own dismissal after the given timeout. showWaiting instead returns an unshown dialog in
 * waiting mode that the caller must show and dismiss. The views are inflated and looked up in the
 * one-argument constructor, and setHintText, setHintType and onCreate all work on those views.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.ui.component.view.ProgressView;

/**
 * 提示对话框
 */
public class HintDialog extends BaseDialog {
    public static final int TYPE_OK = 0;
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_WAITING = 2;

    protected TextView hintText;
    protected ImageView hintImage;
    protected ProgressView progressView;
    protected LinearLayout hintDialogLayout;
    protected View mainLayout;
    private boolean isToastStyle = true;

    private String tag;

    public HintDialog(Context context) {
        super(context, R.style.CommonDialog);
        mainLayout = getLayoutInflater().inflate(R.layout.common_dialog_hint_dialog, null);

        hintText = mainLayout.findViewById(R.id.HintDialogText);
        hintImage = mainLayout.findViewById(R.id.HintDialogIcon);
        progressView = mainLayout.findViewById(R.id.HintDialogProgressView);
        hintDialogLayout = mainLayout.findViewById(R.id.HintDialogLayout);
    }

    public HintDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showOk(final Context context, int textId, long timeout) {
        showOk(context, context.getString(textId), timeout, null);
    }

    public static HintDialog showOk(final Context context, String text, long timeout) {
        return showOk(context, text, timeout, null);
    }

    public static void showOk(final Context context, int textId, long timeout, DialogInterface.OnDismissListener onDismissListener) {
        showOk(context, context.getString(textId), timeout, onDismissListener);
    }

    /**
     * The dismiss listener and non-cancelable flag are set after show(). This still works because
     * the timed dismissal runs later from the view's message queue. With a listener, back presses
     * can no longer close the dialog, so it ends through the timed dismiss or through a caller
     * holding the returned dialog.
     */
    public static HintDialog showOk(final Context context, String text, long timeout, DialogInterface.OnDismissListener onDismissListener) {
        HintDialog hintDialog = new ToastDialog(context);
        hintDialog.setHintText(text);
        hintDialog.showInDuration(timeout);
        if (onDismissListener != null) {
            hintDialog.setOnDismissListener(onDismissListener);
            hintDialog.setCancelable(false);
        }
        return hintDialog;
    }

    public static HintDialog show(final Context context, int textId, long timeout) {
        HintDialog hintDialog = new ToastDialog(context);
        hintDialog.setHintText(context.getString(textId));
        hintDialog.showInDuration(timeout);
        return hintDialog;
    }

    public static HintDialog show(final Context context, String text, long timeout) {
        HintDialog hintDialog = new ToastDialog(context);
        hintDialog.setHintText(text);
        hintDialog.showInDuration(timeout);
        return hintDialog;
    }

    public static HintDialog showError(final Context context, int textId, long timeout) {
        return showError(context, context.getString(textId), timeout, null);
    }

    public static HintDialog showError(final Context context, String text, long timeout) {
        return showError(context, text, timeout, null);
    }

    public static HintDialog showError(final Context context, int textId, long timeout, DialogInterface.OnDismissListener onDismissListener) {
        return showError(context, context.getString(textId), timeout, onDismissListener);
    }

    public static HintDialog showError(final Context context, String text, long timeout, DialogInterface.OnDismissListener onDismissListener) {
        HintDialog hintDialog = new ToastDialog(context);
        hintDialog.setHintText(text);
        hintDialog.showInDuration(timeout);
        // Unlike showOk, this passes a null listener straight through, and the dialog stays
        // cancelable.
        hintDialog.setOnDismissListener(onDismissListener);
        return hintDialog;
    }

    public static HintDialog showWaiting(final Context context) {
        HintDialog hintDialog = new HintDialog(context);
        // The dialog is not shown here, and no timeout is scheduled, so the caller must call
        // show() and later dismiss().
        hintDialog.setHintType(HintDialog.TYPE_WAITING);
        return hintDialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainLayout);

        // change animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(mainLayout, "alpha", 0.0f, 1.0f);
        animator.setDuration(100);
        animator.start();
    }

    public void setHintText(int id) {
        // Any id of zero or below hides the text instead of looking up a resource; for example,
        // setHintText(0) leaves the text view gone.
        if (id <= 0) {
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setText(id);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    public void setHintText(String text) {
        // Null or empty text hides the view, so a hint with no text shows only its image or
        // progress view.
        if (text == null || text.equals("")) {
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setText(text);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    public void setHintType(int type) {
        // Only TYPE_WAITING shows the progress view; TYPE_OK, TYPE_ERROR and any other value hide
        // both the image and the progress view.
        switch (type) {
            case TYPE_WAITING:
                hintImage.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;

            default:
                hintImage.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * @param timeout 最长显示时间
     */
    public void showInDuration(long timeout) {
        // Exceptions from show() are caught and printed so the caller is not interrupted, and the
        // delayed dismissal is scheduled either way.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting to mainLayout queues the dismissal on that view's handler. With timeout 1500 the
        // dialog closes about 1.5 s after show(), and a failing dismiss() is caught and printed.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    HintDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, timeout);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


}
