/*
 * Dagger members injector that fills four dependency fields of a ForumUserActivity from the
 * providers it holds. The providers are captured once, at construction or through create, and each
 * injectMembers call pulls one value from every provider and hands it to the matching static
 * inject method. Those static methods assign the field directly, so the activity fields must be
 * visible to this package, and each can also be called on its own to set a single dependency.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumUserActivity_MembersInjector implements MembersInjector<ForumUserActivity> {
  /**
   * Supplies the presenter; get() is called once per injectMembers, so whether activities share an
   * instance depends on the provider's scope.
   */
  private final Provider<ForumUserPresenter> mPresenterProvider;

  private final Provider<ForumSettingRepository> mConfigRepositoryProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public ForumUserActivity_MembersInjector(Provider<ForumUserPresenter> mPresenterProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.mForumHelperProvider = mForumHelperProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<ForumUserActivity> create(
      Provider<ForumUserPresenter> mPresenterProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    // Same result as calling the constructor; the factory just returns it typed as the
    // MembersInjector interface.
    return new ForumUserActivity_MembersInjector(mPresenterProvider, mConfigRepositoryProvider, mForumHelperProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumUserActivity instance) {
    // Fields are set in this order: presenter, forum settings repository, helper, user config
    // repository. A provider that throws stops injection partway and leaves the later fields
    // unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMPresenter(ForumUserActivity instance, ForumUserPresenter mPresenter) {
    // Plain field write with no null check, so a null from a provider is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMConfigRepository(ForumUserActivity instance,
      ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }

  public static void injectMForumHelper(ForumUserActivity instance, ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMUserConfigRepository(ForumUserActivity instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
