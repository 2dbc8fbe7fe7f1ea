package com.ixvirio.app.domain.model.ad;

import java.io.Serializable;

/**
 * What tapping an ad does: its action, the page or app link it opens, and how long it shows.
 */
public class AdEffect implements Serializable {

    private int action;
    private String landingUrl;
    private String deepLink;
    private int duration;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
