package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore;
import com.ixvirio.app.domain.model.single.ShareContent;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Backed only by the remote data store; getInviteShareContent passes its observable through
 * unchanged.
 */
public class BindingDataRepository implements BindingRepository {

    private BindingRemoteDataStore mRemoteDataSource;

    @Inject
    public BindingDataRepository(BindingRemoteDataStore spouseSearchRemoteDataStore,
            BindingLocalDataStore spouseSearchLocalDataStore) {
        mRemoteDataSource = spouseSearchRemoteDataStore;
    }

    @Override
    public Observable<ShareContent> getInviteShareContent() {
        return mRemoteDataSource.getInviteShareContent();
    }
}
