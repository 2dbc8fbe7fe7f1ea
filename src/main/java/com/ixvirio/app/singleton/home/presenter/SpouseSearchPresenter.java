/*
 * Contract for finding and pairing with a partner. After setView, callers request share content,
 * an invite code, pending applications, unbind tips or incoming invites, and send or cancel
 * applications by invite code.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchView;

public interface SpouseSearchPresenter extends Presenter {

    void setView(SpouseSearchView view);

    /**
     * 请求分享信息
     */
    void getShareContent();

    /**
     * 申请配对
     *
     * @param inviteCode 邀请码
     */
    void applyForBinding(String inviteCode);

    /**
     * 取消配对
     *
     * @param inviteCode 邀请码
     */
    void cancelBindingApply(String inviteCode);


    void getInviteCode();

    /**
     * 获取正在配对中的情侣
     */
    void getApplyingBinding();

    void getUnbindTips();

    /**
     * 获取所有请求配对的列表
     */
    void getInviteList();
}
