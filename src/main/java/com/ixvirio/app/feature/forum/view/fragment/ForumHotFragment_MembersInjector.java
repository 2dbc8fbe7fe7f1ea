/*
 * Sets the injected fields of a ForumHotFragment from four providers. injectMembers writes five
 * fields, because the forum setting provider fills both mForumSettingRepository and
 * mConfigRepository through separate get() calls. Each static setter writes one field and can be
 * called on its own.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumHotFragment_MembersInjector implements MembersInjector<ForumHotFragment> {
    private final Provider<ClassicFaceFactory> mFaceFactoryProvider;

    private final Provider<ForumHotPresenter> mPresenterProvider;

    private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

    private final Provider<ForumHelper> mForumHelperProvider;

    /**
     * The parameter order here, with the face factory first, differs from the order in the group
     * detail injector, so callers of this constructor or of create must follow this order.
     */
    public ForumHotFragment_MembersInjector(Provider<ClassicFaceFactory> mFaceFactoryProvider, Provider<ForumHotPresenter> mPresenterProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
        this.mFaceFactoryProvider = mFaceFactoryProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
        this.mForumHelperProvider = mForumHelperProvider;
    }

    public static MembersInjector<ForumHotFragment> create(Provider<ClassicFaceFactory> mFaceFactoryProvider, Provider<ForumHotPresenter> mPresenterProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
        return new ForumHotFragment_MembersInjector(mFaceFactoryProvider, mPresenterProvider, mForumSettingRepositoryProvider, mForumHelperProvider);
    }

    @Override
    public void injectMembers(ForumHotFragment instance) {
        // Each setter writes only its own field, so the call order affects only which fields are
        // already set if a get() throws partway through.
        injectMFaceFactory(instance, mFaceFactoryProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
        injectMForumHelper(instance, mForumHelperProvider.get());
        // This second get() on the forum setting provider returns the same object as the one for
        // mForumSettingRepository only if that binding hands out a single instance.
        injectMConfigRepository(instance, mForumSettingRepositoryProvider.get());
    }

    public static void injectMFaceFactory(ForumHotFragment instance, ClassicFaceFactory mFaceFactory) {
        instance.mFaceFactory = mFaceFactory;
    }

    /**
     * No null check is made, so passing null leaves the fragment without a presenter.
     */
    public static void injectMPresenter(ForumHotFragment instance, ForumHotPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMForumSettingRepository(
            ForumHotFragment instance, ForumSettingRepository mForumSettingRepository) {
        instance.mForumSettingRepository = mForumSettingRepository;
    }

    public static void injectMForumHelper(ForumHotFragment instance, ForumHelper mForumHelper) {
        instance.mForumHelper = mForumHelper;
    }

    public static void injectMConfigRepository(
            ForumHotFragment instance, ForumSettingRepository mConfigRepository) {
        // This is the only write to mConfigRepository in this injector; it follows the
        // mForumSettingRepository write made earlier in injectMembers.
        instance.mConfigRepository = mConfigRepository;
    }
}
