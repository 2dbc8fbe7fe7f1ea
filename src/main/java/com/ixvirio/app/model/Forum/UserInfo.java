package com.ixvirio.app.model.Forum;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.CoupleInfo;

import org.json.JSONObject;

/**
 * The author of a forum post as the forum's answer gives it (avatar, nickname, gender), with the
 * keys the forum's author entity reads; {@link #getUserInfo()} is the signed-in user's, with the
 * lover's id.
 */
public class UserInfo {
    public String avatarUrl;
    public String nickName;
    public int gender;
    public int loverId;

    /**
     * The signed-in user as the forum shows them, from the account's couple info; empty (lover id
     * 0) when no one is signed in.
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        if (AccountManager.isLogin() && AccountManager.getAccount().getCoupleInfo() != null) {
            CoupleInfo coupleInfo = AccountManager.getAccount().getCoupleInfo();
            userInfo.avatarUrl = coupleInfo.getAvatar();
            userInfo.nickName = coupleInfo.getNickname();
            userInfo.gender = coupleInfo.getSex();
            userInfo.loverId = coupleInfo.getLoverUid();
        }
        return userInfo;
    }

    public UserInfo() {
    }

    public UserInfo(JSONObject json) {
        avatarUrl = json.optString("avatar");
        nickName = json.optString("nickname");
        gender = json.optInt("gender");
    }
}
