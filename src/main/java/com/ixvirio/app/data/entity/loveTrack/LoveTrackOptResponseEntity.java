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
        @SerializedName("opt_id")
        private long opId;
        @SerializedName("is_mine")
        private Boolean isMine;
        @SerializedName("track_id")
        private long trackId;
        @SerializedName("reply_id")
        private long replyId;
        @SerializedName("status")
        private int status;

        public long getOpId() {
            return opId;
        }

        public Boolean getMine() {
            return isMine;
        }

        public long getTrackId() {
            return trackId;
        }

        public long getReplyId() {
            return replyId;
        }

        public int getStatus() {
            return status;
        }
    }
}
