package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * A page of topics under data: of a user, or of the users followed with recommended users.
 */
public class ForumTopicListEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("topic_list")
        private List<ForumDataTopicEntity> topicList;
        @SerializedName("recommend_user")
        private List<RecommendUserEntity> recommendUser;

        public List<ForumDataTopicEntity> getTopicList() {
            return topicList;
        }

        public List<RecommendUserEntity> getRecommendUser() {
            return recommendUser;
        }

        /**
         * A recommended forum user. As an item of a list its type, 13, is apart from the list of
         * recommended users (12).
         */
        public static class RecommendUserEntity extends ForumDataBaseEntity {
            @SerializedName("user_id")
            private int userId;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("gender")
            private int gender;

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            @Override
            public int getDataType() {
                return 13;
            }
        }
    }
}
