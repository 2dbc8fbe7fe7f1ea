package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

/**
 * Presenter of the notification list and its clearing.
 */
public interface ForumNotificationPresenter extends Presenter {
    void create();

    void getList(int lastPrivateId);

    void clear();

    void setView(ForumListPageView view);
}
