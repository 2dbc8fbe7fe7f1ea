/*
 * Loads the photo-wall list of single users near a location from the swiping-person repository.
 * Params stores longitude and latitude, and buildUseCaseObservable forwards both to the
 * repository. When no params are given, it returns an empty observable instead.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.PersonListData;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 获取照片墙单身用户列表用例
 */

public class GetPersonListUseCase extends NewUseCase<PersonListData, GetPersonListUseCase.Params> {

    private SwipingPersonRepository repository;

    /**
     * The constructor is package-private, so only code in this package, such as the factory beside
     * it, can call it directly.
     */
    @Inject
    GetPersonListUseCase(SwipingPersonRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PersonListData> buildUseCaseObservable(Params params) {
        // With null params the result is Observable.empty(), which completes without emitting
        // anything and never touches the repository.
        return params == null ? Observable.<PersonListData>empty() : repository.getPersonList(params.longitude, params.latitude);
    }

    public static class Params {

        private float longitude;
        private float latitude;

        /**
         * Coordinates come in as double and are narrowed to float, which keeps about seven
         * significant digits; 116.397128 is stored as roughly 116.39713.
         */
        public Params(double longitude, double latitude) {
            this.longitude = (float) longitude;
            this.latitude = (float) latitude;
        }
    }
}
