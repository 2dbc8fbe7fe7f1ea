/*
 * Fetches a single SignatureEntry from "red_packet/v1/signature/get" as a lazy RxJava Observable.
 * On each subscription it builds a JsonObjectResponse callback, then queues a GET with no
 * parameters and a JSON media type. A success body's "data" string is decoded with the inherited
 * Gson and emitted once before completion. A null body, a failure body or a transport error is
 * delivered as BaseApiException through onError, with details where the body or error provides
 * them. The raw body is written to the debug log before it is checked.
 */
package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.redpacket.SignatureEntry;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.RedPacketBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SignatureApi extends RedPacketBaseApi{

    @Inject
    public SignatureApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    /**
     * Nothing is sent until subscription, and each subscription issues its own request.
     */
    public  Observable<SignatureEntry> getSignature(){
        return Observable.create(new Observable.OnSubscribe<SignatureEntry>() {
            @Override
            public void call(Subscriber<? super SignatureEntry> subscriber) {
                // Kept final so both callbacks can pass the same url to the error builders.
                final String url = creatorUrl("red_packet/v1/signature/get");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);

                        if(result != null) {
                            // Logs the whole response body at debug level.
                            LogUtil.d("getSignature: {}" , result.toString());
                            if (SignatureApi.this.isSuccess(result)) {

                                // optString always returns a string, so the value handed to Gson
                                // is never null.
                                String jsonStr = result.optString("data");
                                // No try here, so a Gson exception leaves onSuccess rather than
                                // reaching the subscriber as onError.
                                SignatureEntry signatureEntry = mGson.fromJson(jsonStr, SignatureEntry.class);
                                subscriber.onNext(signatureEntry);
                                subscriber.onCompleted();
                            } else {
                                // A failure body that carries an "error" key is reported with its details;
                                // otherwise a plain error is sent.
                                if (result.has("error")) {
                                    // The subscriber is passed only as a WeakReference, together
                                    // with the url and the raw failure body.
                                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result, false)));
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        }else{
                            // A null body counts as a failure with no details.
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getSignature ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        // The base response handling runs before the subscriber is told.
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error, false)));
                        LogUtil.d("getSignature ");
                    }
                };

                // The map is left empty, so the request carries no parameters.
                Map<String, String> params = new HashMap<String, String>();
                // The method is given as the string "GET", and the media type declares a UTF-8
                // JSON body.
                Request request = createRequestBuilder()
                        .url(url)
                        .response(response)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(params)
                        .build();
                request.startInQueue(createConfigure());
            }
        });
    }
}
