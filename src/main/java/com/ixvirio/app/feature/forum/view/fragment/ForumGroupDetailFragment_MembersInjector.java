/*
 * Fills the injected fields of a ForumGroupDetailFragment from five providers stored at
 * construction. injectMembers asks each provider for a value and passes it to a static setter that
 * writes one field. The forum setting provider is asked twice, once for mForumSettingRepository
 * and once for mConfigRepository. Because the setters are public and static, a caller can assign a
 * single field without building an injector.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumGroupDetailFragment_MembersInjector implements MembersInjector<ForumGroupDetailFragment> {
    /**
     * The provider fields are final and are read only inside injectMembers, so nothing is resolved
     * until a fragment is actually injected.
     */
    private final Provider<ForumGroupDetailPresenter> mPresenterProvider;

    private final Provider<ClassicFaceFactory> mFaceFactoryProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    private final Provider<ForumHelper> mForumHelperProvider;

    private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

    /**
     * The providers are stored without null checks, so a null provider fails only when
     * injectMembers calls get() on it, with a NullPointerException.
     */
    public ForumGroupDetailFragment_MembersInjector(Provider<ForumGroupDetailPresenter> mPresenterProvider, Provider<ClassicFaceFactory> mFaceFactoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<ForumHelper> mForumHelperProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mFaceFactoryProvider = mFaceFactoryProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
        this.mForumHelperProvider = mForumHelperProvider;
        this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
    }

    public static MembersInjector<ForumGroupDetailFragment> create(Provider<ForumGroupDetailPresenter> mPresenterProvider, Provider<ClassicFaceFactory> mFaceFactoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider, Provider<ForumHelper> mForumHelperProvider, Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
        return new ForumGroupDetailFragment_MembersInjector(mPresenterProvider, mFaceFactoryProvider, mAppSettingsRepositoryProvider, mForumHelperProvider, mForumSettingRepositoryProvider);
    }

    @Override
    public void injectMembers(ForumGroupDetailFragment instance) {
        // Each get() runs just before its setter, so if a provider throws, the fields set earlier
        // stay set and the later ones keep their old values; for example, a failure in the
        // AppSettingsRepository provider leaves mPresenter and mFaceFactory already assigned.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMFaceFactory(instance, mFaceFactoryProvider.get());
        injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        injectMForumHelper(instance, mForumHelperProvider.get());
        injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
        // The provider is asked again here instead of reusing the value from the line above. Under
        // the javax.inject Provider contract, the two fields hold one shared object only if that
        // binding returns the same instance on each get().
        injectMConfigRepository(instance, mForumSettingRepositoryProvider.get());
    }

    /**
     * Each setter is a plain field write with no check, so passing null clears the field.
     */
    public static void injectMPresenter(ForumGroupDetailFragment instance, ForumGroupDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMFaceFactory(ForumGroupDetailFragment instance, ClassicFaceFactory mFaceFactory) {
        instance.mFaceFactory = mFaceFactory;
    }

    public static void injectMAppSettingsRepository(
            ForumGroupDetailFragment instance, AppSettingsRepository mAppSettingsRepository) {
        instance.mAppSettingsRepository = mAppSettingsRepository;
    }

    public static void injectMForumHelper(ForumGroupDetailFragment instance, ForumHelper mForumHelper) {
        instance.mForumHelper = mForumHelper;
    }

    public static void injectMForumSettingRepository(
            ForumGroupDetailFragment instance, ForumSettingRepository mForumSettingRepository) {
        instance.mForumSettingRepository = mForumSettingRepository;
    }

    /**
     * The parameter has the ForumSettingRepository type, so a test or other caller can put a
     * different repository here than in mForumSettingRepository.
     */
    public static void injectMConfigRepository(
            ForumGroupDetailFragment instance, ForumSettingRepository mConfigRepository) {
        instance.mConfigRepository = mConfigRepository;
    }
}
