package com.ixvirio.app.feature.forum.presenter;

/**
 * 论坛分享Presenter: the presenter of the forum's share panel ({@link com.ixvirio.app.feature.forum.presenter.impl.ForumSharePresenterImpl}).
 */
public interface ForumSharePresenter {
}
