package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * A forum user's profile as others see it, under data.
 */
public class ForumPersonInfoEntity extends BaseEntity {

    @SerializedName("data")
    private PersonInfoEntity personInfoEntity;

    public PersonInfoEntity getPersonInfoEntity() {
        return personInfoEntity;
    }

    public static class PersonInfoEntity {
        @SerializedName("user_id")
        private int userId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("gender")
        private int gender;
        @SerializedName("fans_count")
        private int fansCount;
        @SerializedName("follow_count")
        private int followCount;
        @SerializedName("is_followed")
        private boolean isFollowed;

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

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public boolean isIsFollowed() {
            return isFollowed;
        }
    }
}
