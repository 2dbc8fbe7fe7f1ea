package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

/**
 * Presenter of the group detail page: loads a group's topic list page by page.
 */
public interface ForumGroupDetailPresenter extends Presenter {
    void create();

    void getAdList(int offset, int count);

    int getAdSlotCount();

    void getGroupTopicList(int categoryId, int groupId, long lastUpdatedTime);

    void setView(ForumListPageView view);
}
