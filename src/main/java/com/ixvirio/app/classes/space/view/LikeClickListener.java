package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * The like button: the visitor likes the space.
 */
class LikeClickListener implements View.OnClickListener {
    private final CoupleInfoView view;

    LikeClickListener(CoupleInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onLikeClick();
    }
}
