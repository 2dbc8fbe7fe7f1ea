/*
 * Holds the party room's code values and its shared state as public static fields. The fixed
 * integer codes cover follow, report, room type, mode, seat permission, user identity, seat,
 * microphone and heart-line status, and the fixed strings are cache and setting keys. The mutable
 * fields describe the current room and live counts. Getters and setters read and write those same
 * static fields, so every caller sees the last value written anywhere, and nothing here resets
 * them.
 */
package com.ixvirio.app.presentation.home.party;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class PartyConstant {
    /**
     * Created once when the class loads and shared by all callers; ArrayList does no
     * synchronization of its own.
     */
    public static List<PublicScreenMsgEntity> screenMsgList = new ArrayList<>();
    /**
     * Stays null until some caller assigns it, so readers must check for null.
     */
    public static OnlineUserListEntity onlineUserListEntity = null;

    public static final int PARTY_FOLLOW_ACTION_DO = 1;
    public static final int PARTY_FOLLOW_ACTION_CANCEL = 2;

    public static final int PARTY_FOLLOW_TO_ROOM = 0;
    public static final int PARTY_FOLLOW_TO_USER = 1;

    public static final int PARTY_REPORT_TO_USER = 1;
    public static final int PARTY_REPORT_TO_ROOM = 2;

    /**
     * Not final despite its constant-style name, so any code can change the value 9.
     */
    public static int SP_INVITE_TIME = 9;

    public static final int ROOM_TYPE_GENERAL = 0;  //普通房间背景
    public static final int ROOM_TYPE_HEIGHT = 1;   //高阶房背景

    public static final int CREATE_ROOM_REQUEST_CODE = 0;

    public static final String LABEL_KEY = "label";

    public static final int LABEL_RESULT_CODE = 1;

    public static final int PARTY_ROOM_MODE_NORMAL = 1;  //普通模式
    public static final int PARTY_ROOM_MODE_MUSIC = 2;   //合唱模式
    public static final int PARTY_ROOM_MODE_GAME = 3;    //游戏模式

    /**
     * Seat permission levels rise from 0 (seat closed) to 3 (all users may take the seat).
     */
    public static final int PARTY_ROOM_SEAT_CLOSE = 0;   // 封麦
    public static final int PARTY_ROOM_SEAT_ADMIN = 1;   // 管理员可上麦
    public static final int PARTY_ROOM_SEAT_NORMAL = 2;  // 普通用户可上麦
    public static final int PARTY_ROOM_SEAT_ALL = 3;     // 所有用户可上麦

    /**
     * isRoomOwnerOrAdmin treats codes 0 and 1 as privileged and code 2 as not.
     */
    public static final int PARTY_USER_IDENTIFY_OWNER = 0;   //房主
    public static final int PARTY_USER_IDENTIFY_ADMIN = 1;   //管理员
    public static final int PARTY_USER_IDENTIFY_NORMAL = 2;  //普通用户

    public static final int PARTY_SEAT_STATUS_OPEN = 0;   //麦位开启
    public static final int PARTY_SEAT_STATUS_CLOSE = 1;   //麦位被关闭

    public static final int PARTY_ALLOW_CALL_PUSH = 0;
    public static final int PARTY_DENY_CALL_PUSH = 1;

    public static final int PARTY_MICROPHONE_STATUS_OPEN = 0;   //开启麦克风
    public static final int PARTY_MICROPHONE_STATUS_CLOSE = 1;   //关闭麦克风

    public static final int PARTY_HEART_LINE_STATUS_DARK = 0;   //心动线不亮
    public static final int PARTY_HEART_LINE_STATUS_LIGHT = 1;   //心动线亮
    public static final int PARTY_HEART_LINE_STATUS_CP = 2;      //心动线亮并成对

    public static boolean isFromMinimize = false;

    public static final String SP_CACHE_ROOM_CONFIG = "sp_cache_config_room";

    public static final String SP_CACHE_GENERAL_ROOM = "sp_cache_general_room";

    public static final String SP_CACHE_HEIGHT_ROOM = "sp_cache_height_room";

    public static final String SP_CACHE_COMMON_ROOM = "sp_cache_common_room";

    public static final String SP_MICROPHONE_SWITCH = "sp_microphone_switch";  //麦克风开启、关闭状态

    public static final String SP_MUSIC_SHOW_LYRIC = "sp_music_lyric";  //音乐是否显示歌词

    public static final String SP_MUSIC_VOLUME = "sp_music_volume";  //音乐声音大小

    public static final String SP_CACHE_LATELY_SONGS = "sp_cache_lately_songs";  //点过歌的歌曲

    public static final String SP_ROOM_GIFT_SOUND_EFFECT = "sp_room_gift_sound_effect";  //礼物特效音效

    public static final String SP_SOUND_ROOM_RID = "sp_sound_room_rid";  //是否在播放音效时进过房间

    public static final String SP_FORBID_WORD_VERSION = "sp_forbid_word_version";  //敏感词汇版本号


    public static final String SP_FIRST_APPLY_IN_ACTIVITY = "sp_first_apply_in_activity";

    public static final String SP_INVITE_DIALOG_TIME = "sp_invite_dialog_time";

    public static boolean isInActivity = false;

    public static final String SP_SCROLL_GUIDE_FIRST = "sp_scroll_guide_first";

    public static final String SP_AUDIO_PERMISSION_REFUSE = "sp_audio_permission_refuse";

    /**
     * These task codes, 12 and 15, are separate from the room mode codes above (game 3, music 2),
     * so the two sets cannot be swapped for each other.
     */
    public static final int TASK_GAME = 12;//游戏模式

    public static final int TASK_MUSIC = 15;//合唱模式


    /**
     * This field and the two below stay null until assigned.
     */
    public static RoomInfoEntity roomInfoEntity;

    public static PartyRoomSettingsInfoEntity roomSettingsInfoEntity;

    public static GetSeatsEntity seatsEntity;

    public static int running_rid = 0;

    /**
     * 60 * 1000 gives 60000, which is one minute if read as milliseconds.
     */
    public static long list_refresh_interval = 60 * 1000;

    //直播间状态
    public static boolean party_isOnMicro = false;  //是否在麦上

    /**
     * Starts as an empty string rather than null.
     */
    public static String pullStream = "";   //观众拉流地址

    public static int onMicNum = 0;  //上麦用户数

    public static int roomOnlineNum = 0; //在线人数

    /**
     * Kept beside onMicNum and roomOnlineNum so the value last sent can be held apart from the
     * current count.
     */
    public static int onMicNumSend = 0;  //本次被发送出去的上麦用户数

    public static int roomOnlineNumSend = 0; //本次被发送出去的在线人数

    public static int goldHave = 0; //剩余金币

    public static int taskRewardId = 0; //领取奖励的任务ID

    public static long goldReceiveTm = 0; //本次领取接口返回的时间，用于实现累积金币倒计时

    /**
     * Upper-case name but mutable; setRoomName writes it directly.
     */
    public static String ROOM_NAME = "";   //直播间名称

    public static String ROOM_AVATAR_URL = ""; //直播间封面

    public static int ROOM_RID = 0; //直播间ID

    public static int ROOM_TYPE = 0;

    public static long ROOM_OWN_UID = 0; //直播间房主UID

    public static int BACKGROUND_ID = 0; //背景主题ID

    public static long getGoldReceiveTm() {
        return goldReceiveTm;
    }

    public static void setGoldReceiveTm(long goldReceiveTm) {
        PartyConstant.goldReceiveTm = goldReceiveTm;
    }

    public static int getTaskRewardId() {
        return taskRewardId;
    }

    public static void setTaskRewardId(int taskRewardId) {
        PartyConstant.taskRewardId = taskRewardId;
    }

    public static int getBackgroundId() {
        return BACKGROUND_ID;
    }

    public static void setBackgroundId(int backgroundId) {
        BACKGROUND_ID = backgroundId;
    }

    public static String getRoomName() {
        return ROOM_NAME;
    }

    public static void setRoomName(String name) {
        ROOM_NAME = name;
    }

    public static String getRoomAvatarUrl() {
        return ROOM_AVATAR_URL;
    }

    public static void setRoomAvatarUrl(String url) {
        ROOM_AVATAR_URL = url;
    }

    public static int getRoomRid() {
        return ROOM_RID;
    }

    public static void setRoomRid(int rid) {
        ROOM_RID = rid;
    }

    public static int getRoomType() {
        return ROOM_TYPE;
    }

    public static void setRoomType(int type) {
        ROOM_TYPE = type;
    }

    /**
     * Reads ROOM_OWN_UID, the same field that setRoomOwnId writes.
     */
    public static long getRoom_own_id() {
        return ROOM_OWN_UID;
    }

    public static void setRoomOwnId(long id) {
        ROOM_OWN_UID = id;
    }

    /**
     * Takes the owner id as an argument rather than reading ROOM_OWN_UID, so callers pass it in,
     * for example from getRoom_own_id(). The result is true only when the current account's uid
     * equals it.
     */
    public static boolean isRoomOwner(long ownId) {
        return AccountManager.getAccount().getUid() == ownId;
    }

    /**
     * For example, identify 1 gives true, identify 2 gives false, and any value outside 0 to 2
     * gives false.
     */
    public static boolean isRoomOwnerOrAdmin(int identify) {
        return identify == PARTY_USER_IDENTIFY_OWNER || identify == PARTY_USER_IDENTIFY_ADMIN;
    }
}
