package com.ixvirio.app.presentation.home.party.entity;

public class PartyRoomSettingsInfoEntity {
    private String room_type;
    private boolean back_ground;
    private String room_name;
    private boolean notice;
    private boolean public_screen;
    private boolean love_seat;
    private boolean label;
    private boolean icon;
    private boolean password;
    private boolean room_id;

    public String getRoom_type() {
        return room_type;
    }

    public boolean getBack_ground() {
        return back_ground;
    }

    public String getRoom_name() {
        return room_name;
    }

    public boolean getNotice() {
        return notice;
    }

    public boolean isPublic_screen() {
        return public_screen;
    }

    public boolean getLove_seat() {
        return love_seat;
    }

    public boolean getLabel() {
        return label;
    }

    public boolean getIcon() {
        return icon;
    }

    public boolean getPassword() {
        return password;
    }

    public boolean getRoom_id() {
        return room_id;
    }
}
