/*
 * Submits user feedback. sendFeedBack puts the content and tag strings into a parameter map and
 * sends them to the feedback path through the inherited sendXHttpRequest. The reply is parsed into
 * BaseEntity.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class SingleFeedbackApi extends XHttpServerBaseApi {

    /**
     * Hands all four collaborators to XHttpServerBaseApi; the remaining base fields are set
     * afterwards by the factory or the members injector.
     */
    @Inject
    public SingleFeedbackApi(Context context,
                             UrlCreator urlCreator,
                             XHttpParamsProcessor xHttpParamsProcessor,
                             HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Both values are stored as given; a null content or tag goes into the map as a null value,
     * since HashMap accepts nulls.
     */
    public Single<BaseEntity> sendFeedBack(String content, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("tag", tag);
        return sendXHttpRequest("hunter/v1/feedback/submit", params, BaseEntity.class, 2,true);
    }
}
