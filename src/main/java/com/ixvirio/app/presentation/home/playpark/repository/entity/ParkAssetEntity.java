/*
 * Park home account figures read by Gson, mapping the game_coin, couple_score, user_score,
 * lover_score and weal_score keys to camel-case fields. Every value is kept as a String, so
 * callers must parse it before doing any arithmetic.
 */
package com.ixvirio.app.presentation.home.playpark.repository.entity;

import com.google.gson.annotations.SerializedName;

public class ParkAssetEntity {
    /**
     * A key missing from the JSON leaves its field null, because nothing here initialises the
     * fields.
     */
    @SerializedName("game_coin")
    private String gameCoin;
    @SerializedName("couple_score")
    private String coupleScore;
    @SerializedName("user_score")
    private String userScore;
    @SerializedName("lover_score")
    private String loverScore;
    @SerializedName("weal_score")
    private String wealScore;

    public String getGameCoin() {
        return gameCoin;
    }

    public void setGameCoin(String gameCoin) {
        this.gameCoin = gameCoin;
    }

    public String getCoupleScore() {
        return coupleScore;
    }

    public void setCoupleScore(String coupleScore) {
        this.coupleScore = coupleScore;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getLoverScore() {
        return loverScore;
    }

    public void setLoverScore(String loverScore) {
        this.loverScore = loverScore;
    }

    public String getWealScore() {
        return wealScore;
    }

    public void setWealScore(String wealScore) {
        this.wealScore = wealScore;
    }
}
