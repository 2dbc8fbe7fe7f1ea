/*
 * Fills the activity's two @Inject fields, taking one value from each provider on every
 * injectMembers call. The static inject methods each assign one field directly, so those fields
 * cannot be private. Whether repeated calls hand out the same instances depends on how the
 * providers are scoped.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumGroupDetailActivity_MembersInjector implements MembersInjector<ForumGroupDetailActivity> {
  private final Provider<ForumHelper> mForumHelperProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumGroupDetailActivity_MembersInjector(Provider<ForumHelper> mForumHelperProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mForumHelperProvider = mForumHelperProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * Only wraps the constructor, so a component can build the injector from the two providers.
   */
  public static MembersInjector<ForumGroupDetailActivity> create(
      Provider<ForumHelper> mForumHelperProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumGroupDetailActivity_MembersInjector(mForumHelperProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumGroupDetailActivity instance) {
    injectMForumHelper(instance, mForumHelperProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }

  public static void injectMForumHelper(ForumGroupDetailActivity instance,
      ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMAppSettingsRepository(ForumGroupDetailActivity instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
