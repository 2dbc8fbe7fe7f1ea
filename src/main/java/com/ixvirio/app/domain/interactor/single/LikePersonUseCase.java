/*
 * Sends a like or unlike decision for a person id to SwipingPersonRepository and exposes the
 * repository's LikeResp Observable, with the thread executors handed to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.LikeResp;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import javax.inject.Inject;

import rx.Observable;

public class LikePersonUseCase extends NewUseCase<LikeResp, LikePersonUseCase.Params> {
    private SwipingPersonRepository repository;

    @Inject
    protected LikePersonUseCase(SwipingPersonRepository repository, ThreadExecutor
            threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<LikeResp> buildUseCaseObservable(Params params) {
        Observable<LikeResp> ret;
        // A null params yields Observable.empty(), which completes without emitting a LikeResp.
        // Subscribers then see only completion rather than a NullPointerException.
        if (params == null) {
            ret = Observable.empty();
        } else {
            ret = repository.likePerson(params.id, params.like);
        }
        return ret;
    }

    /**
     * The private fields are still read directly above, because members of a nested class are
     * visible to the enclosing class.
     */
    public static class Params {
        private long id;
        private boolean like;

        public Params(long id, boolean like) {
            this.id = id;
            this.like = like;
        }
    }
}
