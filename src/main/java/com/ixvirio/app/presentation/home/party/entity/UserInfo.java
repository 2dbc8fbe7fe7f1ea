/*
 * User profile bound by Gson, referenced by SeatInfoEntity.SeatInfo, while RoomInfoEntity uses its
 * own nested UserInfo instead. Each field has an explicit @SerializedName key and a getter and
 * setter with no validation. Absent keys leave ints at 0, booleans at false and Strings or lists
 * null. Keys such as lover_id, guard_val and charm_val are kept as Strings here but as ints in
 * RoomInfoEntity.UserInfo, so values moved between the two types need parsing.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户的一些基本信息
 */
public class UserInfo {

    /**
     * An int here but a long in RoomInfoEntity.UserInfo. A JSON uid above 2147483647 makes Gson
     * fail on this field rather than wrap around.
     */
    @SerializedName("uid")
    private int uid;
    @SerializedName("stream_id")
    private String streamId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("lover_id")
    private String loverId;
    @SerializedName("lover_avatar")
    private String loverAvatar;
    @SerializedName("love_day")
    private String loveDay;
    @SerializedName("sex")
    private int sex;
    /**
     * Held as text, like charmVal, so sums or numeric comparisons need parsing first; as strings
     * "100" sorts before "20".
     */
    @SerializedName("guard_val")
    private String guardVal;
    @SerializedName("charm_val")
    private String charmVal;
    @SerializedName("head_box")
    private String headBox;
    @SerializedName("lover_box")
    private String loverBox;
    /**
     * Exposed through two accessor pairs, isVip()/setVip and isIsVip()/setIsVip, which read and
     * write this same field.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    /**
     * Null when the key is absent. This list uses the same two keys as
     * RoomInfoEntity.UserInfo.Tags, but it holds a separate type, so lists cannot be assigned
     * between the two.
     */
    @SerializedName("tags")
    private List<Tags> tags;
    @SerializedName("identity")
    private int identity;           // 会话身份
    @SerializedName("is_fri")
    private boolean isFriend;           // 是否好友
    @SerializedName("is_black")
    private boolean isBlack;            // 是否黑名单
    @SerializedName("location")
    private String location;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("dynamic_name")
    private String dynamicName;
    @SerializedName("seat_name")
    private String seatName;
    @SerializedName("game_name")
    private String gameName;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getHeadBox() {
        return headBox;
    }

    public void setHeadBox(String headBox) {
        this.headBox = headBox;
    }

    public String getLoverBox() {
        return loverBox;
    }

    public void setLoverBox(String loverBox) {
        this.loverBox = loverBox;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public String getLoverId() {
        return loverId;
    }

    public void setLoverId(String loverId) {
        this.loverId = loverId;
    }

    public String getLoverAvatar() {
        return loverAvatar;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public String getLoveDay() {
        return loveDay;
    }

    public void setLoveDay(String loveDay) {
        this.loveDay = loveDay;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGuardVal() {
        return guardVal;
    }

    public void setGuardVal(String guardVal) {
        this.guardVal = guardVal;
    }

    public String getCharmVal() {
        return charmVal;
    }

    public void setCharmVal(String charmVal) {
        this.charmVal = charmVal;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * Each field's annotation names the same key as the field itself, so a Java rename keeps the
     * JSON mapping intact.
     */
    public static class Tags {

        @SerializedName("name")
        private String name;
        @SerializedName("color")
        private String color;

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
