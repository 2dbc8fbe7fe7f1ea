package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A friend's profile, as the social APIs send it under "person_info". Keys missing from the JSON leave numbers
 * at 0 and strings and lists null.
 */
public class WCPersonInfo implements Serializable {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("gender")
    private int gender;
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("height")
    private int height;
    @SerializedName("industry")
    private String industry;
    @SerializedName("work_area")
    private String workArea;
    @SerializedName("location")
    private String location;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("data_integrity")
    private int dataIntegrity;
    @SerializedName("geo")
    private WCActiveLocation geo;
    @SerializedName("active_time")
    private long activeTime;
    @SerializedName("photo_list")
    private List<WCImageInfo> photoList;
    @SerializedName("label")
    private List<String> label;
    @SerializedName("interest_sport")
    private List<String> interestSport;
    @SerializedName("interest_music")
    private List<String> interestMusic;
    @SerializedName("interest_food")
    private List<String> interestFood;
    @SerializedName("interest_movie")
    private List<String> interestMovie;
    @SerializedName("interest_book")
    private List<String> interestBook;
    @SerializedName("interest_travel")
    private List<String> interestTravel;
    @SerializedName("chat_topic")
    private List<String> chatTopic;

    /** The account's state as the server tells it. */
    @SerializedName("account_status")
    private int accountStatus;
    /** The review state of the avatar. */
    @SerializedName("avatar_status")
    private int avatarStatus;

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(int dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

    public WCActiveLocation getGeo() {
        return geo;
    }

    public void setGeo(WCActiveLocation geo) {
        this.geo = geo;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public List<WCImageInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<WCImageInfo> photoList) {
        this.photoList = photoList;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getInterestSport() {
        return interestSport;
    }

    public void setInterestSport(List<String> interestSport) {
        this.interestSport = interestSport;
    }

    public List<String> getInterestMusic() {
        return interestMusic;
    }

    public void setInterestMusic(List<String> interestMusic) {
        this.interestMusic = interestMusic;
    }

    public List<String> getInterestFood() {
        return interestFood;
    }

    public void setInterestFood(List<String> interestFood) {
        this.interestFood = interestFood;
    }

    public List<String> getInterestMovie() {
        return interestMovie;
    }

    public void setInterestMovie(List<String> interestMovie) {
        this.interestMovie = interestMovie;
    }

    public List<String> getInterestBook() {
        return interestBook;
    }

    public void setInterestBook(List<String> interestBook) {
        this.interestBook = interestBook;
    }

    public List<String> getInterestTravel() {
        return interestTravel;
    }

    public void setInterestTravel(List<String> interestTravel) {
        this.interestTravel = interestTravel;
    }

    public List<String> getChatTopic() {
        return chatTopic;
    }

    public void setChatTopic(List<String> chatTopic) {
        this.chatTopic = chatTopic;
    }
}
