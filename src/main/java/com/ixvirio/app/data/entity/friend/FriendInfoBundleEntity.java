/*
 * Gson-bound response whose data field holds a FriendInfo payload on top of the fields inherited
 * from BaseEntity.
 */
package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.domain.model.single.FriendInfo;

public class FriendInfoBundleEntity extends BaseEntity {

    @SerializedName("data")
    private FriendInfo data;

    public FriendInfo getFriendInfo() {
        return data;
    }
}
