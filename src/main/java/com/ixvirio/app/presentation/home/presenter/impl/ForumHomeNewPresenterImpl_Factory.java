/*
 * Dagger Factory for ForumHomeNewPresenterImpl. It keeps six providers, and on every get it pulls
 * one value from each and passes them in constructor order to a new presenter, so each call
 * returns a fresh instance. create builds the factory from providers, and
 * newForumHomeNewPresenterImpl builds the presenter from values already in hand.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumHomeNewPresenterImpl_Factory implements Factory<ForumHomeNewPresenterImpl> {
  /**
   * One provider per constructor parameter. The four UseCase providers are told apart only by
   * position, so swapping two would wire the wrong use case with no type error.
   */
  private final Provider<UseCase> forumUserInfoUseCaseProvider;

  private final Provider<UseCase> forumNotificationCountUseCaseProvider;

  private final Provider<UseCase> hasNewEventUseCaseProvider;

  private final Provider<UseCase> addTopicCheckUseCaseProvider;

  private final Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider;

  private final Provider<ForumUserRepository> mForumUserRepositoryProvider;

  public ForumHomeNewPresenterImpl_Factory(
      Provider<UseCase> forumUserInfoUseCaseProvider,
      Provider<UseCase> forumNotificationCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> addTopicCheckUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider) {
    this.forumUserInfoUseCaseProvider = forumUserInfoUseCaseProvider;
    this.forumNotificationCountUseCaseProvider = forumNotificationCountUseCaseProvider;
    this.hasNewEventUseCaseProvider = hasNewEventUseCaseProvider;
    this.addTopicCheckUseCaseProvider = addTopicCheckUseCaseProvider;
    this.forumNotifyInfoUseCaseProvider = forumNotifyInfoUseCaseProvider;
    this.mForumUserRepositoryProvider = mForumUserRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so the instance path and the static path build presenters the
   * same way.
   */
  @Override
  public ForumHomeNewPresenterImpl get() {
    return provideInstance(forumUserInfoUseCaseProvider, forumNotificationCountUseCaseProvider, hasNewEventUseCaseProvider, addTopicCheckUseCaseProvider, forumNotifyInfoUseCaseProvider, mForumUserRepositoryProvider);
  }

  /**
   * Resolves every provider at construction time, in the order forumUserInfo, notificationCount,
   * hasNewEvent, addTopicCheck, notify, repository, which matches the presenter constructor.
   */
  public static ForumHomeNewPresenterImpl provideInstance(
      Provider<UseCase> forumUserInfoUseCaseProvider,
      Provider<UseCase> forumNotificationCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> addTopicCheckUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider) {
    return new ForumHomeNewPresenterImpl(forumUserInfoUseCaseProvider.get(), forumNotificationCountUseCaseProvider.get(), hasNewEventUseCaseProvider.get(), addTopicCheckUseCaseProvider.get(), forumNotifyInfoUseCaseProvider.get(), mForumUserRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ForumHomeNewPresenterImpl_Factory create(
      Provider<UseCase> forumUserInfoUseCaseProvider,
      Provider<UseCase> forumNotificationCountUseCaseProvider,
      Provider<UseCase> hasNewEventUseCaseProvider,
      Provider<UseCase> addTopicCheckUseCaseProvider,
      Provider<ForumNotifyInfoUseCase> forumNotifyInfoUseCaseProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider) {
    return new ForumHomeNewPresenterImpl_Factory(forumUserInfoUseCaseProvider, forumNotificationCountUseCaseProvider, hasNewEventUseCaseProvider, addTopicCheckUseCaseProvider, forumNotifyInfoUseCaseProvider, mForumUserRepositoryProvider);
  }

  /**
   * Skips providers for callers that already hold all six dependencies; the argument order must
   * match the constructor.
   */
  public static ForumHomeNewPresenterImpl newForumHomeNewPresenterImpl(
      UseCase forumUserInfoUseCase,
      UseCase forumNotificationCountUseCase,
      UseCase hasNewEventUseCase,
      UseCase addTopicCheckUseCase,
      ForumNotifyInfoUseCase forumNotifyInfoUseCase,
      ForumUserRepository mForumUserRepository) {
    return new ForumHomeNewPresenterImpl(forumUserInfoUseCase, forumNotificationCountUseCase, hasNewEventUseCase, addTopicCheckUseCase, forumNotifyInfoUseCase, mForumUserRepository);
  }
}
