/*
 * Fills the three injected fields of ForumPostActivity from providers given to the constructor or
 * to create. injectMembers takes one value from each provider, in the order face factory,
 * presenter and settings repository, and assigns it through the matching static method. The static
 * methods can also set a single field on their own, and they write the activity's protected fields
 * directly, which works because both classes are in the same package.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumPostActivity_MembersInjector implements MembersInjector<ForumPostActivity> {
    private final Provider<ClassicFaceFactory> mClassicFaceFactoryProvider;

    private final Provider<ForumPostPresenter> mPresenterProvider;

    private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

    public ForumPostActivity_MembersInjector(Provider<ClassicFaceFactory> mClassicFaceFactoryProvider, Provider<ForumPostPresenter> mPresenterProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
        this.mClassicFaceFactoryProvider = mClassicFaceFactoryProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
    }

    public static MembersInjector<ForumPostActivity> create(Provider<ClassicFaceFactory> mClassicFaceFactoryProvider, Provider<ForumPostPresenter> mPresenterProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
        return new ForumPostActivity_MembersInjector(mClassicFaceFactoryProvider, mPresenterProvider, mForumSettingRepositoryProvider);
    }

    @Override
    public void injectMembers(ForumPostActivity instance) {
        // get is called on each injection, so every injectMembers call receives whatever each
        // provider returns at that moment.
        injectMClassicFaceFactory(instance, mClassicFaceFactoryProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
    }

    public static void injectMClassicFaceFactory(ForumPostActivity instance, ClassicFaceFactory mClassicFaceFactory) {
        instance.mClassicFaceFactory = mClassicFaceFactory;
    }

    public static void injectMPresenter(ForumPostActivity instance, ForumPostPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMForumSettingRepository(ForumPostActivity instance,
                                                     ForumSettingRepository mForumSettingRepository) {
        instance.mForumSettingRepository = mForumSettingRepository;
    }
}
