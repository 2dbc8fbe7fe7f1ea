/*
 * Callbacks that SpouseSearchPresenterImpl drives for bind invitations, the invite code, the
 * invite list, share content and unbind tips.
 */
package com.ixvirio.app.singleton.home.view;

import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.UnbindTipsEntity;
import com.ixvirio.app.singleton.home.model.ShareContentModel;

import java.util.List;

public interface SpouseSearchView {
    void onBindApplySend(InviteUserEntity userInfo);

    void onBindCanceled();

    /**
     * The message comes from the exception's getMessage and may be null.
     */
    void onBindApplyFailed(String errorMessage);

    void onGetApplyingBinding(InviteUserEntity user);
    
    void onBindFailed(String message);
    
    void onGetInviteList(List<InviteUserEntity> list);

    /**
     * expire arrives already multiplied by 1000 from the server's value.
     */
    void onReceiveInviteCode(String code, long expire);

    void onGetShareContent(ShareContentModel model);

    void onUpdateUnbindTips(UnbindTipsEntity unbindTipsEntity);
}
