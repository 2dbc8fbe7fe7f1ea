/*
 * Gson model for the add-friend alert, mapping word, coin, free_cnt and use_cnt to fields through
 * SerializedName.
 */
package com.ixvirio.app.social.repository.entity;

import com.google.gson.annotations.SerializedName;

public class AddFriAlertEntity {

    /**
     * word : 消耗123蜜糖，本月已使用1次
     * coin : 164293
     * free_cnt : 3
     * use_cnt : 1
     */

    @SerializedName("word")
    private String word;
    /**
     * coin is a String while the counts below are ints, so the sample's 164293 arrives as text.
     */
    @SerializedName("coin")
    private String coin;
    /**
     * Holds free_cnt, with 3 in the sample, next to use_cnt holding 1.
     */
    @SerializedName("free_cnt")
    private int freeCnt;
    @SerializedName("use_cnt")
    private int useCnt;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getFreeCnt() {
        return freeCnt;
    }

    public void setFreeCnt(int freeCnt) {
        this.freeCnt = freeCnt;
    }

    public int getUseCnt() {
        return useCnt;
    }

    public void setUseCnt(int useCnt) {
        this.useCnt = useCnt;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
