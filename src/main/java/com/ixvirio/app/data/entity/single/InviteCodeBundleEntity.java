package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The user's invite code, under data.
 */
public class InviteCodeBundleEntity extends BaseEntity {

    @SerializedName("data")
    private InviteCodeEntity data;

    public InviteCodeEntity getData() {
        return data;
    }
}
