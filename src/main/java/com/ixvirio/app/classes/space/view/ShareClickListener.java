package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.space.ShareDialog;
import com.ixvirio.app.classes.space.SpaceActivity;

/**
 * The share button: the space's share choices.
 */
class ShareClickListener implements View.OnClickListener {
    private final CoupleInfoView view;

    ShareClickListener(CoupleInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new ShareDialog((SpaceActivity) view.getContext(), view.space).show();
    }
}
