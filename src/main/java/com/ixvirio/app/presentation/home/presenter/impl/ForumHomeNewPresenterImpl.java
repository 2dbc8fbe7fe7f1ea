/*
 * Drives the forum home screen. It fetches forum user info and notification info through injected
 * use cases, then turns the notification result into a stored count, a bus event and red dots. It
 * also keeps the event and follow tabs' red marks in step with last-visit timestamps held in user
 * preferences. Red dots 3 and 4 are has-new flags that map to tab ids 10 and 11, and dot 5 holds
 * the unread count. setView must run before getUserInfo, notification results or red-dot
 * callbacks, since those paths call the view without a null check; start and stop pair the
 * listener registration.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.TogetherRedPointEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.model.forum.NotifyInfo;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.view.ForumHomeView;
import com.ixvirio.app.presentation.home.presenter.ForumHomeNewPresenter;
import com.ixvirio.redpoint.RedDotDataObserver;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;

@PerFragment
public class ForumHomeNewPresenterImpl implements ForumHomeNewPresenter {
    /**
     * Preference keys, in the user store, for the last time in adjusted seconds that the event and
     * follow tabs were visited; reads default to 0 when never written.
     */
    public static final String FORUM_LONG_HAS_EVENT_LAST_SCAN_TS = "forum_long_has_event_last_scan_ts";
    public static final String FORUM_LONG_HAS_FOLLOW_LAST_SCAN_TS = "forum_long_has_follow_last_scan_ts";
    /**
     * Guard flags that drop a repeat request while one is in flight; the subscribers clear them
     * when the call finishes.
     */
    private boolean mIsGetNotificationCountRun = false;
    private boolean mIsGetForumUserInfoRun = false;

    private final UseCase mForumUserInfoUseCase;
    private final UseCase mForumNotificationCountUseCase;
    private final UseCase mHasNewEventUseCase;
    private final UseCase addTopicCheckUseCase;

    private ForumNotifyInfoUseCase forumNotifyInfoUseCase;
    private ForumUserRepository mForumUserRepository;
    private ForumHomeView mForumHomeView;

    /**
     * Set by checkUserInfo and cleared before the refetch, so it is never left true once that
     * method returns.
     */
    private boolean mRelationChange;

    /**
     * One listener shared by dots 3, 4 and 5; any change repaints the two tab marks.
     */
    private RedDotDataObserver dataChangeListener = dot -> updateRedView();

    /**
     * Baselines loaded when a notification request starts; checkTabUpdateTs compares them with the
     * stored values to detect a tab visit recorded since then.
     */
    private long mLastFollowScanTs;
    private long mLastEventScanTs;

    /**
     * Four parameters share the UseCase type, so only the named qualifiers tell Dagger which
     * binding goes where.
     */
    @Inject
    public ForumHomeNewPresenterImpl(@Named("get_forum_user_info") UseCase forumUserInfoUseCase,
                                     @Named("forum_notification_count") UseCase forumNotificationCountUseCase,
                                     @Named("forum_has_new_event") UseCase hasNewEventUseCase,
                                     @Named("addTopicCheck") UseCase addTopicCheckUseCase,
                                     @Named("notify_case") ForumNotifyInfoUseCase forumNotifyInfoUseCase,

                                     ForumUserRepository mForumUserRepository) {
        mForumUserInfoUseCase = forumUserInfoUseCase;
        mForumNotificationCountUseCase = forumNotificationCountUseCase;
        mHasNewEventUseCase = hasNewEventUseCase;
        this.forumNotifyInfoUseCase = forumNotifyInfoUseCase;
        this.mForumUserRepository = mForumUserRepository;
        this.addTopicCheckUseCase = addTopicCheckUseCase;
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo() {
        // A call made while a request is pending is ignored, and GetUserInfoSubscriber resets the
        // flag. The view context is passed to the subscriber inside a WeakReference as its tag.
        if (!mIsGetForumUserInfoRun) {
            mIsGetForumUserInfoRun = true;
            mForumUserInfoUseCase
                    .execute(new GetUserInfoSubscriber(new WeakReference<>(mForumHomeView.getViewContext())));
        }
    }

    @Override
    public void checkUserInfo() {
        // A forum lover id above 0 together with an account lover means no change. Otherwise a
        // change is assumed when the id is at least 0 or the account has a lover. Example: id 0
        // with no account lover gives 0 >= 0, so true and a refetch; id -1 with no account lover
        // gives false; id 7 with no account lover gives true.
        if (mForumUserRepository.syncUserInfo().getLoverId() > 0 && AccountManager.getAccount().getCoupleInfo().hasLover()) {
            mRelationChange = false;
        } else {
            mRelationChange = mForumUserRepository.syncUserInfo().getLoverId() >= 0
                    || AccountManager.getAccount().getCoupleInfo().hasLover();
        }

        LogUtil.d("getUserInfo mRelationChange = {}", mRelationChange);
        if (mRelationChange) {
            mRelationChange = false;
            getUserInfo();
        }
    }

    @Override
    public void getNotificationCount() {
        if (!mIsGetNotificationCountRun) {
            // The stored timestamps are read into the fields before the call, so the request and
            // later checkTabUpdateTs share one baseline; unset keys give 0.
            mLastFollowScanTs = SPTools.getUserSP().getLong(FORUM_LONG_HAS_FOLLOW_LAST_SCAN_TS, 0);
            mLastEventScanTs = SPTools.getUserSP().getLong(FORUM_LONG_HAS_EVENT_LAST_SCAN_TS, 0);
            mIsGetNotificationCountRun = true;

            // Only onCompleted and onError clear the guard flag.
            forumNotifyInfoUseCase.execute(new Observer<NotifyInfo>() {
                @Override
                public void onCompleted() {
                    mIsGetNotificationCountRun = false;

                }

                @Override
                public void onError(Throwable e) {
                    mIsGetNotificationCountRun = false;

                }

                @Override
                public void onNext(NotifyInfo notifyInfo) {
                    LogUtil.d("notification count = {}", notifyInfo.getNewMsgCount());
                    // Each emitted result updates the count path first, then the event and follow
                    // badges on the view.
                    updateNewNotificationView(notifyInfo);
                    mForumHomeView.showNewEvent(notifyInfo.isEventHasNew());
                    mForumHomeView.showNewFollow(notifyInfo.isFollowHasNew());
                }
            }, ForumNotifyInfoUseCase.Params.forNotifyInfo(mLastFollowScanTs, mLastEventScanTs));
        }
    }

    /**
     * Fans one count out to four places: the user preference key_forum_notification_count, a
     * TogetherRedPointEvent posted through EventBus.postMain with count > 0 as its flag, red dot
     * 5, and the view through a new ForumDataNewNotificationModel. Example: a count of 0 posts
     * false with 0 and sets dot 5 to 0.
     */
    private void updateNewNotificationView(NotifyInfo forumDataNewNotificationModel) {
        SPTools.getUserSP().put("key_forum_notification_count", forumDataNewNotificationModel.getNewMsgCount());
        EventBus.postMain(TogetherRedPointEvent.class).updateTogetherRedPoint(forumDataNewNotificationModel.getNewMsgCount() > 0, forumDataNewNotificationModel.getNewMsgCount());
        ForumDataNewNotificationModel forumDataNewNotificationModel1 = new ForumDataNewNotificationModel();
        forumDataNewNotificationModel1.setCount(forumDataNewNotificationModel.getNewMsgCount());
        setUnReadCount(forumDataNewNotificationModel.getNewMsgCount());
        mForumHomeView.showNewNotificationCount(forumDataNewNotificationModel1);
    }


    /**
     * 记录活动TAB的最后浏览时间并清除红点
     */
    @Override
    public void updateEventLastUpdateTs() {
        // Stores the current adjusted seconds and clears dot 3, which through the registered
        // listener hides tab 10's mark. mLastEventScanTs is left unchanged, so a later
        // checkTabUpdateTs(10) sees the new value and catches up.
        long timeStamp = TimeTools.getAdjustCurrentSeconds();
        SPTools.getUserSP().put(FORUM_LONG_HAS_EVENT_LAST_SCAN_TS, timeStamp);
        setEventHasUnread(false);

    }

    /**
     * 记录关注TAB的最后浏览时间并清除红点
     */
    @Override
    public void updateFollowLastUpdateTs() {
        // Same steps as the event case, for the follow key and dot 4, which maps to tab 11.
        long timeStamp = TimeTools.getAdjustCurrentSeconds();
        SPTools.getUserSP().put(FORUM_LONG_HAS_FOLLOW_LAST_SCAN_TS, timeStamp);
        setFollowHasUnread(false);
    }

    @Override
    public String[] getTabArray() {
        // Tab keys come from the app preference forum_tabs as a JSON string array. When the key is
        // absent, the four-tab default of hot, refresh, event and follow is used, and the same
        // default replaces a value that fails to parse.
        String tabsJson = SPTools.getAppSP().getString("forum_tabs", "[ \"hot\", \"refresh\", \"event\", \"follow\"]");
        String[] strArray;
        try {
            strArray = AppTools.getGson().fromJson(tabsJson, String[].class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            strArray = AppTools.getGson().fromJson("[ \"hot\", \"refresh\", \"event\", \"follow\"]",
                    String[].class);
        }
        return strArray;
    }

    /**
     * 检测一下时间戳 不一样则清除对应TAB的红点
     */
    @Override
    public void checkTabUpdateTs(int tabId) {
        long tmpLastTs = 0;
        // Tab 10 pairs with the event timestamp and dot 3, and tab 11 with follow and dot 4; any
        // other id does nothing. Example: the field holds 100 and the store holds 250 after a
        // visit, so the dot is cleared and the field becomes 250; a second call with 250 stored
        // changes nothing.
        switch (tabId) {
            case 10:
                tmpLastTs = SPTools.getUserSP().getLong(FORUM_LONG_HAS_EVENT_LAST_SCAN_TS, 0);
                if (mLastEventScanTs != tmpLastTs) {
                    setEventHasUnread(false);
                    mLastEventScanTs = tmpLastTs;
                }
                break;
            case 11:
                tmpLastTs = SPTools.getUserSP().getLong(FORUM_LONG_HAS_FOLLOW_LAST_SCAN_TS, 0);
                if (mLastFollowScanTs != tmpLastTs) {
                    setFollowHasUnread(false);
                    mLastFollowScanTs = tmpLastTs;
                }
                break;
        }

    }

    @Override
    public void addCheck() {
        // Shows loading when the check subscribes and hides it on a result or an error, calling
        // canPost only for true; each view call is skipped while no view is set.
        addTopicCheckUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mForumHomeView != null) mForumHomeView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mForumHomeView != null) mForumHomeView.hideLoading();
            }

            @Override
            public void onNext(Boolean data) {
                if (mForumHomeView != null) {
                    mForumHomeView.hideLoading();
                    if (data) mForumHomeView.canPost();
                }

            }
        });
    }

    /**
     * Clears the user-info guard on a result, on completion and on error, so a new getUserInfo can
     * start; the data goes only to the CustomSubscriber superclass.
     */
    private class GetUserInfoSubscriber extends CustomSubscriber<ForumUserInfo> {
        public GetUserInfoSubscriber(WeakReference<Object> tag) {
            super(tag);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            mIsGetForumUserInfoRun = false;
        }

        @Override
        public void onNext(ForumUserInfo forumUserInfo) {
            super.onNext(forumUserInfo);
            mIsGetForumUserInfoRun = false;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mIsGetForumUserInfoRun = false;
        }
    }

    /**
     * Dot 5 carries the unread notification count, while dots 3 and 4 carry has-new flags for the
     * event and follow tabs.
     */
    private void setUnReadCount(int unReadCount) {
        RedDotManager.getRedDotInstance(5).setNewCount(unReadCount);
    }

    private void setEventHasUnread(boolean isShow) {
        RedDotManager.getRedDotInstance(3).setHasNew(isShow);
    }

    private void setFollowHasUnread(boolean isShow) {
        RedDotManager.getRedDotInstance(4).setHasNew(isShow);
    }

    @Override
    public void setView(ForumHomeView view) {
        mForumHomeView = view;
    }

    @Override
    public void start() {
        // The same listener goes on all three dots; stop removes it from the same three ids.
        RedDotManager.register(dataChangeListener, 3);
        RedDotManager.register(dataChangeListener, 4);
        RedDotManager.register(dataChangeListener, 5);

    }

    /**
     * Only tabs 10 and 11 are repainted, so a change on dot 5 also lands here but affects no tab.
     */
    private void updateRedView() {
        mForumHomeView.showHideTabRedViewByTab(10,
                RedDotManager.getRedDotInstance(3).isHasNew());

        mForumHomeView.showHideTabRedViewByTab(11,
                RedDotManager.getRedDotInstance(4).isHasNew());

    }

    @Override
    public void resume() {
        // Repaints on resume so the tab marks reflect dot changes made while the listener was not
        // registered.
        updateRedView();
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        RedDotManager.unRegister(dataChangeListener, 3);
        RedDotManager.unRegister(dataChangeListener, 4);
        RedDotManager.unRegister(dataChangeListener, 5);
    }

    @Override
    public void destroy() {
        // Releases all five use cases; the notify use case is released with dispose rather than
        // unsubscribe.
        mForumUserInfoUseCase.unsubscribe();
        mForumNotificationCountUseCase.unsubscribe();
        mHasNewEventUseCase.unsubscribe();
        addTopicCheckUseCase.unsubscribe();
        forumNotifyInfoUseCase.dispose();
    }

    @Override
    public void checkTopBarMenuRed() {

    }
}
