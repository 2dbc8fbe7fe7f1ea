/*
 * Response wrapper that extends BaseEntity and has Gson read the JSON "data" object into a
 * SingleInfoEntity.
 */
package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

public class SingleInfoResultEntity extends BaseEntity {
    @SerializedName("data")
    private SingleInfoEntity data;

    /**
     * Null when the answer carries no data key.
     */
    public SingleInfoEntity getData() {
        return data;
    }

    public void setData(SingleInfoEntity data) {
        this.data = data;
    }
}
