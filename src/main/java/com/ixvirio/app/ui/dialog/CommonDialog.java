/*
 * A bottom-anchored dialog built from one inflated layout: a title, an optional content text, a
 * container for buttons or a list, and a cancel button, inside a panel that slides up on start and
 * down on dismiss. Because the views are created with the object, setters and addButton overloads
 * can run before show. onCreate installs the layout and forwards the framework's dismiss event to
 * a CommonDialog-typed listener. onStart posts the slide-in once the panel has a height, and every
 * dismiss path animates back by that height before closing. The dialog also carries a plain tag
 * and keyed tags.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class CommonDialog extends BaseDialog {

    /**
     * Button types read by setBtnTxt: default color and alert color. Any other value keeps the
     * button layout's own color.
     */
    public static final int BTN_TYPE_DEF = 0;
    public static final int BTN_TYPE_ALERT = 1;
    /** The buttons' default look (setButtonStyle). */
    public static final int BUTTON_STYLE_DEFAULT = BTN_TYPE_DEF;

    /**
     * These field initializers run after the base constructor, so every view below exists from
     * construction and setters work before onCreate.
     */
    private RelativeLayout mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_dropdialog, null);
    private LinearLayout container = mainLayout.findViewById(R.id.CommonDialogCustomContainer);
    private TextView titleTextView = mainLayout.findViewById(R.id.CommonDialogTitle);
    private LinearLayout dialogLayout = mainLayout.findViewById(R.id.CommonDialogLayout);
    private View cancelButton = mainLayout.findViewById(R.id.CommonDialogCancel);
    private TextView mTvContent = mainLayout.findViewById(R.id.tv_content);
    /**
     * Panel height read in onStart. dismiss slides by it, so a dismiss before the posted read has
     * run slides by 0.
     */
    private int layoutHeight = 0;
    /**
     * The latest close animation, kept so onDetachedFromWindow can cancel it while it runs.
     */
    private ObjectAnimator mDismissAnimation;

    /**
     * Created on the first keyed setTag; until then getTag(int) returns null.
     */
    private SparseArray<Object> mKeyedTags;
    protected Object mTag = null;

    private OnDismissListener mListener;
    /**
     * Read each time setConfirmButton or showChoice adds a button, so a style change affects only
     * buttons added afterwards.
     */
    private int buttonStyle = BTN_TYPE_DEF;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mainLayout);
        // The framework listener is set once here and forwards to mListener, so the CommonDialog
        // listener can be swapped at any time before the dialog closes.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mListener) {
                    mListener.onDismiss(CommonDialog.this);
                }
            }
        });

        // Taps on the outer layout close the dialog through the animated dismiss.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so the height is read after layout; read directly in onStart it would be 0. A
        // 600px panel then moves from 600 to 0 over 300 ms.
        dialogLayout.post(new Runnable() {
            @Override
            public void run() {
                layoutHeight = dialogLayout.getHeight();
                ObjectAnimator.ofFloat(dialogLayout, "translationY", layoutHeight, 0).setDuration(300).start();
                dialogLayout.setVisibility(View.VISIBLE);
            }
        });
        // Set in onStart, so it is attached again every time the dialog starts.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 添加自定义视图
     *
     * @param view
     */
    public void addView(View view) {
        // Inserts before the panel's last two children, so views added one after another keep
        // their order above those two.
        dialogLayout.addView(view, dialogLayout.getChildCount() - 2);
    }

    @Override
    public void setTitle(int title) {
        // Showing the title here means callers need not call setTitleVisible.
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);
    }

    public void applySingleStyle() {
        // 17 is in scaled pixels, the default unit of TextView.setTextSize.
        setTitleColor(ContextCompat.getColor(getContext(), R.color.color_text_black));
        setTitleTextSize(17);
    }

    public void setTitleColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    public void setTitleTextSize(int size) {
        titleTextView.setTextSize(size);
    }

    public CommonDialog setContent(CharSequence content) {
        // Makes the content visible and returns this, so the call can be chained.
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(content);
        return this;
    }

    public CommonDialog setContent(@StringRes int contentId) {
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(contentId);
        return this;
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setTitleVisible(int visibility) {
        titleTextView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);
    }

    /** The type of the buttons that setConfirmButton and showChoice add. */
    public void setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setContent(content);
    }

    public void setContentGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    /** An image above the title; null shows none. */
    public void setTopImage(android.graphics.drawable.Drawable image) {
        // Each call inserts at index 0, so a later image sits above an earlier one.
        if (image != null) {
            android.widget.ImageView imageView = new android.widget.ImageView(getContext());
            imageView.setImageDrawable(image);
            dialogLayout.addView(imageView, 0);
        }
    }

    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public void setConfirmButton(@StringRes int id, OnButtonClickListener listener) {
        // Uses the style that setButtonStyle holds at the moment of this call.
        addButton(id, buttonStyle, listener);
    }

    /** Shows the message with two buttons, left then right. */
    public void showChoice(@StringRes int message, @StringRes int left, OnButtonClickListener leftListener,
                           @StringRes int right, OnButtonClickListener rightListener) {
        setContent(message);
        // Buttons join the container in call order, so left comes before right. show is called
        // last, so any other setup must be done first.
        addButton(left, buttonStyle, leftListener);
        addButton(right, buttonStyle, rightListener);
        show();
    }

    /**
     * 设置列表
     *
     * @param list
     */
    public CommonDialog setItems(List<String> list, AdapterView.OnItemClickListener listener) {
        // Rows use the button layout, so items look like the dialog's buttons, with one-pixel
        // dividers between them.
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.layout_common_dialog_btn, list));
        listView.setDivider(getContext().getResources().getDrawable(R.color.color_divider_grey_e0));
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(listener);
        container.addView(listView);
        return this;
    }

    /**
     * 通过数组添加列表
     *
     * @param id
     */
    public CommonDialog setItems(@ArrayRes int id, AdapterView.OnItemClickListener listener) {
        // Arrays.asList gives a fixed-size list backed by the resource array, which is handed to
        // the List overload.
        setItems(Arrays.asList(getContext().getResources().getStringArray(id)), listener);
        return this;
    }

    /**
     * 添加按钮
     *
     * @param id       按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    public void addButton(@StringRes final int id, int type, final OnButtonClickListener listener, @DrawableRes int icId) {
        // Resolves the string, then wraps the listener in a View listener that passes this dialog;
        // a null listener gives a button whose taps do nothing.
        addButton(getContext().getString(id), type, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this);
                }
            }
        }, icId);
    }

    /**
     * 添加按钮
     *
     * @param btnTitle 按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    public void addButton(String btnTitle, int type, final OnButtonClickListener listener, @DrawableRes int icId) {
        addButton(btnTitle, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this);
                }
            }
        }, icId);
    }

    /**
     * Receives the dialog rather than the view, so a handler can dismiss it directly.
     */
    public static interface OnButtonClickListener {
        public void onClick(CommonDialog dialog);
    }

    /**
     * 添加按钮
     *
     * @param id       按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    public void addButton(@StringRes final int id, int type, final OnButtonClickListener listener) {
        addButton(id, type, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this);
                }
            }
        });
    }

    /**
     * 添加按钮
     *
     * @param btnTitle 按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    public void addButton(String btnTitle, int type, final OnButtonClickListener listener) {
        addButton(btnTitle, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this);
                }
            }
        });
    }

    /**
     * 添加按钮
     *
     * @param id       按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    @Deprecated
    public void addButton(@StringRes int id, int type, View.OnClickListener listener) {
        addButton(getContext().getString(id), type, listener);
    }

    /**
     * 添加按钮
     *
     * @param btnTitle 按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    @Deprecated
    public void addButton(String btnTitle, int type, View.OnClickListener listener) {
        // Inflated against the container without attaching, so the layout params suit it. Each
        // button gets its own divider after it, so the last button also ends with one.
        final TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_btn, container, false);
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_divider, container, false);

        // With a null listener, no click listener is set on the button.
        if (null != listener) {
            button.setOnClickListener(listener);
        }
        setBtnTxt(button, btnTitle, type);
        container.addView(button);
        container.addView(divider);
    }

    /**
     * 添加按钮
     *
     * @param btnTitle 按钮文本
     * @param type     按钮类型
     * @param listener 点击事件监听器
     */
    @Deprecated
    public void addButton(String btnTitle, int type, View.OnClickListener listener, @DrawableRes int resId) {
        final View button = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_ic_btn, container, false);

        if (null != listener) {
            button.setOnClickListener(listener);
        }
        // The icon layout holds a text and an image; only the text gets the type's color.
        setBtnTxt((TextView) button.findViewById(R.id.txt_common_dialog_btn), btnTitle, type);
        ((ImageView) button.findViewById(R.id.ic_common_dialog_btn)).setImageResource(resId);
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_divider, container, false);
        container.addView(button);
        container.addView(divider);
    }

    private void setBtnTxt(TextView button, String btnTitle, int type) {
        button.setText(btnTitle);
        // For example, type 1 sets the alert color, 0 sets the default color, and 5 leaves the
        // color the layout gives.
        switch (type) {
            case BTN_TYPE_ALERT:
                button.setTextColor(getContext().getResources().getColor(R.color.dialog_btn_color_alert));
                break;
            case BTN_TYPE_DEF:
                button.setTextColor(getContext().getResources().getColor(R.color.dialog_btn_color_def));
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Slides the panel down by the height read in onStart. Both the end and the cancel branch
        // close the window, so a cancel from onDetachedFromWindow still dismisses.
        mDismissAnimation = ObjectAnimator.ofFloat(dialogLayout, "translationY", 0, layoutHeight);
        mDismissAnimation.setDuration(300);
        mDismissAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDismissAnimation.start();
    }

    /**
     * Like dismiss, but reports the slide's start to the listener and, after the window closes,
     * its end. listener must not be null, since it is called without a check.
     */
    public void dismiss(final DismissListener listener) {
        mDismissAnimation = ObjectAnimator.ofFloat(dialogLayout, "translationY", 0, layoutHeight);
        mDismissAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart(CommonDialog.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                CommonDialog.super.dismiss();
                listener.onEnd(CommonDialog.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDismissAnimation.start();
    }

    /**
     * 自定义关闭效果
     */
    public interface DismissListener {
        /**
         * Called when the close slide begins, while the window is still showing.
         */
        public void onStart(Dialog dialog);

        /**
         * Called after the window has been dismissed.
         */
        public void onEnd(Dialog dialog);
    }

    public void setTag(int key, Object tag) {
        // App resource ids have a top byte of at least 2. So 0x7f010001 >>> 24 = 127 passes, while
        // 0x01000000 >>> 24 = 1 throws.
        if ((key >>> 24) < 2) {
            throw new IllegalArgumentException("The key must be an application-specific " + "resource id.");
        }
        setKeyedTag(key, tag);
    }

    private void setKeyedTag(int key, Object tag) {
        if (mKeyedTags == null) {
            // Starts with room for two keys and grows as needed.
            mKeyedTags = new SparseArray<Object>(2);
        }

        mKeyedTags.put(key, tag);
    }

    /**
     * Returns null for an unknown key or when no keyed tag was ever set.
     */
    public Object getTag(int key) {
        if (mKeyedTags != null)
            return mKeyedTags.get(key);
        return null;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        // The plain tag is separate from the keyed tags; setting one never changes the other.
        mTag = tag;
    }


    /**
     * Overload taking CommonDialog's own listener type. It replaces any earlier one and is called
     * from the framework listener set in onCreate.
     */
    public void setOnDismissListener(OnDismissListener dialog) {
        mListener = dialog;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a running slide on detach takes the cancel branch, which closes the dialog.
        if (mDismissAnimation != null && mDismissAnimation.isRunning()) {
            mDismissAnimation.cancel();
        }
    }

    /**
     * 自定义关闭效果
     */
    public interface OnDismissListener {
        /**
         * Receives the dialog that closed.
         */
        public void onDismiss(CommonDialog dialog);
    }

    /**
     * After closing, calls the given listener as well as any listener set through
     * setOnDismissListener, which the framework dismiss triggers. listener must not be null.
     */
    public void dissmis(final OnDismissListener listener) {
        mDismissAnimation = ObjectAnimator.ofFloat(dialogLayout, "translationY", 0, layoutHeight);
        mDismissAnimation.setDuration(300);
        mDismissAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                CommonDialog.super.dismiss();
                listener.onDismiss(CommonDialog.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDismissAnimation.start();
    }
}
