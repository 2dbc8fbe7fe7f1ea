/*
 * Supplies the upload token for avatar uploads during registration by overriding the parent's
 * getToken. A string cached under the API path is reused when it is present. Otherwise an
 * encrypted request carrying the register type fetches a PhotoTokenEntity, and its fields go to
 * the inherited handleData together with the upload URL. setPlatform must be called before
 * getToken for its value to reach the request.
 */
package com.ixvirio.app.data.net.account;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ixvirio.app.data.entity.account.PhotoTokenEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.single.UploadAvatarApi;
import com.ixvirio.app.utils.cache.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class UploadRegisterAvatarApi extends UploadAvatarApi {
    private final String mApi;
    /**
     * Sent as register_type. It stays 0 until setPlatform is called, and it is read when getToken
     * builds its map, not when the result is subscribed.
     */
    private int platform;

    @Inject
    public UploadRegisterAvatarApi(Context mContext, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler mMainThreadHandler) {
        super(mContext, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, mMainThreadHandler);
        setApi("ant/v1/upload/register_avatar_token");
        this.mApi = "ant/v1/upload/register_avatar_token";
    }

    @Override
    protected Observable<String> getToken() {
        String mUploadToken = CacheUtils.getAsString(this.mApi);
        // TextUtils.isEmpty treats both a null and an empty cached string as a miss, so either one
        // leads to a network request.
        if (TextUtils.isEmpty(mUploadToken)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("register_type", platform);
            return sendEncryptXHttpRequest(this.mApi, paramMap, PhotoTokenEntity.class, 1, false).toObservable().flatMap(new Func1<PhotoTokenEntity, Observable<String>>() {
                @Override
                public Observable<String> call(final PhotoTokenEntity entity) {
                    return Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            // Runs once per subscription, so each subscriber causes its own
                            // handleData call with the entity's next update time and token.
                            // onCompleted is sent after handleData returns.
                            String uploadUrl = UploadRegisterAvatarApi.this.creatorUrl(UploadRegisterAvatarApi.this.mApi);
                            UploadRegisterAvatarApi.this.handleData(entity.getNextUpdatedAt(), entity.getUploadToken(), UploadRegisterAvatarApi.this.mApi, uploadUrl, subscriber);
                            subscriber.onCompleted();
                        }
                    });
                }
            });
        }
        return Observable.just(mUploadToken);
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
