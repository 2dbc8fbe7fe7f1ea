package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.friend.PeronDetailEntity;

/**
 * A person's detail, under data.
 */
public class PersonInfoBundle extends BaseEntity {

    @SerializedName("data")
    private PeronDetailEntity data;

    public PeronDetailEntity getData() {
        return data;
    }
}
