package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * Whether the user has unread notices: the answer's data holds has_new.
 */
public class HasNewNoticeBundleEntity extends BaseEntity {

    @SerializedName("data")
    private HasNewNoticeBundleEntity data;

    @SerializedName("has_new")
    private boolean hasNew;

    public HasNewNoticeBundleEntity getData() {
        return data;
    }

    public boolean isHasNew() {
        return hasNew;
    }
}
