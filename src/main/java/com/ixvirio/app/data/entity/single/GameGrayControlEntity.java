package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the game is shown to this user, to which gender, and when its red dot starts and ends.
 */
public class GameGrayControlEntity {

    @SerializedName("is_show")
    public boolean isShow;

    @SerializedName("gender")
    public int gender;

    @SerializedName("red_hit_staring_ts")
    public long redHitStaringTs;

    @SerializedName("red_hit_ending_ts")
    public long redHitEndingTs;
}
