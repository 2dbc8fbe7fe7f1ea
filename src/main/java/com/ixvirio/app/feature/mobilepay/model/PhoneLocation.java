package com.ixvirio.app.feature.mobilepay.model;

import org.json.JSONObject;

/**
 * Where a phone number is registered: its province and city, empty when unknown.
 */
public class PhoneLocation {
    private final String province;
    private final String city;

    public PhoneLocation(JSONObject json) {
        province = json.optString("province");
        city = json.optString("city");
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
