package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Stand-in for XPopup's AttachPopupView: a popup just under the view it is attached to (see BasePopupView). */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        View anchor = info().atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            params.leftMargin = at[0];
            params.topMargin = at[1] + anchor.getHeight() + info().offsetY;
        }
    }
}
