/*
 * Sends feedback by passing content and suggestion straight to a remote data source and returning
 * its Observable unchanged. The class has no scope annotation, so Dagger builds a new instance for
 * each injection.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SingleFeedbackRemoteDataSource;
import com.ixvirio.app.domain.repository.SingleFeedbackRepository;

import javax.inject.Inject;

import rx.Observable;

public class SingleFeedbackDataRepository implements SingleFeedbackRepository{

    private final SingleFeedbackRemoteDataSource mRemoteDataSource;

    @Inject
    public SingleFeedbackDataRepository(SingleFeedbackRemoteDataSource remoteDataSource) {

        this.mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<Boolean> sendFeedback(String content, String suggest) {
        return mRemoteDataSource.sendFeedback(content, suggest);
    }
}
