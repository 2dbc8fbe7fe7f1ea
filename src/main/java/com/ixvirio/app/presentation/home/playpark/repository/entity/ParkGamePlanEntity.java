/*
 * Result of the per-round plan request as parsed by Gson: coin_lack becomes a boolean, while
 * give_num and give_tips stay Strings.
 */
package com.ixvirio.app.presentation.home.playpark.repository.entity;

import com.google.gson.annotations.SerializedName;

public class ParkGamePlanEntity {
    /**
     * Primitive, so a missing coin_lack key reads as false.
     */
    @SerializedName("coin_lack")
    private boolean coinLack;
    @SerializedName("give_num")
    private String giveNum;
    @SerializedName("give_tips")
    private String giveTips;

    public boolean isCoinLack() {
        return coinLack;
    }

    public void setCoinLack(boolean coinLack) {
        this.coinLack = coinLack;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public String getGiveTips() {
        return giveTips;
    }

    public void setGiveTips(String giveTips) {
        this.giveTips = giveTips;
    }
}
