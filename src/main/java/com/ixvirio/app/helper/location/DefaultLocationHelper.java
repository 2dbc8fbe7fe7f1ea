/*
 * Gets one location fix per request from Android's LocationManager and delivers it to a single
 * pending LocationResponse. getLocation listens on whichever of the GPS and network providers are
 * enabled and schedules a 5 s timer. The first listener fix cancels the timer, unregisters both
 * listeners and reports the fix. If no fix arrives, GetLastLocation falls back to the newer
 * last-known location, then to the cached coordinates, then to failure. The listeners, the Timer
 * thread and the posted runnables share longitude, latitude and locationResponse, and each
 * response is cleared after it is answered once.
 */
package com.ixvirio.app.helper.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.ixvirio.app.utils.ZLog;

import java.util.Timer;
import java.util.TimerTask;

public class DefaultLocationHelper {
    /**
     * Passed to failed() when no provider location and no cached coordinates exist after the timer
     * fires.
     */
    public static final int FIND_LOCATION_FAILED = -1;
    /**
     * Passed to failed() when both the GPS and network providers report disabled.
     */
    public static final int FIND_LOCATION_SETTING_DISABLE = 1;
    private static DefaultLocationHelper instance = null;

    private LocationResponse locationResponse;
    private LocationManager lm;
    private Timer locationTimer;
    private Handler handler;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;
    private String longitude = null;
    private String latitude = null;

    private DefaultLocationHelper() {

    }

    public static DefaultLocationHelper getInstance() {
        if (instance == null) {
            synchronized (DefaultLocationHelper.class) {
                instance = new DefaultLocationHelper();
            }
        }
        return instance;
    }

    public void getLocation(Context context, LocationResponse response) {
        // Replaces any pending response. The earlier one then receives no answer.
        locationResponse = response;

        // With a cached fix the caller is answered synchronously and the response is cleared. The
        // providers are still queried below, so the new fix only refreshes the cache.
        if (locationResponse != null && longitude != null && latitude != null) {
            locationResponse.success(longitude, latitude);
            locationResponse = null;
        }

        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        if (handler == null) {
            // A Handler binds to the Looper of the calling thread. The first getLocation call must
            // therefore run on a looper thread, and all later posted answers run there.
            handler = new Handler();
        }

        // Exceptions are ignored, so the flag keeps whatever value it had from the previous call.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            ZLog.d("location:net and gps not enable!");
            if (locationResponse != null) {
                locationResponse.failed(FIND_LOCATION_SETTING_DISABLE);
            }
            locationResponse = null;
        } else {
            if (gps_enabled) {
                // A minimum time of 0 and a distance of 0 ask for every update, until the
                // listeners are removed.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                        locationListenerGps);
            }
            if (network_enabled) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
                        0, locationListenerNetwork);
            }
            // Only one GetLastLocation stays pending. A cancelled Timer cannot schedule again, so
            // a fresh one is created.
            if (locationTimer != null) {
                locationTimer.cancel();
            }
            locationTimer = null;
            locationTimer = new Timer();
            locationTimer.schedule(new GetLastLocation(), 5000);
        }
    }

    /**
     * Stops the timer and both listeners but leaves any pending response and the cached
     * coordinates in place.
     */
    public void cancel() {
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        locationTimer = null;
        if (lm != null) {
            lm.removeUpdates(locationListenerGps);
            lm.removeUpdates(locationListenerNetwork);
        }
    }

    /**
     * The cache is updated on the calling thread, and the response is answered on the handler
     * thread. The null check inside the runnable skips the answer if another post already
     * delivered one and cleared the response.
     */
    public void updateLocation(Location location) {
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());

        if (locationResponse != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (locationResponse != null) {
                        locationResponse.success(longitude, latitude);
                        locationResponse = null;
                    }
                }
            });
        }
    }

    /**
     * On the first non-null fix it cancels the timer so GetLastLocation does not run. It then
     * removes itself and the network listener, so each request produces one fix.
     */
    LocationListener locationListenerGps = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (location != null) {
                locationTimer.cancel();
                updateLocation(location);
                lm.removeUpdates(this);
                lm.removeUpdates(locationListenerNetwork);
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Mirrors the GPS listener: the first non-null network fix ends the request and removes both
     * listeners.
     */
    LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (location != null) {
                locationTimer.cancel();
                updateLocation(location);
                lm.removeUpdates(this);
                lm.removeUpdates(locationListenerGps);
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Runs on the Timer's background thread 5 s after getLocation, unless a listener fix cancels
     * it first.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            Location net_loc = null;
            Location gps_loc = null;
            if (gps_enabled) {
                gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (network_enabled) {
                net_loc = lm
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            lm.removeUpdates(locationListenerGps);
            lm.removeUpdates(locationListenerNetwork);

            // The newer fix wins by timestamp. For example, a GPS time of 1000 against a network
            // time of 2000 picks the network fix, and equal times also pick the network fix.
            if (gps_loc != null && net_loc != null) {
                if (gps_loc.getTime() > net_loc.getTime())
                    updateLocation(gps_loc);
                else
                    updateLocation(net_loc);
                return;
            }

            if (gps_loc != null) {
                updateLocation(gps_loc);
                return;
            }
            if (net_loc != null) {
                updateLocation(net_loc);
                return;
            }

            /**
             * 当获取不到GPS时说明无法更新位置
             * 则使用上一次获取到的坐标信息
             */
            if (longitude != null && latitude != null) {
                if (locationResponse != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            locationResponse.success(longitude, latitude);
                            locationResponse = null;
                        }
                    });
                }
            } else {
                // With no provider fix and nothing cached, the pending response gets
                // failed(FIND_LOCATION_FAILED), which is -1.
                if (locationResponse != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            locationResponse.failed(FIND_LOCATION_FAILED);
                            locationResponse = null;
                        }
                    });
                }
            }
        }
    }

}
