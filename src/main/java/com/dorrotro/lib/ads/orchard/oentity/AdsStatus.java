package com.dorrotro.lib.ads.orchard.oentity;

import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;

/**
 * The state of one ad unit of a reward-video platform: which unit, when it loaded, its load and
 * init status (AdsConstants' values), and who is told of its loading and showing.
 */
public class AdsStatus {
    private String objId;
    private String platform;
    private String adid;
    private int loadTime;
    private int loadStatus;
    private int initStatus;
    private OAdsLoadListener loadListener;
    private OAdsShowListener showListener;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public int getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(int loadTime) {
        this.loadTime = loadTime;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public int getInitStatus() {
        return initStatus;
    }

    public void setInitStatus(int initStatus) {
        this.initStatus = initStatus;
    }

    public OAdsLoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(OAdsLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public OAdsShowListener getShowListener() {
        return showListener;
    }

    public void setShowListener(OAdsShowListener showListener) {
        this.showListener = showListener;
    }
}
