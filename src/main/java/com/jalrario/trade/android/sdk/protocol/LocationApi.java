package com.jalrario.trade.android.sdk.protocol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.json.JSONObject;

/** jalrario://get_location: answers the device's last known position; an error without permission or a fix. */
public class LocationApi extends AsyncBridgeApi {

    public LocationApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        if (mActivity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mActivity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error("no location permission");
        }
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                return error("no location");
            }
            JSONObject data = new JSONObject();
            data.put("latitude", best.getLatitude());
            data.put("longitude", best.getLongitude());
            return success(data);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
