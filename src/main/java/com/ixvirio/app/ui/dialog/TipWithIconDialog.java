/*
 * Shows a prompt with a title, message, optional icon and up to two buttons; the prompt is
 * configured through the nested Builder and created by Builder.show(). The dialog keeps the
 * builder itself and only reads it in onCreate, where it inflates the layout, applies texts,
 * colors and icon, and wires the buttons. A button click calls the builder's listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE, or dismisses when no listener was given.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带有 icon 的提示框
 */

public class TipWithIconDialog extends BaseDialog {
    private TextView mTvTitle, mTvMessage;
    private ImageView mIvIcon;
    private TextView mBtnPositive, mBtnNegative;


    private Builder mBuilder;
    private View mContentView;

    /**
     * This keeps the builder and applies its cancel settings. The views are built in onCreate, so texts, colors and icon are
     * read once at creation, while button listeners are read from the builder at click time.
     */
    public TipWithIconDialog(Builder builder) {
        super(builder.mContext, R.style.common_dialog);
        this.mBuilder = builder;
        setCancelable(builder.mCancelable);
        setOnCancelListener(builder.mOnCancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside never close this dialog, even when the builder left it cancelable; back
        // presses still follow setCancelable.
        setCanceledOnTouchOutside(false);
        // mContentView must be assigned before initView runs, because initView reads the field
        // rather than its parameter.
        mContentView = getContentView();
        initView(mContentView);
        setContentView(mContentView);
    }

    /**
     * This is protected so a subclass can supply another layout, which must contain the same view
     * ids that initView looks up.
     */
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_with_icon, null, false);
    }

    private void initView(View contentView) {
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        mTvMessage = mContentView.findViewById(R.id.tv_message);
        mIvIcon = mContentView.findViewById(R.id.iv_icon);

        mBtnPositive = mContentView.findViewById(R.id.btn_positive);
        mBtnNegative = mContentView.findViewById(R.id.btn_negative);

        // A button is only set up when its text is non-empty; otherwise its visibility and text
        // stay as the layout defines them.
        if (!TextUtils.isEmpty(mBuilder.mPositiveButtonText)) {
            mBtnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mPositiveButtonListener != null) {
                        mBuilder.mPositiveButtonListener.onClick(TipWithIconDialog.this, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dismiss();
                    }
                }
            });
            // 0 means no color was set and keeps the layout's color, so a fully transparent color
            // cannot be requested.
            if (mBuilder.mPositiveBtnTextColor != 0) {
                mBtnPositive.setTextColor(mBuilder.mPositiveBtnTextColor);
            }
            mBtnPositive.setText(mBuilder.mPositiveButtonText);
            mBtnPositive.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(mBuilder.mNegativeButtonText)) {
            mBtnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mNegativeButtonListener != null) {
                        mBuilder.mNegativeButtonListener.onClick(TipWithIconDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dismiss();
                    }
                }
            });
            if (mBuilder.mNegativeBtnTextColor != 0) {
                mBtnNegative.setTextColor(mBuilder.mNegativeBtnTextColor);
            }
            mBtnNegative.setText(mBuilder.mNegativeButtonText);
            mBtnNegative.setVisibility(View.VISIBLE);
        }

        // A null icon leaves the icon view as the layout has it.
        if (mBuilder.mIconDrawable != null) {
            mIvIcon.setImageDrawable(mBuilder.mIconDrawable);
            mIvIcon.setVisibility(View.VISIBLE);
        }

        // Title and message are set without checks, so a null value leaves the view empty rather
        // than hidden.
        mTvTitle.setText(mBuilder.mTitle);
        mTvMessage.setText(mBuilder.mMessage);
    }


    /**
     * Collects the settings for one dialog. Each setter returns the builder for chaining, and
     * later calls override earlier ones.
     */
    public static class Builder {
        private CharSequence mTitle;
        private CharSequence mMessage;
        private Drawable mIconDrawable;
        private CharSequence mPositiveButtonText;
        private CharSequence mNegativeButtonText;
        private Context mContext;
        private DialogInterface.OnCancelListener mOnCancelListener;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called. Both colors default to 0,
         * which means keep the layout color.
         */
        private boolean mCancelable = true;
        private DialogInterface.OnClickListener mPositiveButtonListener;
        private DialogInterface.OnClickListener mNegativeButtonListener;

        @ColorInt
        private int mPositiveBtnTextColor, mNegativeBtnTextColor;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }


        public Builder setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            // The resource is resolved immediately with the builder's context, so the dialog
            // receives plain text.
            mPositiveButtonText = mContext.getString(resId);
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = mContext.getString(resId);
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setIconDrawable(Drawable iconDrawable) {
            mIconDrawable = iconDrawable;
            return this;
        }

        public Builder setIconDrawable(@DrawableRes int drawableId) {
            // The drawable is loaded right away through ContextCompat, which handles drawable
            // loading across API levels.
            mIconDrawable = ContextCompat.getDrawable(mContext, drawableId);
            return this;
        }

        public Builder setPositiveBtnTextColor(@ColorInt int color) {
            mPositiveBtnTextColor = color;
            return this;
        }

        public Builder setNegativeBtnTextColor(@ColorInt int color) {
            mNegativeBtnTextColor = color;
            return this;
        }

        /**
         * Each call creates and shows a new dialog from the same builder state, so calling it
         * twice opens two dialogs.
         */
        public TipWithIconDialog show() {
            TipWithIconDialog tipWithIconDialog = new TipWithIconDialog(this);
            tipWithIconDialog.show();
            return tipWithIconDialog;
        }
    }
}
