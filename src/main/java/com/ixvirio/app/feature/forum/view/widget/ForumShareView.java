package com.ixvirio.app.feature.forum.view.widget;

/**
 * The forum's share panel, as its presenter ({@link com.ixvirio.app.feature.forum.presenter.impl.ForumSharePresenterImpl}) holds it.
 */
public interface ForumShareView {
}
