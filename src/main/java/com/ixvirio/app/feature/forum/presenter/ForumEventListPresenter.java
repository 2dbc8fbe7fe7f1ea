package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumEventListView;

/**
 * Presenter of the event list: events page by page.
 */
public interface ForumEventListPresenter extends Presenter {
    void setView(ForumEventListView view);

    void getEventList(int offset);

    void getEventList(int offset, int limit);

    void get_V1_Event_HomeInfo();

    void post_V1_Event_NotiSet(int status);
}
