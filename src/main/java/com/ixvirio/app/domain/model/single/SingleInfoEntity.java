package com.ixvirio.app.domain.model.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.domain.ImageInfo;

import java.util.List;

/**
 * The profile of a single user as the server sends and takes it.
 */
public class SingleInfoEntity {

    @SerializedName("uid")
    private int userId;
    @SerializedName("show_age_low")
    private int showAgeLow;
    @SerializedName("show_age_high")
    private int showAgeHigh;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("show_sex")
    private int showSex;
    @SerializedName("show_distance")
    private int showDistance;
    @SerializedName("height")
    private int height;
    @SerializedName("sex")
    private int sex;
    @SerializedName("industry")
    private String industry;
    @SerializedName("work_area")
    private String workArea;
    @SerializedName("location")
    private String location;
    @SerializedName("signature")
    private String signature;
    @SerializedName("data_integrity")
    private int dataIntegrity;
    @SerializedName("avatar_list")
    private List<ImageInfo> avatarList;
    @SerializedName("is_shield_contact")
    private boolean isShieldContact;
    @SerializedName("is_receive_notification")
    private boolean isReceiveNotification;
    @SerializedName("is_show_notification_detail")
    private boolean isShowNotificationDetail;
    @SerializedName("love_number")
    private int loveNumber;
    @SerializedName("active_location")
    private ActiveLocationEntity activeLocation;
    @SerializedName("active_time")
    private long activeTime;
    @SerializedName("appreciate")
    private List<String> appreciate;
    @SerializedName("label")
    private List<String> label;
    @SerializedName("sport")
    private List<String> sport;
    @SerializedName("music")
    private List<String> music;
    @SerializedName("food")
    private List<String> food;
    @SerializedName("movie")
    private List<String> movie;
    @SerializedName("book")
    private List<String> book;
    @SerializedName("travel")
    private List<String> travel;
    @SerializedName("variety")
    private List<String> variety;
    @SerializedName("game")
    private List<String> game;
    @SerializedName("status")
    private int status;
    @SerializedName("username")
    private String username;
    @SerializedName("wealth_grade")
    private int wealthGrade;
    @SerializedName("default_avatar")
    private boolean defaultAvatar;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getShowAgeLow() {
        return showAgeLow;
    }

    public void setShowAgeLow(int showAgeLow) {
        this.showAgeLow = showAgeLow;
    }

    public int getShowAgeHigh() {
        return showAgeHigh;
    }

    public void setShowAgeHigh(int showAgeHigh) {
        this.showAgeHigh = showAgeHigh;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getShowSex() {
        return showSex;
    }

    public void setShowSex(int showSex) {
        this.showSex = showSex;
    }

    public int getShowDistance() {
        return showDistance;
    }

    public void setShowDistance(int showDistance) {
        this.showDistance = showDistance;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(int dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

    public List<ImageInfo> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<ImageInfo> avatarList) {
        this.avatarList = avatarList;
    }

    public boolean isShieldContact() {
        return isShieldContact;
    }

    public void setIsShieldContact(boolean isShieldContact) {
        this.isShieldContact = isShieldContact;
    }

    public boolean isReceiveNotification() {
        return isReceiveNotification;
    }

    public void setIsReceiveNotification(boolean isReceiveNotification) {
        this.isReceiveNotification = isReceiveNotification;
    }

    public boolean isShowNotificationDetail() {
        return isShowNotificationDetail;
    }

    public void setIsShowNotificationDetail(boolean isShowNotificationDetail) {
        this.isShowNotificationDetail = isShowNotificationDetail;
    }

    public int getLoveNumber() {
        return loveNumber;
    }

    public void setLoveNumber(int loveNumber) {
        this.loveNumber = loveNumber;
    }

    public ActiveLocationEntity getActiveLocation() {
        return activeLocation;
    }

    public void setActiveLocation(ActiveLocationEntity activeLocation) {
        this.activeLocation = activeLocation;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public List<String> getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(List<String> appreciate) {
        this.appreciate = appreciate;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getSport() {
        return sport;
    }

    public void setSport(List<String> sport) {
        this.sport = sport;
    }

    public List<String> getMusic() {
        return music;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public List<String> getFood() {
        return food;
    }

    public void setFood(List<String> food) {
        this.food = food;
    }

    public List<String> getMovie() {
        return movie;
    }

    public void setMovie(List<String> movie) {
        this.movie = movie;
    }

    public List<String> getBook() {
        return book;
    }

    public void setBook(List<String> book) {
        this.book = book;
    }

    public List<String> getTravel() {
        return travel;
    }

    public void setTravel(List<String> travel) {
        this.travel = travel;
    }

    public List<String> getVariety() {
        return variety;
    }

    public void setVariety(List<String> variety) {
        this.variety = variety;
    }

    public List<String> getGame() {
        return game;
    }

    public void setGame(List<String> game) {
        this.game = game;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getWealthGrade() {
        return wealthGrade;
    }

    public void setWealthGrade(int wealthGrade) {
        this.wealthGrade = wealthGrade;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    /**
     * Where the user was last active.
     */
    public static class ActiveLocationEntity {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
