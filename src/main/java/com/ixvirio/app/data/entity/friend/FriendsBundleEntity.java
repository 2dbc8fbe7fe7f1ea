package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.domain.model.single.FriendInfo;

import java.util.List;

/**
 * The friends, each with the last message, under data.
 */
public class FriendsBundleEntity extends BaseEntity {

    @SerializedName("data")
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("friend_info")
        private FriendInfo friendInfo;

        @SerializedName("msg_info")
        private MessageInfoEntity msgInfo;

        public FriendInfo getFriendInfo() {
            return friendInfo;
        }

        public MessageInfoEntity getMsgInfo() {
            return msgInfo;
        }
    }
}
