package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

/**
 * The pattern (mode) that the server set, as it sends it.
 */
public class PatternResultEntity {

    @SerializedName("pattern")
    private int pattern;

    public int getPattern() {
        return pattern;
    }
}
