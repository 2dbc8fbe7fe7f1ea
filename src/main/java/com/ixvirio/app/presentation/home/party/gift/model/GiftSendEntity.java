/*
 * Describes one gift send: session_id, s_uid and r_uid, the sender's avatar and nickname, the
 * target nickname, the gift id with its icon, svga and lottie, and two counts, sendCount and
 * clickCount. It is plain mutable state with getters and setters and no checks. It implements
 * Serializable, so it can be written and read with Java serialization.
 */
package com.ixvirio.app.presentation.home.party.gift.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so serialization needs no extra work. No
 * serialVersionUID is declared, so adding or removing fields changes the computed id, and older
 * serialized forms then fail to read back.
 */
public class GiftSendEntity implements Serializable {

    private String session_id;
    private int s_uid;
    private int r_uid;
    private String avatar;
    private String nickname;
    private String target_nick;
    private int gift_id;
    private String icon;
    private String svga;
    private String lottie;
    /**
     * GiftRepository.obtainGiftSend also takes count and clickCount as separate values, and
     * GiftApi sends them under the keys count and click_count.
     */
    private int sendCount;
    private int clickCount;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getS_uid() {
        return s_uid;
    }

    public void setS_uid(int s_uid) {
        this.s_uid = s_uid;
    }

    public int getR_uid() {
        return r_uid;
    }

    public void setR_uid(int r_uid) {
        this.r_uid = r_uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTarget_nick() {
        return target_nick;
    }

    public void setTarget_nick(String target_nick) {
        this.target_nick = target_nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
