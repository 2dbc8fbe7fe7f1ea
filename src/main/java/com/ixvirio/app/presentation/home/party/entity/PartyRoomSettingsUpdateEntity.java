package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomSettingsUpdateEntity {

    private int rid;
    private List<String> update_fields;
    private SettingInfo setting_info;

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUpdate_fields(List<String> update_fields) {
        this.update_fields = update_fields;
    }

    public void setSetting_info(SettingInfo setting_info) {
        this.setting_info = setting_info;
    }

    public List<String> getUpdate_fields() {
        return update_fields;
    }

    public SettingInfo getSetting_info() {
        return setting_info;
    }

    public static class SettingInfo {
    }
}
