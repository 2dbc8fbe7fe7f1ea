package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;


/**
 * A user found by search, under data.
 */
public class SearchFriendBundleEntity extends BaseEntity {

    @SerializedName("data")
    private PeronDetailEntity data;

    public PeronDetailEntity getData() {
        return data;
    }
}
