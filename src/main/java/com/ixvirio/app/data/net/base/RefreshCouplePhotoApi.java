/*
 * Sends a new couple-photo key to the "v2/config/update" endpoint and emits the updated UserEntity
 * through an RxJava Observable. The POST is queued when a subscriber arrives. Its success callback
 * passes the JSON to handleData, which accepts two reply shapes, while HTTP errors become a
 * BaseApiException via the inherited error translation. Unlike the login and register calls, this
 * reply is read as plain JSON with no decryption step.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.MainBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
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

public class RefreshCouplePhotoApi extends MainBaseApi {

    @Inject
    public RefreshCouplePhotoApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                 HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 更新情侣照片
     *
     * @param avatarKey 新图片key
     */
    public Observable<UserEntity> refreshCouplePhoto(String avatarKey) {
        // Each subscription sends its own request, and the subscriber gets one UserEntity followed
        // by completion, or a single error.
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {
                subscriber.onStart();

                final String url = creatorUrl("v2/config/update");
                LogUtil.d("refreshCouplePhoto: {}", url);
                JsonObjectResponse httpJsonResponse = new JsonObjectResponse(mContext) {

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // A null body is reported as a bare BaseApiException, so handleData is
                        // only ever given a non-null response.
                        if (response != null) {
                            LogUtil.d("refreshCouplePhoto: {}",response.toString());
                            handleData(url, response, subscriber);
                        } else {
                            BaseApiException baseApiException = new BaseApiException();
                            subscriber.onError(baseApiException);
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpErrorInfo) {
                        super.onError(httpErrorInfo);
                        BaseApiException baseApiException = new BaseApiException(
                                transformHttpError(url, new WeakReference<>(subscriber), httpErrorInfo)
                        );
                        subscriber.onError(baseApiException);
                        LogUtil.d("refreshCouplePhoto: {} ",httpErrorInfo.getMsg());
                    }
                };
                Map<String, String> params = new HashMap<>();
                // The only request field is the new photo key, sent under "couple_photo".
                params.put("couple_photo", avatarKey);
                createRequestBuilder()
                        .url(url)
                        .response(httpJsonResponse)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .params(params).build()
                        .startInQueue(createConfigure());

            }
        });
    }

    /**
     * 处理返回的数据
     *
     * @param url        请求的地址
     * @param response   返回的数据
     * @param subscriber 回调
     */
    private void handleData(String url, JSONObject response, Subscriber<? super UserEntity> subscriber) {
        // Two reply shapes are accepted. With a "data" key, the result depends on isSuccess: on
        // success the "data" object is mapped, otherwise an "error" key gives a detailed exception
        // built by createHttpErrorInfo and any other reply gives a bare one. For example,
        // {"data":{...}} that passes isSuccess emits the mapped user.
        if (response.has("data")) {
            //有数据
            if (isSuccess(response)) {
                JSONObject jsonObject = response.optJSONObject("data");
                UserEntity userEntity = mGson.fromJson(jsonObject.toString(), UserEntity.class);
                subscriber.onNext(userEntity);
                subscriber.onCompleted();
            } else if (response.has("error")) {
                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), response)));
            } else {
                subscriber.onError(new BaseApiException());
            }
        } else {
            // Without "data", the user is read from a "user_info" field that holds JSON text. If
            // Gson yields null here, the same "error"-key test chooses between a detailed and a
            // bare exception.
            String userString = response.optString("user_info");
            LogUtil.d("user_info: {}",response.optString("user_info"));
            UserEntity userEntity = mGson.fromJson(userString, UserEntity.class);
            if (userEntity == null) {
                subscriber.onError(response.has("error") ? new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), response)) : new BaseApiException());
                // Returning here keeps onNext and onCompleted from running after onError.
                return;
            }
            subscriber.onNext(userEntity);
            subscriber.onCompleted();
        }
    }

}
