package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (the XPopup library is not served by any registry): a
 * full-screen window with a dimmed backdrop that holds the subclass's layout, made once on the
 * first show. The back key and a tap on the backdrop dismiss it as its PopupInfo allows.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private final FrameLayout implContainer;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        implContainer = new FrameLayout(context);
        implContainer.setClickable(true);
        addView(implContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, getImplGravity()));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info().isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** The layout of this popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window. */
    int getImplGravity() {
        return Gravity.CENTER;
    }

    /** The widest the content may be, in pixels; 0 leaves it as its layout says. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, after the content is made, before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, false);
                int maxWidth = getMaxWidth();
                if (maxWidth > 0 && (content.getLayoutParams().width < 0 || content.getLayoutParams().width > maxWidth)) {
                    content.getLayoutParams().width = maxWidth;
                }
                implContainer.addView(content);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(info().isDismissOnBackPressed);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            setBackgroundColor(info().hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }
}
