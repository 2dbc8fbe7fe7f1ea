/*
 * Presents a user profile by wrapping a SingleInfo and adding a distance, a formatted distance, a
 * friend flag, a from value and a list of common TypedTag entries. Most getters read through info
 * with a null check, returning 0 for numbers and null for strings and lists when info is absent.
 * equals and hashCode use the same five fields. TypedTag is a value type that pairs a numeric type
 * with a tag string.
 */
package com.ixvirio.app.domain.model.single;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;

import java.io.Serializable;
import java.util.List;

public class Person implements Serializable {

    private SingleInfo info;//用户信息
    private long distance;//距离
    private String distanceFormat;//格式化后的距离
    private boolean isFriend;//是否是好友
    private int from;
    private List<TypedTag> commonTags;//共同标签


    public void setFrom(int from) {
        this.from = from;
    }

    public void setDistanceFormat(String distanceFormat) {
        this.distanceFormat = distanceFormat;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public SingleInfo getInfo() {
        return info;
    }

    public void setInfo(SingleInfo info) {
        this.info = info;
    }

    /**
     * Widens the user id from info to long and gives 0 when info is null, the same default as the
     * other numeric getters.
     */
    public long getId() {
        return info == null ? 0 : info.getUserId();
    }

    public String getName() {
        return info == null ? null : info.getNickname();
    }

    public long getBirthday() {
        return info == null ? 0 : info.getBirthday();
    }

    public int getSex() {
        return info == null ? 0 : info.getSex();
    }

    public int getHeight() {
        return info == null ? 0 : info.getHeight();
    }

    public String getSign() {
        return info == null ? null : info.getSignature();
    }


    public String getDistanceFormat() {
        return distanceFormat;
    }


    public String getIndustry() {
        return info == null ? null : info.getIndustry();
    }

    /**
     * Several getters rename what they read: career comes from getWorkArea, address from
     * getLocation, focus tags from getAppreciate, my tags from getLabel and TV tags from
     * getVariety.
     */
    public String getCareer() {
        return info == null ? null : info.getWorkArea();
    }

    public String getAddress() {
        return info == null ? null : info.getLocation();
    }

    public List<ImageInfo> getPhotos() {
        return info == null ? null : info.getAvatarList();
    }

    public List<TypedTag> getCommonTags() {
        return commonTags;
    }

    public void setCommonTags(List<TypedTag> commonTags) {
        this.commonTags = commonTags;
    }

    public List<String> getFocusTags() {
        return info == null ? null : info.getAppreciate();
    }

    public List<String> getMyTags() {
        return info == null ? null : info.getLabel();
    }

    public List<String> getSportsTags() {
        return info == null ? null : info.getSport();
    }

    public List<String> getMusicTags() {
        return info == null ? null : info.getMusic();
    }

    public List<String> getFoodTags() {
        return info == null ? null : info.getFood();
    }

    public List<String> getMovieTags() {
        return info == null ? null : info.getMovie();
    }

    public List<String> getBookTags() {
        return info == null ? null : info.getBook();
    }

    public List<String> getTravelTags() {
        return info == null ? null : info.getTravel();
    }

    public List<String> getTvTags() {
        return info == null ? null : info.getVariety();
    }

    public List<String> getGameTags() {
        return info == null ? null : info.getGame();
    }

    public int getStatus() {
        return info == null ? 0 : info.getStatus();
    }

    /**
     * Returns the from field set by setFrom; its name differs from the setter's, but it reads the
     * same value.
     */
    public int getFriendFrom() {
        return from;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public int getWealthGrade() {
        return info != null ? info.getWealthGrade() : 0;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    /**
     * Compares isFriend, from, distanceFormat, commonTags and info. The raw distance is not
     * compared, so two Persons that differ only in distance are equal. commonTags are compared
     * with List.equals, which relies on TypedTag.equals and on element order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Person person = (Person) o;

        if (isFriend != person.isFriend) return false;
        if (from != person.from) return false;
        if (distanceFormat != null ? !distanceFormat.equals(person.distanceFormat) : person.distanceFormat != null)
            return false;
        if (commonTags != null ? !commonTags.equals(person.commonTags) : person.commonTags != null)
            return false;
        return !(info != null ? !info.equals(person.info) : person.info != null);

    }

    /**
     * Hashes the same five fields that equals compares, in its own order, so equal Persons hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = distanceFormat != null ? distanceFormat.hashCode() : 0;
        result = 31 * result + (commonTags != null ? commonTags.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (isFriend ? 1 : 0);
        result = 31 * result + from;
        return result;
    }

    /**
     * Static, so instances need no enclosing Person, and Serializable like Person.
     */
    public static class TypedTag implements Serializable {
        private int type;
        private String tag;

        public TypedTag(int type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Two tags are equal when their types match and their tags are both null or equal strings.
         * hashCode combines the same two values; for example, type 2 with a null tag hashes to 31
         * * 2 + 0 = 62.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TypedTag typedTag = (TypedTag) o;

            if (type != typedTag.type) return false;
            return !(tag != null ? !tag.equals(typedTag.tag) : typedTag.tag != null);

        }

        @Override
        public int hashCode() {
            int result = type;
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }
}
