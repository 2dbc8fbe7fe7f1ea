/*
 * Fills the five @Inject fields of ForumNotificationActivity from Dagger providers. The
 * constructor, or create, stores one Provider per field. injectMembers then calls each provider's
 * get once and passes the value to the matching static setter, in this order: face factory,
 * presenter, app settings, helper, forum settings. The static setters write the protected fields
 * directly, which works because they share the activity's package.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumNotificationActivity_MembersInjector implements MembersInjector<ForumNotificationActivity> {
  private final Provider<ClassicFaceFactory> mFaceFactoryProvider;

  private final Provider<ForumNotificationPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  private final Provider<ForumSettingRepository> mForumSettingRepositoryProvider;

  public ForumNotificationActivity_MembersInjector(
      Provider<ClassicFaceFactory> mFaceFactoryProvider,
      Provider<ForumNotificationPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
    this.mFaceFactoryProvider = mFaceFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mForumHelperProvider = mForumHelperProvider;
    this.mForumSettingRepositoryProvider = mForumSettingRepositoryProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same providers.
   */
  public static MembersInjector<ForumNotificationActivity> create(
      Provider<ClassicFaceFactory> mFaceFactoryProvider,
      Provider<ForumNotificationPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumSettingRepository> mForumSettingRepositoryProvider) {
    return new ForumNotificationActivity_MembersInjector(mFaceFactoryProvider, mPresenterProvider, mAppSettingsRepositoryProvider, mForumHelperProvider, mForumSettingRepositoryProvider);
  }

  /**
   * Each field receives whatever its provider returns at the moment of this call, so a second call
   * reassigns all five fields.
   */
  @Override
  public void injectMembers(ForumNotificationActivity instance) {
    injectMFaceFactory(instance, mFaceFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
    injectMForumSettingRepository(instance, mForumSettingRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field without any check, so a null argument leaves that field
   * null.
   */
  public static void injectMFaceFactory(ForumNotificationActivity instance,
      ClassicFaceFactory mFaceFactory) {
    instance.mFaceFactory = mFaceFactory;
  }

  public static void injectMPresenter(ForumNotificationActivity instance,
      ForumNotificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAppSettingsRepository(ForumNotificationActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectMForumHelper(ForumNotificationActivity instance, ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMForumSettingRepository(ForumNotificationActivity instance,
      ForumSettingRepository mForumSettingRepository) {
    instance.mForumSettingRepository = mForumSettingRepository;
  }
}
