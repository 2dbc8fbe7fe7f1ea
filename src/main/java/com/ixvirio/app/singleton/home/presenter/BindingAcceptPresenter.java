package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.BindingAcceptView;

/**
 * Each request returns at once. Results reach the view or shared app state from callbacks.
 */
public interface BindingAcceptPresenter extends Presenter {

    /**
     * Must be set before any request whose result is rendered.
     */
    void setView(BindingAcceptView view);

    /**
     * 接受对方邀请配对
     *
     * @param uid 对方用户Id
     */
    void acceptBinding(int uid);

    /**
     * 拒绝对方邀请配对
     *
     * @param uid 对方用户Id
     */
    void rejectBinding(int uid);

    /**
     * 拉取用户信息
     */
    void getProfile();

    /**
     * 拉取街道服务并更新红点数量
     */
    void getStreetCount();

    /**
     * 获取发布通告信息
     */
    void obtainTips();

    /**
     * @param rid 发布id
     */
    void postOnSure(long rid);

    /**
     * 拉取所有的邀请列表
     */
    void getInviteList();

    /**
     * 拉取房间配置
     */
    void getRoomConfig();

    /**
     * 拉取游戏配置
     */
    void getGameConfig();

    /**
     * 拉取敏感词
     */
    void getFilterWords(int sp_forbid_word_version);

    /**
     * 进入app检查是否在房间
     */
    void checkUserIsOnParty();
}
