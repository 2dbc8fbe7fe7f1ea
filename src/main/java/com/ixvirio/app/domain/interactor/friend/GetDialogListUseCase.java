/*
 * Wraps the friend repository's dialog list as a use case that needs no input and emits a list of
 * ContactsModel. The executor and post-execution thread are handed straight to the NewUseCase
 * superclass, so this class keeps only the repository.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.repository.FriendRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetDialogListUseCase extends NewUseCase<List<ContactsModel>, Void> {

    private final FriendRepository mFriendRepository;

    @Inject
    public GetDialogListUseCase(FriendRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFriendRepository = repository;
    }

    @Override
    protected Observable<List<ContactsModel>> buildUseCaseObservable(Void unused) {
        return mFriendRepository.getDialogList();
    }
}
