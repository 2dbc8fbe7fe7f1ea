/*
 * A configurable two-button confirmation dialog with a title, a message or an optional text input,
 * and custom button labels, colors, typefaces and message gravity. Each setter stores its value in
 * a field and, once onCreate has bound the views, also applies it to the view at once. Before
 * that, onCreate reads the stored fields and applies them, so most setters can be called before or
 * after show. Button taps are passed to an OnConfirmDialogListener along with the dialog itself,
 * and neither button dismisses the dialog by itself.
 */
package com.dorrotro.common.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

public final class ConfirmDialog extends UIDialog {
    private boolean hasCancel = false;
    private OnConfirmDialogListener listener;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView etMessage;
    private String etHint;
    private boolean isBold = false;
    private String title = null;
    private String message = null;
    private boolean isShowEt = false;
    private String confirmText = null;
    private String cancelText = null;
    /**
     * The four color fields use -1 to mean "not set"; onCreate applies only a color that differs
     * from it.
     */
    private int confirmTextColor = -1;
    private int cancelTextColor = -1;
    private int titleTextColor = -1;
    private int messageTextColor = -1;
    /**
     * 0 means no gravity was chosen; onCreate applies it only when it is positive.
     */
    private int messageGravity = 0;
    private boolean isMsgBold = false;
    private float msgSize = -1;
    private boolean isEnsureBold = false;
    private boolean isCancelBold = false;

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_confirm);
        // onCreate runs on first show, so these calls override any earlier setCancelable or
        // setCanceledOnTouchOutside by the caller. From then on the back key and outside taps do
        // not close the dialog, and closing is left to the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        etMessage = findViewById(R.id.et_message);

        tvCancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);

        // -1 keeps the layout's size; any other value goes to TextView.setTextSize, which reads it
        // as scaled pixels.
        if (msgSize != -1) tvMessage.setTextSize(msgSize);
        if (isMsgBold) tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (isCancelBold) tvCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (isEnsureBold) tvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if (!StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        // These handlers only forward to the listener. With no listener set, a tap does nothing,
        // and because the dialog is not cancelable the user then has no way to close it.
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });

        // With a cancel button, the confirm label is first reset to R.string.confirm. The
        // confirmText check below runs afterwards, so a caller's own label still wins.
        if (hasCancel) {
            tvConfirm.setText(R.string.confirm);
            if (!StringUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
        }
        if (!StringUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (confirmTextColor != -1) {
            tvConfirm.setTextColor(confirmTextColor);
        }
        if (cancelTextColor != -1) {
            tvCancel.setTextColor(cancelTextColor);
        }
        if (titleTextColor != -1) {
            tvTitle.setTextColor(titleTextColor);
        }
        if (messageTextColor != -1) {
            tvMessage.setTextColor(messageTextColor);
        }
        if (messageGravity > 0) {
            tvMessage.setGravity(messageGravity);
        }
        // The input field is shown in place of the message. Visibility and hint are applied only
        // here, because setShowEditText and setEtHint touch no views, so both must be called
        // before the first show.
        if (isShowEt) {
            etMessage.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(etHint)) {
                etMessage.setHint(etHint);
            }
        }
        // isBold comes from setCancelTextBold and isCancelBold from setCancelBold; both lead to
        // the same bold cancel typeface.
        if (isBold) {
            tvCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void hasCancelButton() {
        this.hasCancel = true;
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the int and CharSequence overloads, this one also makes the title visible, which
     * matters when onCreate hid the title because it was empty.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        this.title = Utils.getApp().getString(titleId);
        if (tvTitle != null) {
            tvTitle.setText(this.title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = String.valueOf(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    /**
     * Shows the message view even for an empty or null message, whereas onCreate hides it in that
     * case.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    /**
     * As with setEnsureBold and setCancelBold, passing false only clears the flag for onCreate; a
     * typeface already made bold stays bold.
     */
    public void setMessageBold(boolean bold) {
        this.isMsgBold = bold;
        if (tvMessage != null) {
            if (bold) {
                tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    public void setMessageSize(float size) {
        this.msgSize = size;
        if (tvMessage != null) tvMessage.setTextSize(size);
    }

    public void setEnsureBold(boolean bold) {
        this.isEnsureBold = bold;
        if (tvConfirm != null) {
            if (bold) {
                tvConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    public void setCancelBold(boolean bold) {
        this.isCancelBold = bold;
        if (tvCancel != null) {
            if (bold) {
                tvCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    public void setShowEditText(boolean showEditText) {
        this.isShowEt = showEditText;
    }

    public void setEtHint(String hint) {
        this.etHint = hint;
    }

    /**
     * Returns "" when the input field is off. When it is on, etMessage is read directly, so call
     * this only after the dialog has been shown and its views bound.
     */
    public String getEtContent() {
        if (isShowEt)
            return etMessage.getText().toString();
        else return "";
    }


    public void setMessageColor(int color) {
        this.messageTextColor = color;
        if (tvMessage != null) {
            tvMessage.setTextColor(color);
        }
    }

    public void setConfirmText(int resId) {
        setConfirmText(getContext().getString(resId));
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
        if (tvMessage != null) {
            tvConfirm.setText(text);
        }
    }

    public void setCancelText(int resId) {
        setCancelText(getContext().getString(resId));
    }

    public void setCancelText(String text) {
        this.cancelText = text;
        if (tvCancel != null) {
            tvCancel.setText(text);
        }
    }

    public void setConfirmTextColor(int color) {
        this.confirmTextColor = color;
        if (tvMessage != null) {
            tvConfirm.setTextColor(color);
        }
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
        if (tvMessage != null) {
            tvCancel.setTextColor(color);
        }
    }

    public void setCancelTextBold() {
        this.isBold = true;
        if (tvCancel != null) {
            tvCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setTitleColor(int color) {
        this.titleTextColor = color;
        if (tvMessage != null) {
            tvTitle.setTextColor(color);
        }
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        if (tvMessage != null) {
            tvMessage.setGravity(gravity);
        }
    }

    /**
     * Does nothing before onCreate has bound etMessage. Otherwise it makes the field focusable,
     * gives it focus, asks the input method manager for the soft keyboard and then triggers the
     * field's click handling.
     */
    public void showKeyboard() {
        if (etMessage != null) {
            etMessage.setFocusable(true);
            etMessage.setFocusableInTouchMode(true);
            etMessage.requestFocus();

            InputMethodManager inputManager =
                    (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etMessage, 0);
            etMessage.performClick();
        }
    }

    /**
     * Replaces any earlier listener. The button handlers read this field at tap time, so it can be
     * set before or after show.
     */
    public void setClickListener(OnConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive this dialog and are responsible for dismissing it.
     */
    public interface OnConfirmDialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }
}
