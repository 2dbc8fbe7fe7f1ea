package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumCollegeView;

/**
 * Presenter of the college page: its sections and lessons mapped for the list.
 */
public interface ForumCollegePresenter extends Presenter {
    void setView(ForumCollegeView view);

    void getIndexList();
}
