/*
 * A two-button dialog whose message area ends up showing the privacy_content string resource with
 * two tappable ranges. Title, button labels, confirm color and gravity follow the same
 * store-then-apply pattern as ConfirmDialog: setters keep their values in fields, apply them to
 * views once onCreate has bound them, and onCreate applies the stored values. Each tappable range
 * reads a URL from app SharedPreferences, falls back to a built-in address, and opens it in the
 * settings web page through Router. Button taps only reach the listener.
 */
package com.dorrotro.common.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.lib.R;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

public final class UserPrivacyDialog extends UIDialog {
    /**
     * Starts as true, so the cancel button is visible; hasCancelButton can only set it to true
     * again.
     */
    private boolean hasCancel = true;
    private OnConfirmDialogListener listener;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvMessage;
    private String title = null;
    private String message = null;
    private String confirmText = null;
    private String cancelText = null;
    private int confirmTextColor = -1;
    private int messageGravity = 0;

    public UserPrivacyDialog(Context context) {
        super(context, R.style.ConfirmDialog);
    }

    public UserPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike ConfirmDialog, no setCancelable call is made here, so cancelability stays as the
        // caller or the Dialog defaults leave it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_confirm);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);

        tvCancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);

        if (!StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The stored message only decides visibility here. setTextColor at the end replaces the
        // text with the privacy resource, and an empty message leaves the view hidden even though
        // its text is set.
        if (!StringUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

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

        // The default confirm label is applied first, so a custom confirmText below overrides it.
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
        if (messageGravity > 0) {
            tvMessage.setGravity(messageGravity);
        }
        setTextColor();
    }

    private void setTextColor() {
        // The spans use fixed character offsets into this resource string, 114–120 and 121–127.
        // The string must be at least 127 characters long or setSpan throws, and any change to its
        // wording moves which characters become links.
        String msg = getContext().getString(R.string.privacy_content);
        SpannableString mSpannableString = new SpannableString(msg);
        ClickableSpan mClickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String userAgreementUrl = SPTools.getAppSP().getString("config_url_about_protocol", "http://statics.app.example/about_modify/user_agreement.html");
                toTheWebViewPage(getContext().getString(R.string.account_login_note_title), userAgreementUrl);
            }
            // Keeps the default link drawing but sets a fixed ARGB color and removes the
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff0091ff"));
                ds.setUnderlineText(false);
            }
        };
        mSpannableString.setSpan(mClickableSpan1, 114, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This setText happens before the second span and the movement method are set; the final
        // setText below is what the view keeps.
        tvMessage.setText(mSpannableString);
        ClickableSpan mClickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String userPrivacyUrl = SPTools.getAppSP().getString("config_url_privacy_protocol", "http://statics.app.example/about_modify/privacy_policy.html");
                toTheWebViewPage(getContext().getString(R.string.account_policy), userPrivacyUrl);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff0091ff"));
                ds.setUnderlineText(false);
            }
        };
        mSpannableString.setSpan(mClickableSpan2, 121, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped range from getting a colored background while
        // pressed. LinkMovementMethod is what lets ClickableSpan taps reach onClick.
        avoidHintColor(tvMessage);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(mSpannableString);
    }
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Shared by both spans; the route starts from the dialog's context.
     */
    private void toTheWebViewPage(String title, String url) {
        Router.Settings.createSettingWebPageStation().setUrl(url).setTitle(title).start(getContext());
    }

    public void hasCancelButton() {
        this.hasCancel = true;
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only this overload also makes the title view visible.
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
     * After onCreate, this replaces the spanned privacy text with plain text, so the links are
     * gone.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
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

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        if (tvMessage != null) {
            tvMessage.setGravity(gravity);
        }
    }

    /**
     * The listener receives this dialog and must dismiss it itself; with no listener, a tap does
     * nothing.
     */
    public void setClickListener(OnConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmDialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }
}
