package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * Whether the game is shown to this user, under data.
 */
public class GameGrayControlBundle extends BaseEntity {

    @SerializedName("data")
    private GameGrayControlEntity data;

    public GameGrayControlEntity getData() {
        return data;
    }
}
