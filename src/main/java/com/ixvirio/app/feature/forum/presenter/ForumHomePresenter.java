package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumHomeView;

/**
 * Presenter of the forum's home page: its tabs and their red dots, the notification count, the
 * forum user's info and the check before posting.
 */
public interface ForumHomePresenter extends Presenter {
    void setView(ForumHomeView view);

    void getUserInfo();

    void checkUserInfo();

    void getNotificationCount();

    void updateEventLastUpdateTs();

    void updateFollowLastUpdateTs();

    String[] getTabArray();

    void checkTabUpdateTs(int tabId);

    void addCheck();

    void checkTopBarMenuRed();
}
