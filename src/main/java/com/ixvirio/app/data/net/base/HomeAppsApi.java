/*
 * Fetches the home screen's app configuration from one endpoint and hands it out as a list of
 * entities through an RxJava Observable. getApps resolves the URL, builds a JsonObjectResponse
 * whose callbacks push the outcome into the subscriber, and queues a GET request. parse runs
 * inside the success callback: it fills the list and stores the server's next update time in
 * mUserConfigRepository. That field is set by injection after construction, so it must be injected
 * before a subscription reaches a reply carrying "next_update_ts".
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.BaseDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetsDataEntity;
import com.ixvirio.app.data.entity.mark.MarkEntity;
import com.ixvirio.app.data.entity.mark.MarksEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.StreetBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class HomeAppsApi extends StreetBaseApi {

    /**
     * Filled by field injection after the constructor has run, not by the constructor itself; only
     * parse reads it.
     */
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    public HomeAppsApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, paramsProcessor, httpErrorProcessProxy, handler);
    }

    /**
     * 获取主页面应用
     */
    public Observable<List<BaseDataEntity>> getApps() {
        // The request is sent again for every subscription. A successful subscriber gets exactly
        // one onNext and then completion.
        return Observable.create(subscriber -> {
            // The resolved url is kept in a local because both error paths below pass it on along
            // with the error details.
            final String url = creatorUrl("cconf/v1/discovery/app");
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onError(HttpErrorInfo httpErrorInfo) {
                    // super.onError runs first. The error is then logged and wrapped in a
                    // BaseApiException through transformHttpError, which gets the subscriber only
                    // as a weak reference.
                    super.onError(httpErrorInfo);
                    LogUtil.e(true, "getApps {} ", httpErrorInfo.getMsg());
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), httpErrorInfo, false)));
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    if (null != jsonObject) {
                        LogUtil.d("getApps {} ", jsonObject.toString());
                        // Only a reply that isSuccess accepts is parsed; any other reply ends in
                        // onError.
                        if (isSuccess(jsonObject)) {
                            List<BaseDataEntity> dataEntities = new ArrayList<>();
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            // A success reply without a "data" object emits the empty list.
                            if (dataJson != null) {
                                try {
                                    // The list order follows parse: for data with both "list" and
                                    // "red_hit_list" the streets entity is at index 0 and the
                                    // marks entity at index 1. With only "red_hit_list", the marks
                                    // entity is at index 0, so consumers should check types rather
                                    // than fixed positions.
                                    parse(dataEntities, dataJson);
                                    subscriber.onNext(dataEntities);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e(e.getMessage());
                                    subscriber.onError(e);
                                }
                            } else {
                                subscriber.onNext(dataEntities);
                                subscriber.onCompleted();
                            }
                        } else {
                            // A failed reply that has no "error" key ends in a plain
                            // BaseApiException.
                            if (jsonObject.has("error")) {
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), jsonObject, false)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        }
                    } else {
                        // A null body counts as a failure and carries no error details.
                        subscriber.onError(new BaseApiException());
                    }
                }
            };
            // The request is only queued here. The Observable ends later, through the response
            // callbacks above.
            Request request = this.createRequestBuilder().url(url).response(response).get().build();
            request.startInQueue(this.createConfigure());
        });
    }

    /**
     * 解析数据
     */
    private void parse(List<BaseDataEntity> moduleDataEntities, JSONObject data) {
        // Each key is optional and handled on its own. A data object with none of the three keys
        // leaves the list empty and the stored timestamp untouched.
        if (data.has("list")) {
            // If "list" is present but is not an array, optJSONArray returns null and the toString
            // call throws; getApps catches that and reports it through onError.
            List<HomeStreetDataEntity> streetList = mGson.fromJson(data.optJSONArray("list").toString(),
                    new TypeToken<List<HomeStreetDataEntity>>() {
                    }.getType());
            HomeStreetsDataEntity streets = new HomeStreetsDataEntity();
            streets.addAll(streetList);
            moduleDataEntities.add(streets);
        }
        if (data.has("red_hit_list")) {
            List<MarkEntity> marks = mGson.fromJson(data.optJSONArray("red_hit_list").toString(),
                    new TypeToken<List<MarkEntity>>() {
                    }.getType());
            MarksEntity markDataEntity = new MarksEntity();
            markDataEntity.addAll(marks);
            moduleDataEntities.add(markDataEntity);
        }
        // The timestamp is read last, so if either list above fails to parse, the stored value is
        // left as it was.
        if (data.has("next_update_ts")) {
            mUserConfigRepository.setLong("home_main_apps_next_update_ts", data.optLong("next_update_ts"));
        }
    }
}
