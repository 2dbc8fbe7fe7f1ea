package com.ixvirio.app.classes.space;

import android.app.Activity;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;

import org.json.JSONObject;

/**
 * The settings' save: the names and the privacy go to the server and to the space kept.
 */
class SaveClickListener implements View.OnClickListener {
    private final SpaceSettingActivity activity;

    SaveClickListener(SpaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String nameM = activity.nicknameMaleEdit.getText().toString().trim();
        final String nameF = activity.nicknameFemaleEdit.getText().toString().trim();
        if (nameM.isEmpty() || nameF.isEmpty()) {
            SpaceSettingActivity.showMessageDialogOn(activity, R.string.space_setting_name_empty);
            return;
        }
        activity.showWaiting(null);
        new SpaceHttpHelper(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                activity.hideWaiting();
                activity.space.setNicknameM(nameM);
                activity.space.setNicknameF(nameF);
                activity.space.saveToPrefs();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void error() {
                activity.hideWaiting();
                SpaceSettingActivity.showMessageDialogOn(activity, R.string.network_error);
            }
        }).updateSettings(nameM, nameF, activity.space.IsPrivate());
    }
}
