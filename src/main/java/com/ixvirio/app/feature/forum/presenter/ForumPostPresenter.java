package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumPostView;
import java.util.List;

/**
 * Presenter of the post screen: checks and uploads a topic with its pictures.
 */
public interface ForumPostPresenter extends Presenter {
    void setView(ForumPostView view);

    void postTopic(final String title, final String content, final List<String> paths, boolean isToLover, final int groupId);
}
