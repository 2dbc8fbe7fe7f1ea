package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.model.ForumUserModel;
import com.ixvirio.app.feature.forum.view.ForumUserView;

/**
 * Presenter of a forum user's page: their info, topics and follow state.
 */
public interface ForumUserPresenter extends Presenter {
    void init(ForumUserView forumUserView);

    void loadUserInfo(int userId);

    void loadData(int userId, int offset, int type);

    void followUser(final ForumUserModel userInfo);
}
