package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumHotPresenter from ForumActivityModule.provideForumHotPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumHotPresenterFactory implements Factory<ForumHotPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  private final Provider<UseCase> addTopicCheckUseCaseProvider;

  public ForumActivityModule_ProvideForumHotPresenterFactory(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<UseCase> addTopicCheckUseCaseProvider) {
    this.module = module;
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
    this.addTopicCheckUseCaseProvider = addTopicCheckUseCaseProvider;
  }

  @Override
  public ForumHotPresenter get() {
    return provideInstance(module, forumRepositoryProvider, forumDataMapperProvider, addTopicCheckUseCaseProvider);
  }

  public static ForumHotPresenter provideInstance(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<UseCase> addTopicCheckUseCaseProvider) {
    return proxyProvideForumHotPresenter(module, forumRepositoryProvider.get(), forumDataMapperProvider.get(), addTopicCheckUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideForumHotPresenterFactory create(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ForumDataMapper> forumDataMapperProvider, Provider<UseCase> addTopicCheckUseCaseProvider) {
    return new ForumActivityModule_ProvideForumHotPresenterFactory(module, forumRepositoryProvider, forumDataMapperProvider, addTopicCheckUseCaseProvider);
  }

  public static ForumHotPresenter proxyProvideForumHotPresenter(ForumActivityModule instance, ForumRepository forumRepository, ForumDataMapper forumDataMapper, UseCase addTopicCheckUseCase) {
    return Preconditions.checkNotNull(
        instance.provideForumHotPresenter(forumRepository, forumDataMapper, addTopicCheckUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
