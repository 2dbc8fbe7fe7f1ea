/*
 * Reports a person by int id with a free-text reason through SwipingPersonRepository, returning
 * the repository's Boolean Observable while NewUseCase holds the executors.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import javax.inject.Inject;

import rx.Observable;

public class ReportPersonUseCase extends NewUseCase<Boolean, ReportPersonUseCase.Params> {
    private SwipingPersonRepository mRepository;

    @Inject
    public ReportPersonUseCase(SwipingPersonRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // There is no null check, so params must be non-null: its fields are read directly when
        // the Observable is built.
        return mRepository.reportPerson(params.id, params.reportContent);
    }

    public static class Params {
        /**
         * The id is an int here, while LikePersonUseCase uses a long id with the same repository.
         */
        private int id;
        private String reportContent;

        public Params(int id, String reportContent) {
            this.id = id;
            this.reportContent = reportContent;
        }
    }
}
