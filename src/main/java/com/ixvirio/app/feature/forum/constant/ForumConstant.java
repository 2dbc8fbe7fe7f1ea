/*
 * Collects the forum feature's shared constants: extra keys, page sizes, share, click and
 * collection type codes, and activity request codes. The request codes chain each value off the
 * previous one, starting from a private base, so their order fixes their numbers.
 */
package com.ixvirio.app.feature.forum.constant;

public class ForumConstant {

    /**
     * Sentinel -1 for an absent id; it differs from REPLY_INVISIABLE (-2), so the two markers
     * never compare equal.
     */
    public static final int INVALID_ID = -1;

    /**
     * Two page sizes: 20 for the regular list and 5 for the smaller one.
     */
    public static final int LIST_LIMIT = 20;
    public static final int LIST_LIMIT_NEW = 5;

    /**
     * Each extra key string must stay unique, or two values stored under the same key would
     * overwrite each other.
     */
    public static final String EXTRA_KEY_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_KEY_GROUP_ID = "extra_group_id";

    public static final String EXTRA_KEY_CATEGORY_NAME = "extra_category_name";
    public static final String EXTRA_KEY_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_KEY_CATEGORY_TIPS = "extra_category_tips";

    public static final String EXTRA_KEY_TOPIC_ID = "extra_topic_id";
    public static final String EXTRA_KEY_TOPIC = "extra_topic";
    public static final String EXTRA_KEY_EVENT_HOT_REPLY_IDS = "extra_event_hot_reply_ids";
    public static final String EXTRA_KEY_REPLY = "extra_reply";

    public static final int SHARE_FORUM_TYPE_TOPIC = 0;
    public static final int SHARE_FORUM_TYPE_EVENT = 1;
    public static final int SHARE_FORUM_TYPE_KOL = 2;

    public static final String REPLY_USE_CASE = "replyUseCase";
    public static final String REPLY_EVENT_USE_CASE = "reply_event_use_case";

    public static final int REPLY_FIRST_POSITION = 1;
    public static final int REPLY_INVISIABLE = -2;

    public static final String ACTIVITY_RESULT_ACTION_UPDATE = "action_update";
    public static final String ACTIVITY_RESULT_ACTION_DELETE = "action_delete";

    public static final String FROM = "from";

    /**
     * Starting from base 16, the codes come out as POST 17, TOPIC 18, REPLY 19, REPORT 20, GROUP
     * 21 and FOLLOW 22. Inserting a code mid-chain shifts every later value.
     */
    private static final int ACTIVITY_REQUEST_BASE_CODE = 16;
    public static final int ACTIVITY_REQUEST_POST_CODE = ACTIVITY_REQUEST_BASE_CODE + 1;
    public static final int ACTIVITY_REQUEST_TOPIC_CODE = ACTIVITY_REQUEST_POST_CODE + 1;
    public static final int ACTIVITY_REQUEST_REPLY_CODE = ACTIVITY_REQUEST_TOPIC_CODE + 1;
    public static final int ACTIVITY_REQUEST_REPORT_CODE = ACTIVITY_REQUEST_REPLY_CODE + 1;
    public static final int ACTIVITY_REQUEST_GROUP_CODE = ACTIVITY_REQUEST_REPORT_CODE + 1;
    public static final int ACTIVITY_REQUEST_FOLLOW_CODE = ACTIVITY_REQUEST_GROUP_CODE + 1;

    /**
     * The action-type codes 0 to 2 reuse numbers of the click-type codes below, so compare each
     * set only within its own kind.
     */
    public static final int CLICK_ACTION_TYPE_OPEN = 0;
    public static final int CLICK_ACTION_TYPE_CLOSE = 1;
    public static final int CLICK_ACTION_TYPE_CUSTOM = 2;
    public static final int CLICK_TYPE_ENTER_GROUP = 0;
    public static final int CLICK_TYPE_IMAGE_PREVIEW = 1;
    public static final int CLICK_TYPE_ENTER_IN_AD = 2;
    public static final int CLICK_TYPE_CLOSE_AD = 3;
    public static final int CLICK_TYPE_ENTER_TO_DISCUSS = 4;
    public static final int CLICK_TYPE_REPORT_WINDOW = 5;
    public static final int CLICK_TYPE_CHANGE_ORDER = 6;
    public static final int CLICK_TYPE_REPLY_EDIT = 7;
    public static final int CLICK_TYPE_REPORT = 8;
    public static final int CLICK_TYPE_DELETE_REPLY = 9;
    public static final int CLICK_TYPE_SET_AUTOLOAD = 10;
    public static final int CLICK_TYPE_SET_FAVOR = 11;

    /**
     * Click types continue the 0–11 run up to 19, and a new type needs an unused number to stay
     * distinguishable.
     */
    public static final int CLICK_TYPE_HOT_REPLY = 12;
    public static final int CLICK_TYPE_REPLY_ALL = 13;
    public static final int CLICK_TYPE_AVATAR = 14;
    public static final int CLICK_TYPE_FOLLOW = 15;//话题广场
    public static final int CLICK_TYPE_RECOMMEND_TOPIC = 16;//话题广场
    public static final int CLICK_TYPE_PACKET = 17;//话题广场
    public static final int CLICK_TYPE_NO_RECOMMEND = 18;// 不设置我的推荐
    public static final int CLICK_TYPE_RECOMMEND = 19;// 设置我的推荐


    public static final int COLLECTION_FLAG_COLLECTION = 1;
    public static final int COLLECTION_FLAG_MY_TOPIC = 2;


    /*college click*/
    public final static int CLICK_COLLEGE_INTRODUCTION=35;
    /**
     * College click codes sit at 35 to 37, clear of the 0–19 click types.
     */
    public final static int CLICK_COLLEGE_PLAY=36;
    public final static int CLICK_COLLEGE_SORT=37;
}
