/*
 * Wraps the AMap location SDK in two ways. An instance runs continuous location: init creates a
 * client that reports every 5 seconds at high accuracy to the static mLocationListener, and unInit
 * stops, destroys and drops that client. Each fix whose latitude and longitude are both nonzero is
 * copied into one shared static XeaMapModel, saved as JSON under the user preference key
 * key_couple_location_gps, and posted on the main thread as a CoupleLocationEvent.
 * initOnceLocationSdk separately builds a one-shot client that passes only latitude and longitude
 * to a callback and stops after the first result.
 */
package com.ixvirio.app.presentation.couplelocation.utils;

import android.content.Context;
import android.webkit.ValueCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.couplelocation.model.XeaMapModel;
import com.ixvirio.app.presentation.couplelocation.view.event.CoupleLocationEvent;

public class XeaAMapUtils {
    /**
     * One model shared by every instance, because the listener is static. Each fix overwrites its
     * fields in place.
     */
    static private XeaMapModel xeaMapModel = new XeaMapModel();

    static public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            LogUtil.d("aMapLocation={}", aMapLocation);
            // Skips any fix where either coordinate is exactly zero; such callbacks leave the
            // model, the preference and listeners untouched. Negative coordinates pass because of
            // Math.abs.
            if(Math.abs(aMapLocation.getLatitude()) > 0 && Math.abs(aMapLocation.getLongitude()) > 0 ) {
                xeaMapModel.Lat = aMapLocation.getLatitude();
                xeaMapModel.Lng = aMapLocation.getLongitude();
                xeaMapModel.angle = aMapLocation.getBearing();
                xeaMapModel.time = aMapLocation.getTime();
                xeaMapModel.country = aMapLocation.getCountry();
                xeaMapModel.province = aMapLocation.getProvince();
                xeaMapModel.city = aMapLocation.getCity();
                xeaMapModel.district = aMapLocation.getDistrict();
                xeaMapModel.street = aMapLocation.getStreet();
                xeaMapModel.streetNum = aMapLocation.getStreetNum();
                xeaMapModel.poiName = aMapLocation.getPoiName();
                xeaMapModel.aoiName = aMapLocation.getAoiName();

                //每次定位回调都保存到本地
                SPTools.getUserSP().put("key_couple_location_gps", AppTools.getGson().toJson(xeaMapModel));
                // Subscribers get the fields copied above plus the address string built by the
                // model.
                EventBus.postMain(CoupleLocationEvent.class).onAMapLocationEvent(
                        xeaMapModel.Lat,
                        xeaMapModel.Lng,
                        xeaMapModel.angle,
                        xeaMapModel.country,
                        xeaMapModel.province,
                        xeaMapModel.city,
                        xeaMapModel.district,
                        xeaMapModel.getAddress()
                );
            }
        }
    };

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public void init(Context mContext){
        LogUtil.d("XXX init() mLocationClient={}", mLocationClient);
        // Calling init again while a client exists does nothing. unInit sets the field to null so
        // that a later init builds a new client.
        if(mLocationClient == null) {
            try {
                // The SDK's privacy status is set before the client constructor is called.
                AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);
                AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true);

                mLocationClient = new AMapLocationClient(mContext);

            } catch (Exception e) {
                e.printStackTrace();
            }
            //初始化定位参数
            if(mLocationOption == null) {
                mLocationOption = new AMapLocationClientOption();
            }
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setSensorEnable(true);
            // Asks for a new fix every 5000 ms.
            mLocationOption.setInterval(5000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(false);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // start stops the client first, so location begins from a stopped state.
            start();
        }
    }

    public void unInit(){
        LogUtil.d("XXX unInit() mLocationClient={}", mLocationClient);
        // The client is stopped before it is destroyed, and only then is the field cleared.
        stop();
        destroy();
        mLocationClient = null;
    }

    private void start(){
        // Stopping first makes start behave the same whether or not the client was already
        // running.
        stop();
        LogUtil.d("XXX start() mLocationClient={}", mLocationClient);
        if(this.mLocationClient != null)
            this.mLocationClient.startLocation();
    }

    private void stop(){
        LogUtil.d("XXX stop() mLocationClient={}", mLocationClient);
        if(this.mLocationClient != null)
            this.mLocationClient.stopLocation();
    }

    private void destroy(){
        LogUtil.d("XXX destroy() mLocationClient={}", mLocationClient);
        if(this.mLocationClient != null) {
            this.mLocationClient.onDestroy();
        }
    }

    /**
     * Builds a separate client, not the instance field, for a single fix, and returns it to the
     * caller. This method stops it after the result but does not destroy it.
     */
    static public AMapLocationClient initOnceLocationSdk(Context mContext, final ValueCallback<LatLng> callback) {
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true);

        final AMapLocationClient finalClient;
        AMapLocationClient client = null;
        try {
            client = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Final copy of the client so that the anonymous listener can stop it.
        finalClient = client;
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtil.d("initOnceLocationSdk = {}", aMapLocation);
                try {
                    // Error code 0 gives a LatLng to the callback; any other code gives null. A
                    // null callback is skipped either way.
                    if (aMapLocation.getErrorCode() == 0) {
                        if(callback != null)
                            callback.onReceiveValue(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    } else {
                        if(callback != null)
                            callback.onReceiveValue(null);
                    }
                } catch (Exception e) {
                    // Exceptions from the callback are logged here instead of being thrown, so
                    // stopLocation below still runs.
                    LogUtil.e(e, CoupleLocationUtils.TAG);
                }
                finalClient.stopLocation();
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(false);
        // Waits up to 15000 ms on the network, asks for a single fix, and turns off the location
        // cache.
        option.setHttpTimeOut(15000);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        client.setLocationOption(option);

        //启动前先停止定位
        if(client != null)
            client.stopLocation();

        client.startLocation();

        return client;
    }
}
