package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The answer to liking a person, under data.
 */
public class LikeResponseBundleEntity extends BaseEntity {

    @SerializedName("data")
    private LikeResponseEntity data;

    public LikeResponseEntity getEntity() {
        return data;
    }
}
