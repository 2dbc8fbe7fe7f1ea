package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

/**
 * Stand-in for XPopup's BasePopupView (the XPopup library is not served by any registry): a
 * full-screen window with a shaded backdrop that holds the subclass's layout, made once on the
 * first show. The back key and a tap on the backdrop dismiss it as its PopupInfo allows, and its
 * callback hears each step. Built-in animations are not played; a custom animator is.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    final FrameLayout implContainer;
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        implContainer = new FrameLayout(context);
        implContainer.setClickable(true);
        addView(implContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (info().isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout of this popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the content may be, in pixels; 0 leaves it as its layout says. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The width of the content, in pixels; 0 leaves it as its layout says. */
    protected int getPopupWidth() {
        return info().popupWidth;
    }

    /** Called once, after the content is made, before the popup first shows. */
    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called after a dismiss when the popup is not to be shown again (isDestroyOnDismiss). */
    public void onDestroy() {
    }

    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    /** Places the content in the window; each kind of popup puts it where it belongs. */
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** The content, made from the layout. */
    protected View makeContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, false);
    }

    /** Makes the content from the layout, once; show does it when nothing did before. */
    protected void addInnerContent() {
        if (created) {
            return;
        }
        created = true;
        if (getImplLayoutId() != 0) {
            View content = makeContent();
            ViewGroup.LayoutParams lp = content.getLayoutParams() == null
                    ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : content.getLayoutParams();
            int width = getPopupWidth();
            int max = getMaxWidth();
            if (width != 0) {
                lp.width = width;
            }
            if (max > 0 && (lp.width < 0 || lp.width > max)) {
                lp.width = max;
            }
            if (info().popupHeight > 0) {
                lp.height = info().popupHeight;
            }
            implContainer.addView(content, lp);
        }
        LayoutParams params = (LayoutParams) implContainer.getLayoutParams();
        placeContent(params);
        implContainer.setLayoutParams(params);
        onCreate();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onCreated(this);
        }
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        addInnerContent();
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        boolean kept = info().xPopupCallback != null && info().xPopupCallback.onBackPressed(BasePopupView.this);
                        if (!kept && info().isDismissOnBackPressed) {
                            BasePopupView.this.dismiss();
                        }
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
            };
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            setBackgroundColor(info().hasShadowBg ? info().shadowBgColor : Color.TRANSPARENT);
        }
        beforeShow();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.beforeShow(this);
        }
        dialog.show();
        if (info().customAnimator != null) {
            info().customAnimator.targetView = implContainer.getChildCount() > 0 ? implContainer.getChildAt(0) : implContainer;
            info().customAnimator.initAnimator();
            info().customAnimator.animateShow();
        }
        onShow();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (info().xPopupCallback != null) {
            info().xPopupCallback.beforeDismiss(this);
        }
        if (info().customAnimator != null) {
            info().customAnimator.animateDismiss();
        }
        dialog.dismiss();
        onDismiss();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onDismiss(this);
        }
        if (info().isDestroyOnDismiss) {
            onDestroy();
        }
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }
}
