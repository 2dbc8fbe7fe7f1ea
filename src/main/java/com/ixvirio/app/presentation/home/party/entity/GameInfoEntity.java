/*
 * Holds game settings parsed from JSON, with Gson mapping each field through its @SerializedName
 * key. The outer object wraps one GameInfo under "game_info", and GameInfo carries a list of
 * Doubles entries. All three classes implement Serializable, so the whole tree can pass through
 * Java serialization as long as every field stays a serializable type. The classes hold no logic.
 * A key missing from the JSON leaves its field at the Java default: 0 for numbers and null for
 * strings and lists.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameInfoEntity implements Serializable {

    /**
     * Null until it is set or deserialized, so callers must check it before reading any game
     * field.
     */
    @SerializedName("game_info")
    private GameInfo gameInfo;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Every numeric key is read as an int except mg_id, which is a long. A JSON number outside int
     * range cannot be read into the int fields.
     */
    public static class GameInfo implements Serializable {
        @SerializedName("double_ts")
        private int doubleTs;
        @SerializedName("load_delay")
        private int loadDelay;
        @SerializedName("play_tips")
        private String playTips;
        @SerializedName("score_rule")
        private String scoreRule;
        @SerializedName("consume_tips")
        private String consumeTips;
        @SerializedName("open_uid")
        private int openUid;
        /**
         * ratio arrives and stays a String, so any numeric use needs the caller to parse it.
         */
        @SerializedName("ratio")
        private String ratio;
        @SerializedName("type")
        private int type;
        @SerializedName("mg_id")
        private long mgId;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("rule_desc")
        private String ruleDesc;
        @SerializedName("tag")
        private String tag;
        @SerializedName("max_cnt")
        private int maxCnt;
        /**
         * The elements are GameInfoEntity.Doubles, the sibling nested class declared below, not a
         * type inside GameInfo. The list is null when the key is absent and may also be empty.
         */
        @SerializedName("doubles")
        private List<Doubles> doubles;

        public int getDoubleTs() {
            return doubleTs;
        }

        public void setDoubleTs(int doubleTs) {
            this.doubleTs = doubleTs;
        }

        public int getLoadDelay() {
            return loadDelay;
        }

        public void setLoadDelay(int loadDelay) {
            this.loadDelay = loadDelay;
        }

        public String getPlayTips() {
            return playTips;
        }

        public void setPlayTips(String playTips) {
            this.playTips = playTips;
        }

        public List<Doubles> getDoubles() {
            return doubles;
        }

        public void setDoubles(List<Doubles> doubles) {
            this.doubles = doubles;
        }

        public String getScoreRule() {
            return scoreRule;
        }

        public void setScoreRule(String scoreRule) {
            this.scoreRule = scoreRule;
        }

        public String getConsumeTips() {
            return consumeTips;
        }

        public void setConsumeTips(String consumeTips) {
            this.consumeTips = consumeTips;
        }

        public int getOpenUid() {
            return openUid;
        }

        public void setOpenUid(int openUid) {
            this.openUid = openUid;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getMgId() {
            return mgId;
        }

        public void setMgId(long mgId) {
            this.mgId = mgId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getMaxCnt() {
            return maxCnt;
        }

        public void setMaxCnt(int maxCnt) {
            this.maxCnt = maxCnt;
        }
    }

    /**
     * One entry of the "doubles" list. It is declared static, so it can be created without an
     * enclosing GameInfoEntity.
     */
    public static class Doubles implements Serializable {

        @SerializedName("num")
        private String num;
        /**
         * The JSON key "double" is a Java keyword, so the field is named doubleX, with accessors
         * getDoubleX and setDoubleX. num stays a String while doubleX is an int.
         */
        @SerializedName("double")
        private int doubleX;

        public int getDoubleX() {
            return doubleX;
        }

        public void setDoubleX(int doubleX) {
            this.doubleX = doubleX;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
