package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The users who asked to bind with the user, under data.
 */
public class InviteListBundleEntity extends BaseEntity {

    @SerializedName("data")
    private List<BindingSpouseEntity> data;

    public List<BindingSpouseEntity> getData() {
        return data;
    }
}
