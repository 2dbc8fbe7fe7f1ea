package com.dorrotro.feature.account.repository.entity;

/**
 * The server's answer to a one-tap verification: the phone it found and the session id that the
 * one-tap login then sends as its token.
 */
public class MobLoginEntity {
    private String phone;
    private String sid;

    public String getPhone() {
        return phone;
    }

    public String getSid() {
        return sid;
    }
}
