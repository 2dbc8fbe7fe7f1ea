/*
 * Drives a Baidu LocationClient. init stops any earlier client, then starts one on the application
 * instance with GCJ-02 coordinates, a 5000 ms scan span, high-accuracy mode, address lookup and a
 * 20000 ms timeout. requestLocation asks for a fix and registers the listener, and destroy stops
 * the client and unregisters that listener. requestLocation does nothing unless init ran first and
 * destroy has not run since.
 */
package com.ixvirio.app.classes.location;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvirio.app.Ixvirio;

public class BaiduLocationHelper extends BaseLocationHelper {

  private BDLocationListener bdLocationListener = null;
  private LocationClient locationClient;
  public BaiduLocationHelper () {

  }

  public void init() {
    // Stopping first keeps a repeated init from leaving an older client running.
    destroy();
    locationClient = new LocationClient(Ixvirio.getInstance());
    LocationClientOption option = new LocationClientOption();
    option.setCoorType("gcj02");
    option.setProdName("ixvirio");
    option.setScanSpan(5000);
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    option.setIsNeedAddress(true);
    option.setTimeOut(20000);
    locationClient.setLocOption(option);
    locationClient.start();
  }

  public void requestLocation(BDLocationListener bdLocationListener) {
    this.bdLocationListener = bdLocationListener;
    if (this.locationClient != null) {
      this.locationClient.requestLocation();
      this.locationClient.registerLocationListener(bdLocationListener);
    }
  }

  public void destroy() {
    if (null != locationClient) {
      locationClient.stop();
      if (null != bdLocationListener && null != locationClient) {
        locationClient.unRegisterLocationListener(bdLocationListener);
      }
    }
    locationClient = null;
  }
}
