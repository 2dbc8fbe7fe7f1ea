package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Where a user was last active. */
public class WCActiveLocation implements Serializable {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
