package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.space.SpaceActivity;

/**
 * The more button: the owner manages the space, a visitor gets the space's menu.
 */
class MoreClickListener implements View.OnClickListener {
    private final CoupleInfoView view;

    MoreClickListener(CoupleInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.space.IsOwner()) {
            view.openManage();
        } else {
            ((SpaceActivity) view.getContext()).showMoreMenu();
        }
    }
}
