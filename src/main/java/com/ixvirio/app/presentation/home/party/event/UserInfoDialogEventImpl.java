/*
 * Shows a loading popup that touch-outside and back presses cannot close, then fetches a user's
 * info by uid and builds a UserInfoDialog from the reply's "user_info" field. The loading popup is
 * dismissed in both onNext and onError, so it does not stay on screen after the request ends.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDialogEventImpl implements UserInfoDialogEvent {
    @Override
    public void showNotOnRoom(int uid) {
        BasePopupView loadingPopupView = new XPopup.Builder(AppUtils.currentActivity())
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading()
                .setTitle("请稍等...")
                .show();

        new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi())).getUserInfo(uid, 0, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Dismissed before parsing, so the loading popup closes even when the JSON below
                // fails.
                loadingPopupView.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives an empty string when the key is absent. Gson returns null
                    // for empty input, so no dialog is shown in that case.
                    String user_info = jsonObject.optString("user_info");
                    UserInfo receiverUserInfo = AppTools.getGson().fromJson(user_info, UserInfo.class);
                    if (receiverUserInfo != null){
                        UserInfoDialog userInfoDialog = new UserInfoDialog(AppUtils.currentActivity(), false, receiverUserInfo);
                        // Unlike the loading popup, this one keeps the builder's default dismiss
                        // settings.
                        new XPopup.Builder(AppUtils.currentActivity())
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(userInfoDialog)
                                .show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed. The loading popup is already gone at this
                    // point.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopupView.dismiss();
            }
        });
    }
}
