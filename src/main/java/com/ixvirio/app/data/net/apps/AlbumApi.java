package com.ixvirio.app.data.net.apps;

import android.content.Context;

import com.ixvirio.app.data.entity.album.AlbumCapacityEntity;
import com.ixvirio.app.data.entity.album.AlbumEntity;
import com.ixvirio.app.data.entity.album.AlbumGroupEntity;
import com.ixvirio.app.data.net.AppsBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The couple's album on the server: its pages, adding photos (uploaded, or from the chat), and
 * deleting them. It remembers how much of the album is used and where the next page starts.
 */
public class AlbumApi extends AppsBaseApi {

    private int mUsedCount;
    private int mDataOffset;

    @Inject
    public AlbumApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<AlbumEntity> getAlbum(final String offset, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset);
        params.put("limit", limit);
        return requestData("album/v1/list", params, false, data -> {
            AlbumEntity entity = mGson.fromJson(data.toString(), AlbumEntity.class);
            mUsedCount = entity.getUsed();
            mDataOffset = Integer.parseInt(offset) + (entity.getTimeLines() == null ? 0 : entity.getTimeLines().size());
            return entity;
        });
    }

    /**
     * photos: the uploaded photos as a JSON array (url, width, height, is_origin, fsize).
     */
    public Observable<AlbumGroupEntity> addPhotoToAlbum(String feeling, String photos) {
        Map<String, String> params = new HashMap<>();
        params.put("feeling", feeling);
        params.put("photos", photos);
        return requestData("album/v1/add", params, true, data -> mGson.fromJson(data.toString(), AlbumGroupEntity.class));
    }

    public Observable<Boolean> addPhotoFromChat(String messageIds) {
        Map<String, String> params = new HashMap<>();
        params.put("message_ids", messageIds);
        return requestData("album/v1/add_from_chat", params, true, data -> true);
    }

    public Observable<AlbumCapacityEntity> delPhoto(String imageIds, String groupIds) {
        Map<String, String> params = new HashMap<>();
        params.put("image_ids", imageIds);
        params.put("group_ids", groupIds);
        return requestData("album/v1/delete", params, true, data -> {
            AlbumCapacityEntity entity = mGson.fromJson(data.toString(), AlbumCapacityEntity.class);
            mUsedCount = entity.getUsed();
            return entity;
        });
    }

    public int getUsedCount() {
        return mUsedCount;
    }

    public int getDataOffset() {
        return mDataOffset;
    }

    public void setDataOffset(int dataOffset) {
        mDataOffset = dataOffset;
    }
}
