package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Passes avatar uploads to the remote store and returns its Observable unchanged.
 */
public class SingleProfileDataRepository implements SingleProfileRepository{


    private final SingleProfileRemoteDataStore mRemoteDataSource;

    @Inject
    public SingleProfileDataRepository(SingleProfileRemoteDataStore remoteDataSource) {

        this.mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ImageResult> uploadAvatar(String filePath) {
        return mRemoteDataSource.uploadAvatar(filePath);
    }
}
