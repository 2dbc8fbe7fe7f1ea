package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The user asked to bind, under data.
 */
public class ApplyBindingBundleEntity extends BaseEntity {

    @SerializedName("data")
    private BindingSpouseEntity data;

    public BindingSpouseEntity getData() {
        return data;
    }
}
