/*
 * Supplies TopicUseCase instances to the dependency graph. It stores providers for the forum
 * repository, the worker executor and the post-execution thread, and each get() resolves them and
 * constructs a use case. Static create and newTopicUseCase build the factory or the use case
 * directly.
 */
package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicUseCase_Factory implements Factory<TopicUseCase> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TopicUseCase_Factory(Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call resolves all three providers anew and returns a new TopicUseCase; the factory holds
   * no instance of its own between calls.
   */
  @Override public TopicUseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static TopicUseCase provideInstance(Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TopicUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor; the providers are stored as given and not resolved until
   * get() runs.
   */
  public static TopicUseCase_Factory create(Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TopicUseCase_Factory(forumRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes already resolved dependencies, so no provider is consulted.
   */
  public static TopicUseCase newTopicUseCase(ForumRepository forumRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new TopicUseCase(forumRepository, threadExecutor, postExecutionThread);
  }
}
