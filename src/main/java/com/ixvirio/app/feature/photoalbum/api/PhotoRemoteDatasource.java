/*
 * Forwards each recycle-bin photo call to a PhotoApi and returns its Observable unchanged, with no
 * caching or transformation.
 */
package com.ixvirio.app.feature.photoalbum.api;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestorePositionData;

import rx.Observable;

public class PhotoRemoteDatasource extends BaseRemoteDatasource {
    private final PhotoApi mPhotoApi;

    public PhotoRemoteDatasource(BaseApi api) {
        super(api);
        // Builds its own PhotoApi, so requests go through that instance; the api argument only
        // reaches the base class.
        mPhotoApi = new PhotoApi();
    }

    /**
     * 获取删除的图片
     */
    public Observable<PhotoRestoreData> obtainDeletePhoto(int page_index) {
        // No paging logic here; the page index goes straight into the list request.
        return mPhotoApi.obtainPhotoRestoreList(page_index);
    }

    /**
     * 根据id删除图片
     */
    public Observable<String> deletePhoto(int photo_id) {
        return mPhotoApi.deletePhoto(photo_id);
    }

    /**
     * 恢复图片
     */
    public Observable<PhotoRestorePositionData> restorePhoto(int action, int[] photo_ids) {
        return mPhotoApi.restorePhotoData(action, photo_ids);
    }


}
