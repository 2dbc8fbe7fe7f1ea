/*
 * Exposes the couple-map network calls as methods that take a subscriber. Each method asks the
 * remote data source for an RxJava Observable, subscribes the given subscriber to it, and hands
 * the returned subscription to the base class through addSubscription. The same data source object
 * is passed to the superclass and kept in a field, so both refer to one instance.
 */
package com.ixvirio.app.presentation.couplelocation.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.couplelocation.repository.datasource.CoupleLocationRemoteDataSource;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_GetCpLocation_Resp;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_Index_Resp;

import rx.Subscriber;

public class CoupleLocationRepository extends BaseRepository {

    /**
     * Typed reference to the data source that was also given to super, so the couple-map methods
     * can be called without a cast.
     */
    private CoupleLocationRemoteDataSource mRemoteDataSource;
    public CoupleLocationRepository(CoupleLocationRemoteDataSource remoteDatasource) {
        super(remoteDatasource);
        mRemoteDataSource = remoteDatasource;
    }

    public void get_V1_Map_Index(Subscriber<Entity_V1_Map_Index_Resp> subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Map_Index().subscribe(subscriber));
    }

    /**
     * The subscriber receives whatever the API layer decodes as String.class for this endpoint.
     * The same holds for the other upload calls below.
     */
    public void get_V1_Map_UploadSetting(boolean is_power, Subscriber<String> subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Map_UploadSetting(is_power).subscribe(subscriber));
    }

    public void get_V1_Map_UploadLocation(String lon, String lat, String address, Subscriber<String> subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Map_UploadLocation(lon, lat, address).subscribe(subscriber));
    }

    public void get_V1_Map_GetCpLocation(Subscriber<Entity_V1_Map_GetCpLocation_Resp> subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Map_GetCpLocation().subscribe(subscriber));
    }

    public void uploadUserModel(Subscriber<String> subscriber) {
        addSubscription(mRemoteDataSource.uploadUserModel().subscribe(subscriber));
    }
}
