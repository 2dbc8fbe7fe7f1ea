package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumGroupView;

/**
 * The forum group picker's presenter: loads the group list page by page into its view.
 */
public interface ForumGroupPresenter extends Presenter {
    void setView(ForumGroupView view);

    void getGroupList(int offset);
}
