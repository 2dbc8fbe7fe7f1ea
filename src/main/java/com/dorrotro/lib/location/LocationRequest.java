package com.dorrotro.lib.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dorrotro.lib.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * One request for the device's place: the freshest place the system knows (network or GPS), with
 * its city where the geocoder can tell. The listener hears of it once, on the main thread.
 */
public class LocationRequest {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_NO_LOCATION = 12;

    /** Told of the place found, or of the failure. */
    public interface LocationListener {
        void onLocation(LocationInfo info);
    }

    private final LocationListener listener;

    public LocationRequest(LocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        new Thread(() -> {
            LocationInfo info = new LocationInfo();
            try {
                LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
                Location best = null;
                if (manager != null) {
                    for (String provider : manager.getProviders(true)) {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    }
                }
                if (best == null) {
                    info.errorCode = ERROR_NO_LOCATION;
                    info.errorInfo = "no location";
                } else {
                    info.latitude = best.getLatitude();
                    info.longitude = best.getLongitude();
                    info.accuracy = best.getAccuracy();
                    fillCity(info);
                }
            } catch (SecurityException e) {
                info.errorCode = ERROR_NO_LOCATION;
                info.errorInfo = "no permission";
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocation(info));
        }, "LocationRequest").start();
    }

    private static void fillCity(LocationInfo info) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(Utils.getApp(), Locale.getDefault())
                    .getFromLocation(info.latitude, info.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                info.city = address.getLocality();
                info.adCode = address.getPostalCode();
            }
        } catch (Exception ignored) {
            // the place stands without its city
        }
    }

    /** A place found: its coordinates and city, or the error. */
    public static class LocationInfo {
        private int errorCode = ERROR_NONE;
        private String errorInfo = "";
        private double latitude;
        private double longitude;
        private float accuracy;
        private String city = "";
        private String cityCode = "";
        private String adCode = "";

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /** The fix's accuracy in metres. */
        public float getAccuracy() {
            return accuracy;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAdCode() {
            return adCode;
        }
    }
}
