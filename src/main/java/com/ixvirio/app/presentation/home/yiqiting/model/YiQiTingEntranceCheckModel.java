/*
 * Receives the parsed reply of YiQiTingApi.entranceCheck, which passes this class to the HTTP
 * executor as the target type. It is a plain holder. Each field has a getter and a setter, and no
 * method checks, converts or combines values. The field names keep their underscores, and the
 * accessor names repeat them as they stand, so a field and its accessors must be renamed together.
 */
package com.ixvirio.app.presentation.home.yiqiting.model;

public class YiQiTingEntranceCheckModel {

    /**
     * A primitive, so it reads as false when never set, never null.
     */
    private boolean is_admin;
    private String room_id;
    private String stream_id;
    private String room_user;
    private String room_name;
    private String icon_url;
    private String error_msg;
    /**
     * These two start as empty strings rather than null, so their getters return a non-null value
     * if no setter has been called.
     */
    private String cdn_push_url = "";
    private String cdn_pull_url = "";
    /**
     * Both counts are primitives and read as 0 when never set.
     */
    private int sync_interval;
    private int avatar_cnt;

    /**
     * The name is the boolean prefix "is" added to the field name is_admin, giving the doubled
     * isIs_admin.
     */
    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getRoom_user() {
        return room_user;
    }

    public void setRoom_user(String room_user) {
        this.room_user = room_user;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getSync_interval() {
        return sync_interval;
    }

    public void setSync_interval(int sync_interval) {
        this.sync_interval = sync_interval;
    }

    public int getAvatar_cnt() {
        return avatar_cnt;
    }

    public void setAvatar_cnt(int avatar_cnt) {
        this.avatar_cnt = avatar_cnt;
    }

    public String getCdn_pull_url() {
        return cdn_pull_url;
    }

    public void setCdn_pull_url(String cdn_pull_url) {
        this.cdn_pull_url = cdn_pull_url;
    }

    public String getCdn_push_url() {
        return cdn_push_url;
    }

    public void setCdn_push_url(String cdn_push_url) {
        this.cdn_push_url = cdn_push_url;
    }
}
