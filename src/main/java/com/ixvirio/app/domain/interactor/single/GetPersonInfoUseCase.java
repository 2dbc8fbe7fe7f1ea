/*
 * Loads one photo-wall single user's profile by id from the swiping-person repository. Params
 * carries the long id into the repository call. The resulting Person observable is returned
 * unchanged.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 获取照片墙单身用户资料
 */

public class GetPersonInfoUseCase extends NewUseCase<Person, GetPersonInfoUseCase.Params> {

    private SwipingPersonRepository mRepository;

    @Inject
    public GetPersonInfoUseCase(SwipingPersonRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Person> buildUseCaseObservable(GetPersonInfoUseCase.Params params) {
        // Params must be non-null; a null reference throws NullPointerException when id is read.
        return mRepository.getPersonInfo(params.id);
    }

    /**
     * id is private and set only in the constructor; the outer class reads it directly through
     * nested-class access.
     */
    public static class Params {

        private long id;

        public Params(long id) {
            this.id = id;
        }
    }
}
