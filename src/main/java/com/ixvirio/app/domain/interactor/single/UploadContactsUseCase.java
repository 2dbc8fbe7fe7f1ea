/*
 * Passes a list of contact phone strings to SingleSettingRepository.uploadContacts and returns the
 * repository's Observable<Boolean>. The list itself is the use-case parameter.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UploadContactsUseCase extends NewUseCase<Boolean, List<String>> {
    private final SingleSettingRepository mRepository;

    @Inject
    public UploadContactsUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       SingleSettingRepository repository) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(List<String> contactsPhones) {
        // No filtering, deduplication or null check happens here, so an empty list or repeated
        // numbers reach the repository exactly as given.
        return mRepository.uploadContacts(contactsPhones);
    }
}
