/*
 * Park home configuration read by Gson: two int settings, three String fields from keys ending in
 * _jump, and a String list from rand_bord.
 */
package com.ixvirio.app.presentation.home.playpark.repository.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkIndexConfigEntity {

    /**
     * parkMode and scoreRecordPointId are primitives, so absent keys yield 0, and a caller cannot
     * tell a missing value from a real 0.
     */
    @SerializedName("park_mode")
    private int parkMode;

    @SerializedName("score_record_point_id")
    private int scoreRecordPointId;

    /**
     * Stored exactly as received; nothing here checks the format of the three jump strings.
     */
    @SerializedName("game_record_jump")
    private String gameRecordJump;

    @SerializedName("score_record_jump")
    private String scoreRecordJump;

    @SerializedName("game_guide_jump")
    private String gameGuideJump;

    /**
     * Null when rand_bord is absent; the getter hands out this same list, so changes made through
     * it alter the entity.
     */
    @SerializedName("rand_bord")
    private List<String> randBord;

    public int getParkMode() {
        return parkMode;
    }

    public void setParkMode(int parkMode) {
        this.parkMode = parkMode;
    }

    public int getScoreRecordPointId() {
        return scoreRecordPointId;
    }

    public void setScoreRecordPointId(int scoreRecordPointId) {
        this.scoreRecordPointId = scoreRecordPointId;
    }

    public String getGameRecordJump() {
        return gameRecordJump;
    }

    public void setGameRecordJump(String gameRecordJump) {
        this.gameRecordJump = gameRecordJump;
    }

    public String getScoreRecordJump() {
        return scoreRecordJump;
    }

    public void setScoreRecordJump(String scoreRecordJump) {
        this.scoreRecordJump = scoreRecordJump;
    }

    public String getGameGuideJump() {
        return gameGuideJump;
    }

    public void setGameGuideJump(String gameGuideJump) {
        this.gameGuideJump = gameGuideJump;
    }

    public List<String> getRandBord() {
        return randBord;
    }

    public void setRandBord(List<String> randBord) {
        this.randBord = randBord;
    }
}
