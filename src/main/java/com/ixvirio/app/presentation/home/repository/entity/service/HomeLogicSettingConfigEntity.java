/*
 * Holds the home page's service settings as Gson parses them from JSON: three sections (top, card
 * and more), each a service list paired with its own red-hit list, plus a next-update value. Each
 * field is bound to its JSON key by @SerializedName. The getters and setters store and return the
 * list references as given, with no copying or checks. A key missing from the JSON leaves its list
 * null, so callers must check before iterating.
 */
package com.ixvirio.app.presentation.home.repository.entity.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeLogicSettingConfigEntity implements Serializable {

    /**
     * Kept as a 32-bit int, so Gson can only parse a JSON number within int range into it.
     */
    @SerializedName("next_update_ts")
    private int nextUpdateTs;
    @SerializedName("top_red_hit_list")
    private List<ServiceRedHitEntity> topRedHitList;
    @SerializedName("card_red_hit_list")
    private List<ServiceRedHitEntity> cardRedHitList;
    @SerializedName("more_service_red_hit_list")
    private List<ServiceRedHitEntity> moreServiceRedHitList;
    @SerializedName("top_service_list")
    private List<ServiceInfoEntity> topServiceList;
    /**
     * Only the card section uses RichServiceInfoEntity; the top and more sections use
     * ServiceInfoEntity, so code written for one element type can't take the card list.
     */
    @SerializedName("card_service_list")
    private List<RichServiceInfoEntity> cardServiceList;
    /**
     * The field is named exactly after its JSON key, so its getter and setter carry the underscore
     * too.
     */
    @SerializedName("more_service_list")
    private List<ServiceInfoEntity> more_service_list;

    public int getNextUpdateTs() {
        return nextUpdateTs;
    }

    public void setNextUpdateTs(int nextUpdateTs) {
        this.nextUpdateTs = nextUpdateTs;
    }

    public List<ServiceInfoEntity> getTopServiceList() {
        return topServiceList;
    }

    public void setTopServiceList(List<ServiceInfoEntity> topServiceList) {
        this.topServiceList = topServiceList;
    }

    public List<ServiceRedHitEntity> getTopRedHitList() {
        return topRedHitList;
    }

    public void setTopRedHitList(List<ServiceRedHitEntity> topRedHitList) {
        this.topRedHitList = topRedHitList;
    }

    public List<RichServiceInfoEntity> getCardServiceList() {
        return cardServiceList;
    }

    public void setCardServiceList(List<RichServiceInfoEntity> cardServiceList) {
        this.cardServiceList = cardServiceList;
    }

    public List<ServiceRedHitEntity> getCardRedHitList() {
        return cardRedHitList;
    }

    public void setCardRedHitList(List<ServiceRedHitEntity> cardRedHitList) {
        this.cardRedHitList = cardRedHitList;
    }

    public List<ServiceInfoEntity> getMore_service_list() {
        return more_service_list;
    }

    public void setMore_service_list(List<ServiceInfoEntity> more_service_list) {
        this.more_service_list = more_service_list;
    }

    public List<ServiceRedHitEntity> getMoreServiceRedHitList() {
        return moreServiceRedHitList;
    }

    public void setMoreServiceRedHitList(List<ServiceRedHitEntity> moreServiceRedHitList) {
        this.moreServiceRedHitList = moreServiceRedHitList;
    }
}
