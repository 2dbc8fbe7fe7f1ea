package com.lxj.xpopup.animator;

import android.view.View;

/** Stand-in for XPopup's animator of a popup's content view (targetView), set before the popup shows. */
public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public void animateDismiss() {
    }
}
