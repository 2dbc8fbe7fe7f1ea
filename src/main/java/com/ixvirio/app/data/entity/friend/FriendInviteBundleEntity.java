package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The friend requests, under data.
 */
public class FriendInviteBundleEntity extends BaseEntity {

    @SerializedName("data")
    private List<FriendSimpleInfoEntity> data;

    public List<FriendSimpleInfoEntity> getData() {
        return data;
    }
}
