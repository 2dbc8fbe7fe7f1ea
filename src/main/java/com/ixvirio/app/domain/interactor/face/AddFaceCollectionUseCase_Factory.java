package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies AddFaceCollectionUseCase instances, members injected after construction.
 */
public final class AddFaceCollectionUseCase_Factory implements Factory<AddFaceCollectionUseCase> {
  private final MembersInjector<AddFaceCollectionUseCase> addFaceCollectionUseCaseMembersInjector;

  private final Provider<FaceCollectionRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddFaceCollectionUseCase_Factory(
      MembersInjector<AddFaceCollectionUseCase> addFaceCollectionUseCaseMembersInjector,
      Provider<FaceCollectionRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    assert addFaceCollectionUseCaseMembersInjector != null;
    this.addFaceCollectionUseCaseMembersInjector = addFaceCollectionUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AddFaceCollectionUseCase get() {
    return MembersInjectors.injectMembers(
        addFaceCollectionUseCaseMembersInjector,
        new AddFaceCollectionUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static alternative to the constructor, exposed as Factory.
   */
  public static Factory<AddFaceCollectionUseCase> create(
      MembersInjector<AddFaceCollectionUseCase> addFaceCollectionUseCaseMembersInjector,
      Provider<FaceCollectionRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddFaceCollectionUseCase_Factory(
        addFaceCollectionUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
