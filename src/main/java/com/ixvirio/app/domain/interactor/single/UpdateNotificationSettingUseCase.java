/*
 * Sends four notification-related boolean flags to SingleSettingRepository in one call and returns
 * the repository's Boolean Observable. Unlike the other use cases here, this constructor takes the
 * executors before the repository.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleSettingRepository;

import javax.inject.Inject;

import rx.Observable;

public class UpdateNotificationSettingUseCase extends NewUseCase<Boolean, UpdateNotificationSettingUseCase.Params> {
    private final SingleSettingRepository mRepository;

    @Inject
    public UpdateNotificationSettingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            SingleSettingRepository repository) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The flags are passed by position: shield, showNotificationDetail, receiveNotification,
        // noDisturbing. All four are boolean, so swapping two would still compile; the order must
        // therefore match updateNotificationSetting's parameters. params must be non-null.
        return mRepository.updateNotificationSetting(params.shield, params.showNotificationDetail, params.receiveNotification, params.noDisturbing);
    }

    public static class Params {
        private boolean shield;
        private boolean showNotificationDetail;
        private boolean receiveNotification;
        private boolean noDisturbing;

        public Params(boolean shield, boolean showNotificationDetail, boolean receiveNotification, boolean noDisturbing) {
            this.shield = shield;
            this.showNotificationDetail = showNotificationDetail;
            this.receiveNotification = receiveNotification;
            this.noDisturbing = noDisturbing;
        }

        /**
         * forNotification does the same as the public constructor. For example,
         * forNotification(false, true, true, false) yields a Params with only
         * showNotificationDetail and receiveNotification set.
         */
        public static Params forNotification(boolean shield, boolean showNotificationDetail, boolean receiveNotification, boolean noDisturbing) {
            return new Params(shield, showNotificationDetail, receiveNotification, noDisturbing);
        }
    }
}
