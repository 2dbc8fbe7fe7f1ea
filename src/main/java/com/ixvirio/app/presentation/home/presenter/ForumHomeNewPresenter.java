package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.feature.forum.view.ForumHomeView;
import com.ixvirio.app.common.presenter.Presenter;

public interface ForumHomeNewPresenter extends Presenter {

    void getUserInfo();

    void checkUserInfo();

    void getNotificationCount();

    void updateEventLastUpdateTs();

    void updateFollowLastUpdateTs();

    String[] getTabArray();

    void checkTabUpdateTs(int tabId);

    void addCheck();

    void setView(ForumHomeView view);

    void start();

    void stop();

    void checkTopBarMenuRed();
}
