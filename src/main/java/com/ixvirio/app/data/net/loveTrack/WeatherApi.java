/*
 * Sends a weather request built from location and city fields as string parameters to the
 * inherited getGsonResponseEntity and returns the parsed WeatherEntity as an rx Single. It uses
 * the same read arguments, 1 and false, as the love-track reads.
 */
package com.ixvirio.app.data.net.loveTrack;

import android.content.Context;

import com.ixvirio.app.data.entity.loveTrack.WeatherEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class WeatherApi extends ServerBaseApi {

    @Inject
    public WeatherApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Coordinates go through String.valueOf, so 116.4 is sent as "116.4", and the three city
     * strings are sent unchanged.
     */
    public Single<WeatherEntity> getCurrentWeatherList(double longitude, double latitude, String city, String cityCode, String adCode) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("city", city);
        params.put("city_code", cityCode);
        params.put("ad_code", adCode);
        return getGsonResponseEntity("home_love_track/v1/weather/get", params, WeatherEntity.class, 1, false);
    }
}
