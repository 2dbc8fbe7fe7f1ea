package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for XPopup's CenterPopupView: a popup in the middle of the screen (see BasePopupView). Content
 * whose layout is as wide as its parent spans the window, less a margin on each side.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        super.placeContent(params);
        View content = implContainer.getChildCount() > 0 ? implContainer.getChildAt(0) : null;
        if (content != null && content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.leftMargin = params.rightMargin = Math.round(24 * getResources().getDisplayMetrics().density);
        }
    }
}
