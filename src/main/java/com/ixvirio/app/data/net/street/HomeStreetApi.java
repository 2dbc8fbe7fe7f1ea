/*
 * Fetches the home discovery street data and returns it as an RxJava Observable.
 * getHomeStreetEntity builds the URL, sends a queued GET request, and hands the "data" object of a
 * successful reply to parse. parse turns that object into a list of BaseDataEntity. It also writes
 * the next update timestamp and the show count into the injected UserConfigRepository, so
 * subscribing changes stored settings as well as emitting a value. No request is sent until the
 * Observable is subscribed, and each subscription sends its own request.
 */
package com.ixvirio.app.data.net.street;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.BaseDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetsDataEntity;
import com.ixvirio.app.data.entity.mark.MarkEntity;
import com.ixvirio.app.data.entity.mark.MarksEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.StreetBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 首页发现接口
 */

public class HomeStreetApi extends StreetBaseApi {

    /**
     * This field is set after construction through HomeStreetApi_MembersInjector, so it is still
     * unset inside the constructor; it is read only in parse.
     */
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    public HomeStreetApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<List<BaseDataEntity>> getHomeStreetEntity() {
        LogUtil.d("getHomeStreetEntity");
        // Observable.create delays the work until subscription, and each subscriber gets its own
        // URL, response handler and request.
        return Observable.create(subscriber -> {
            String url = creatorUrl("cconf/v1/discovery/street");
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onError(HttpErrorInfo errorInfo) {
                    super.onError(errorInfo);
                    // transport failures go through transformHttpError, which receives only a weak
                    // reference to the subscriber, so the error path does not keep the subscriber
                    // reachable.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    LogUtil.e("onError:{}", errorInfo.getMsg());
                }

                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    if (result != null) {
                        LogUtil.d("onSuccess:{}", result.toString());
                        // A non-null body has three outcomes. A success emits a list. A body with
                        // an "error" field fails with an exception built from that body. Any other
                        // body fails with a bare BaseApiException.
                        if (isSuccess(result)) {
                            List<BaseDataEntity> dataEntityList = new ArrayList<>();
                            JSONObject resultData = result.optJSONObject("data");
                            // A successful reply with no "data" object still emits an empty list
                            // and completes; it does not fail.
                            if (resultData != null) {
                                try {
                                    parse(dataEntityList, resultData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e(e.getMessage());
                                }
                            }
                            subscriber.onNext(dataEntityList);
                            subscriber.onCompleted();
                        } else if (result.has("error")) {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result)));
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.e("onError:response is not success");
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                        LogUtil.e("onError:response is null");
                    }
                }
            };

            createRequestBuilder().
                    url(url).
                    response(response).
                    get()
                    .
                            build().
                            startInQueue(createConfigure());
        });

    }

    /**
     * Entities are appended in a fixed order. A data object with both "list" and "red_hit_list"
     * yields [HomeStreetsDataEntity, MarksEntity]. One with only "red_hit_list" yields
     * [MarksEntity].
     */
    private void parse(List<BaseDataEntity> dataEntityList, JSONObject result) {
        List<HomeStreetDataEntity> homeStreetList;
        List<MarkEntity> redHitEntityList;
        if (result.has("list")) {
            // The JSON array is turned back into a string so Gson can parse it. The anonymous
            // TypeToken keeps the generic element type, so the elements are built as
            // HomeStreetDataEntity objects.
            homeStreetList = mGson.fromJson(result.optJSONArray("list").toString(), new TypeToken<List<HomeStreetDataEntity>>() {
            }.getType());
            HomeStreetsDataEntity homeStreetsDataEntity = new HomeStreetsDataEntity();
            homeStreetsDataEntity.addAll(homeStreetList);
            dataEntityList.add(homeStreetsDataEntity);
        }
        if (result.has("red_hit_list")) {
            redHitEntityList = mGson.fromJson(result.optJSONArray("red_hit_list").toString(), new TypeToken<List<MarkEntity>>() {
            }.getType());
            MarksEntity marksEntity = new MarksEntity();
            marksEntity.addAll(redHitEntityList);
            dataEntityList.add(marksEntity);
        }
        // Each setting is written only when its key is present, so an absent field leaves the
        // stored value unchanged.
        if (result.has("next_update_ts")) {
            mUserConfigRepository.setLong("home_street_next_update_ts", result.optLong("next_update_ts"));
        }

        if (result.has("show_count")) {
            mUserConfigRepository.setInt("key_home_street_show_count", result.optInt("show_count"));
        }
    }
}
