/*
 * Dagger MembersInjector that fills three fields of a WebGameActivity from providers. ForumHelper
 * is wrapped with DoubleCheck.lazy, so it is created only on the first get() of the Lazy and that
 * same value is reused after. The repository and the share-statistics UseCase are fetched from
 * their providers at injection time. The static inject methods set one field each and can be
 * called on their own. The fields are assigned directly, so they must be visible from this
 * package.
 */
package com.ixvirio.app.classes.common.webview;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebGameActivity_MembersInjector implements MembersInjector<WebGameActivity> {
  /**
   * Providers are kept, not values, so each injectMembers call asks them again for every activity
   * instance.
   */
  private final Provider<ForumHelper> mForumHelperProvider;

  private final Provider<ForumUserRepository> mForumUserRepositoryProvider;

  private final Provider<UseCase> mForumShareStaticsUseCaseProvider;

  public WebGameActivity_MembersInjector(Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider,
      Provider<UseCase> mForumShareStaticsUseCaseProvider) {
    this.mForumHelperProvider = mForumHelperProvider;
    this.mForumUserRepositoryProvider = mForumUserRepositoryProvider;
    this.mForumShareStaticsUseCaseProvider = mForumShareStaticsUseCaseProvider;
  }

  /**
   * Factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<WebGameActivity> create(
      Provider<ForumHelper> mForumHelperProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider,
      Provider<UseCase> mForumShareStaticsUseCaseProvider) {
    return new WebGameActivity_MembersInjector(mForumHelperProvider, mForumUserRepositoryProvider, mForumShareStaticsUseCaseProvider);
  }

  @Override
  public void injectMembers(WebGameActivity instance) {
    // Only the ForumHelper is deferred; the other two get() calls run now, so their providers must
    // be able to supply a value during injection.
    injectMForumHelper(instance, DoubleCheck.lazy(mForumHelperProvider));
    injectMForumUserRepository(instance, mForumUserRepositoryProvider.get());
    injectMForumShareStaticsUseCase(instance, mForumShareStaticsUseCaseProvider.get());
  }

  /**
   * Stores the Lazy itself, so the activity calls get() when it needs the helper.
   */
  public static void injectMForumHelper(WebGameActivity instance, Lazy<ForumHelper> mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMForumUserRepository(WebGameActivity instance,
      ForumUserRepository mForumUserRepository) {
    instance.mForumUserRepository = mForumUserRepository;
  }

  public static void injectMForumShareStaticsUseCase(WebGameActivity instance,
      UseCase mForumShareStaticsUseCase) {
    instance.mForumShareStaticsUseCase = mForumShareStaticsUseCase;
  }
}
