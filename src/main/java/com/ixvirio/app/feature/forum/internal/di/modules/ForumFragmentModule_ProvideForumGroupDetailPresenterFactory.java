/*
 * Supplies ForumGroupDetailPresenter instances to Dagger by taking a UseCase and a ForumDataMapper
 * from their providers and passing them to ForumFragmentModule.provideForumGroupDetailPresenter.
 * get() goes through provideInstance, which resolves both providers. It then calls
 * proxyProvideForumGroupDetailPresenter, which calls the module and rejects a null result. The
 * module and the two providers are fixed at construction and shared by every get() call.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumFragmentModule_ProvideForumGroupDetailPresenterFactory implements Factory<ForumGroupDetailPresenter> {
  private final ForumFragmentModule module;

  private final Provider<UseCase> forumGroupTopicUseCaseProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  public ForumFragmentModule_ProvideForumGroupDetailPresenterFactory(ForumFragmentModule module,
      Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    this.module = module;
    this.forumGroupTopicUseCaseProvider = forumGroupTopicUseCaseProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
  }

  @Override
  public ForumGroupDetailPresenter get() {
    // Each call resolves the providers again, so whether the presenter and its dependencies are
    // shared depends on the providers and the module, not on this class.
    return provideInstance(module, forumGroupTopicUseCaseProvider, forumDataMapperProvider);
  }

  public static ForumGroupDetailPresenter provideInstance(ForumFragmentModule module,
      Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    return proxyProvideForumGroupDetailPresenter(module, forumGroupTopicUseCaseProvider.get(), forumDataMapperProvider.get());
  }

  public static ForumFragmentModule_ProvideForumGroupDetailPresenterFactory create(
      ForumFragmentModule module, Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    return new ForumFragmentModule_ProvideForumGroupDetailPresenterFactory(module, forumGroupTopicUseCaseProvider, forumDataMapperProvider);
  }

  public static ForumGroupDetailPresenter proxyProvideForumGroupDetailPresenter(
      ForumFragmentModule instance, UseCase forumGroupTopicUseCase,
      ForumDataMapper forumDataMapper) {
    // A null from the module raises NullPointerException with this message instead of passing null
    // on to the injection site.
    return Preconditions.checkNotNull(instance.provideForumGroupDetailPresenter(forumGroupTopicUseCase, forumDataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
