/*
 * Builds ForumPostPresenterImpl for dependency injection in two steps: constructor injection of
 * the post use case, the upload use case and the mapper, then field injection of ForumHelper
 * through the members injector. get delegates to provideInstance, which calls each provider once
 * and returns the presenter only after mForumHelper is set. create wraps the providers in a
 * factory. newForumPostPresenterImpl only runs the constructor, so its result has a null
 * mForumHelper until injectMForumHelper is called.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumPostPresenterImpl_Factory implements Factory<ForumPostPresenterImpl> {
  private final Provider<UseCase> forumPostUseCaseProvider;

  private final Provider<UseCase> forumUploadUseCaseProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumPostPresenterImpl_Factory(Provider<UseCase> forumPostUseCaseProvider, Provider<UseCase> forumUploadUseCaseProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<ForumHelper> mForumHelperProvider) {  
    this.forumPostUseCaseProvider = forumPostUseCaseProvider;
    this.forumUploadUseCaseProvider = forumUploadUseCaseProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
    this.mForumHelperProvider = mForumHelperProvider;
  }

  @Override
  public ForumPostPresenterImpl get() {  
    return provideInstance(forumPostUseCaseProvider, forumUploadUseCaseProvider, forumDataMapperProvider, mForumHelperProvider);
  }

  public static ForumPostPresenterImpl provideInstance(Provider<UseCase> forumPostUseCaseProvider, Provider<UseCase> forumUploadUseCaseProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<ForumHelper> mForumHelperProvider) {  
    // The two UseCase providers are told apart only by position: the first is the addTopic use
    // case and the second the upload use case.
    ForumPostPresenterImpl instance = new ForumPostPresenterImpl(forumPostUseCaseProvider.get(), forumUploadUseCaseProvider.get(), forumDataMapperProvider.get());
    // Sets the field before the instance is returned, because addTopic reads mForumHelper whenever
    // isToLover is true.
    ForumPostPresenterImpl_MembersInjector.injectMForumHelper(instance, mForumHelperProvider.get());
    return instance;
  }

  public static ForumPostPresenterImpl_Factory create(Provider<UseCase> forumPostUseCaseProvider, Provider<UseCase> forumUploadUseCaseProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<ForumHelper> mForumHelperProvider) {  
    // Stores the four providers without calling them; values are pulled only when get runs.
    return new ForumPostPresenterImpl_Factory(forumPostUseCaseProvider, forumUploadUseCaseProvider, forumDataMapperProvider, mForumHelperProvider);
  }

  /**
   * Runs the constructor only; the caller must inject mForumHelper itself.
   */
  public static ForumPostPresenterImpl newForumPostPresenterImpl(UseCase forumPostUseCase, UseCase forumUploadUseCase, ForumDataMapper forumDataMapper) {  
    return new ForumPostPresenterImpl(forumPostUseCase, forumUploadUseCase, forumDataMapper);
  }
}
