/*
 * Builds the three recycle-bin photo requests: list a page of deleted photos, delete one photo,
 * and restore photos. Each one puts its arguments into a small parameter map and POSTs it to the
 * server address plus a fixed path. The response is parsed into the given class and returned as an
 * Observable.
 */
package com.ixvirio.app.feature.photoalbum.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestorePositionData;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PhotoApi extends BaseApi {

    private static final String PATH_LOAD_RETORE_PHOTO = "/recycle/v1/photo/photo_list";
    private static final String PATH_DELETE_PHOTO = "/recycle/v1/photo/del_photo";
    private static final String PATH_RESTORE_PHOTO = "/recycle/v1/photo/re_photo";

    @Override
    protected String createUrl(String url) {
        return httpExecutor.getServerAddress() + url;
    }

    /**
     * page_index is sent unchanged, and the reply is parsed into PhotoRestoreData.
     */
    public Observable<PhotoRestoreData> obtainPhotoRestoreList(int page_index) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", page_index);
        return httpExecutor.postWithObservable(createUrl(PATH_LOAD_RETORE_PHOTO), params, PhotoRestoreData.class, false, true);
    }

    /**
     * 删除云端照片
     */
    public Observable<String> deletePhoto(int photo_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("photo_id", photo_id);
        return httpExecutor.postWithObservable(createUrl(PATH_DELETE_PHOTO), params, String.class, false, true);
    }

    /**
     * 恢复图片
     */
    public Observable<PhotoRestorePositionData> restorePhotoData(int action, int[] photo_ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        // The int array goes into the map as it is; how it is serialised is up to the executor.
        params.put("photo_ids", photo_ids);
        return httpExecutor.postWithObservable(createUrl(PATH_RESTORE_PHOTO), params, PhotoRestorePositionData.class, false, true);
    }


}
