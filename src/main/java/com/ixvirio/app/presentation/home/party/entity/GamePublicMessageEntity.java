/*
 * Carries one public message payload: a numeric type plus a list of Msg entries. Each Msg has an
 * int phrase, a Text holding the same message in several locales, and a User describing the
 * sender. Gson fills the fields through their @SerializedName keys. None of the classes contain
 * logic, so choosing a translation and handling absent parts is left to the caller. Unlike
 * GameInfoEntity, nothing here implements Serializable.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamePublicMessageEntity {

    /**
     * type is read as a plain int, and nothing in this class branches on it, so whatever consumes
     * the entity interprets its values.
     */
    @SerializedName("type")
    private int type;
    /**
     * Null when the "msg" key is absent; otherwise it holds one Msg per array element, in the
     * array's order.
     */
    @SerializedName("msg")
    private List<Msg> msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public void setMsg(List<Msg> msg) {
        this.msg = msg;
    }

    /**
     * Static nested, like Text and User inside it, so each can be built without an outer instance.
     */
    public static class Msg {

        @SerializedName("phrase")
        private int phrase;
        /**
         * Null when the message has no text object, so check it before calling any locale getter.
         */
        @SerializedName("text")
        private Text text;
        /**
         * Null when the message carries no user object, so code that shows a sender name must
         * check it first.
         */
        @SerializedName("user")
        private User user;

        public int getPhrase() {
            return phrase;
        }

        public void setPhrase(int phrase) {
            this.phrase = phrase;
        }

        public Text getText() {
            return text;
        }

        public void setText(Text text) {
            this.text = text;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public static class Text {

            /**
             * The key "default" is a Java keyword, so the field is named defaultX. Its accessors
             * sit at the end of the class, after all the locale ones.
             */
            @SerializedName("default")
            private String defaultX;
            @SerializedName("zh-CN")
            private String zhCN;
            @SerializedName("zh-SG")
            private String zhSG;
            @SerializedName("zh-HK")
            private String zhHK;
            @SerializedName("zh-MO")
            private String zhMO;
            @SerializedName("zh-TW")
            private String zhTW;
            @SerializedName("en-US")
            private String enUS;
            @SerializedName("en-GB")
            private String enGB;
            @SerializedName("ms-BN")
            private String msBN;
            @SerializedName("ms-MY")
            private String msMY;
            @SerializedName("vi-VN")
            private String viVN;
            @SerializedName("th-TH")
            private String thTH;
            @SerializedName("ko-KR")
            private String koKR;
            @SerializedName("ja-JP")
            private String jaJP;
            @SerializedName("es-ES")
            private String esES;
            @SerializedName("id-ID")
            private String idID;
            @SerializedName("ar-SA")
            private String arSA;
            @SerializedName("ur-PK")
            private String urPK;
            @SerializedName("tr-TR")
            private String trTR;

            public String getZhCN() {
                return zhCN;
            }

            public void setZhCN(String zhCN) {
                this.zhCN = zhCN;
            }

            public String getZhSG() {
                return zhSG;
            }

            public void setZhSG(String zhSG) {
                this.zhSG = zhSG;
            }

            public String getZhHK() {
                return zhHK;
            }

            public void setZhHK(String zhHK) {
                this.zhHK = zhHK;
            }

            public String getZhMO() {
                return zhMO;
            }

            public void setZhMO(String zhMO) {
                this.zhMO = zhMO;
            }

            public String getZhTW() {
                return zhTW;
            }

            public void setZhTW(String zhTW) {
                this.zhTW = zhTW;
            }

            public String getEnUS() {
                return enUS;
            }

            public void setEnUS(String enUS) {
                this.enUS = enUS;
            }

            public String getEnGB() {
                return enGB;
            }

            public void setEnGB(String enGB) {
                this.enGB = enGB;
            }

            public String getMsBN() {
                return msBN;
            }

            public void setMsBN(String msBN) {
                this.msBN = msBN;
            }

            public String getMsMY() {
                return msMY;
            }

            public void setMsMY(String msMY) {
                this.msMY = msMY;
            }

            public String getViVN() {
                return viVN;
            }

            public void setViVN(String viVN) {
                this.viVN = viVN;
            }

            public String getThTH() {
                return thTH;
            }

            public void setThTH(String thTH) {
                this.thTH = thTH;
            }

            public String getKoKR() {
                return koKR;
            }

            public void setKoKR(String koKR) {
                this.koKR = koKR;
            }

            public String getJaJP() {
                return jaJP;
            }

            public void setJaJP(String jaJP) {
                this.jaJP = jaJP;
            }

            public String getEsES() {
                return esES;
            }

            public void setEsES(String esES) {
                this.esES = esES;
            }

            public String getIdID() {
                return idID;
            }

            public void setIdID(String idID) {
                this.idID = idID;
            }

            public String getArSA() {
                return arSA;
            }

            public void setArSA(String arSA) {
                this.arSA = arSA;
            }

            public String getUrPK() {
                return urPK;
            }

            public void setUrPK(String urPK) {
                this.urPK = urPK;
            }

            public String getTrTR() {
                return trTR;
            }

            public void setTrTR(String trTR) {
                this.trTR = trTR;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }
        }

        /**
         * Sender data. uid is a String here, while the manage entities hold Long ids, so comparing
         * the two needs a conversion. color is kept as the raw string from the JSON.
         */
        public static class User {

            @SerializedName("name")
            private String name;
            @SerializedName("uid")
            private String uid;
            @SerializedName("color")
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
