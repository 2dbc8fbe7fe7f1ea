/*
 * Serializable data holder with plain getters and setters for a nickname, an open flag, three
 * integer counts and a list of avatar strings. It has no logic of its own, so each value is
 * whatever a caller last set, or the Java default if none was set.
 */
package com.ixvirio.app.social.repository.entity.visit;

import java.io.Serializable;
import java.util.List;

public class VisitEnterCheckEntity implements Serializable {

    private String nickname;
    /**
     * Defaults to false until set, and its getter keeps the field's own name, as isIs_open.
     */
    private boolean is_open;
    private int total;
    private int lately_cnt;
    private int rec_cnt;
    /**
     * The setter stores the given list and the getter returns that same reference with no copy, so
     * changes made through either side are shared. The field is null until set.
     */
    private List<String> avatars;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLately_cnt() {
        return lately_cnt;
    }

    public void setLately_cnt(int lately_cnt) {
        this.lately_cnt = lately_cnt;
    }

    public int getRec_cnt() {
        return rec_cnt;
    }

    public void setRec_cnt(int rec_cnt) {
        this.rec_cnt = rec_cnt;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
