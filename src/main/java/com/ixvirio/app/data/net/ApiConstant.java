/*
 * Collects string constants for server endpoints, grouped by feature: upload tokens, login,
 * startup, couple binding, chat, forum, ads, love track, stickers, album, diary and anniversaries.
 * Beside them sit an invalid-id sentinel and two upload-type labels. Paths carry no host, and most
 * have no leading slash, though the chat group's paths begin with one. One entry is a complete
 * absolute address. The version segment is part of each string, so moving an endpoint to a new
 * version means editing its constant. Some names hold identical path values, and each copy must be
 * changed on its own.
 */
package com.ixvirio.app.data.net;

public class ApiConstant {

    /**
     * Shared sentinel for an id that is not valid. Comparing against this constant instead of the
     * literal -1 keeps every such check in step if the value ever changes.
     */
    public static final int INVALID_ID = -1;
    //////////////////////////////////////////////////////////////////////
    /////////****************** 通用 **************////////////////////////
    //////////////////////////////////////////////////////////////////////
    //  相册上传图片token
    public static final String API_IMAGE_TOKEN = "util/v3/upload/img_token";

    /**
     * 获取录音token
     */
    public static final String API_VOICE_TOKEN = "util/v3/upload/voice_token";

    /**
     * 情侣照片上传token
     */
    public static final String API_COUPLE_PHOTO_IMAGE_TOKEN = "util/v3/upload/couple_photo_token";

    /**
     * 意见反馈接口
     */
    public static final String API_LOG = "v2/feedback/submit";

    /**
     * 单身人士用户反馈接口
     */
    public static final String API_SINGLE_FEEDBACK = "hunter/v1/feedback/submit";

    /**
     * Not endpoint paths but two distinct labels, one for voice and one for image, which share the
     * api_type_ prefix and differ only in the suffix.
     */
    public static final String API_TYPE_VOICE = "api_type_voice";
    public static final String API_TYPE_IMAGE = "api_type_image";

    //////////////////////////////////////////////////////////////////////
    /////////****************** 注册 **************////////////////////////
    //////////////////////////////////////////////////////////////////////
    /**
     * 注册
     */
    public static final String API_REGISTER = "v2/regist_phone";

    /**
     * 登录
     */
    public static final String API_LOGIN = "v2/login2";

    //////////////////////////////////////////////////////////////////////
    /////////**************** 首页启动接口 **************///////////////////
    //////////////////////////////////////////////////////////////////////
    /**
     * 校验自定义部分
     */
    public static final String API_START_UP_CUSTOM = "swordfish/v1/screen_index";

    /**
     * 关闭广告
     **/
    public static final String API_CLOSE_AD = "xads/v1/delete/do";

    /**
     * 新广告
     */
    public static final String API_LAUNCHER_ADS = "xads/v2/home_screen/list";

    /**
     * 首页刷新配置
     */
    public static final String API_BASE_REFRESH_INFO = "v2/config/update";

    //////////////////////////////////////////////////////////////////////
    /////////****************** 首页 **************/////////////////////
    //////////////////////////////////////////////////////////////////////
    //  获取情侣信息
    public static final String API_GET_LOVE_INFO = "v2/config/get";

    //  接受情侣绑定邀请
    public static final String API_ACCEPT_BINDING = "ant/v1/relation/invite_accept";
    //  拒绝情侣绑定邀请
    public static final String API_REJECT_BINDING = "ant/v1/relation/invite_reject";
    //  发起情侣绑定邀请
    public static final String API_APPLY_FOR_BINDING = "ant/v1/relation/invite";
    //  取消情侣绑定邀请
    public static final String API_CANCEL_BINDING = "ant/v1/relation/invite_cancle";
    //  解除情侣绑定关系
    public static final String API_RELEASE_BINDING = "ant/v1/relation/release";
    //  获取绑定邀请对方发送来的消息
    public static final String API_GET_INVITE_LIST = "ant/v1/relation/invite_request";
    //  获取自己的邀请码
    public static final String API_GET_INVITE_CODE = "ant/v1/relation/invite_code";
    //  获取情侣基本信息
    public static final String API_COUPLE_INFO = "love_track/v1/our_couple_info";
    //  上传头像token
    public static final String API_AVATAR_IMAGE_TOKEN = "util/v3/upload/avatar_token";
    //  解除第三方绑定
    public static final String API_UNBIND_PLATFORM = "v2/config/unbind";
    //  家园接口
    public static final String API_HOME_STREET = "cconf/v1/discovery/street";
    //  点击家园的某一项任务，接口返回成功后，移除接口返回的值
    public static final String API_HOME_STREET_TASK_COMPLETE = "taskng/v1/task/do";
    //  查看家园更多任务
    public static final String API_HOME_STREET_HAS_NEW_TASK = "taskng/v1/task/has_new";

    /**
     * Unlike the relative paths around it, this is a complete https address with its own host, so
     * it must not be prefixed with a base address. It ends with a slash, so anything appended
     * starts directly after it.
     */
    public static final String API_HOME_GAME = "https://games.lovers.example/h5_game/ourhome/";

    //////////////////////////////////////////////////////////////////////
    /////////****************** 注册编辑资料 **************////////////////
    //////////////////////////////////////////////////////////////////////

    /**
     * 获取自己的信息
     */
    public static final String API_PROFILE_GET_SINGLE_INFO = "hunter/v1/info/get";

    /**
     * 资料更新
     */
    public static final String API_PROFILE_UPDATE = "hunter/v1/info/section_update";

    /**
     * 获取头像上传图片token
     */
    public static final String API_PROFILE_AVATAR_IMAGE_TOKEN = "ant/v1/upload/get_avatar_token";

    //////////////////////////////////////////////////////////////////////
    /////////****************** 聊天 **************////////////////////
    //////////////////////////////////////////////////////////////////////
    //  上传最大消息序列号
    public static final String API_CHAT_UPLOAD_MAX_RECV_SEQ = "/pusher/v1/upload_local_max_recv_seq";
    //  查询最大消息序列号
    public static final String API_CHAT_QUERY_MAX_RECV_SEQ = "/pusher/v1/get_max_recv_seq";
    //  获取消息记录
    public static final String API_CHAT_RECV_MSGS = "/pusher/v1/recv_msgs";
    //  上传语音token
    public static final String API_CHAT_VOICE_TOKEN = "ant/v1/upload/voice_token";
    //  上传图片token
    public static final String API_CHAT_IMAGE_TOKEN = "ant/v1/upload/img_token";
    //  上传阅后即焚图片token
    public static final String API_CHAT_DISPOSABLE_TOKEN = "ant/v1/upload/disposable_token";
    // 上传小视频token
    public static final String API_CHAT_SHORT_VIDEO_TOKEN = "ant/v1/upload/short_video_token";

    //  上传最大消息序列号
    public static final String API_NEW_CHAT_UPLOAD_MAX_RECV_SEQ = "/xchat/v1/im/ack_recv_seq";

    //  查询最大消息序列号
    public static final String API_NEW_CHAT_QUERY_MAX_RECV_SEQ = "/xchat/v1/im/get_recv_seq";

    // IM推送PUSH
    public static final String API_NEW_CHAT_RECV_MSGS = "/xchat/v1/im/receive";

    // 消息拉取（兼容获取所有消息接口）
    public static final String API_NEW_CHAT_GET_HISTORY_MSG = "/xchat/v1/msg/get_history";

    //  发送消息
    public static final String API_NEW_CHAT_SEND_MSG = "/xchat/v1/msg/send";

    // 消息撤回
    public static final String API_NEW_CHAT_RECALL_MSG = "/xchat/v1/msg/recall";

    // 阅读通知
    public static final String API_NEW_WECHAT_V1_IM_ACK_READ_SEQ = "/xchat/v1/im/ack_read_seq";
    // 设置用户默认阅读位置
    public static final String API_NEW_WECHAT_V1_IM_SET_COMMON_READ_SEQ = "/xchat/v1/im/set_common_read_seq";

    // 广告
    public static final String API_FORUM_AD_LIST_NEW = "xads/v3/forum/info_new_list";   //  广告最新

    /**
     * Uses the v3 ad path, the same version as the newest-list ad endpoint above, while the digest
     * ad list below stays on v2.
     */
    public static final String API_FORUM_AD_LIST_HOT = "xads/v3/forum/info_hot_list";   //  广告最热

    /**
     * The path says marrow where the constant name says digest, matching the marrow_list wording
     * of the plain forum digest list; its version is v2, not v3 like the other two ad lists.
     */
    public static final String API_FORUM_AD_LIST_DIGEST = "xads/v2/forum/info_marrow_list"; //  广告精华

    /**
     * 社区相关
     */
    //  话题最新列表
    public static final String API_FORUM_LIST_FRESH = "forum/v1/topics_index/new_list";
    //  话题最热列表
    public static final String API_FORUM_INDEX_LIST = "forum/v1/topics_index/hot_list";
    //  话题精华列表
    public static final String API_FORUM_LIST_DIGEST = "forum/v1/topics_index/marrow_list";

    //  获取新的更新数
    public static final String API_FORUM_NEW_COUNT = "forum/v1/topics_index/new_count";

    //  注册社区用户
    public static final String API_FORUM_USER_REGISTER = "forum/v1/user/regist";

    //  更新社区用户
    public static final String API_FORUM_USER_UPDATE = "forum/v1/user/update";

    //  添加话题
    public static final String API_FORUM_TOPIC_ADD = "forum/v1/topics/add";

    //  用户信息
    public static final String API_FORUM_USER_INFO = "forum/v1/user/profile";

    //  删除话题
    public static final String API_FORUM_TOPIC_DELETE = "forum/v1/topic/delete";

    //  话题详情
    public static final String API_FORUM_TOPIC_REPLIES = "forum/v1/topic/topic_replies";
    //  删除回贴
    public static final String API_FORUM_TOPIC_REPLIES_DELETE = "forum/v1/topic/reply_delete";

    //  话题回帖
    public static final String API_FORUM_REPLY = "forum/v1/topic/reply";

    //  获取社区上传图片相关的token
    public static final String API_FORUM_IMAGE_TOKEN = "forum/v1/get_upload_token";

    //  检查话题
    public static final String API_FORUM_ADD_CHECK = "forum/v1/topics/add_check";

    //  举报评论
    public static final String API_FORUM_REPORT = "forum/v1/events/reply_report";

    //  关注列表异步接口
    public static final String API_FORUM_FOLLOW_IS_FOLLOW = "forum/v1/follow/is_follow";

    //  关注/取消关注
    public static final String API_FORUM_FOLLOW_FOLLOW = "forum/v1/follow/follow";

    //  关注话题列表
    public static final String API_FORUM_FOLLOW_TOPIC_LIST = "forum/v1/follow/topic_list";

    //  关注是否有新内容
    public static final String API_FORUM_FOLLOW_HAS_NEW_FOLLOW = "forum/v1/follow/has_new";

    //  社区通知分类
    public static final String API_FORUM_GROUP_LIST = "forum/v1/group/group_list";

    //  是否有新的通知
    public static final String API_FORUM_NOTIFICATION_COUNT = "forum/v1/notification/count";

    //  清空某一类的通知
    public static final String API_FORUM_NOTIFICATION_CLEAR = "forum/v1/notification/clear";

    //  评论的话题的通知详情
    public static final String API_FORUM_NOTIFICATION_TOPIC_REPLY = "forum/v1/notification/topic_reply_info";

    //  评论的活动的通知详情
    public static final String API_FORUM_NOTIFICATION_EVENT_REPLY = "forum/v1/notification/event_reply_info";

    //  收藏话题
    public static final String API_FORUM_FAVOR = "forum/v1/favor/favorites";

    //  话题转发统计
    public static final String API_FORUM_SHARE_STATISTICS = "forum/v1/share/count";

    //  获取收藏通知信息
    public static final String API_FORUM_NOTIFICATION_LIST = "forum/v1/notification/list";

    //  收藏通知详情
    public static final String API_FORUM_NOTIFICATION_NOTIFY_INFO = "forum/v1/notification/item_info";

    //  获取个人专栏的动态相关数据
    public static final String API_FORUM_PERSION_INFO = "forum/v1/personal/profile_info";

    //  是否存在限时活动
    public static final String API_FORUM_HAS_NEW_EVENT = "forum/v1/event/has_new";

    //  获取本期新鲜事列表
    public static final String API_FORUM_EVENT_LIST = "forum/v1/events/list_all";

    //  获取本期新鲜事评论列表
    public static final String API_FORUM_EVENT_REPLIES = "forum/v1/events/event_replies";

    //  活动支持
    public static final String API_FORUM_EVENT_SUPPORT = "forum/v1/event/event_support";

    //  删除评论
    public static final String API_FORUM_EVENT_REPLIES_DELETE = "forum/v1/event/reply_delete";

    //  获取活动详情
    public static final String API_FORUM_EVENT_GET = "forum/v1/events/get";

    //  活动打卡
    public static final String API_FORUM_EVENT_REPLY = "forum/v1/events/events_reply";

    //  获取专栏我的发布
    public static final String API_FORUM_MY_TOPICS = "forum/v1/user/my_topics";
    //  获取个人话题列表
    public static final String API_FORUM_PERSION_TOPIC = "forum/v1/personal/topic_list";
    //  获取专栏我的参与
    public static final String API_FORUM_PERSION_JOIN_TOPIC = "forum/v1/personal/join_topic_list";
    //  个人回复的所有话题列表
    public static final String API_FORUM_TOPIC_USER_REPLIES = "forum/v1/personal/user_replies_list";

    //  话题banner广告
    public static final String API_FORUM_BANNER_ADS = "xads/v2/forum_banner/list";

    //  话题广告
    public static final String API_FORUM_TOPIC_ADS = "xads/v2/forum_topic_content/list";

    //  话题回复广告
    public static final String API_FORUM_TOPIC_REPLAY_ADS = "xads/v2/forum_topic_reply/list";

    //  话题推荐广告
    public static final String API_FORUM_TOPIC_RECOMMEND_LIST = "xads/v3/forum_topic_recommend/list";

    //  话题举报
    public static final String API_FORUM_TOPIC_REPORT = "forum/v1/topic/report";

    // 大牛话题回复
    public static final String API_FORUM_REPLY_KOL = "forum/v1/kol/article_reply";

    // 全部话题列表
    public static final String API_FORUM_TOPIC_LIST_ALL = "forum/v1/topics/topics_list_all";


    /**
     * 首页恋爱足迹相关接口
     */
    public static final String API_HOME_WEATHER = "home_love_track/v1/weather/get";
    /**
     * The love track group shares the home_love_track/v1 prefix, except the ads list and ad
     * deletion, which sit under xads.
     */
    public static final String API_HOME_LOVE_TRACK = "home_love_track/v1/info/get";
    public static final String API_HOME_LOVE_TRACK_MORE_GET = "home_love_track/v1/list/get";
    public static final String API_HOME_LOVE_TRACK_DETAIL = "home_love_track/v1/track/detail";
    /**
     * Love track ads come from an xads v2 path, like the other ad lists, not from the
     * home_love_track prefix.
     */
    public static final String API_HOME_LOVE_TRACK_ADS = "xads/v2/home_love_track/list";
    /**
     * Adding and deleting replies differ only in the last path segment.
     */
    public static final String API_HOME_LOVE_TRACK_REPLY_ADD = "home_love_track/v1/reply/add";
    public static final String API_HOME_LOVE_TRACK_REPLY_DELETE = "home_love_track/v1/reply/delete";
    public static final String API_HOME_LOVE_TRACK_DELETE = "home_love_track/v1/track/delete";
    /**
     * Holds the same path as API_CLOSE_AD. The two constants are independent, so changing one
     * leaves the other at the old value.
     */
    public static final String API_HOME_LOVE_TRACK_AD_DELETE = "xads/v1/delete/do";

    /**
     * Both fun endpoints share the v2/fun prefix and differ only in the final segment.
     */
    public static final String API_SLEEP = "v2/fun/sleep";

    public static final String API_ALARM = "v2/fun/alarm";

    /**
     * IM相关接口
     */
    // 获取某个表情包是否下载过的信息
    public static final String API_STORE_STICKER_LIST = "v2/sticker_store/list";
    // 获取表情包下载数量
    public static final String API_STORE_FETCH_STICKER = "v2/sticker_store/fetch_sticker";
    // 下载某一套表情包
    public static final String API_STORE_STICKER_DOWNLOAD = "v2/sticker_store/download";
    // 推荐贴图白名单
    public static final String API_EXPRESSION_WHITE_LIST = "expression/v1/white_list/get";
    // 关键词搜索
    public static final String API_EXPRESSION_SEARCH = "expression/v1/realtime/search";
    // 热词推荐
    public static final String API_EXPRESSION_TRENDING = "expression/v1/trending/search";
    // 批量获取贴图
    public static final String API_EXPRESSION_GET_STICKER = "expression/v1/material/get";

    // 我的收藏-获取我的收藏
    public static final String API_COLLECTION_GET_STICKER = "emotion/v2/collect_expression/get";
    // 我的收藏-删除收藏
    public static final String API_COLLECTION_DELETE_STICKER = "emotion/v2/collect_expression/delete";
    // 我的收藏-添加收藏
    public static final String API_COLLECTION_ADD_STICKER = "emotion/v2/collect_expression/add";

    // 主题列表
    public static final String API_THEME_LIST_GET = "expression/v4/theme/list";

    /**
     *  引导视频信息
     */
    public static final String API_GET_GUIDE_VIDEO_INFO = "";


    /**
     * Lives under xnotification/v1, apart from the forum notification endpoints, which use the
     * forum/v1/notification prefix.
     */
    public static final String API_NOTICE_HAS_NEW= "xnotification/v1/has_new";

    /**
     * Shares the hunter/v1 prefix with the profile endpoints and the single-user feedback path.
     */
    public static final String API_GAME_GRAY_CONTROL = "hunter/v1/home/gray";

    /**
     * 相册
     */
    // 上传恋爱相册
    public static final String API_ALBUM_ADD = "photo_vault/v1/add";
    // 恋爱相册列表
    public static final String API_ALBUM_GET = "photo_vault/v1/timelines";
    // 恋爱相册删除
    public static final String API_ALBUM_DEL = "photo_vault/v1/del";
    // 把聊天中图片加入到恋爱相册中
    public static final String API_ALBUM_ADD_FROM_CHAT = "photo_vault/v1/add_from_chat";

    /**
     * 日记
     */
    // 添加日志
    public static final String API_DIARY_ADD = "xea_notes/v1/notes/add";
    // 日志列表
    public static final String API_DIARY_LIST = "xea_notes/v1/notes/list";
    // 日志-进入回收站
    public static final String API_DIARY_DELETE = "xea_notes/v1/notes/delete";
    // 日志-恢复日志
    public static final String API_DIARY_RESTORE = "recycle/v1/note/re_note";
    // 日志-删除日志
    public static final String API_DIARY_DELETE_UNRECOVERABLE = "recycle/v1/note/del_note";
    // 回收站日志列表
    public static final String API_DIARY_LIST_TRASH = "recycle/v1/note/note_list";
    // 日志详情
    public static final String API_DIARY_DETAIL = "xea_notes/v1/notes/detail";
    // 日志更新
    public static final String API_DIARY_UPDATE = "xea_notes/v1/notes/update";

    /**
     * 邀请相关接口
     */
    // 获取文本内容
    public static final String API_GET_INVITE_SHARE_CONTENT = "v2/share/invite_text";

    /**
     * 纪念日接口
     */
    // 列表
    public static final String API_ANNIVERSARY_LIST = "reminder/v1/get";
    // 详情
    public static final String API_REMINDER_DETAIL = "reminder/v1/detail";
    // 添加
    public static final String API_ANNIVERSARY_ADD = "reminder/v1/add";
    // 删除
    public static final String API_ANNIVERSARY_DEL = "reminder/v1/del";
    // 更新
    public static final String API_ANNIVERSARY_UPDATE = "reminder/v1/update";
    // 获取Tab背景图片
    public static final String API_ANNIVERSARY_GET_BACKGROUND = "reminder/v1/background_image_list";
}
