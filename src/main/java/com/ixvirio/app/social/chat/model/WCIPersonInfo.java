package com.ixvirio.app.social.chat.model;

import com.ixvirio.app.domain.ImageInfo;

import java.util.List;

/**
 * Read-only profile contract. It declares only getters, so code typed against this interface
 * cannot change the profile. getAccountStatus and getAvatarStatus are separate values, one for the
 * account and one for the avatar review, and must not be swapped. getPhotoList yields ImageInfo
 * from the domain package.
 */
public interface WCIPersonInfo  {
    /**
     * 个人信息完整度
     *
     * @return
     */
    int getDataIntegrity();

    /**
     * 活跃位置
     *
     * @return
     */
    WCActiveLocation getGeo();

    long getActiveTime();

    int getGrade();

    /**
     * 前台用户账号状态
     *
     * @return
     */
    int getAccountStatus();
    /**
     * 用户对自己头像的审核状态
     *
     * @return
     */
    int getAvatarStatus();
    /**
     * 情感状态标签
     *
     * @return
     */
    List<String> getLabel();
    /**
     * 用户性别
     *
     * @return
     */
    int getGender();
    /**
     * 用户生日，时间戳
     *
     * @return
     */
    long getBirthday();

    /**
     * 用户身高
     *
     * @return
     */
    int getHeight();
    /**
     * 用户唯一标识
     *
     * @return
     */
    long getUserId() ;
    /**
     * 用户昵称
     *
     * @return
     */
    String getNickname() ;
    /**
     * 用户头像url
     *
     * @return
     */
    String getAvatar();
    /**
     * 会员过期时间
     *
     * @return
     */
    long getVipEndTime() ;
    /**
     * 恋爱点数
     *
     * @return
     */
    int getLoveNumber() ;
    /**
     * 用户自我简介
     *
     * @return
     */
    String getIntroduce() ;
    /**
     * 行业背景
     *
     * @return
     */
    String getIndustry() ;
    /**
     * 用户就职公司
     *
     * @return
     */
    String getCompany() ;
    /**
     * 用户所选籍贯
     *
     * @return
     */
    String getHaunt() ;
    /**
     * 用户所选工作地区
     *
     * @return
     */
    String getWorkArea() ;
    /**
     * 用户定位文本
     *
     * @return
     */
    String getLocation() ;
    /**
     * 用户文本爱好：运动爱好
     *
     * @return
     */
    List<String> getInterestSport() ;
    /**
     * 用户文本爱好：音乐
     *
     * @return
     */
    List<String> getInterestMusic() ;
    /**
     * 用户文本爱好：吃货
     *
     * @return
     */
    List<String> getInterestFood() ;
    /**
     * 用户文本爱好：电影
     *
     * @return
     */
    List<String> getInterestMovie() ;
    /**
     * 用户文本爱好：书
     *
     * @return
     */
    List<String> getInterestBook() ;
    /**
     * 用户文本爱好：旅行
     *
     * @return
     */
    List<String> getInterestTravel() ;
    /**
     * 聊天话题
     *
     * @return
     */
    List<String> getChatTopic();
    /**
     * 用户大图列表
     *
     * @return
     */
    List<ImageInfo> getPhotoList();
    /**
     * 用户登录帐号
     *
     * @return
     */
    String getUsername();
}
