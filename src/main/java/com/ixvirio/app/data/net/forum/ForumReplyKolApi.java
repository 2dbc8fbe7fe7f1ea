/*
 * Posts a comment on an article and reports the outcome as a single Boolean through an RxJava 1
 * Observable. addKolReply sends article_id and content to "forum/v1/kol/article_reply" as a POST
 * once per subscription. The response body is checked with isSuccessWithoutData, so success does
 * not depend on a "data" object. On success it emits true and completes; otherwise it fails with a
 * BaseApiException. It never emits false.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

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

public class ForumReplyKolApi extends ForumBaseApi {
    /**
     * ForumReplyKolApi_Factory injects Gson and the settings repository after this returns.
     */
    @Inject
    public ForumReplyKolApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, paramsProcessor, httpErrorProcessProxy);
    }

    /**
     * 文章评论
     *
     * @param articleId 文章id
     * @param content   本文内容
     */
    public Observable<Boolean> addKolReply(final int articleId, final String content) {
        // Deferred: each subscription issues a new POST.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Kept final so the error info from either callback can name the URL.
                final String url = creatorUrl("forum/v1/kol/article_reply");
                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // The base response handling runs before the subscriber is told anything.
                        super.onSuccess(json);
                        if (null != json) {
                            // Only success is checked; any "data" in the body is ignored and the
                            // result is just true.
                            if (isSuccessWithoutData(json)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                // The server rejected the comment; the body, the URL and a weak
                                // reference to the subscriber form the error info.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), json)));
                            }
                        } else {
                            // A null body yields a bare exception with no details.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo e) {
                        super.onError(e);
                        // HTTP failures become the same exception type as server rejections.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), e)));
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("article_id", String.valueOf(articleId));
                // Both parameters are always sent; this endpoint takes no optional ids.
                map.put("content", content);

                // The request is queued, so results arrive later through the callbacks above.
                createRequestBuilder()
                        .url(url)
                        .post()
                        .response(o)
                        .params(map)
                        .build()
                        .startInQueue(createConfigure())
                ;
            }
        });
    }
}
