/*
 * Holds a follow-setting update: a room id rid, an int is_call flag and a list of field names in
 * update_field. Without annotations, the field names are the keys for any name-based mapper, so
 * renaming a field changes its key.
 */
package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyFollowUpdateSettingEntity {

    private int rid;
    private int is_call;
    private List<String> update_field;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public List<String> getUpdate_field() {
        return update_field;
    }

    public void setUpdate_field(List<String> update_field) {
        this.update_field = update_field;
    }

    public int getIs_call() {
        return is_call;
    }

    public void setIs_call(int is_call) {
        this.is_call = is_call;
    }
}
