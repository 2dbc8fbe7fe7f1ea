/*
 * Runs one location request through BaiduLocationHelper and reports the result to a
 * LocationDataListener. requestLocation restarts the helper, calls onStart, stamps the start time
 * and registers the shared callback. Each fix is sorted: (1, 1) gives onBanned, legal coordinates
 * give both onSuccess overloads, and anything else gives onFail once 5000 ms have passed since the
 * request. In each of these three cases the helper is stopped and the listener cleared, so one
 * request reports once. A static method also gives the great-circle distance in metres.
 */
package com.ixvirio.app.classes.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;

import javax.inject.Inject;

public class LocationDataManager {
  private BaiduLocationHelper baiduLocationHelper;
  private LocationDataListener locationDataListener = null;
  /**
   * req_time is set when the request starts; req_timeout holds the time of the latest callback,
   * and the failure rule uses their difference.
   */
  private long req_time;
  private long req_timeout;

  @Inject
  public LocationDataManager() {
    this.baiduLocationHelper = new BaiduLocationHelper();
  }

  /**
   * 请求定位
   */
  public void requestLocation(LocationDataListener locationDataListener) {
    baiduLocationHelper.init();
    this.locationDataListener = locationDataListener;
    // The listener must not be null here, since onStart is called on it directly.
    this.locationDataListener.onStart();
    req_time = System.currentTimeMillis();
    baiduLocationHelper.requestLocation(bdLocationListener);
  }

  private final BDLocationListener bdLocationListener = new BDLocationListener() {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
      VdsAgent.onReceiveLocation(this, bdLocation);

      req_timeout = System.currentTimeMillis();

      // Banned is checked before legal because (1, 1) would also pass isLegal.
      if (bdLocation != null &&
          BaseLocationHelper.isBanned(bdLocation.getLongitude(), bdLocation.getLatitude())) {
        baiduLocationHelper.destroy();
        if (locationDataListener != null) {
          locationDataListener.onBanned();
          destroy();
        }
      } else if (bdLocation != null &&
          BaseLocationHelper.isLegal(bdLocation.getLongitude()) &&
          BaseLocationHelper.isLegal(bdLocation.getLatitude())) {
        baiduLocationHelper.destroy();
        if (locationDataListener != null) {
          // Both overloads fire for one fix, the one with the radius first, then the one with the
          // city name.
          locationDataListener.onSuccess(bdLocation.getLongitude(), bdLocation.getLatitude(),
              bdLocation.getRadius());
          locationDataListener.onSuccess(bdLocation.getLongitude(), bdLocation.getLatitude(),
              bdLocation.getCity());
          destroy();
        }
      } else if (req_timeout - req_time >= 5000) {
        baiduLocationHelper.destroy();
        if (locationDataListener != null) {
          locationDataListener.onFail();
          destroy();
        }
      }
    }

    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

    }
  };

  /**
   * 计算地球上任意两点(经纬度)距离 (单位：米)
   *
   * @param long1 第一点经度
   * @param lat1  第一点纬度
   * @param long2 第二点经度
   * @param lat2  第二点纬度
   * @return 返回距离 单位：米
   */
  public static double distanceByLngLat(double long1, double lat1,
                                        double long2, double lat2) {

    // Haversine formula with R = 6378137 m; two equator points one degree of longitude apart give
    // b ≈ 0.017453 rad, so d ≈ 2·R·asin(0.0087265) ≈ 111319 m.
    double a, b, R;

    R = 6378137; // 地球半径

    lat1 = lat1 * Math.PI / 180.0;

    lat2 = lat2 * Math.PI / 180.0;

    a = lat1 - lat2;

    b = long1 * Math.PI / 180.0 - long2 * Math.PI / 180.0;

    double d;

    double sa2, sb2;

    sa2 = Math.sin(a / 2.0);

    sb2 = Math.sin(b / 2.0);

    d = 2
        * R
        * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
        * sb2 * sb2));
    return d;
  }

  /**
   * Clears only the listener; the helper is stopped separately by the callback.
   */
  private void destroy() {
    locationDataListener = null;
  }

  public interface LocationDataListener {
    void onStart();

    void onSuccess(double longitude, double latitude, float radius);

    void onSuccess(double longitude, double latitude, String cityName);

    void onFail();

    void onBanned();
  }
}
