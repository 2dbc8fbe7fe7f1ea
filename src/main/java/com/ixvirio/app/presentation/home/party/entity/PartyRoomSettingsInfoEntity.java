package com.ixvirio.app.presentation.home.party.entity;

public class PartyRoomSettingsInfoEntity {
    private int room_type;
    private int back_ground;
    private String room_name;
    private String notice;
    private boolean public_screen;
    private int love_seat;
    private String label;
    private String icon;
    private String password;
    private String room_id;

    public int getRoom_type() {
        return room_type;
    }

    public int getBack_ground() {
        return back_ground;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getNotice() {
        return notice;
    }

    public boolean isPublic_screen() {
        return public_screen;
    }

    public int getLove_seat() {
        return love_seat;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public String getPassword() {
        return password;
    }

    public String getRoom_id() {
        return room_id;
    }
}
