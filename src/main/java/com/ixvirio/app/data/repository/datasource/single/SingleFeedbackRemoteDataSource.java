/*
 * Sends user feedback to the server and reports whether the server accepted it.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.net.single.SingleFeedbackApi;
import com.ixvirio.app.domain.repository.SingleFeedbackRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class SingleFeedbackRemoteDataSource implements SingleFeedbackRepository {

    private final SingleFeedbackApi mApi;

    @Inject
    public SingleFeedbackRemoteDataSource(SingleFeedbackApi api) {
        this.mApi = api;
    }

    @Override
    public Observable<Boolean> sendFeedback(String message, String contact) {

        // Maps to isSuccess before converting to an Observable, so only the success flag reaches
        // subscribers and any response detail is dropped.
        return mApi.sendFeedBack(message, contact).map(new Func1<BaseEntity, Boolean>() {
            @Override
            public Boolean call(BaseEntity entity) {
                return entity.isSuccess();
            }
        }).toObservable();
    }

}
