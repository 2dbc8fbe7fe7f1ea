package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.List;

/**
 * The people offered for swiping, and how many likes the user has used of the day's most.
 */
public class SwipingPersonBundleEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("cur_like_count")
        public int curLikeCount;

        @SerializedName("max_like_count")
        public int maxLikeCount;

        @SerializedName("person_list")
        public List<SingleInfoEntity> personList;
    }
}
