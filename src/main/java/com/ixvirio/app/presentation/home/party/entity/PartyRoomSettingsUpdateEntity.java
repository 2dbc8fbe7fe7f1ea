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
        private String label;
        private int love_seat;
        private String password;
        private int back_ground;
        private boolean public_screen;
        private String icon;
        private String room_name;
        private String notice;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLove_seat(int love_seat) {
            this.love_seat = love_seat;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }

        public int getBack_ground() {
            return back_ground;
        }

        public void setBack_ground(int back_ground) {
            this.back_ground = back_ground;
        }

        public void setPublic_screen(boolean public_screen) {
            this.public_screen = public_screen;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNotice() {
            return notice;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getLabel() {
            return label;
        }

        public String getIcon() {
            return icon;
        }

        public int getLove_seat() {
            return love_seat;
        }

        public boolean isPublic_screen() {
            return public_screen;
        }
    }
}
