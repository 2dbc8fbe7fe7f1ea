/*
 * Maps one Gson-parsed record holding a seat index, two strings, a result_ts value and a play
 * value, all stored as plain fields with accessors and no checks. Absent keys leave the ints at 0
 * and the strings null, so an index of 0 cannot be told apart from a missing index.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

public class SeatPushMsgEntity {

    @SerializedName("index")
    private int index;
    @SerializedName("svga")
    private String svga;
    @SerializedName("png")
    private String png;
    @SerializedName("result_ts")
    private int resultTs;
    @SerializedName("play")
    private int play;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getPng() {
        return png;
    }

    public void setPng(String png) {
        this.png = png;
    }

    public int getResultTs() {
        return resultTs;
    }

    public void setResultTs(int resultTs) {
        this.resultTs = resultTs;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
    }
}
