/*
 * Dagger members injector that fills five fields of ForumCollectionActivity from four providers
 * handed in at construction. create is the static factory, and injectMembers pulls values from the
 * providers and writes each one through the static setter of the same field name. The
 * forum-setting provider is read twice, once for mForumSettingRepository and once for
 * mConfigRepository, so those two fields share a provider but not necessarily an instance.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumCollectionActivity_MembersInjector implements MembersInjector<ForumCollectionActivity> {
  private final Provider<ForumCollectionPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<ClassicFaceFactory> mFaceFactoryProvider;

  /**
   * Serves two fields: injectMembers calls get() on it once for mForumSettingRepository and again
   * for mConfigRepository.
   */
  private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

  public ForumCollectionActivity_MembersInjector(
      Provider<ForumCollectionPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ClassicFaceFactory> mFaceFactoryProvider,
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mFaceFactoryProvider = mFaceFactoryProvider;
    this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
  }

  public static MembersInjector<ForumCollectionActivity> create(
      Provider<ForumCollectionPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ClassicFaceFactory> mFaceFactoryProvider,
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
    return new ForumCollectionActivity_MembersInjector(mPresenterProvider, mAppSettingsRepositoryProvider, mFaceFactoryProvider, mForumSettingRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumCollectionActivity instance) {
    // Fields are assigned in this fixed order, one get() per field; whether get() returns a new or
    // a shared object depends on how each provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMFaceFactory(instance, mFaceFactoryProvider.get());
    injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
    // A second get() on the forum-setting provider; mConfigRepository and mForumSettingRepository
    // are the same object only if that provider returns the same instance twice.
    injectMConfigRepository(instance, mForumSettingRepositoryProvider.get());
  }

  /**
   * The setters are static and write the package-visible fields directly, so code in the same
   * package can set one field without building the injector.
   */
  public static void injectMPresenter(ForumCollectionActivity instance,
      ForumCollectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAppSettingsRepository(ForumCollectionActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectMFaceFactory(ForumCollectionActivity instance,
      ClassicFaceFactory mFaceFactory) {
    instance.mFaceFactory = mFaceFactory;
  }

  public static void injectMForumSettingRepository(ForumCollectionActivity instance,
      ForumSettingRepository mForumSettingRepository) {
    instance.mForumSettingRepository = mForumSettingRepository;
  }

  public static void injectMConfigRepository(ForumCollectionActivity instance,
      ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }
}
