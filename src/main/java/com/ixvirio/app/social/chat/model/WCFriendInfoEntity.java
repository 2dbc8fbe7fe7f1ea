/*
 * Wraps a WCPersonInfo, which Gson fills from the person_info key, together with chat-side values:
 * match time, group id, from, read sequence and an empty flag. Most profile accessors forward to
 * that nested object, some under another name: signature is introduce, sex is gender, active
 * location is geo, avatar list is photo list, and status is account status. personInfo must be
 * present before any forwarding accessor runs. getAvatar adds a photo fallback, and getAllInterest
 * intersects this profile's lists with a WCExtInfo to collect shared interests tagged by category.
 */
package com.ixvirio.app.social.chat.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WCFriendInfoEntity implements Serializable {

    /**
     * One shared item produced by getAllInterest: type is the category code from 1 to 8 chosen
     * there, and interest is the matching string. Because this is a non-static inner class, each
     * instance keeps a reference to the WCFriendInfoEntity that created it.
     */
    public class InterestWithType {
        private int type;
        private String interest;

        public InterestWithType(int type, String interest) {
            this.type = type;
            this.interest = interest;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }
    }

    /**
     * Every forwarding accessor below reads or writes this object, so each of them throws
     * NullPointerException while it is null.
     */
    @SerializedName("person_info")
    private WCPersonInfo personInfo;
    @SerializedName("match_time")
    private long matchTime;
    @SerializedName("group_id")
    private String groupId;
    /**
     * Starts at -1 and stays there unless setFrom runs or the parsed JSON carries a from key, so 0
     * is not the unset value.
     */
    @SerializedName("from")
    private int from = -1;
    @SerializedName("readed_seq")
    private long readSeq;
    @SerializedName("has_empty")
    private boolean hasEmpty;

    /**
     * Prefers the profile's avatar URL. When that is null or empty, it falls back to the URL of
     * the first photo, and when the photo list is null or empty it returns "". The result is null
     * only when that first photo's URL is null. Example: avatar "" with photos [p1, p2] gives p1's
     * URL.
     */
    public String getAvatar() {
        String url = this.personInfo.getAvatar();
        if (TextUtils.isEmpty(url)) {
            if (this.personInfo.getPhotoList() != null && this.personInfo.getPhotoList().size() > 0) {
                return this.personInfo.getPhotoList().get(0).getUrl();
            }
            return "";
        }
        return url;
    }

    public String getNickname() {
        return this.personInfo.getNickname();
    }

    public void setNickname(String nickname) {
        this.personInfo.setNickname(nickname);
    }

    public long getBirthday() {
        return this.personInfo.getBirthday();
    }

    public void setBirthday(long birthday) {
        this.personInfo.setBirthday(birthday);
    }

    public int getHeight() {
        return this.personInfo.getHeight();
    }

    public void setHeight(int height) {
        this.personInfo.setHeight(height);
    }

    public int getSex() {
        return this.personInfo.getGender();
    }

    public void setSex(int sex) {
        this.personInfo.setGender(sex);
    }

    public String getIndustry() {
        return this.personInfo.getIndustry();
    }

    public void setIndustry(String industry) {
        this.personInfo.setIndustry(industry);
    }

    public String getWorkArea() {
        return this.personInfo.getWorkArea();
    }

    public void setWorkArea(String workArea) {
        this.personInfo.setWorkArea(workArea);
    }

    public String getLocation() {
        return this.personInfo.getLocation();
    }

    public void setLocation(String location) {
        this.personInfo.setLocation(location);
    }

    /**
     * Signature is stored as the profile's introduce text, so both names reach the same value.
     */
    public String getSignature() {
        return this.personInfo.getIntroduce();
    }

    public void setSignature(String signature) {
        this.personInfo.setIntroduce(signature);
    }

    public int getDataIntegrity() {
        return this.personInfo.getDataIntegrity();
    }

    public void setDataIntegrity(int dataIntegrity) {
        this.personInfo.setDataIntegrity(dataIntegrity);
    }

    public WCActiveLocation getActiveLocation() {
        return this.personInfo.getGeo();
    }

    public void setActiveLocation(WCActiveLocation activeLocation) {
        this.personInfo.setGeo(activeLocation);
    }

    public long getActiveTime() {
        return this.personInfo.getActiveTime();
    }

    public void setActiveTime(long activeTime) {
        this.personInfo.setActiveTime(activeTime);
    }

    public List<WCImageInfo> getAvatarList() {
        return this.personInfo.getPhotoList();
    }

    public void setAvatarList(List<WCImageInfo> avatarList) {
        this.personInfo.setPhotoList(avatarList);
    }

    public List<String> getLabel() {
        return this.personInfo.getLabel();
    }

    public void setLabel(List<String> label) {
        this.personInfo.setLabel(label);
    }

    public List<String> getSport() {
        return this.personInfo.getInterestSport();
    }

    public void setSport(List<String> sport) {
        this.personInfo.setInterestSport(sport);
    }

    public List<String> getMusic() {
        return this.personInfo.getInterestMusic();
    }

    public void setMusic(List<String> music) {
        this.personInfo.setInterestMusic(music);
    }

    public List<String> getFood() {
        return this.personInfo.getInterestFood();
    }

    public void setFood(List<String> food) {
        this.personInfo.setInterestFood(food);
    }

    public List<String> getMovie() {
        return this.personInfo.getInterestMovie();
    }

    public void setMovie(List<String> movie) {
        this.personInfo.setInterestMovie(movie);
    }

    public List<String> getBook() {
        return this.personInfo.getInterestBook();
    }

    public void setBook(List<String> book) {
        this.personInfo.setInterestBook(book);
    }

    public List<String> getTravel() {
        return this.personInfo.getInterestTravel();
    }

    public void setTravel(List<String> travel) {
        this.personInfo.setInterestTravel(travel);
    }

    public List<String> getChatTopic() {
        return this.personInfo.getChatTopic();
    }

    public void setChatTopic(List<String> chatTopic) {
        this.personInfo.setChatTopic(chatTopic);
    }

    public String getUsername() {
        return this.personInfo.getUsername();
    }

    public void setUsername(String username) {
        this.personInfo.setUsername(username);
    }

    public long getUserId() {
        return this.personInfo.getUserId();
    }

    public void setUserId(long userId) {
        this.personInfo.setUserId(userId);
    }

    /**
     * Walks eight categories in a fixed order and tags each shared string with a code: 1 label, 2
     * sport, 3 music, 4 food, 5 movie, 6 book, 7 travel, 8 chat topic. A category is skipped when
     * either side's list is null, and mine is dereferenced only for categories whose list on this
     * side is non-null. The result is an empty list, never null, when nothing is shared.
     */
    public List<InterestWithType> getAllInterest(WCExtInfo mine) {
        List<InterestWithType> ret = new ArrayList<>();
        if (this.getLabel() != null && mine.getLabel() != null) {
            // Copying mine's list keeps retainAll from altering it, and the result keeps mine's
            // order and duplicates. Example: mine [A, B, B] and this [B, C] leave [B, B], so two
            // type-1 entries with B are added.
            List<String> labels = new ArrayList<>(mine.getLabel());
            labels.retainAll(this.getLabel());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(1, l));
                }
            }
        }

        // This is the same intersection for sport, tagged 2. The following blocks repeat it for
        // music (3) through chat topic (8).
        if (this.getSport() != null && mine.getInterestSport() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestSport());
            labels.retainAll(this.getSport());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(2, l));
                }
            }
        }

        if (this.getMusic() != null && mine.getInterestMusic() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestMusic());
            labels.retainAll(this.getMusic());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(3, l));
                }
            }
        }

        if (this.getFood() != null && mine.getInterestFood() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestFood());
            labels.retainAll(this.getFood());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(4, l));
                }
            }
        }

        if (this.getMovie() != null && mine.getInterestMovie() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestMovie());
            labels.retainAll(this.getMovie());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(5, l));
                }
            }
        }

        if (this.getBook() != null && mine.getInterestBook() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestBook());
            labels.retainAll(this.getBook());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(6, l));
                }
            }
        }

        if (this.getTravel() != null && mine.getInterestTravel() != null) {
            List<String> labels = new ArrayList<>(mine.getInterestTravel());
            labels.retainAll(this.getTravel());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(7, l));
                }
            }
        }

        // Chat topics come last, tagged 8, so they follow every other category in the result.
        if (this.getChatTopic() != null && mine.getChatTopic() != null) {
            List<String> labels = new ArrayList<>(mine.getChatTopic());
            labels.retainAll(this.getChatTopic());
            if (labels.size() > 0) {
                for (String l : labels) {
                    ret.add(new InterestWithType(8, l));
                }
            }
        }
        // All shared labels come first, then sports, music, food, movies, books, travel and chat
        // topics, each group in mine's order.
        return ret;
    }

    /**
     * Account status also goes through personInfo, so it needs a non-null personInfo too.
     */
    public int getStatus() {
        return getPersonInfo().getAccountStatus();
    }

        public void setStatus(int accountStatus) {
            getPersonInfo().setAccountStatus(accountStatus);
        }

    public int getWealthGrade() {
        return 0;
    }

    public void setWealGrade(int wealthGrade){

    }

    public WCPersonInfo getPersonInfo() {
        return personInfo;
    }

    /**
     * Every forwarding accessor uses this object from now on. Values written earlier through those
     * accessors stay in the old object and are not carried over.
     */
    public void setPersonInfo(WCPersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getReadSeq() {
        return readSeq;
    }

    public void setReadSeq(long readSeq) {
        this.readSeq = readSeq;
    }

    public void setHasEmpty(boolean hasEmpty) {
        this.hasEmpty = hasEmpty;
    }

    public boolean isHasEmpty() {
        return hasEmpty;
    }
}
