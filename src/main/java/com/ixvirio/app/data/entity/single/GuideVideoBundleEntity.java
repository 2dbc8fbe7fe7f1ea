package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The guide video, under data.
 */
public class GuideVideoBundleEntity extends BaseEntity {

    @SerializedName("data")
    private GuideVideoEntity data;

    public GuideVideoEntity getData() {
        return data;
    }
}
