/*
 * Builds ForumProfilePresenterImpl for dependency injection from providers of the register use
 * case, the update-profile use case and the user info mapper. get delegates to provideInstance,
 * which calls each provider once and passes the values to the constructor, so every get creates a
 * new presenter. create wraps the providers in a factory, and newForumProfilePresenterImpl
 * constructs from values already in hand.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumUserInfoModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumProfilePresenterImpl_Factory implements Factory<ForumProfilePresenterImpl> {
  private final Provider<UseCase> forumRegisterUseCaseProvider;

  private final Provider<UseCase> forumUpdateProfileUseCaseProvider;

  private final Provider<ForumUserInfoModelMapper> forumUserInfoModelMapperProvider;

  public ForumProfilePresenterImpl_Factory(Provider<UseCase> forumRegisterUseCaseProvider, Provider<UseCase> forumUpdateProfileUseCaseProvider, Provider<ForumUserInfoModelMapper> forumUserInfoModelMapperProvider) {  
    this.forumRegisterUseCaseProvider = forumRegisterUseCaseProvider;
    this.forumUpdateProfileUseCaseProvider = forumUpdateProfileUseCaseProvider;
    this.forumUserInfoModelMapperProvider = forumUserInfoModelMapperProvider;
  }

  @Override
  public ForumProfilePresenterImpl get() {  
    return provideInstance(forumRegisterUseCaseProvider, forumUpdateProfileUseCaseProvider, forumUserInfoModelMapperProvider);
  }

  public static ForumProfilePresenterImpl provideInstance(Provider<UseCase> forumRegisterUseCaseProvider, Provider<UseCase> forumUpdateProfileUseCaseProvider, Provider<ForumUserInfoModelMapper> forumUserInfoModelMapperProvider) {  
    // Both UseCase providers share one type, so position decides their role: the first is the
    // register use case and the second the update-profile use case.
    return new ForumProfilePresenterImpl(forumRegisterUseCaseProvider.get(), forumUpdateProfileUseCaseProvider.get(), forumUserInfoModelMapperProvider.get());
  }

  public static ForumProfilePresenterImpl_Factory create(Provider<UseCase> forumRegisterUseCaseProvider, Provider<UseCase> forumUpdateProfileUseCaseProvider, Provider<ForumUserInfoModelMapper> forumUserInfoModelMapperProvider) {  
    // Stores the providers without calling them; values are pulled only when get runs.
    return new ForumProfilePresenterImpl_Factory(forumRegisterUseCaseProvider, forumUpdateProfileUseCaseProvider, forumUserInfoModelMapperProvider);
  }

  public static ForumProfilePresenterImpl newForumProfilePresenterImpl(UseCase forumRegisterUseCase, UseCase forumUpdateProfileUseCase, ForumUserInfoModelMapper forumUserInfoModelMapper) {  
    // Skips the providers, so the caller supplies both use cases in constructor order.
    return new ForumProfilePresenterImpl(forumRegisterUseCase, forumUpdateProfileUseCase, forumUserInfoModelMapper);
  }
}
