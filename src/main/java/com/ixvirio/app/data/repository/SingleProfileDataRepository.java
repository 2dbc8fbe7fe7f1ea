/*
 * Reads and updates a single user's profile through a remote store. Avatar and update calls pass
 * through to that store. Profile entities are converted with SingleInfoEntityMapper: on the way in
 * for updates, and on each emitted item for reads.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.single.SingleInfoEntityMapper;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The single user's profile through the remote store; avatar uploads pass its Observable on
 * unchanged.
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

    @Override
    public Observable<SingleInfo> getSingleInfo(int userId) {
        // The mapper runs on each emitted entity and only when the Observable is subscribed.
        return mRemoteDataSource.getSingleInfo(userId).map(SingleInfoEntityMapper::transform);
    }

    @Override
    public Observable<Boolean> updateAvatar(List<ImageInfo> avatarList) {
        // The image list goes to the remote store unchanged, and its boolean result is returned as
        // it is.
        return mRemoteDataSource.updateAvatar(avatarList);
    }

    @Override
    public Observable<Boolean> updateSingleInfo(SingleInfo info) {
        // The domain object is converted when this method is called, before the remote call is
        // made and before any subscription.
        return mRemoteDataSource.updateSingleInfo(SingleInfoEntityMapper.transform(info));
    }
}
