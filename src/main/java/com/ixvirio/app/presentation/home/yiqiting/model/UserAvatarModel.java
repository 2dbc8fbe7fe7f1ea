/*
 * Carries the two image strings of one avatar row: YiQiTingAvatarAdapter loads user_ava into
 * iv_avatar and lover_ava into iv_lover_avatar.
 */
package com.ixvirio.app.presentation.home.yiqiting.model;

public class UserAvatarModel {

    private String user_ava;
    private String lover_ava;

    public String getUser_ava() {
        return user_ava;
    }

    public void setUser_ava(String user_ava) {
        this.user_ava = user_ava;
    }

    public String getLover_ava() {
        return lover_ava;
    }

    public void setLover_ava(String lover_ava) {
        this.lover_ava = lover_ava;
    }
}
