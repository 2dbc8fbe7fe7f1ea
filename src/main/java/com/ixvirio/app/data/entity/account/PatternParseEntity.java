package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The answer to selecting a pattern, under data.
 */
public class PatternParseEntity extends BaseEntity {

    @SerializedName("data")
    private PatternResultEntity data;

    public PatternResultEntity getData() {
        return data;
    }
}
