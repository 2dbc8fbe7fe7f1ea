package com.ixvirio.app.data.entity.loveTrack;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The server's answer to a change of a love track or a reply: the operations it recorded.
 */
public class LoveTrackOptResponseEntity extends BaseEntity {

    @SerializedName("data")
    private List<DataEntity> dataEntityList;

    public List<DataEntity> getDataEntityList() {
        return dataEntityList;
    }

    public static class DataEntity {
        @SerializedName("reply_id")
        private long replyId;

        public long getReplyId() {
            return replyId;
        }
    }
}
