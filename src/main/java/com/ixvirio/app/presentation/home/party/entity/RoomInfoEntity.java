/*
 * Holds one parsed room record together with the current user's details in that room. Gson fills
 * the top-level counters and flags, a nested RoomInfo with the room's settings and a nested
 * UserInfo with the user's profile. Each field is matched to the key in its @SerializedName, or to
 * its own field name where it has none. Every member is a plain field with a getter and setter, so
 * nothing is checked or derived. A key missing from the JSON leaves an int at 0, a boolean at
 * false and a String, list or object at null. RoomInfo also has five fields without
 * @SerializedName, which Gson still reads and writes under their Java names.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomInfoEntity {

    /**
     * Read as a long, so ids above 2147483647 parse without overflow.
     */
    @SerializedName("mg_id")
    private long mgId;
    @SerializedName("room_info")
    private RoomInfo roomInfo;
    @SerializedName("user_info")
    private UserInfo userInfo;
    /**
     * Typed as int rather than boolean, so the JSON value must be a number; a missing key leaves
     * 0.
     */
    @SerializedName("is_call")
    private int isCall;      // 是否有呼叫
    /**
     * The Java name differs from the key rec_total, and the same holds for the other annotated
     * fields whose names differ from their keys. Renaming such a field does not change parsing,
     * but editing its annotation changes which key Gson reads.
     */
    @SerializedName("rec_total")
    private int recommendTotal;
    @SerializedName("rec_left_cnt")
    private int recommendLeftCnt;
    @SerializedName("call_total")
    private int callTotal;      // 能呼叫总数
    /**
     * Nothing here ties this count to callTotal, so a value above the total, or a negative one, is
     * stored exactly as received.
     */
    @SerializedName("call_left_cnt")
    private int callLeftCnt;    // 剩余呼叫数
    @SerializedName("admin_cnt")
    private int adminCnt;       // 副房主人数

    @SerializedName("room_model")
    private int roomModel;
    /**
     * Its accessors are isOpt() and setOpt(). Gson sets the field directly, so renaming those
     * methods does not affect parsing.
     */
    @SerializedName("is_opt")
    private boolean isOpt;
    @SerializedName("disconnected")
    private boolean disconnected;

    public boolean isDisconnected() {
        return disconnected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public void setOpt(boolean opt) {
        isOpt = opt;
    }

    public int getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(int roomModel) {
        this.roomModel = roomModel;
    }

    public long getMgId() {
        return mgId;
    }

    public void setMgId(long mgId) {
        this.mgId = mgId;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsCall() {
        return isCall;
    }

    public void setIsCall(int isCall) {
        this.isCall = isCall;
    }

    public int getRecommendTotal() {
        return recommendTotal;
    }

    public void setRecommendTotal(int recommendTotal) {
        this.recommendTotal = recommendTotal;
    }

    public int getRecommendLeftCnt() {
        return recommendLeftCnt;
    }

    public void setRecommendLeftCnt(int recommendLeftCnt) {
        this.recommendLeftCnt = recommendLeftCnt;
    }

    public int getCallTotal() {
        return callTotal;
    }

    public void setCallTotal(int callTotal) {
        this.callTotal = callTotal;
    }

    public int getCallLeftCnt() {
        return callLeftCnt;
    }

    public void setCallLeftCnt(int callLeftCnt) {
        this.callLeftCnt = callLeftCnt;
    }

    public int getAdminCnt() {
        return adminCnt;
    }

    public void setAdminCnt(int adminCnt) {
        this.adminCnt = adminCnt;
    }

    /**
     * Room settings read from room_info. This is a separate type from
     * RoomListInfoEntity.RoomList.RoomInfo, which reads owner_uid and online_cnt as Strings where
     * this one uses long and int, so neither can be assigned to the other.
     */
    public static class RoomInfo {
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("rid")
        private int rid;
        /**
         * Read as a long here, while the list entity reads the same owner_uid key as a String.
         */
        @SerializedName("owner_uid")
        private long ownerUid;
        @SerializedName("room_type")
        private int roomType;
        @SerializedName("room_name")
        private String roomName;
        @SerializedName("label")
        private String label;
        @SerializedName("room_ava")
        private String roomAva;
        @SerializedName("notice")
        private String notice;
        @SerializedName("is_follow")
        private boolean isFollow;
        @SerializedName("online_cnt")
        private int onlineCnt;
        @SerializedName("back_ground")
        private int backGround;
        @SerializedName("love_seat")
        private int loveSeat;
        @SerializedName("public_screen")
        private boolean publicScreen;
        @SerializedName("is_password")
        private boolean isPassword;
        @SerializedName("password")
        private String password;
        @SerializedName("pull_stream")
        private String pullStream;
        /**
         * The is prefix exists only in the Java name; the JSON key is lover_online.
         */
        @SerializedName("lover_online")
        private boolean isLoverOnline;
        @SerializedName("is_online")
        private boolean isOnline;
        private String roomInfoStr; // 保存原始数据
        private String roomSettingInfoStr; // 保存原始数据
        private String seatInfoStr; // 保存原始数据
        private boolean isFirstIn; // 是否是第一次进来
        /**
         * Like isFirstIn above, this field is bound by Gson under its own field name. Renaming it
         * changes the JSON key it is read from and written to.
         */
        private boolean fromMin;

        public boolean isFromMin() {
            return fromMin;
        }

        public void setFromMin(boolean fromMin) {
            this.fromMin = fromMin;
        }

        public String getRoomInfoStr() {
            return roomInfoStr;
        }

        public void setRoomInfoStr(String roomInfoStr) {
            this.roomInfoStr = roomInfoStr;
        }

        public String getRoomSettingInfoStr() {
            return roomSettingInfoStr;
        }

        public void setRoomSettingInfoStr(String roomSettingInfoStr) {
            this.roomSettingInfoStr = roomSettingInfoStr;
        }

        public String getSeatInfoStr() {
            return seatInfoStr;
        }

        public void setSeatInfoStr(String seatInfoStr) {
            this.seatInfoStr = seatInfoStr;
        }

        public boolean isFirstIn() {
            return isFirstIn;
        }

        public void setFirstIn(boolean firstIn) {
            isFirstIn = firstIn;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }

        public boolean isLoverOnline() {
            return isLoverOnline;
        }

        public void setLoverOnline(boolean loverOnline) {
            isLoverOnline = loverOnline;
        }

        public boolean isPassword() {
            return isPassword;
        }

        /**
         * Sets the isPassword flag, not the password text; the String overload further down sets
         * that. Java picks the overload by argument type, so setPassword(true) and a call with a
         * String argument change different fields.
         */
        public void setPassword(boolean password) {
            isPassword = password;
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

        public long getOwnerUid() {
            return ownerUid;
        }

        public void setOwnerUid(long ownerUid) {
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

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public int getOnlineCnt() {
            return onlineCnt;
        }

        public void setOnlineCnt(int onlineCnt) {
            this.onlineCnt = onlineCnt;
        }

        public int getBackGround() {
            return backGround;
        }

        public void setBackGround(int backGround) {
            this.backGround = backGround;
        }

        public int getLoveSeat() {
            return loveSeat;
        }

        public void setLoveSeat(int loveSeat) {
            this.loveSeat = loveSeat;
        }

        public boolean isPublicScreen() {
            return publicScreen;
        }

        public void setPublicScreen(boolean publicScreen) {
            this.publicScreen = publicScreen;
        }

        /**
         * Returns the stored text only. Whether the room needs one is the separate isPassword()
         * flag, and the two are not kept consistent by this class.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPullStream() {
            return pullStream;
        }

        public void setPullStream(String pullStream) {
            this.pullStream = pullStream;
        }
    }

    /**
     * This nested type shadows the package's top-level UserInfo inside RoomInfoEntity, so
     * user_info above binds here. Its uid is a long, where the top-level class uses an int.
     */
    public static class UserInfo {

        private long uid;
        private String nickname;
        private String avatar;
        private int lover_id;
        private String lover_avatar;
        private int sex;
        private int guard_val;
        private int charm_val;
        private boolean is_vip;
        private int identity;
        /**
         * Null when the tags key is absent and an empty list when it is [], so callers that
         * iterate it must handle both.
         */
        private List<Tags> tags;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLover_id() {
            return lover_id;
        }

        public void setLover_id(int lover_id) {
            this.lover_id = lover_id;
        }

        public String getLover_avatar() {
            return lover_avatar;
        }

        public void setLover_avatar(String lover_avatar) {
            this.lover_avatar = lover_avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGuard_val() {
            return guard_val;
        }

        public void setGuard_val(int guard_val) {
            this.guard_val = guard_val;
        }

        public int getCharm_val() {
            return charm_val;
        }

        public void setCharm_val(int charm_val) {
            this.charm_val = charm_val;
        }

        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        /**
         * Label entries for tags. This type is distinct from the top-level UserInfo.Tags, which
         * maps the same name and color keys through explicit annotations, so lists of one cannot
         * be assigned to lists of the other.
         */
        public static class Tags {

            private String name;                 // 标签名
            private String color;                // 标签颜色

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
