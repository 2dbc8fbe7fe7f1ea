package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The author of a forum notification: user id, nickname, avatar, gender, tag and whether an admin or a VIP.
 */
@Entity
public class ForumDBAuthorEntity {

    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private String nickname;
    private String avatar;
    private int gender;
    private String tag;
    private boolean isAdmin;
    private boolean isVip;

    @Generated
    public ForumDBAuthorEntity(Long id, Long userId, String nickname, String avatar, int gender, String tag, boolean isAdmin, boolean isVip) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
        this.tag = tag;
        this.isAdmin = isAdmin;
        this.isVip = isVip;
    }

    @Generated
    public ForumDBAuthorEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean getIsAdmin() {
        return this.isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean getIsVip() {
        return this.isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

}
