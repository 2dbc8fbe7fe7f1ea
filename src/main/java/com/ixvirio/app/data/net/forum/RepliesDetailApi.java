/*
 * A forum API class whose getReply wraps a URL build in an RxJava Observable; its injectable
 * constructor passes all three dependencies straight to ForumBaseApi.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

import rx.Observable;

/**
 * 回复详情
 */
public class RepliesDetailApi extends ForumBaseApi {

    private static final String API_FORUM_REPLY = "";

    @Inject
    public RepliesDetailApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<Boolean> getReply(int topicId, int replyerId1, int replyerId2) {
        // Observable.create defers the lambda, so creatorUrl runs only when something subscribes,
        // and runs again on each subscription.
        return Observable.create(subscriber ->{
            creatorUrl(API_FORUM_REPLY);
        });
    }
}
