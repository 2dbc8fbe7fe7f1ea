/*
 * Supplies HomePresenterImpl objects to a Dagger object graph from nine javax.inject Providers,
 * one for each presenter constructor argument. The instance method get() passes the stored
 * providers to the static provideInstance. That method calls get() once on each provider, in
 * constructor-argument order, and hands the results to the presenter constructor. create() wraps a
 * set of providers in a new factory, while newHomePresenterImpl builds a presenter straight from
 * dependencies that are already resolved. All three paths must list the arguments in the same
 * order as HomePresenterImpl's constructor, or values of compatible types could land in the wrong
 * slots.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph asks for a presenter through get() and never calls the
 * constructor itself.
 */
public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  /**
   * Typed only as the base UseCase, so whatever UseCase the graph binds for this slot becomes the
   * presenter's first constructor argument.
   */
  private final Provider<UseCase> hasNewEventUseCaseProvider;

  private final Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider;

  private final Provider<ForumHasNewFollowUserUseCase> newFollowUserUseCaseProvider;

  private final Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider;

  private final Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider;

  private final Provider<ForumGetNotificationCountUseCase> notificationCountUseCaseProvider;

  private final Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider;

  private final Provider<ForumHelper> forumHelperProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until get()
   * is called.
   */
  public HomePresenterImpl_Factory(Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<ForumHasNewFollowUserUseCase> newFollowUserUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<ForumGetNotificationCountUseCase> notificationCountUseCaseProvider,
      Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider,
      Provider<ForumHelper> forumHelperProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.hasNewEventUseCaseProvider = hasNewEventUseCaseProvider;
    this.hasNewLoveTrackUseCaseProvider = hasNewLoveTrackUseCaseProvider;
    this.newFollowUserUseCaseProvider = newFollowUserUseCaseProvider;
    this.forumNotifyInfoUseCaseProvider = forumNotifyInfoUseCaseProvider;
    this.newReplyUseCaseProvider = newReplyUseCaseProvider;
    this.notificationCountUseCaseProvider = notificationCountUseCaseProvider;
    this.syncLoveTrackUseCaseProvider = syncLoveTrackUseCaseProvider;
    this.forumHelperProvider = forumHelperProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public HomePresenterImpl get() {
    return provideInstance(hasNewEventUseCaseProvider, hasNewLoveTrackUseCaseProvider,
        newFollowUserUseCaseProvider, forumNotifyInfoUseCaseProvider, newReplyUseCaseProvider,
        notificationCountUseCaseProvider, syncLoveTrackUseCaseProvider, forumHelperProvider,
        userConfigRepositoryProvider);
  }

  /**
   * Static so that a caller holding the providers can build a presenter without a factory
   * instance. The providers are resolved left to right, so if one of them throws, the providers
   * after it are never called and no presenter is built.
   */
  public static HomePresenterImpl provideInstance(
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<ForumHasNewFollowUserUseCase> newFollowUserUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<ForumGetNotificationCountUseCase> notificationCountUseCaseProvider,
      Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider,
      Provider<ForumHelper> forumHelperProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new HomePresenterImpl(hasNewEventUseCaseProvider.get(),
        hasNewLoveTrackUseCaseProvider.get(), newFollowUserUseCaseProvider.get(),
        forumNotifyInfoUseCaseProvider.get(), newReplyUseCaseProvider.get(),
        notificationCountUseCaseProvider.get(), syncLoveTrackUseCaseProvider.get(),
        forumHelperProvider.get(), userConfigRepositoryProvider.get());
  }

  /**
   * Checks no provider for null. A null provider fails with a NullPointerException only later,
   * when provideInstance reaches it.
   */
  public static HomePresenterImpl_Factory create(
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<HasNewLoveTrackUseCase> hasNewLoveTrackUseCaseProvider,
      Provider<ForumHasNewFollowUserUseCase> newFollowUserUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<GetLoveTrackNewReplyCountUseCase> newReplyUseCaseProvider,
      Provider<ForumGetNotificationCountUseCase> notificationCountUseCaseProvider,
      Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider,
      Provider<ForumHelper> forumHelperProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new HomePresenterImpl_Factory(hasNewEventUseCaseProvider, hasNewLoveTrackUseCaseProvider, newFollowUserUseCaseProvider, forumNotifyInfoUseCaseProvider, newReplyUseCaseProvider, notificationCountUseCaseProvider, syncLoveTrackUseCaseProvider, forumHelperProvider, userConfigRepositoryProvider);
  }

  /**
   * Passes the arguments straight to the constructor with no provider lookup, in the same order
   * that provideInstance uses.
   */
  public static HomePresenterImpl newHomePresenterImpl(UseCase hasNewEventUseCase,
      HasNewLoveTrackUseCase hasNewLoveTrackUseCase,
      ForumHasNewFollowUserUseCase newFollowUserUseCase,
      ForumNotifyInfoUseCase forumNotifyInfoUseCase,
      GetLoveTrackNewReplyCountUseCase newReplyUseCase,
      ForumGetNotificationCountUseCase notificationCountUseCase,
      SyncLoveTrackUseCase syncLoveTrackUseCase, ForumHelper forumHelper,
      UserConfigRepository userConfigRepository) {
    return new HomePresenterImpl(hasNewEventUseCase, hasNewLoveTrackUseCase, newFollowUserUseCase, forumNotifyInfoUseCase, newReplyUseCase, notificationCountUseCase, syncLoveTrackUseCase, forumHelper, userConfigRepository);
  }
}
