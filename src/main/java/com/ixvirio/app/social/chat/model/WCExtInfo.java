/*
 * Carries extended profile data for one user as Gson reads it from snake_case JSON keys: ids and
 * account states, personal details, notification and privacy switches, a geo location, photos,
 * labels, interest lists and a partner type. Every accessor only reads or writes its field, with
 * no checks or conversion. A key missing from the JSON leaves its field at the Java default: zero
 * for numbers, false for booleans, and null for strings, lists and geo.
 */
package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCExtInfo {
    @SerializedName("user_id")
    private long userId;
    /**
     * Codes 0, 1 and 2 line up with WCContactModel FROM_MATCH, FROM_SEARCH and FROM_GAME; an
     * absent key reads as 0, the same as match.
     */
    @SerializedName("register_from")
    private int registerFrom; //0，匹配，1，搜索，2，游戏s
    /**
     * A plain long, not a date type; zero when the key is absent, so zero cannot be told apart
     * from a missing birthday.
     */
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("grade")
    private int grade;
    @SerializedName("location")
    private String location;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("haunt")
    private String haunt;
    @SerializedName("height")
    private int height;
    @SerializedName("industry")
    private String industry;
    @SerializedName("work_area")
    private String workArea;
    @SerializedName("company")
    private String company;
    /**
     * Plain counters as ints; nothing keeps them non-negative or within any range.
     */
    @SerializedName("love_number")
    private int loveNumber;
    @SerializedName("data_integrity")
    private int dataIntegrity;
    /**
     * These four switches read false when their keys are absent, so a missing key looks the same
     * as a switch turned off.
     */
    @SerializedName("recv_noti")
    private boolean recvNoti;
    @SerializedName("is_shield_contact")
    private boolean isShieldContact;
    @SerializedName("is_show_noti_detail")
    private boolean isShowNotiDetail;
    @SerializedName("is_no_disturbing")
    private boolean isNoDisturbing;
    /**
     * Both status fields are bare ints with no named values in this class; zero is also what an
     * absent key gives.
     */
    @SerializedName("avatar_status")
    private int avatarStatus;
    @SerializedName("account_status")
    private int accountStatus;
    /**
     * A String id kept apart from the long userId; the two are not linked by any code here.
     */
    @SerializedName("zego_uid")
    private String zegoUid;
    /**
     * Codes outside the three listed beside the field have no meaning given here, and an absent
     * key reads as 0.
     */
    @SerializedName("special_user")
    private int specialUser;  // 0普通，1官方，2停用账户
    /**
     * A long like birthday, with zero standing for an absent key.
     */
    @SerializedName("active_time")
    private long activeTime;
    /**
     * A plain string that may be null for any account, since nothing here enforces the
     * official-only note.
     */
    @SerializedName("special_tag")
    private String specialTag;//特殊标记，只有官方账号用
    /**
     * Parsed by Gson into a nested WCActiveLocation; null when the key is absent, so check for
     * null before reading its fields.
     */
    @SerializedName("geo")
    private WCActiveLocation geo;
    /**
     * Null rather than empty when the key is absent; setPhotoList keeps the given list itself, and
     * getPhotoList returns that same object, so changes through either reference show in both.
     */
    @SerializedName("photo_list")
    private List<WCImageInfo> photoList; //用户照片列表
    @SerializedName("label")
    private List<String> label; //用户标签

    /**
     * The eight interest lists and chatTopic follow the same rule as label: each is null when
     * absent and shared by reference through its getter and setter.
     */
    @SerializedName("interest_variety")
    private List<String> interestVariety; //综艺爱好
    @SerializedName("interest_game")
    private List<String> interestGame; //游戏爱好
    @SerializedName("interest_sport")
    private List<String> interestSport; //体育爱好
    @SerializedName("interest_music")
    private List<String> interestMusic; //音乐爱好
    @SerializedName("interest_food")
    private List<String> interestFood; //美食爱好
    @SerializedName("interest_movie")
    private List<String> interestMovie; //电影爱好
    @SerializedName("interest_book")
    private List<String> interestBook; //书籍爱好
    @SerializedName("interest_travel")
    private List<String> interestTravel; //旅行爱好
    @SerializedName("chat_topic")
    private List<String> chatTopic; //聊天话题

    /**
     * An absent key gives 0, which is neither of the two codes listed beside the field.
     */
    @SerializedName("partner_type")
    private int partnerType; // 1, 虚拟人 2, ai

    /**
     * The accessors from here on store and return values unchanged, so range checks, such as a
     * sensible height or a known status code, belong to the caller.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRegisterFrom() {
        return registerFrom;
    }

    public void setRegisterFrom(int registerFrom) {
        this.registerFrom = registerFrom;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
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

    public String getHaunt() {
        return haunt;
    }

    public void setHaunt(String haunt) {
        this.haunt = haunt;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getLoveNumber() {
        return loveNumber;
    }

    public void setLoveNumber(int loveNumber) {
        this.loveNumber = loveNumber;
    }

    public int getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(int dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

    public boolean isRecvNoti() {
        return recvNoti;
    }

    public void setRecvNoti(boolean recvNoti) {
        this.recvNoti = recvNoti;
    }

    public boolean isShieldContact() {
        return isShieldContact;
    }

    public void setShieldContact(boolean shieldContact) {
        isShieldContact = shieldContact;
    }

    public boolean isShowNotiDetail() {
        return isShowNotiDetail;
    }

    public void setShowNotiDetail(boolean showNotiDetail) {
        isShowNotiDetail = showNotiDetail;
    }

    public boolean isNoDisturbing() {
        return isNoDisturbing;
    }

    public void setNoDisturbing(boolean noDisturbing) {
        isNoDisturbing = noDisturbing;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getZegoUid() {
        return zegoUid;
    }

    public void setZegoUid(String zegoUid) {
        this.zegoUid = zegoUid;
    }

    public int getSpecialUser() {
        return specialUser;
    }

    public void setSpecialUser(int specialUser) {
        this.specialUser = specialUser;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this WCExtInfo.
     */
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

    public String getSpecialTag() {
        return specialTag;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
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

    public List<String> getInterestVariety() {
        return interestVariety;
    }

    public void setInterestVariety(List<String> interestVariety) {
        this.interestVariety = interestVariety;
    }

    public List<String> getInterestGame() {
        return interestGame;
    }

    public void setInterestGame(List<String> interestGame) {
        this.interestGame = interestGame;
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

    public int getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(int partnerType) {
        this.partnerType = partnerType;
    }
}
