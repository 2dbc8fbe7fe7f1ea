package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.domain.manager.DataManager;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the group list's presenter and data manager.
 */
public final class ForumGroupListFragment_MembersInjector implements MembersInjector<ForumGroupListFragment> {
    private final Provider<ForumGroupPresenter> forumPresenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public ForumGroupListFragment_MembersInjector(Provider<ForumGroupPresenter> forumPresenterProvider, Provider<DataManager> dataManagerProvider) {
        this.forumPresenterProvider = forumPresenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ForumGroupListFragment> create(Provider<ForumGroupPresenter> forumPresenterProvider, Provider<DataManager> dataManagerProvider) {
        return new ForumGroupListFragment_MembersInjector(forumPresenterProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(ForumGroupListFragment instance) {
        injectForumPresenter(instance, forumPresenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectForumPresenter(ForumGroupListFragment instance, ForumGroupPresenter forumPresenter) {
        instance.forumPresenter = forumPresenter;
    }

    public static void injectDataManager(ForumGroupListFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
