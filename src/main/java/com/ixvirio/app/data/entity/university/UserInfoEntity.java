package com.ixvirio.app.data.entity.university;

/**
 * How many lessons the user, the lover and the couple learned. Field names are the JSON keys.
 */
public class UserInfoEntity {

    private int uid;
    private int user_learned;
    private int lover_learned;
    private int couple_learned;

    public int getUid() {
        return uid;
    }

    public int getUser_learned() {
        return user_learned;
    }

    public int getLover_learned() {
        return lover_learned;
    }

    public int getCouple_learned() {
        return couple_learned;
    }
}
