package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumListPageView;

/**
 * Presenter of the collection and my-topic lists.
 */
public interface ForumCollectionPresenter extends Presenter {
    void setView(ForumListPageView view);

    void create();

    void getList(int flag, int lastPrivateId);
}
