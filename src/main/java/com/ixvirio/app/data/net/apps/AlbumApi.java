package com.ixvirio.app.data.net.apps;

import android.content.Context;

import com.ixvirio.app.data.entity.album.AlbumCapacityEntity;
import com.ixvirio.app.data.entity.album.AlbumEntity;
import com.ixvirio.app.data.entity.album.AlbumGroupEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.AppsBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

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
        return request("album/v1/list", params, false, data -> {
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
        return request("album/v1/add", params, true, data -> mGson.fromJson(data.toString(), AlbumGroupEntity.class));
    }

    public Observable<Boolean> addPhotoFromChat(String messageIds) {
        Map<String, String> params = new HashMap<>();
        params.put("message_ids", messageIds);
        return request("album/v1/add_from_chat", params, true, data -> true);
    }

    public Observable<AlbumCapacityEntity> delPhoto(String imageIds, String groupIds) {
        Map<String, String> params = new HashMap<>();
        params.put("image_ids", imageIds);
        params.put("group_ids", groupIds);
        return request("album/v1/delete", params, true, data -> {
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

    private interface DataReader<T> {
        T read(JSONObject data);
    }

    /**
     * Emits what the reader makes of the answer's data (an empty object when there is none).
     */
    private <T> Observable<T> request(final String api, final Map<String, String> params, final boolean post, final DataReader<T> reader) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                final String url = creatorUrl(api);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result == null) {
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccessWithoutData(result)) {
                            JSONObject data = result.optJSONObject("data");
                            subscriber.onNext(reader.read(data == null ? new JSONObject() : data));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                if (post) {
                    createRequestBuilder().url(url).response(response).post().params(params).build().startInQueue(createConfigure());
                } else {
                    createRequestBuilder().url(url).response(response).get().params(params).build().startInQueue(createConfigure());
                }
            }
        });
    }
}
