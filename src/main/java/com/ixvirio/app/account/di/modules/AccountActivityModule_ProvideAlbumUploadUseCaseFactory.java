/*
 * Creates a new UploadPhotoUseCase on each get. It pulls an executor, a post-execution thread and
 * a repository from their providers and passes them to
 * AccountActivityModule.provideAlbumUploadUseCase. The factory keeps no instance, so one instance
 * per activity holds only if the component wraps it in a scoping provider.
 */
package com.ixvirio.app.account.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AccountActivityModule_ProvideAlbumUploadUseCaseFactory implements Factory<UploadPhotoUseCase> {
  private final AccountActivityModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<SingleProfileRepository> repositoryProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise a null provider is stored and fails
   * with NullPointerException at the first get.
   */
  public AccountActivityModule_ProvideAlbumUploadUseCaseFactory(AccountActivityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SingleProfileRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadPhotoUseCase get() {  
    // The providers are called on every get in argument order: executor, then post-execution
    // thread, then repository. A null return from the module method throws NullPointerException
    // carrying the message.
    return Preconditions.checkNotNull(
        module.provideAlbumUploadUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the Factory interface so callers do not depend on
   * this class.
   */
  public static Factory<UploadPhotoUseCase> create(AccountActivityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SingleProfileRepository> repositoryProvider) {  
    return new AccountActivityModule_ProvideAlbumUploadUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
