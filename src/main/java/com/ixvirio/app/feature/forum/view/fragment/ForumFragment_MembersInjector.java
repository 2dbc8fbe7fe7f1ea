/*
 * Dagger members injector for ForumFragment: it keeps one provider for the presenter and one for
 * the forum helper. injectMembers takes one instance from each provider and writes it straight
 * into the fragment's fields.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumFragment_MembersInjector implements MembersInjector<ForumFragment> {
    private final Provider<ForumHomePresenter> mPresenterProvider;
    private final Provider<ForumHelper> mForumHelperProvider;

    public ForumFragment_MembersInjector(Provider<ForumHomePresenter> mPresenterProvider, Provider<ForumHelper> mForumHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mForumHelperProvider = mForumHelperProvider;
    }

    public static MembersInjector<ForumFragment> create(Provider<ForumHomePresenter> mPresenterProvider, Provider<ForumHelper> mForumHelperProvider) {
        return new ForumFragment_MembersInjector(mPresenterProvider, mForumHelperProvider);
    }

    @Override
    public void injectMembers(ForumFragment instance) {
        // Each injection asks both providers once, setting the presenter before the helper;
        // whether the instances are new or shared depends on their bindings.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMForumHelper(instance, mForumHelperProvider.get());
    }

    /**
     * Direct field writes work because this class shares the fragment's package and the fields are
     * protected.
     */
    public static void injectMPresenter(ForumFragment instance, ForumHomePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMForumHelper(ForumFragment instance, ForumHelper mForumHelper) {
        instance.mForumHelper = mForumHelper;
    }
}
