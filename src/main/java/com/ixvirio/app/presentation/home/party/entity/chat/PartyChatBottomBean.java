/*
 * Mutable holder for the chat bottom bar of a party room: the plus tool and expression lists, the
 * room id, identity and seat state, and four audio and animation switches. It has no logic; every
 * field has a plain getter and setter, and nothing is validated. The lists are stored and returned
 * as given, so caller and bean share the same list objects.
 */
package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatBottomBean {

    /**
     * Either list is null until its setter is called.
     */
    private List<PartyChatPlusToolsEntity.ListBean> plusList;
    private List<PartyChatExpressionEntity.ListBean> expList;
    private String flag;
    private int rid;
    private int identity;
    private boolean isPublishScreen;
    private boolean isSeat;
    private boolean isSeatForbid;
    private int seatIndex;

    /**
     * Public, non-final instance fields holding "plus" and "exp"; nothing in this class compares
     * them with flag.
     */
    public String PLUS_BTN = "plus";
    public String EXP_BTN = "exp";

    /**
     * 房间内聊天基础配置
     */
    private boolean soundOpen = true; // true 音效开  false 音效关
    private boolean isPlayExpression = false; // true 开启播放全屏动画(默认关闭)
    private boolean soundEffect = false; //true 环境音效开 false 环境音效关 (默认关闭)
    private boolean isMusicOpen = false; //music player 是否开启默认

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isPublishScreen() {
        return isPublishScreen;
    }

    /**
     * The boolean accessors drop the field's is prefix, so the bean property is publishScreen; the
     * same holds for seat, seatForbid, playExpression and musicOpen.
     */
    public void setPublishScreen(boolean publishScreen) {
        isPublishScreen = publishScreen;
    }

    public boolean isSeat() {
        return isSeat;
    }

    public void setSeat(boolean seat) {
        isSeat = seat;
    }

    public boolean isSeatForbid() {
        return isSeatForbid;
    }

    public void setSeatForbid(boolean seatForbid) {
        isSeatForbid = seatForbid;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public boolean isSoundOpen() {
        return soundOpen;
    }

    public void setSoundOpen(boolean soundOpen) {
        this.soundOpen = soundOpen;
    }

    public boolean isPlayExpression() {
        return isPlayExpression;
    }

    public void setPlayExpression(boolean playExpression) {
        isPlayExpression = playExpression;
    }

    public boolean isSoundEffect() {
        return soundEffect;
    }

    public void setSoundEffect(boolean soundEffect) {
        this.soundEffect = soundEffect;
    }

    public boolean isMusicOpen() {
        return isMusicOpen;
    }

    public void setMusicOpen(boolean musicOpen) {
        isMusicOpen = musicOpen;
    }

    public List<PartyChatPlusToolsEntity.ListBean> getPlusList() {
        return plusList;
    }

    public void setPlusList(List<PartyChatPlusToolsEntity.ListBean> plusList) {
        this.plusList = plusList;
    }

    public List<PartyChatExpressionEntity.ListBean> getExpList() {
        return expList;
    }

    public void setExpList(List<PartyChatExpressionEntity.ListBean> expList) {
        this.expList = expList;
    }
}
