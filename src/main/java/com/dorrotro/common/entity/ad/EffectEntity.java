/*
 * Holds an ad's effect block as Gson maps it from JSON; action, deep link and landing URL line up
 * with the parameters of AdsEvent.showAdLink. Missing keys leave the ints 0 and the strings null.
 */
package com.dorrotro.common.entity.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EffectEntity implements Serializable {
    @SerializedName("action")
    private int action;

    @SerializedName("duration")
    private int duration;

    /**
     * The JSON keys are the snake_case names in the annotations, not the field names.
     */
    @SerializedName("landing_url")
    private String landingUrl;

    @SerializedName("deep_link")
    private String deepLink;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
