/*
 * Subscribes the subscribers that callers pass in to the data source's photo requests and
 * registers each resulting subscription with the base repository. Results reach callers through
 * the subscriber's callbacks, not through return values.
 */
package com.ixvirio.app.feature.photoalbum.api;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestorePositionData;

import rx.Subscriber;

public class PhotoRepository extends BaseRepository {
    private final PhotoRemoteDatasource mRemoteDatasource;

    public PhotoRepository(PhotoRemoteDatasource remoteDataSource) {
        super(remoteDataSource);
        // Kept as the concrete type so the photo-specific calls are reachable; the same instance
        // is also passed to super.
        mRemoteDatasource = remoteDataSource;
    }

    /**
     * 获取删除的图片列表
     */
    public void obtainPhotoDeleteData(int page_index, Subscriber<PhotoRestoreData> subscriber) {
        // subscribe starts the request at once, and the Subscription it returns is handed to
        // addSubscription.
        addSubscription(mRemoteDatasource.obtainDeletePhoto(page_index).subscribe(subscriber));
    }

    /**
     * 删除云端数据
     */
    public void deletePhoto(int photo_id, Subscriber<String> subscriber) {
        addSubscription(mRemoteDatasource.deletePhoto(photo_id).subscribe(subscriber));
    }

    /**
     * 恢复图片
     */
    public void restorePhoto(int action, int[] photo_ids, Subscriber<PhotoRestorePositionData> subscriber) {
        addSubscription(mRemoteDatasource.restorePhoto(action, photo_ids).subscribe(subscriber));
    }

}
