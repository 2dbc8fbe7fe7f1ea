/*
 * Wraps a single seat record that Gson reads from the seat_info key. SeatInfo holds the seat's
 * index, connection and microphone values as raw ints with no named constants. It also holds three
 * string values, a visibility flag and the user_info object as the package's top-level UserInfo.
 * Nothing is validated, so a record with no user_info key leaves getUserInfo() null and absent
 * ints read as 0.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

public class SeatInfoEntity {

    @SerializedName("seat_info")
    private SeatInfo seatInfo;

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public static class SeatInfo {

        @SerializedName("index")
        private int index;    // 位置序号
        @SerializedName("connect_index")    // 连麦序号
        private int connectIndex;
        /**
         * Like status and mikeStatus, this is a bare int. No constant or check in this class
         * limits which numbers it may hold.
         */
        @SerializedName("connect_status")
        private int connectStatus;
        @SerializedName("status")    // 座位状态
        private int status;
        @SerializedName("mike_status")
        private int mikeStatus; // 麦克风状态
        @SerializedName("head_icon")    // 默认头像
        private String headIcon;
        @SerializedName("nick_color")    // 昵称颜色
        private String nickColor;
        @SerializedName("active_color")    // 连麦激活颜色
        private String activeColor;
        @SerializedName("is_show")    // 是否显示
        private boolean isShow;
        /**
         * Resolves to the top-level UserInfo in this package, whose uid is an int. It is not
         * RoomInfoEntity.UserInfo, whose uid is a long.
         */
        @SerializedName("user_info")
        private UserInfo userInfo;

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
