package com.ixvirio.app.data.entity.ad;

import com.google.gson.annotations.SerializedName;

/**
 * What tapping an ad does, as the server sends it.
 */
public class AdEffectEntity {

    @SerializedName("action")
    private int action;
    @SerializedName("landing_url")
    private String landingUrl;
    @SerializedName("deeplink")
    private String deepLink;
    @SerializedName("duration")
    private int duration;

    public int getAction() {
        return action;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getDuration() {
        return duration;
    }
}
