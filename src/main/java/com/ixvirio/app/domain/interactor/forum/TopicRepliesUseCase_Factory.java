/*
 * Supplies TopicRepliesUseCase instances to the dependency graph. It stores providers for the
 * forum repository, the worker executor and the post-execution thread. Each get() resolves those
 * providers and passes their results to the use-case constructor. Static create and
 * newTopicRepliesUseCase let callers build the factory or the use case without going through an
 * instance.
 */
package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicRepliesUseCase_Factory implements Factory<TopicRepliesUseCase> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TopicRepliesUseCase_Factory(Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached here: every call runs provideInstance, which calls get() on all three
   * providers again and constructs a new use case.
   */
  @Override public TopicRepliesUseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Provider results are passed in the constructor's order of repository, thread executor,
   * post-execution thread; the same package lets it reach the protected constructor.
   */
  public static TopicRepliesUseCase provideInstance(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TopicRepliesUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor; the providers are only stored, and none is resolved
   * until get() runs.
   */
  public static TopicRepliesUseCase_Factory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TopicRepliesUseCase_Factory(forumRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the three resolved
   * dependencies.
   */
  public static TopicRepliesUseCase newTopicRepliesUseCase(ForumRepository forumRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new TopicRepliesUseCase(forumRepository, threadExecutor, postExecutionThread);
  }
}
