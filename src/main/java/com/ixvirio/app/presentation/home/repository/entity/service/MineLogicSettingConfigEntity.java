/*
 * Holds the "mine" page's service settings as Gson parses them from JSON: a service list and a
 * "more" list, each with its own red-hit list, a next-update value and a nested RegretDTO object.
 * Getters and setters pass references straight through. A missing key leaves its field null, or
 * zero for the numbers. RegretDTO also implements Serializable, because Java serialization of the
 * outer object writes it too.
 */
package com.ixvirio.app.presentation.home.repository.entity.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MineLogicSettingConfigEntity implements Serializable {

    @SerializedName("next_update_ts")
    private int nextUpdateTs;
    /**
     * The Java name differs from the JSON key: red_hit_list fills serviceRedHitList, so search by
     * the key when matching server data.
     */
    @SerializedName("red_hit_list")
    private List<ServiceRedHitEntity> serviceRedHitList;
    @SerializedName("service_list")
    private List<ServiceInfoEntity> serviceList;
    @SerializedName("regret")
    private MineLogicSettingConfigEntity.RegretDTO regret;
    /**
     * This is the reverse of HomeLogicSettingConfigEntity: here the more section holds
     * RichServiceInfoEntity and the main service list holds ServiceInfoEntity.
     */
    @SerializedName("more_service_list")
    private List<RichServiceInfoEntity> moreServiceList;
    /**
     * Filled from more_service_hit_list, a key that, unlike the others, does not contain red_hit.
     */
    @SerializedName("more_service_hit_list")
    private List<ServiceRedHitEntity> moreServiceHitList;

    public int getNextUpdateTs() {
        return nextUpdateTs;
    }

    public void setNextUpdateTs(int nextUpdateTs) {
        this.nextUpdateTs = nextUpdateTs;
    }

    public List<ServiceInfoEntity> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceInfoEntity> serviceList) {
        this.serviceList = serviceList;
    }

    public List<ServiceRedHitEntity> getServiceRedHitList() {
        return serviceRedHitList;
    }

    public void setServiceRedHitList(List<ServiceRedHitEntity> serviceRedHitList) {
        this.serviceRedHitList = serviceRedHitList;
    }

    public List<RichServiceInfoEntity> getMoreServiceList() {
        return moreServiceList;
    }

    public void setMoreServiceList(List<RichServiceInfoEntity> moreServiceList) {
        this.moreServiceList = moreServiceList;
    }

    public List<ServiceRedHitEntity> getMoreServiceHitList() {
        return moreServiceHitList;
    }

    public void setMoreServiceHitList(List<ServiceRedHitEntity> moreServiceHitList) {
        this.moreServiceHitList = moreServiceHitList;
    }

    public RegretDTO getRegret() {
        return regret;
    }

    public void setRegret(RegretDTO regret) {
        this.regret = regret;
    }

    public static class RegretDTO implements Serializable {
        /**
         * Held as a long, unlike the outer int timestamp, so values beyond int range still parse.
         */
        @SerializedName("count_down")
        private long countDown;
        @SerializedName("title")
        private String title;
        @SerializedName("jump_url")
        private String jumpUrl;

        private long dataUpdateTs;

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public long getDataUpdateTs() {
            return dataUpdateTs;
        }

        public void setDataUpdateTs(long dataUpdateTs) {
            this.dataUpdateTs = dataUpdateTs;
        }
    }
}
