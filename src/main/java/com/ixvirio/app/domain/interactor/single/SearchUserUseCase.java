/*
 * Looks up a single Person by the loveId string through SearchRepository, with NewUseCase
 * supplying the thread executors.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.repository.SearchRepository;

import javax.inject.Inject;

import rx.Observable;

public class SearchUserUseCase extends NewUseCase<Person, String> {
    private final SearchRepository mSearchRepository;

    @Inject
    public SearchUserUseCase(SearchRepository searchRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mSearchRepository = searchRepository;
    }

    @Override
    protected Observable<Person> buildUseCaseObservable(String loveId) {
        // The loveId is forwarded unchanged. Null or empty strings are not filtered here, so
        // SearchRepository decides how they are handled.
        return mSearchRepository.searchUserByLoveId(loveId);
    }
}
