/*
 * Wraps a friend's profile as read from JSON (person_info, match_time, group_id, from, readed_seq)
 * and exposes most profile fields by delegating to the nested SingleInfoEntity. getAllInterest
 * compares this friend's interest lists with a SingleInfo, category by category, and returns the
 * shared entries tagged with a numeric type. Every delegating getter dereferences personInfo, so
 * all of them need it to be non-null.
 */
package com.ixvirio.app.domain.model.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.domain.model.account.SingleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友信息
 */
public class FriendInfo {

    @SerializedName("person_info")
    private SingleInfoEntity personInfo;
    @SerializedName("match_time")
    private long matchTime;
    @SerializedName("group_id")
    private long groupId;
    /**
     * Stays -1 when the JSON has no from key, since Gson creates the object through its
     * no-argument constructor before filling the fields.
     */
    @SerializedName("from")
    private int from = -1;
    @SerializedName("readed_seq")
    private long readSeq;


    /**
     * 获取第一张头像
     */
    public String getAvatar() {
        // Returns the first avatar's URL, or an empty string when the avatar list is null or
        // empty. A null personInfo throws here.
        return personInfo.getAvatarList() != null && personInfo.getAvatarList().size() > 0 ? personInfo.getAvatarList().get(0).getUrl() : "";
    }

    public String getNickname() {
        return personInfo.getNickname();
    }

    public long getBirthday() {
        return personInfo.getBirthday();
    }

    public SingleInfoEntity.ActiveLocationEntity getActiveLocation() {
        return personInfo.getActiveLocation();
    }

    public long getActiveTime() {
        return personInfo.getActiveTime();
    }

    public List<String> getSport() {
        return personInfo.getSport();
    }

    public List<String> getMusic() {
        return personInfo.getMusic();
    }

    public List<String> getFood() {
        return personInfo.getFood();
    }

    public List<String> getMovie() {
        return personInfo.getMovie();
    }

    public List<String> getBook() {
        return personInfo.getBook();
    }

    public List<String> getTravel() {
        return personInfo.getTravel();
    }

    public List<String> getGame() {
        return personInfo.getGame();
    }

    public int getUserId() {
        return personInfo.getUserId();
    }

    /**
     * Builds the result in a fixed category order: sport 2, music 3, food 4, movie 5, book 6,
     * travel 7, game 9. A category is skipped when either side's list is null. Each shared list
     * starts as a copy of singleInfo's list, and retainAll keeps those entries that are found in
     * this friend's list, so order and duplicates follow singleInfo. For example, with singleInfo
     * sport [a, b, a] and friend sport [a], two entries (2, a) are added. singleInfo must not be
     * null, and neither side's lists are modified.
     */
    public List<InterestWithType> getAllInterest(SingleInfo singleInfo){
        List<InterestWithType> commonInterestList = new ArrayList<>();

        if (getSport() != null   && singleInfo.getSport() != null) {
            List<String> common = new ArrayList<>(singleInfo.getSport());
            common.retainAll(getSport());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(2,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getMusic() != null  && singleInfo.getMusic() != null) {
            List<String> common = new ArrayList<>(singleInfo.getMusic());
            common.retainAll(getMusic());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(3,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getFood() != null   && singleInfo.getFood() != null) {
            List<String> common = new ArrayList<>(singleInfo.getFood());
            common.retainAll(getFood());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(4,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getMovie() != null   && singleInfo.getMovie() != null) {
            List<String> common = new ArrayList<>(singleInfo.getMovie());
            common.retainAll(getMovie());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(5,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getBook() != null  && singleInfo.getBook() != null) {
            List<String> common = new ArrayList<>(singleInfo.getBook());
            common.retainAll(getBook());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(6,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getTravel() != null   && singleInfo.getTravel() != null) {
            List<String> common = new ArrayList<>(singleInfo.getTravel());
            common.retainAll(getTravel());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(7,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        if (getGame() != null   && singleInfo.getGame() != null) {
            List<String> common = new ArrayList<>(singleInfo.getGame());
            common.retainAll(getGame());
            if (common.size() > 0) {
                for (String interest:common){
                    InterestWithType interestWithType = new InterestWithType(9,interest);
                    commonInterestList.add(interestWithType);
                }
            }
        }
        return commonInterestList;
    }

    /**
     * Goes through getPersonInfo, so like the other delegates it needs personInfo to be set.
     */
    public int getStatus() {
        return getPersonInfo().getStatus();
    }

    /**
     * An inner, not static, class, so every instance keeps a reference to the FriendInfo that
     * created it. getAllInterest constructs its instances.
     */
    public class InterestWithType{
        private int type;
        private String interest;

        public InterestWithType(int type,String interest){
            this.type = type;
            this.interest = interest;
        }

        public int getType() {
            return type;
        }

        public String getInterest() {
            return interest;
        }
    }


    public SingleInfoEntity getPersonInfo() {
        return personInfo;
    }

    /**
     * The only setter in this class. matchTime, groupId, from and readSeq have getters alone, so
     * here they get their values only from deserialization.
     */
    public void setPersonInfo(SingleInfoEntity personInfo) {
        this.personInfo = personInfo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getFrom() {
        return from;
    }

    public long getReadSeq() {
        return readSeq;
    }
}
