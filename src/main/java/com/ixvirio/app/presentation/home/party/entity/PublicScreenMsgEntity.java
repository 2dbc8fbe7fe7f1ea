/*
 * Gson-mapped public screen message, holding a sender id and nickname, content and detail text, a
 * sequence number, a timestamp and a nested Box of five strings; it carries data only, with no
 * logic in its accessors.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

public class PublicScreenMsgEntity {

    /**
     * detail : test
     * box : {"bg":"","lt":"pinkgirl","rt":"pinkgirl","ld":"pinkgirl","rd":"pinkgirl"}
     * seq : 1
     * content : test
     * ts : 1562400991
     */

    @SerializedName("detail")
    private String detail;
    /**
     * Gson leaves box null when the key is absent, so callers need to check it before reading its
     * strings.
     */
    @SerializedName("box")
    private Box box;
    /**
     * Primitive ints such as seq and ts stay 0 when their keys are missing from the JSON.
     */
    @SerializedName("seq")
    private int seq;
    /**
     * sender and nickname do not appear in the sample above; when they are absent, Gson leaves
     * them 0 and null.
     */
    @SerializedName("sender")
    private int sender;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("content")
    private String content;
    @SerializedName("ts")
    private int ts;


    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Box getBox() {
        return box;
    }

    public void setBox(Box box) {
        this.box = box;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    /**
     * Box holds the five strings exactly as sent under bg, lt, rt, ld and rd. In the sample, bg is
     * empty and the other four share one value.
     */
    public static class Box {
        /**
         * bg :
         * lt : pinkgirl
         * rt : pinkgirl
         * ld : pinkgirl
         * rd : pinkgirl
         */

        @SerializedName("bg")
        private String bg;
        @SerializedName("lt")
        private String lt;
        @SerializedName("rt")
        private String rt;
        @SerializedName("ld")
        private String ld;
        @SerializedName("rd")
        private String rd;

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getLt() {
            return lt;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }

        public String getRt() {
            return rt;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public String getLd() {
            return ld;
        }

        public void setLd(String ld) {
            this.ld = ld;
        }

        public String getRd() {
            return rd;
        }

        public void setRd(String rd) {
            this.rd = rd;
        }
    }
}
