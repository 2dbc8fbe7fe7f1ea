package com.ixvirio.app.domain.model.account;

import com.ixvirio.app.domain.ImageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The profile of a single user: photos, age and distance filters, work, place, interests, status and notification switches.
 */
public class SingleInfo implements Serializable {

    private int userId;
    private int showAgeLow;
    private int showAgeHigh;
    private String avatar;
    private String nickname;
    private long birthday;
    private int showSex;
    private int showDistance;
    private int height;
    private int sex;
    private String industry;
    private String workArea;
    private String location;
    private String signature;
    private int dataIntegrity;
    private List<ImageInfo> avatarList;
    private boolean isShieldContact;
    private boolean isReceiveNotification;
    private boolean isShowNotificationDetail;
    private int loveNumber;
    private ActiveLocation activeLocation;
    private long activeTime;
    private List<String> appreciate;
    private List<String> label;
    private List<String> sport;
    private List<String> music;
    private List<String> food;
    private List<String> movie;
    private List<String> book;
    private List<String> travel;
    private List<String> variety;
    private List<String> game;
    private int status;
    private String username;
    private int wealthGrade;
    private boolean defaultAvatar;
    private boolean isNoDisturbing;
    /**
     * Whether this info carries only the fields to change (the profile edits make it so).
     */
    private boolean forUpdate;

    public SingleInfo() {
    }

    public SingleInfo(boolean forUpdate) {
        this.forUpdate = forUpdate;
    }

    public boolean isIsNoDisturbing() {
        return isNoDisturbing;
    }

    public void setIsNoDisturbing(boolean isNoDisturbing) {
        this.isNoDisturbing = isNoDisturbing;
    }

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

    public boolean isIsShieldContact() {
        return isShieldContact;
    }

    public void setIsShieldContact(boolean isShieldContact) {
        this.isShieldContact = isShieldContact;
    }

    public boolean isIsReceiveNotification() {
        return isReceiveNotification;
    }

    public void setIsReceiveNotification(boolean isReceiveNotification) {
        this.isReceiveNotification = isReceiveNotification;
    }

    public boolean isIsShowNotificationDetail() {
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

    public ActiveLocation getActiveLocation() {
        return activeLocation;
    }

    public void setActiveLocation(ActiveLocation activeLocation) {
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
    public static class ActiveLocation implements Serializable {
        private double latitude;
        private double longitude;

        public ActiveLocation() {
        }

        public ActiveLocation(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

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
