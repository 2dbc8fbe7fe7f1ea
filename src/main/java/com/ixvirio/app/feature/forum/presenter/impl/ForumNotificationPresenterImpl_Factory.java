/*
 * Builds ForumNotificationPresenterImpl for dependency injection from three providers: the list
 * use case, the clear use case and the mapper. get delegates to provideInstance, which calls each
 * provider once and passes the values to the constructor in that order, so every get returns a new
 * presenter. create wraps the providers in a factory, and newForumNotificationPresenterImpl
 * constructs from values already in hand.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumNotificationPresenterImpl_Factory implements Factory<ForumNotificationPresenterImpl> {
  private final Provider<UseCase> forumNotificationListUseCaseProvider;

  private final Provider<UseCase> forumNotificationClearUseCasProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  public ForumNotificationPresenterImpl_Factory(Provider<UseCase> forumNotificationListUseCaseProvider, Provider<UseCase> forumNotificationClearUseCasProvider, Provider<ForumDataMapper> forumDataMapperProvider) {  
    this.forumNotificationListUseCaseProvider = forumNotificationListUseCaseProvider;
    this.forumNotificationClearUseCasProvider = forumNotificationClearUseCasProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
  }

  @Override
  public ForumNotificationPresenterImpl get() {  
    return provideInstance(forumNotificationListUseCaseProvider, forumNotificationClearUseCasProvider, forumDataMapperProvider);
  }

  public static ForumNotificationPresenterImpl provideInstance(Provider<UseCase> forumNotificationListUseCaseProvider, Provider<UseCase> forumNotificationClearUseCasProvider, Provider<ForumDataMapper> forumDataMapperProvider) {  
    // Both use case providers share the type UseCase, so only position tells them apart: the first
    // supplies the list use case and the second the clear use case.
    return new ForumNotificationPresenterImpl(forumNotificationListUseCaseProvider.get(), forumNotificationClearUseCasProvider.get(), forumDataMapperProvider.get());
  }

  public static ForumNotificationPresenterImpl_Factory create(Provider<UseCase> forumNotificationListUseCaseProvider, Provider<UseCase> forumNotificationClearUseCasProvider, Provider<ForumDataMapper> forumDataMapperProvider) {  
    // Stores the providers without calling them; values are pulled only when get runs.
    return new ForumNotificationPresenterImpl_Factory(forumNotificationListUseCaseProvider, forumNotificationClearUseCasProvider, forumDataMapperProvider);
  }

  /**
   * Skips the providers, for callers that already hold the list use case, the clear use case and
   * the mapper.
   */
  public static ForumNotificationPresenterImpl newForumNotificationPresenterImpl(UseCase forumNotificationListUseCase, UseCase forumNotificationClearUseCas, ForumDataMapper forumDataMapper) {  
    return new ForumNotificationPresenterImpl(forumNotificationListUseCase, forumNotificationClearUseCas, forumDataMapper);
  }
}
