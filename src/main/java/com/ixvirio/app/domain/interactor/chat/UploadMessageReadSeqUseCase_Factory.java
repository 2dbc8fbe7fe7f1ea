/*
 * Creates UploadMessageReadSeqUseCase instances from three providers plus a members injector.
 * Every get() fetches a fresh ThreadExecutor, PostExecutionThread and MessageRepository and passes
 * them positionally to the use case constructor, so this order must track that constructor's
 * parameter list. The new object then goes through the members injector before it is handed back.
 * The factory's fields are final and set once in its constructor, so the only work done per call
 * is the provider lookups and the construction itself.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadMessageReadSeqUseCase_Factory implements Factory<UploadMessageReadSeqUseCase> {
  private final MembersInjector<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public UploadMessageReadSeqUseCase_Factory(
      MembersInjector<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    // Each check is active only under assertions. When assertions are disabled, a null argument is
    // stored as is and fails at the first get().
    assert uploadMessageReadSeqUseCaseMembersInjector != null;
    this.uploadMessageReadSeqUseCaseMembersInjector = uploadMessageReadSeqUseCaseMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public UploadMessageReadSeqUseCase get() {
    return MembersInjectors.injectMembers(
        uploadMessageReadSeqUseCaseMembersInjector,
        new UploadMessageReadSeqUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Static creation method mirroring the constructor, with the return type widened to Factory.
   */
  public static Factory<UploadMessageReadSeqUseCase> create(
      MembersInjector<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new UploadMessageReadSeqUseCase_Factory(
        uploadMessageReadSeqUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        messageRepositoryProvider);
  }
}
