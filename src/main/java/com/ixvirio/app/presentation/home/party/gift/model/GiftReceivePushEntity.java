/*
 * Holds one received gift event: a session_id, the sender's avatar and nickname, the target's
 * nickname, the gift id, an icon, two animation sources (svga and lottie) and a count. It has no
 * constructor arguments and no logic, so every field starts as null or 0 until its setter is
 * called. Nothing here checks which of the two animation fields is filled.
 */
package com.ixvirio.app.presentation.home.party.gift.model;

public class GiftReceivePushEntity {

    /**
     * The field and accessor names keep the underscore form, such as getSession_id, so any code
     * that maps properties by name sees exactly these names.
     */
    private String session_id;
    private String user_ava;
    private String nickname;
    private String target_nick;
    private int gift_id;
    private String icon;
    private String svga;
    private String lottie;
    private int count;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUser_ava() {
        return user_ava;
    }

    public void setUser_ava(String user_ava) {
        this.user_ava = user_ava;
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

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }
}
