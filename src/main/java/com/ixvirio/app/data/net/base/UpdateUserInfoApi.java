/*
 * Posts a user's profile fields to the v2/config/update endpoint and emits the user returned by
 * the server as a UserEntity. updateUserInfo wraps the request in an RxJava Observable, so nothing
 * is sent until subscription, and each subscription sends its own POST. A transport failure or an
 * empty body becomes a BaseApiException. A JSON body goes to handleData, which accepts two
 * response shapes and ends the stream with either onNext followed by onCompleted, or onError. URL
 * building, the request builder, error translation and the injected mGson are inherited helpers.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.MainBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class UpdateUserInfoApi extends MainBaseApi {

    @Inject
    public UpdateUserInfoApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * user may be null, in which case the request is still sent, with an empty parameter map.
     */
    public Observable<UserEntity> updateUserInfo(final User user) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {
                subscriber.onStart();
                // The URL is built once per subscription and captured by both callbacks, so logs
                // and error info refer to the same address.
                final String url = creatorUrl("v2/config/update");
                LogUtil.d("updateUserInfo: {}", url);
                // The callbacks call the subscriber directly, so results arrive on whichever
                // thread invokes them; no scheduler switch happens here.
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // A success callback with a null body still counts as failure and yields a
                        // BaseApiException that carries no error info.
                        if (response != null) {
                            LogUtil.d("updateUserInfo: {}", response.toString());
                            handleData(url, response, subscriber);
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpErrorInfo) {
                        super.onError(httpErrorInfo);
                        // transformHttpError turns the HTTP failure into the exception's error
                        // info, and the subscriber is handed over wrapped in a WeakReference.
                        subscriber.onError(new BaseApiException(
                                transformHttpError(url, new WeakReference<Subscriber>(subscriber), httpErrorInfo)));
                        LogUtil.d(true, "updateUserInfo: {} ", httpErrorInfo.getMsg());
                    }
                };
                // Only non-empty strings and a positive love time are added, so fields the caller
                // left blank are simply absent from the request. For example, a user with nickname
                // "n1", email "" and loved time 0 yields just {nickname=n1}.
                Map<String, String> map = new HashMap<>();
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getUserName())) {
                        map.put("username", user.getUserName());
                    }
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        map.put("nickname", user.getNickname());
                    }
                    if (user.getLovedTime() > 0) {
                        // The value is sent as its decimal string, so 1500 becomes "1500"; zero
                        // and negative values are dropped by the check above.
                        map.put("love_time", String.valueOf(user.getLovedTime()));
                    }
                    if (!TextUtils.isEmpty(user.getEmail())) {
                        map.put("email", user.getEmail());
                    }
                    if(!TextUtils.isEmpty(user.getPhoneNum())) {
                        map.put("phone", user.getPhoneNum());
                    }
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        map.put("avatar", user.getAvatar());
                    }
                    if (!TextUtils.isEmpty(user.getCouplePhotoUrl())) {
                        map.put("couple_photo", user.getCouplePhotoUrl());
                    }
                }
                // Posts the map with a JSON media type and queues it using createConfigure's
                // settings; the outcome comes back through the response callbacks above.
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }

    // Responses without a "data" field carry the user under "user_info".
    private void handleData(String url, JSONObject data, Subscriber<? super UserEntity> subscriber) {
        // Whether a data key exists decides the branch. isSuccess is checked only when data is
        // present, so a user_info response is accepted without any success check.
        if (!data.has("data")) {
            LogUtil.d("user_info: {}", data.optString("user_info"));
            // optString reads user_info as text and Gson parses that string form; a null result is
            // treated as having no usable user.
            UserEntity userEntity = mGson.fromJson(data.optString("user_info"), UserEntity.class);
            if (userEntity == null) {
                // When the body has an error key, createHttpErrorInfo builds the details from it;
                // otherwise a BaseApiException without details is raised.
                subscriber.onError(data.has("error") ? new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), data)) : new BaseApiException());
                return;
            }
            subscriber.onNext(userEntity);
            subscriber.onCompleted();
        } else {
            // On success the data object is re-serialised and parsed into a UserEntity. On
            // failure, an error key supplies details; a body without one yields a bare exception.
            if (isSuccess(data)) {
                JSONObject jsonObject = data.optJSONObject("data");
                subscriber.onNext(mGson.fromJson(jsonObject.toString(), UserEntity.class));
                subscriber.onCompleted();
            } else if (data.has("error")) {
                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), data)));
            } else {
                subscriber.onError(new BaseApiException());
            }
        }
    }
}
