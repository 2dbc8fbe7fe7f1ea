/*
 * A settings screen, built as a title-bar fragment, that shows the account's username and lets the
 * user ask the server to reset it. Tapping the reset button opens a confirm dialog, and confirming
 * calls resetName. That method sends the request through HttpHelper with an anonymous HttpResponse
 * callback. The callback shows a waiting dialog in onStart and dismisses it in onSuccess or
 * onError. On success it shows and saves the returned name, disables the reset button and sets a
 * flag in an encrypted local file.
 */
package com.ixvirio.app.classes.settings.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.FileTools;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.TitleBarFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingUserNameActivity extends TitleBarFragment implements View.OnClickListener {

    private TextView mUserNameTv;
    private View mResetIdBtn;
    /**
     * Set by the request callback's onStart and dismissed by onSuccess or onError; it stays null
     * until the first request starts, so both dismissals check it first.
     */
    private HintDialog mWaitingDialog;

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.settings_account_username, container, false);
        TitleBarView mTitleBar = mRootView.findViewById(R.id.titleBar);
        mUserNameTv = mRootView.findViewById(R.id.tv_username);
        mResetIdBtn = mRootView.findViewById(R.id.btn_reset_username);

        initTitleBar();
        mResetIdBtn.setOnClickListener(this);
        // The back button finishes the whole hosting activity rather than just leaving this
        // fragment.
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The name is read once, when the view is created; after that only a successful reset
        // changes what is shown.
        mUserNameTv.setText(AccountManager.getAccount().getUsername());
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void showResetNameDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setText(R.string.dialog_text_reset_username);
        // The request is started before the dialog is dismissed; its callbacks do not depend on
        // the dialog staying open.
        confirmDialog.setConfirmButton(R.string.confirm, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                resetName();
                dialog.dismiss();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    private void resetName() {
        // The callbacks below are run for the resetUserName request made at the end of this
        // statement.
        new HttpHelper(new HttpResponse(getActivity()) {

            @Override
            public void onStart() {
                super.onStart();
                mWaitingDialog = HintDialog.showWaiting(SettingUserNameActivity.this.getActivity());
                mWaitingDialog.show();
            }

            @Override
            public void onSuccess(JSONObject responseObj) throws JSONException {
                super.onSuccess(responseObj);
                String userName = null;
                JSONObject data;

                if (mWaitingDialog != null) {
                    mWaitingDialog.dismiss();
                }

                if (mResetIdBtn != null) {
                    // This runs after every successful response, even one with no new name, so the
                    // reset cannot be repeated until the view is created again.
                    mResetIdBtn.setEnabled(false);
                }

                // 取出服务器返回的新用户名
                if (responseObj.has("data")) {
                    data = responseObj.optJSONObject("data");
                    if (data != null) {
                        // optString returns an empty string when the key is missing, and the
                        // isEmpty checks below treat that the same as null.
                        userName = data.optString("user_name");
                    }
                }

                if (mUserNameTv != null && !TextUtils.isEmpty(userName)) {
                    mUserNameTv.setText(userName);
                }

                // Only a non-empty name replaces the stored account name, and update saves the
                // changed account object.
                if (!TextUtils.isEmpty(userName)) {
                    AccountManager.getAccount().setUsername(userName);
                    AccountManager.update(AccountManager.getAccount());
                }

                // The flag is written even when no name came back; if the file is missing or
                // cannot be decrypted, userBindedJson stays null and nothing is written.
                File userBindedFile = FileTools.getCommonFile(UserConfig.getUserBindedInfo());
                JSONObject userBindedJson = null;
                if (userBindedFile != null && userBindedFile.exists()) {
                    userBindedJson =  DiskUtil.decryptJsonFromFile(userBindedFile);
                    if (userBindedJson != null) {
                        try {
                            // Removing and then putting the key leaves it true whatever it held
                            // before.
                            userBindedJson.remove("username_modified");
                            userBindedJson.put("username_modified", true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The path is looked up again from UserConfig, so the file is written back to the
                // same location it was read from.
                if (userBindedJson != null) {
                    DiskUtil.encryptJsonToFile(userBindedJson, FileTools.getCommonFile(UserConfig.getUserBindedInfo()));
                }
                AndroidUtils.showToast(SettingUserNameActivity.this.getActivity(), R.string.toast_id_reset_successfully);
            }

            @Override
            public void onError(int httpCode) {
                // On failure only the waiting dialog is closed; the button stays enabled and the
                // name is left unchanged, so the user can try again.
                super.onError(httpCode);
                if (mWaitingDialog != null) {
                    mWaitingDialog.dismiss();
                }
            }
        }).resetUserName();
    }

    @Override
    public void onClick(View v) {
        // Only the reset button's id is handled here; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_reset_username:
                showResetNameDialog();
                break;
        }
    }
}
