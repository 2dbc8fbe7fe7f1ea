/*
 * Wraps two forum calls as Observables. addCheck asks the server whether posting is allowed and
 * emits true on success, while addTopic posts a new topic and emits the entity parsed from the
 * reply. Both build the URL inside the subscription and attach a JsonObjectResponse that maps the
 * outcome onto the subscriber, then queue the request. Each subscription therefore sends a new
 * request. Failures always surface as BaseApiException, carrying server or transport details when
 * they are available.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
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

public class ForumPostApi extends ForumBaseApi {

    /**
     * Takes the dependencies ForumBaseApi needs; mGson, which addTopic uses, is injected
     * separately after construction.
     */
    @Inject
    public ForumPostApi(Context mContext, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(mContext, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 检测是否有权限发帖子
     *
     * @return Observable<Boolean>
     */
    public Observable<Boolean> addCheck() {
        // The lambda is the OnSubscribe body, so the URL, the callback and the request are created
        // anew for every subscriber.
        return Observable.create(subscriber -> {
            final String url = creatorUrl("forum/v1/topics/add_check");
            JsonObjectResponse o = new JsonObjectResponse(mContext) {
                @Override
                public void onError(HttpErrorInfo httpErrorInfo) {
                    super.onError(httpErrorInfo);
                    // Transport failures are converted with the endpoint URL, and a WeakReference
                    // keeps the error info from holding the subscriber strongly.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber),
                            httpErrorInfo)));
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    if (jsonObject != null) {
                        // Success here does not require a "data" payload, and the emitted value is
                        // always true; a refusal can only arrive through onError, with the server
                        // error when the body has an "error" key.
                        if (isSuccessWithoutData(jsonObject)) {
                            subscriber.onNext(true);
                        } else {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url,
                                    new WeakReference<Subscriber>(subscriber), jsonObject)));
                        }
                    } else {
                        // A null body is reported as a bare BaseApiException with no server
                        // details.
                        subscriber.onError(new BaseApiException());
                    }
                }
            };
            // The request goes out as a GET with no parameters, so the answer depends only on what
            // createConfigure and the request builder attach.
            createRequestBuilder()
                    .url(url)
                    .response(o)
                    .method("GET")
                    .mediaType("application/json; charset=utf-8")
                    .build()
                    .startInQueue(createConfigure());
        });
    }

    /**
     * 添加主题
     *
     * @param title     标题
     * @param content   内容
     * @param ext_info  扩展信息
     * @param lover_id  相关人
     * @param group_id  群组
     * @return ForumDataTopicEntity
     */
    public Observable<ForumDataTopicEntity> addTopic(String title, String content, String ext_info, int lover_id, int group_id) {
        // Logs when addTopic is called, before any subscription and request, so it also logs for
        // Observables that are never subscribed.
        LogUtil.d("addTopic extInfo:{}",ext_info);
        return Observable.create(subscriber -> {
            final String url = creatorUrl("forum/v1/topics/add");
            JsonObjectResponse o = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    if (jsonObject != null) {
                        // Unlike addCheck, success here needs the "data" object, which is parsed
                        // into ForumDataTopicEntity with the injected mGson.
                        if (isSuccess(jsonObject)) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            ForumDataTopicEntity forumDataTopicEntity = mGson.fromJson(data.toString(), ForumDataTopicEntity.class);
                            subscriber.onNext(forumDataTopicEntity);
                        } else {
                            // Any body that isSuccess rejects is passed to createHttpErrorInfo
                            // whole, without the check for an "error" key that getReply makes.
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url,
                                    new WeakReference<Subscriber>(subscriber), jsonObject)));

                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                }

                @Override
                public void onError(HttpErrorInfo httpErrorInfo) {
                    super.onError(httpErrorInfo);
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber),
                            httpErrorInfo)));
                }
            };

            // title and group_id are always sent, while content and ext_info are sent only when
            // StringUtils.isEmpty reports them non-empty.
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            if (!StringUtils.isEmpty(content)) {
                params.put("content", content);
            }
            if (!StringUtils.isEmpty(ext_info)) {
                params.put("ext_info", ext_info);
            }
            // -1 means no related person: lover_id 5 is sent as "5", while -1 leaves the key out
            // of the request entirely.
            if (lover_id != -1) {
                params.put("lover_id", String.valueOf(lover_id));
            }
            params.put("group_id", String.valueOf(group_id));
            // Sent with post() and, unlike addCheck, without setting a media type, so the
            // builder's default applies.
            createRequestBuilder()
                    .url(url)
                    .post()
                    .response(o)
                    .params(params)
                    .build()
                    .startInQueue(createConfigure());
        });
    }
}
