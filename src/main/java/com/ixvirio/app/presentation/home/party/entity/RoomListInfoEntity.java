/*
 * Holds a parsed list of rooms. Gson reads the list key into RoomList entries, each with its own
 * nested RoomInfo plus a label colour string and an identity value. All members are plain fields
 * with accessors, with no filtering, sorting or validation. Entries keep the JSON array's order,
 * and a missing list key leaves getList() null rather than empty.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListInfoEntity {

    @SerializedName("list")
    private List<RoomList> list;

    public List<RoomList> getList() {
        return list;
    }

    public void setList(List<RoomList> list) {
        this.list = list;
    }

    /**
     * One list entry. roomInfo is null when room_info is absent, so a chained
     * getRoomInfo().getRoomId() needs a null check first.
     */
    public static class RoomList {

        @SerializedName("room_info")
        private RoomInfo roomInfo;
        @SerializedName("label_color")
        private String labelColor;
        @SerializedName("identity")
        private int identity;   // 会话身份

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public RoomInfo getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfo roomInfo) {
            this.roomInfo = roomInfo;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        /**
         * Separate from RoomInfoEntity.RoomInfo and not convertible to it. It lacks keys such as
         * notice, love_seat and password, and it types several of the shared keys differently.
         */
        public static class RoomInfo {

            @SerializedName("room_id")
            private String roomId;
            @SerializedName("rid")
            private int rid;
            /**
             * Text here, while RoomInfoEntity.RoomInfo reads the same owner_uid key as a long.
             * Comparing the two needs a conversion such as Long.parseLong, which throws
             * NumberFormatException on non-numeric or null text.
             */
            @SerializedName("owner_uid")
            private String ownerUid;
            @SerializedName("room_type")
            private int roomType;
            @SerializedName("room_name")
            private String roomName;
            @SerializedName("label")
            private String label;
            @SerializedName("room_ava")
            private String roomAva;
            /**
             * Named background here and backGround in RoomInfoEntity.RoomInfo; both bind
             * back_ground through their annotations.
             */
            @SerializedName("back_ground")
            private int background;
            @SerializedName("is_follow")
            private boolean isFollow;
            /**
             * Held as text, so any arithmetic or sorting by count needs parsing first. Plain
             * string order would put "10" before "9".
             */
            @SerializedName("online_cnt")
            private String onlineCnt;
            @SerializedName("pull_stream")
            private String pullStream;
            @SerializedName("is_online")
            private boolean isOnline;

            public boolean isOnline() {
                return isOnline;
            }

            public void setOnline(boolean online) {
                isOnline = online;
            }

            public int getRid() {
                return rid;
            }

            public void setRid(int rid) {
                this.rid = rid;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getOwnerUid() {
                return ownerUid;
            }

            public void setOwnerUid(String ownerUid) {
                this.ownerUid = ownerUid;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getRoomAva() {
                return roomAva;
            }

            public void setRoomAva(String roomAva) {
                this.roomAva = roomAva;
            }

            public int getBackground() {
                return background;
            }

            public void setBackground(int background) {
                this.background = background;
            }

            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }

            public String getOnlineCnt() {
                return onlineCnt;
            }

            public void setOnlineCnt(String onlineCnt) {
                this.onlineCnt = onlineCnt;
            }

            public String getPullStream() {
                return pullStream;
            }

            public void setPullStream(String pullStream) {
                this.pullStream = pullStream;
            }

            public boolean isIsPassword() {
                return isPassword;
            }

            public void setIsPassword(boolean isPassword) {
                this.isPassword = isPassword;
            }

            /**
             * Declared after the accessors. Gson binds by field, so its position has no effect on
             * parsing.
             */
            @SerializedName("is_password")
            private boolean isPassword;
        }
    }
}
