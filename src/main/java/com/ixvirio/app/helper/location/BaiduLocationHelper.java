/*
 * Wraps the Baidu map SDK's BMapManager as a process-wide singleton and keeps the latest fix as
 * longitude and latitude strings. start registers a listener. Each callback stops the manager and
 * posts a delayed restart: 60 s after a real fix, or 10 s after a null location. getLocation
 * answers at once from the cached strings and then registers the listener again. destroy releases
 * the manager, and start can build a new one.
 */
package com.ixvirio.app.helper.location;

import android.location.Location;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKGeneralListener;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;

public class BaiduLocationHelper {

    private static BaiduLocationHelper locationHelper = null;
    private static final int MIN_DELAY_MILLIS = 10000;
    private static final int MAX_DELAY_MILLIS = 60000;
    public String longitude = null;
    public String latitude = null;
    public BMapManager mBMapMan = null;
    public String mStrKey = "YOUR_BAIDU_MAP_KEY";
    /**
     * Cleared by MyGeneralListener when the permission callback reports code 300. It is static, so
     * it is shared across the whole process.
     */
    static boolean m_bKeyRight = true;
    static Ixvirio mDemoApp;
    LocationListener mLocationListener;

    private BaiduLocationHelper() {
        init();
    }

    /**
     * Runs once, from the private constructor. It sets up the manager with mStrKey and the same
     * coordinate type 0 that start applies again before it requests updates.
     */
    private void init() {
        mBMapMan = new BMapManager(Ixvirio.getInstance());
        mBMapMan.init(mStrKey, new MyGeneralListener());
        mBMapMan.getLocationManager().setLocationCoordinateType(0);
        mBMapMan.getLocationManager().setNotifyInternal(10, 5);
    }

    public static BaiduLocationHelper getInstance() {
        if (locationHelper == null) {
            synchronized (BaiduLocationHelper.class) {
                locationHelper = new BaiduLocationHelper();
            }
        }
        return locationHelper;
    }

    public void start() {
        // The manager is null only after destroy, so start can be called again after a destroy.
        if (mBMapMan == null) {
            mBMapMan = new BMapManager(Ixvirio.getInstance());
            mBMapMan.init(mStrKey, new MyGeneralListener());
        }

        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());

                    // new Handler() binds to the Looper of the thread that delivers the callback,
                    // so the restart runs on that thread. The restart only starts the manager. The
                    // listener removed by stop() just below stays off until registrure or
                    // getLocation adds it again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mBMapMan.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, MAX_DELAY_MILLIS);
                    BaiduLocationHelper.this.stop();
                } else {
                    // With no location the listener stays registered, and the manager is simply
                    // retried after MIN_DELAY_MILLIS (10000 ms).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mBMapMan.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, MIN_DELAY_MILLIS);
                }
                // Both branches stop the manager, so it stays idle until the posted restart fires.
                mBMapMan.stop();
            }
        };
        mBMapMan.getLocationManager().setLocationCoordinateType(0);
        mBMapMan.getLocationManager().requestLocationUpdates(mLocationListener);
        try {
            mBMapMan.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers synchronously from the cache. Before the first non-null callback both strings are
     * null, so the caller gets failed(0). In either case the listener is registered again so that
     * the next fix can refresh the cache.
     */
    public void getLocation(final LocationResponse response) {
        if (longitude != null && latitude != null) {
            response.success(longitude, latitude);
        } else {
            response.failed(0);
        }
        registrure();
    }

    /**
     * mLocationListener is assigned only in start, so start must run before this method.
     */
    public void registrure() {
        mBMapMan.getLocationManager().requestLocationUpdates(mLocationListener);
    }

    public void stop() {
        mBMapMan.getLocationManager().removeUpdates(mLocationListener);
    }

    /**
     * Nulls the field so that start can rebuild the manager. getLocation, registrure and stop use
     * mBMapMan directly, so after a destroy they need start first.
     */
    public void destroy() {
        if (mBMapMan != null) {
            mBMapMan.destroy();
            mBMapMan = null;
        }
    }

    /**
     * Every network-state callback shows the network_error toast, whatever iError is. Permission
     * results only touch the static key flag.
     */
    public static class MyGeneralListener implements MKGeneralListener {

        @Override
        public void onGetNetworkState(int iError) {
            Toast.makeText(Ixvirio.getInstance().getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onGetPermissionState(int iError) {
            // 300: the map key was rejected
            if (iError == 300) {
                m_bKeyRight = false;
            }
        }
    }

}
