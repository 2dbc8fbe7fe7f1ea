package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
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
 * The user's own forum account: read it, register it with a nickname and gender, change them.
 */
public class ForumUserInfoApi extends ForumBaseApi {

    @Inject
    public ForumUserInfoApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<ForumUserInfoEntity> getProfile() {
        return request("forum/v1/user/profile", null, false);
    }

    public Observable<ForumUserInfoEntity> register(String nickname, int gender) {
        return request("forum/v1/user/register", profileParams(nickname, gender), true);
    }

    public Observable<ForumUserInfoEntity> update(String nickname, int gender) {
        return request("forum/v1/user/update", profileParams(nickname, gender), true);
    }

    private Map<String, String> profileParams(String nickname, int gender) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("gender", String.valueOf(gender));
        return map;
    }

    /**
     * Emits the profile under the response's data once and completes; a refused or failed request
     * ends in a BaseApiException.
     */
    private Observable<ForumUserInfoEntity> request(String api, Map<String, String> params, boolean post) {
        return Observable.create(new Observable.OnSubscribe<ForumUserInfoEntity>() {
            @Override
            public void call(final Subscriber<? super ForumUserInfoEntity> subscriber) {
                final String url = creatorUrl(api);
                JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (null == response) {
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccess(response)) {
                            JSONObject data = response.optJSONObject("data");
                            subscriber.onNext(data == null ? null : mGson.fromJson(data.toString(), ForumUserInfoEntity.class));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                if (post) {
                    createRequestBuilder().url(url).response(o).post().params(params).build().startInQueue(createConfigure());
                } else {
                    createRequestBuilder().url(url).response(o).get().params(params).build().startInQueue(createConfigure());
                }
            }
        });
    }
}
