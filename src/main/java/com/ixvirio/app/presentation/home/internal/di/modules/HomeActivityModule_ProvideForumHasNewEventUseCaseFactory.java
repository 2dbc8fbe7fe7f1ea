/*
 * Supplies the use case bound under @Named("forum_has_new_event") by delegating to
 * HomeActivityModule.provideForumHasNewEventUseCase. The factory is typed as Factory<UseCase>,
 * matching the module's declared return type rather than the concrete HasNewEventUseCase. A call
 * to get() runs provideInstance, which resolves the three dependencies, then the proxy method,
 * which calls the module and rejects null. No instance is kept, so each get() builds a new one.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideForumHasNewEventUseCaseFactory implements Factory<UseCase> {
  /**
   * Each provider is queried again on every get(), so dependency lookup is deferred until an
   * instance is actually requested.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor stores the providers without calling them or checking them for null.
   */
  public HomeActivityModule_ProvideForumHasNewEventUseCaseFactory(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The dependency values are fetched in the order repository, executor, post-execution thread,
   * which is the order the module method expects.
   */
  public static UseCase provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumHasNewEventUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation method that does the same as the constructor.
   */
  public static HomeActivityModule_ProvideForumHasNewEventUseCaseFactory create(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HomeActivityModule_ProvideForumHasNewEventUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Callers holding plain values can build the use case here. If the module returns null, a
   * NullPointerException is thrown with the given message.
   */
  public static UseCase proxyProvideForumHasNewEventUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return Preconditions.checkNotNull(HomeActivityModule.provideForumHasNewEventUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
