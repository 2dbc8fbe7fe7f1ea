/*
 * Defines the shared root for forum list models. Every subclass reports its kind through
 * getDataType. The class also collects the int constants used for data types, banner types, topic
 * kinds, notification types, gender markers and posting categories.
 */
package com.ixvirio.app.feature.forum.model;

/**
 * Model base class
 */
public abstract class ForumDataBaseModel {

    /**
     * 论坛数据类型
     */
    public static final int FORUM_MODEL_TYPE_GROUP_TITLE = 0;
    public static final int FORUM_MODEL_TYPE_GROUP_TOPTOPIC = 1;
    public static final int FORUM_MODEL_TYPE_TOPIC = 2;
    public static final int FORUM_MODEL_TYPE_FROM = 3;
    public static final int FORUM_MODEL_TYPE_BANNER = 4;
    public static final int FORUM_MODEL_TYPE_BANNERS = 5;
    public static final int FORUM_MODEL_TYPE_COLUMN = 6;
    public static final int FORUM_MODEL_TYPE_COLUMNS = 7;
    public static final int FORUM_MODEL_TYPE_KOL_ARTICLE = 8;
    public static final int FORUM_MODEL_TYPE_EVENT = 9;
    public static final int FORUM_MODEL_TYPE_NOTIFICATION = 10;
    public static final int FORUM_MODEL_TYPE_NOTIFICATION_NEW = 11;
    public static final int FORUM_MODEL_TYPE_RECOMMEND = 12;
    public static final int FORUM_MODEL_TYPE_RECOMMENDS = 13;
    public static final int FORUM_MODEL_TYPE_FOLLOW_TOPIC_EMPTY = 14;
    /**
     * The two topic variants are 0x102 (258) and 0x202 (514); their low byte is 0x02, the same as
     * FORUM_MODEL_TYPE_TOPIC, so value & 0xFF gives 2 for all three.
     */
    public static final int FORUM_MODEL_TYPE_TOPIC_TEXT = 0x102;
    public static final int FORUM_MODEL_TYPE_TOPIC_PHOTO = 0x202;
    /**
     * Ad model codes start at 32, above the 0 to 14 block used for content rows, and run up to 37.
     */
    public static final int FORUM_MODEL_TYPE_AD = 32;
    public static final int FORUM_MODEL_TYPE_GDT_AD = 33;
    public static final int FORUM_MODEL_TYPE_CSJ_AD = 34;
    public static final int FORUM_MODEL_TYPE_MOB_AD = 35;
    public static final int FORUM_MODEL_TYPE_KD_AD = 36;
    public static final int FORUM_MODEL_TYPE_MS_AD = 37;

    /**
     * Banner type values returned by ForumDataBannerModel.getBannerType, chosen by which
     * constructor built the banner.
     */
    public static final int FORUM_BANNER_TYPE_NORMAL = 0;
    public static final int FORUM_BANNER_TYPE_AD = 1;
    /**
     * 专题类型
     */
    public static final int FORUM_TYPE_KOL_COLUMN = 6;
    /**
     * FORUM_TYPE_GROUP and FORUM_TYPE_KOL_COLUMN share the values 7 and 6 with
     * FORUM_MODEL_TYPE_COLUMNS and FORUM_MODEL_TYPE_COLUMN, so a bare int cannot tell which set it
     * came from.
     */
    public static final int FORUM_TYPE_GROUP = 7;



    /**
     * 通知类型
     */
    public static final int FORUM_NOTIFICATION_TYPE_GLOBAL = 0;//全局消息
    public static final int FORUM_NOTIFICATION_TYPE_PRIVATE = 1;//前两种需服务器指定（服务器端消息类型定义）
    /**
     * NEW_TOPIC and PRIVATE both equal 1, so a comparison against either name also matches the
     * other; the codes are not contiguous, jumping from 5 to 11, 12 and 13 and then to 21 through
     * 23.
     */
    public static final int FORUM_NOTIFICATION_TYPE_NEW_TOPIC = 1;//新帖消息
    public static final int FORUM_NOTIFICATION_TYPE_REPLY_TOPIC = 2;//相关话题评论
    public static final int FORUM_NOTIFICATION_TYPE_REPLY_REPLY = 3;//话题回复的评论
    public static final int FORUM_NOTIFICATION_TYPE_LOVER_REPLY = 4;//伴侣回复的评论
    public static final int FORUM_NOTIFICATION_TYPE_LOVER_NOTIFY = 5;//伴侣通知消息
    public static final int FORUM_NOTIFICATION_TYPE_LOVER_EVENT = 11;//伴侣活动消息
    public static final int FORUM_NOTIFICATION_TYPE_GLOBAL_EVENT = 13;//全局活动消息
    public static final int FORUM_NOTIFICATION_TYPE_KOL_FAV_REPLY = 22;//关注的人回复的话题
    public static final int FORUM_NOTIFICATION_TYPE_KOL_REPLY = 21;
    public static final int FORUM_NOTIFICATION_TYPE_REPLY_FAV = 12;//回复的回复被称赞消息
    public static final int FORUM_NOTIFICATION_TYPE_KOL_FAV = 23;//话题被称赞消息

    /**
     * 帖子性别标示
     */
    public static final int FORUM_GENDER_WEN = 0;
    public static final int FORUM_GENDER_MEN = 1;//男生
    public static final int FORUM_GENDER_LOVER = 2;


    /**
     * 发表话题分类
     */
    public static final int CATEGORY_ID_FRESH = 2; //新鲜事
    /**
     * Category ids run from 0 to 9, and ForumDataTopicModel starts with CATEGORY_ID_ALL (0) when
     * no category is set.
     */
    public static final int CATEGORY_ID_HOT = 1;  //热点
    public static final int CATEGORY_ID_ALL = 0;   //全部
    public static final int CATEGORY_ID_HOME = 3;   //晒家
    public static final int CATEGORY_ID_DIGEST = 4;   //干货
    public static final int CATEGORY_ID_FOLLOW = 5;   //只看关注
    public static final int CATEGORY_ID_TWO_PEOPLE = 6;   //只看两个人
    public static final int CATEGORY_ID_TWO_UNIVERSITY = 7;   //只看女大男大
    public static final int CATEGORY_ID_REVIEW = 8;   //情侣测评
    public static final int CATEGORY_ID_SHOW_LOVE = 9;   //爱情小剧场

    public static final int DIRECTORY = 1;
    public static final int INTRODUCTION = 2;
    public static final int EVALUATION = 3;
    public static final int DYNAMIC = 4;

    /**
     * @return 获取ItemModel的数据类型
     */
    public abstract int getDataType();

}
