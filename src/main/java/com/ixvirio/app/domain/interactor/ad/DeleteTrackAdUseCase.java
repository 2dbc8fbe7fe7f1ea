/*
 * Use case that asks the ad repository to delete an ad and emits a Boolean from the repository's
 * observable. Callers build an immutable Params with create, and buildUseCaseObservable unpacks
 * its five fields into AdRepository.deleteAd in a fixed order.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.AdRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 删除广告UseCase
 */
public class DeleteTrackAdUseCase extends NewUseCase<Boolean, DeleteTrackAdUseCase.Params> {

    private final AdRepository mAdRepository;

    @Inject
    public DeleteTrackAdUseCase(AdRepository adRepository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAdRepository = adRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The argument order must match deleteAd: deleted id, id, mid, ad seat, ad type. Swapping
        // the two ints or the two strings still compiles but sends wrong values.
        return mAdRepository.deleteAd(params.deletedId,
                params.id,
                params.mid,
                params.adSeat,
                params.adType);
    }


    public static final class Params {

        private final int deletedId;
        private final String id;
        private final String mid;
        private final int adSeat;
        private final int adType;

        /**
         * Private, so Params are built only through create, and each field is final and set once.
         */
        private Params(int deletedId, String id, String mid, int adSeat, int adType) {
            this.deletedId = deletedId;
            this.id = id;
            this.mid = mid;
            this.adSeat = adSeat;
            this.adType = adType;
        }

        public static Params create(int deletedId, String id, String mid, int adSeat, int adType) {
            return new Params(deletedId, id, mid, adSeat, adType);
        }


    }
}
