package com.ixvirio.app.presentation.home.party.entity;

public class EnterSvgaBean {
    private String nickname;
    private String dynamic;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDynamic() {
        return dynamic;
    }
}
