/*
 * Dagger members injector for ForumEventDetailActivity, wired with six providers for a topic
 * adapter, the event detail presenter, app settings, sharing, a forum helper and forum settings.
 * create builds the injector, and injectMembers draws one value from each provider and writes it
 * into the activity field through the static setter of the same name. Each provider feeds exactly
 * one field, so one injection makes exactly six get() calls.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEventDetailActivity_MembersInjector implements MembersInjector<ForumEventDetailActivity> {
  /**
   * Typed as ForumTopicAdapter, this provider fills the activity field named mForumEventAdapter.
   */
  private final Provider<ForumTopicAdapter> mForumEventAdapterProvider;

  private final Provider<ForumEventDetailPresenter> mPresenterProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<ForumShare> mForumShareProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  /**
   * Feeds only mConfigRepository; unlike the ForumCollectionActivity injector, no
   * mForumSettingRepository field is set from it here.
   */
  private final Provider<ForumSettingRepository> mConfigRepositoryProvider;

  public ForumEventDetailActivity_MembersInjector(
      Provider<ForumTopicAdapter> mForumEventAdapterProvider,
      Provider<ForumEventDetailPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ForumShare> mForumShareProvider, Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider) {
    this.mForumEventAdapterProvider = mForumEventAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mForumShareProvider = mForumShareProvider;
    this.mForumHelperProvider = mForumHelperProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  public static MembersInjector<ForumEventDetailActivity> create(
      Provider<ForumTopicAdapter> mForumEventAdapterProvider,
      Provider<ForumEventDetailPresenter> mPresenterProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<ForumShare> mForumShareProvider, Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider) {
    return new ForumEventDetailActivity_MembersInjector(mForumEventAdapterProvider, mPresenterProvider, mAppSettingsRepositoryProvider, mForumShareProvider, mForumHelperProvider, mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumEventDetailActivity instance) {
    // Fields are set in constructor-argument order; whether each get() creates a new object or
    // returns a shared one depends on the provider's scope.
    injectMForumEventAdapter(instance, mForumEventAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMForumShare(instance, mForumShareProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
  }

  public static void injectMForumEventAdapter(ForumEventDetailActivity instance,
      ForumTopicAdapter mForumEventAdapter) {
    instance.mForumEventAdapter = mForumEventAdapter;
  }

  public static void injectMPresenter(ForumEventDetailActivity instance,
      ForumEventDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAppSettingsRepository(ForumEventDetailActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  /**
   * The setters are public and static, so one field can be assigned without the providers.
   */
  public static void injectMForumShare(ForumEventDetailActivity instance, ForumShare mForumShare) {
    instance.mForumShare = mForumShare;
  }

  public static void injectMForumHelper(ForumEventDetailActivity instance,
      ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMConfigRepository(ForumEventDetailActivity instance,
      ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }
}
