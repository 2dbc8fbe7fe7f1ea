/*
 * Turns four discovery-filter integers into an Observable<Boolean> from
 * SingleSettingRepository.updateShowMeSetting. Callers pack the values through Params, and the
 * executors go straight to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import javax.inject.Inject;

import rx.Observable;

public class UpdateShowMeSettingUseCase extends NewUseCase<Boolean, UpdateShowMeSettingUseCase.Params> {
    private final SingleSettingRepository mRepository;

    @Inject
    public UpdateShowMeSettingUseCase(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          SingleSettingRepository repository) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The repository takes the values in a different order from Params (distance, showSex,
        // ageLow, ageHigh), so Params(10, 18, 30, 1) reaches it as (10, 1, 18, 30).
        return mRepository.updateShowMeSetting(params.distance, params.showSex, params.ageLow, params.ageHigh);
    }

    /**
     * The enclosing class reads these fields directly, and no range or ordering check is made, so
     * an ageLow above ageHigh passes through unchanged.
     */
    public static class Params {
        private int distance;
        private int ageLow;
        private int ageHigh;
        private int showSex;
        public Params(int distance, int ageLow, int ageHigh, int showSex) {
            this.distance = distance;
            this.ageLow = ageLow;
            this.ageHigh = ageHigh;
            this.showSex = showSex;
        }

        public static Params forShowMe(int distance, int ageLow, int ageHigh, int showSex) {
            return new Params(distance, ageLow, ageHigh, showSex);
        }
    }
}
