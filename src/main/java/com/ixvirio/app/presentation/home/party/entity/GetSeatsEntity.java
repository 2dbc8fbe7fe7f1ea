/*
 * Describes seats in two groups, "main_list" and "normal_list". Each element gives a seat's index,
 * connection index and status codes, the seated user, and display strings such as the head icon
 * and colors. MainList and NormalList declare the same ten fields with the same JSON keys and
 * accessors, so a change to one shape must be copied to the other to keep the lists alike. The
 * classes only hold data, and the int codes are passed through unchecked.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSeatsEntity {

    /**
     * Each list is null when its key is absent from the JSON and empty when its array is empty, so
     * callers must check and iterate the two separately.
     */
    @SerializedName("main_list")
    private List<MainList> mainList;
    @SerializedName("normal_list")
    private List<NormalList> normalList;

    public List<MainList> getMainList() {
        return mainList;
    }

    public void setMainList(List<MainList> mainList) {
        this.mainList = mainList;
    }

    public List<NormalList> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<NormalList> normalList) {
        this.normalList = normalList;
    }

    /**
     * Static nested, so it can be created on its own without a GetSeatsEntity.
     */
    public static class MainList {

        /**
         * index and connect_index are separate values read from two keys; nothing here relates
         * them or checks their range.
         */
        @SerializedName("index")
        private int index;
        @SerializedName("connect_index")
        private int connectIndex;
        @SerializedName("connect_status")
        private int connectStatus;
        @SerializedName("status")
        private int status;
        @SerializedName("mike_status")
        private int mikeStatus;
        /**
         * Null when this seat's JSON has no "user_info" object.
         */
        @SerializedName("user_info")
        private UserInfo userInfo;
        @SerializedName("head_icon")
        private String headIcon;
        @SerializedName("nick_color")
        private String nickColor;
        @SerializedName("active_color")
        private String activeColor;
        /**
         * Stored under the name isShow, which makes the getter isIsShow; Gson still reads it from
         * "is_show" whatever the Java name.
         */
        @SerializedName("is_show")
        private boolean isShow;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getConnectIndex() {
            return connectIndex;
        }

        public void setConnectIndex(int connectIndex) {
            this.connectIndex = connectIndex;
        }

        public int getConnectStatus() {
            return connectStatus;
        }

        public void setConnectStatus(int connectStatus) {
            this.connectStatus = connectStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMikeStatus() {
            return mikeStatus;
        }

        public void setMikeStatus(int mikeStatus) {
            this.mikeStatus = mikeStatus;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getNickColor() {
            return nickColor;
        }

        public void setNickColor(String nickColor) {
            this.nickColor = nickColor;
        }

        public String getActiveColor() {
            return activeColor;
        }

        public void setActiveColor(String activeColor) {
            this.activeColor = activeColor;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

    }

    /**
     * Unlike MainList, this is an inner (non-static) class, so Java code that constructs one must
     * go through a GetSeatsEntity instance, as in seats.new NormalList(). Its fields and keys
     * otherwise match MainList exactly.
     */
    public class NormalList {

        @SerializedName("index")
        private int index;
        @SerializedName("connect_index")
        private int connectIndex;
        @SerializedName("connect_status")
        private int connectStatus;
        @SerializedName("status")
        private int status;
        @SerializedName("mike_status")
        private int mikeStatus;
        /**
         * Same "user_info" key and UserInfo type as in MainList; null when the seat's JSON has no
         * user object.
         */
        @SerializedName("user_info")
        private UserInfo userInfo;
        @SerializedName("head_icon")
        private String headIcon;
        @SerializedName("nick_color")
        private String nickColor;
        @SerializedName("active_color")
        private String activeColor;
        /**
         * Defaults to false when "is_show" is missing, because an absent boolean keeps its Java
         * default.
         */
        @SerializedName("is_show")
        private boolean isShow;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getConnectIndex() {
            return connectIndex;
        }

        public void setConnectIndex(int connectIndex) {
            this.connectIndex = connectIndex;
        }

        public int getConnectStatus() {
            return connectStatus;
        }

        public void setConnectStatus(int connectStatus) {
            this.connectStatus = connectStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMikeStatus() {
            return mikeStatus;
        }

        public void setMikeStatus(int mikeStatus) {
            this.mikeStatus = mikeStatus;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getNickColor() {
            return nickColor;
        }

        public void setNickColor(String nickColor) {
            this.nickColor = nickColor;
        }

        public String getActiveColor() {
            return activeColor;
        }

        public void setActiveColor(String activeColor) {
            this.activeColor = activeColor;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

    }
}
