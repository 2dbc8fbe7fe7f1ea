package com.ixvirio.app.classes.space.view;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.space.SpaceSettingActivity;

/**
 * The owner's settings button: the space's settings.
 */
class ManageClickListener implements View.OnClickListener {
    private final CoupleInfoView view;

    ManageClickListener(CoupleInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), SpaceSettingActivity.class);
        intent.putExtra("data", view.space.toJSONString());
        view.getContext().startActivity(intent);
    }
}
