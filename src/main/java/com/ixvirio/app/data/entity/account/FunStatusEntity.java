package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

/**
 * The fun modes of the user and the lover and when each began, as the server sends them.
 */
public class FunStatusEntity {

    @SerializedName("user_status")
    private int userStatus;
    @SerializedName("user_start_ts")
    private long userStartTs;
    @SerializedName("lover_status")
    private int loverStatus;
    @SerializedName("lover_start_ts")
    private long loverStartTs;

    public int getUserStatus() {
        return userStatus;
    }

    public long getUserStartTs() {
        return userStartTs;
    }

    public int getLoverStatus() {
        return loverStatus;
    }

    public long getLoverStartTs() {
        return loverStartTs;
    }
}
