/*
 * Fetches the couple-info record from the love_track endpoint as a cold RxJava 1 Observable:
 * nothing is requested until something subscribes, and each subscription issues its own GET. The
 * reply callback either parses the "data" object with the inherited Gson into a
 * HomeMainCoupleInfoEntity, emits it once and completes, or ends the stream with a
 * BaseApiException. On the success path it also writes the server's last_update_ts into the
 * injected UserConfigRepository, so that field must be set before any reply arrives.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.AppsBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CoupleInfoApi extends AppsBaseApi {
    /**
     * Set by field injection after the constructor returns, so it is not yet set inside the
     * constructor; only the success callback reads it.
     */
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    public CoupleInfoApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessProxy) {
        super(context, paramsProcessor, errorProcessProxy);
    }

    /**
     * The request is queued during subscription through startInQueue, and the subscriber is driven
     * from the JsonObjectResponse callbacks once the reply comes back.
     */
    public Observable<HomeMainCoupleInfoEntity> getCoupleInfo() {
        return Observable.create(new Observable.OnSubscribe<HomeMainCoupleInfoEntity>() {
            @Override
            public void call(final Subscriber<? super HomeMainCoupleInfoEntity> subscriber) {
                String url = creatorUrl("love_track/v1/our_couple_info");
                LogUtil.d("getCoupleInfo:call {}", url);
                subscriber.onStart();
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getCoupleInfo: {} ", response.toString());
                            if (isSuccess(response)) {
                                JSONObject jsonData = response.optJSONObject("data");
                                if (jsonData != null) {
                                    // The entity is parsed before the timestamp is stored but
                                    // emitted only after it, so a subscriber reacting to onNext
                                    // already finds the new value in the repository.
                                    HomeMainCoupleInfoEntity entity = mGson.fromJson(jsonData.toString(), HomeMainCoupleInfoEntity.class);
                                    // The timestamp is optional, and without the key the stored
                                    // value is left as it was. If the key is present but not
                                    // numeric, optLong returns 0 and that 0 is stored.
                                    if (jsonData.has("last_update_ts")) {
                                        long lastUpdateTs = jsonData.optLong("last_update_ts");
                                        LogUtil.d("next_update_ts {}", lastUpdateTs);
                                        mUserConfigRepository.setLong("home_main_couple_info_next_update_ts", lastUpdateTs);
                                    }
                                    subscriber.onNext(entity);
                                    subscriber.onCompleted();
                                } else {
                                    // A success reply without a "data" object is still reported as
                                    // an error, with no HttpErrorInfo attached.
                                    subscriber.onError(new BaseApiException());
                                    LogUtil.e("getCoupleInfo: onError");
                                }
                            } else {
                                // A failure reply that carries an "error" key goes, with a weak
                                // reference to the subscriber, to createHttpErrorInfo; one without
                                // it becomes a bare BaseApiException.
                                if (response.has("error")) {
                                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response, false)));
                                    LogUtil.e("getCoupleInfo: has error");
                                } else {
                                    subscriber.onError(new BaseApiException());
                                    LogUtil.e("getCoupleInfo: onError");
                                }
                            }
                        } else {
                            // A null response object is treated the same way: a bare exception
                            // with no error info.
                            subscriber.onError(new BaseApiException());
                            LogUtil.e("getCoupleInfo:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // Transport-level failures go through transformHttpError; the subscriber
                        // is passed weakly, so that helper does not keep it alive.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error, false)));
                        LogUtil.e("getCoupleInfo: {} ", error.getMsg());
                    }
                };

                // Plain GET with no parameters; the response object above receives the reply when
                // the queued request completes.
                createRequestBuilder().url(url).response(jsonObjectResponse).get().
                        mediaType("application/json; charset=utf-8").build()
                        .startInQueue(createConfigure());
            }
        });
    }

}
