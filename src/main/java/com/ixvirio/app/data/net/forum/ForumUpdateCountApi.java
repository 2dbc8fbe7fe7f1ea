/*
 * Asks the forum server how many new topics exist since a given timestamp and emits that count
 * once through an Observable<Integer>. The GET request is built and queued on subscription. The
 * JsonObjectResponse callbacks turn the reply's data.count, or an error, into subscriber events.
 * Both error paths pass false as the extra argument to the base class error helpers, unlike the
 * delete and list calls.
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

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ForumUpdateCountApi extends ForumBaseApi {

    @Inject
    public ForumUpdateCountApi(Context context,
                               XeaHttpParamsProcessor xeaHttpParamsProcessor,
                               HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }


    /**
     * 请求新帖子数量的方法
     *
     * @param lastTs last_ts字段
     */
    public Observable<Integer> getUpdateCount(final long lastTs) {
        // Each subscription sends its own request.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                String url = creatorUrl("forum/v1/topics_index/new_count");

                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        if (object == null) {
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccess(object)) {
                            JSONObject data = object.optJSONObject("data");
                            if (data != null) {
                                // optInt yields 0 when count is absent or not a number, so a data
                                // object without count reports 0 new topics.
                                int count = data.optInt("count");
                                // The count is sent with onNext, then the stream is completed.
                                subscriber.onNext(count);
                                subscriber.onCompleted();
                            }
                        } else {
                            // Every non-success reply goes to createHttpErrorInfo here, whether or
                            // not it has an error key.
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), object, false)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<>(subscriber), error, false)));
                    }
                };

                // lastTs is added as the last_ts parameter in decimal, e.g. 12345 becomes "12345".
                createRequestBuilder()
                        .get()
                        .url(url)
                        .addParams("last_ts", String.valueOf(lastTs))
                        .response(response)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}
