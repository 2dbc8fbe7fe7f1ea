/*
 * Carries the values a gift dialog is opened with: rid, a send type, and the target user's id,
 * avatar and nickname, plus a giftViewType. The constructor fills all of these except
 * giftViewType, which starts at 0 and changes only through its setter, and every field stays
 * mutable afterwards.
 */
package com.ixvirio.app.presentation.home.party.gift.model;

public class GiftDialogBean {

    private int rid;
    private int sendType;
    private int targetId;
    private String targetAvatar;
    private String targetNickname;
    /**
     * This is not a constructor argument, so it stays 0 until setGiftViewType is called.
     */
    private int giftViewType;

    /**
     * The strings are stored as given, with no null or empty check on avatar or nickname.
     */
    public GiftDialogBean(int rid, int sendType, int targetId, String targetAvatar, String targetNickname) {
        this.rid = rid;
        this.sendType = sendType;
        this.targetId = targetId;
        this.targetAvatar = targetAvatar;
        this.targetNickname = targetNickname;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public void setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
    }

    public int getGiftViewType() {
        return giftViewType;
    }

    public void setGiftViewType(int giftViewType) {
        this.giftViewType = giftViewType;
    }
}
