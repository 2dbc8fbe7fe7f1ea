/*
 * Collects the shared string keys, reason codes and process-wide call state of the voice and video
 * call code as static members of one class. Most String constants are keys that other code
 * compares by value. The int constants give hang-up reason codes 1 to 9, each paired with a BD_
 * string. The remaining fields are mutable statics holding stream ids, peer profile fields, timing
 * settings, status enums and the views used for video. These state fields are plain statics with
 * no locking, so every reader sees whatever was last written.
 */
package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.view.TextureView;

import com.ixvirio.app.presentation.home.yiqihai.AudioChatStatusEnum;
import com.ixvirio.app.presentation.home.yiqihai.entity.Entity_V1_Profile_GetInfo;

/**
 * Only static members are declared and no constructor, so the default public one lets instances be
 * created, but they hold no state of their own.
 */
public class ConsOfAudio {



    /**
     * Values are matched as text, so two constants with equal text could not be told apart by any
     * comparison. Some carry the BASE prefix and some are bare, so the prefix cannot be used to
     * classify or rebuild them.
     */
    public static final String ONLY_KILL_ZEGO = "ONLY_KILL_ZEGO";
    public static final String VIDEO_BOTTOM_ISSHOW = "VIDEO_BOTTOM_ISSHOW";
    public static final String VOICE_VIOLATION_EXIT_ZEGO = "VOICE_VIOLATION_EXIT_ZEGO";
    public static final String VOICE_VIOLATION_EXIT_ZEGO_AND_ACTIVITY = "VOICE_VIOLATION_EXIT_ZEGO_AND_ACTIVITY";
    public static final String FEMALE_BACKGROUND_REJOIN = "FEMALE_BACKGROUND_REJOIN";
    public static final String FEMALE_SHOW_CALLINTERRUPT_DIALOG = "FEMALE_SHOW_CALLINTERRUPT_DIALOG";
    public static final String VIDEO_ONLY_EXIT_SERVICE = "VIDEO_ONLY_EXIT_SERVICE";
    /**
     * These carry the BASE prefix, while the neighbouring KILL_SERVICE_AND_ZEGO and
     * KILL_QUICK_MATCH do not.
     */
    public static final String KILL_ZEGO_AND_TIMEOUT = "com.wucai.app.KILL_ZEGO_AND_TIMEOUT";
    public static final String KILL_ZEGO_AND_HANGUP = "com.wucai.app.KILL_ZEGO_AND_HANGUP";
    public static final String KILL_ZEGO_HANGUP_REJOIN = "com.wucai.app.KILL_ZEGO_HANGUP_REJOIN";
    public static final String CLOSE_BGM = "com.wucai.app.CLOSE_BGM";
    public static final String KILL_SERVICE_AND_ZEGO = "KILL_SERVICE_AND_ZEGO";
    public static final String KILL_QUICK_MATCH = "KILL_QUICK_MATCH";
    public static final String SHOW_SUCCESSLAYOUT = "com.wucai.app.showsuccesslayout";
    public static final String SPEARK_ON = "com.wucai.app.speark_on";
    public static final String GOLD_NOT_ENOUGH = "com.wucai.app.gold_not_enough";
    public static final String SPEARK_OFF = "com.wucai.app.speark_off";
    public static final String MICPHONE_ON = "com.wucai.app.micphone_on";
    public static final String MICPHONE_OFF = "com.wucai.app.micphone_off";
    public static final String CAMERA_CHANGE = "com.wucai.app.CAMERA_CHANGE";
    public static final String FINISH = "com.wucai.app.finish";
    public static final String VIDEO_UPDATE_TIME = "com.wucai.app.VIDEO_UPDATE_TIME";
    public static final String VIDEO_QM_OVER = "com.wucai.app.VIDEO_QM_OVER";
    public static final String UPDATE_TEXT_STATUS = "com.wucai.app.updatestatus";
    public static final String ACCEPT_FAIL = "com.wucai.app.ACCEPT_FAIL";
    public static final String EXIT = "com.wucai.app.exit";
    public static final String A2S_SERVER_FAIL_ACTION = "com.wucai.app.a2s_fail";
    public static final String A2S_SERVER_SUCCESS_ACTION1 = "com.wucai.app.a2s_action1";
    public static final String A2S_SERVER_SUCCESS_ACTION2 = "com.wucai.app.a2s_action2";
    public static final String REJOIN = "com.wucai.app.rejoin";
    public static final String OTHER_HANG_UP = "com.wucai.app.other_hangup";
    public static final String CALL_INTERRUPTED = "com.wucai.app.call_interrupted";
    public static final String KILL_VIDEO_LOADING = "KILL_VIDEO_LOADING";
    public static final String UPDATE_TEXT_LOADING_TIMEOUT = "UPDATE_TEXT_LOADING_TIMEOUT";
    public static final String SHOW_LOADING_LAYOUT = "com.wucai.app.show_loading_layout";
    public static final String SHOW_CONNECT_LAYOUT = "com.wucai.app.show_connect_layout";
    public static final String DISPLAY_RINGING = "com.wucai.app.display_ringing";
    public static final String OVO_VOICE_RINGING = "OVO_VOICE_RINGING";
    public static final String SHOW_VEDIO_CONNECT_LAYOUT = "com.wucai.app.SHOW_VEDIO_CONNECT_LAYOUT";
    public static final String SHOW_VEDIO_SUCCESS_LAYOUT = "SHOW_VEDIO_SUCCESS_LAYOUT";
    public static final String UPDATE_TEXT_TIME = "com.wucai.app.updatetime";
    public static final String VIDEO_ACCEPT_FAIL = "VIDEO_ACCEPT_FAIL";
    public static final String VIDEO_CALL_INTERRUPTED = "VIDEO_CALL_INTERRUPTED";
    public static final String VIDEO_REJOIN = "VIDEO_REJOIN";
    public static final String VIDEO_UPDATE_TOP_TIPS = "VIDEO_UPDATE_TOP_TIPS";
    public static final String VIDEO_OPEN_CAMERA = "VIDEO_OPEN_CAMERA";


    public static final String VIDEO_CLOSE_CAMERA = "VIDEO_CLOSE_CAMERA";
    public static final String VIDEO_OTHERCAMERA_CLOSE = "VIDEO_OTHERCAMERA_CLOSE";
    public static final String VIDEO_OTHERCAMERA_OPEN = "VIDEO_OTHERCAMERA_OPEN";
    public static final String OVO_VIDEO_SHOW_SUCCESS_LAYOUT = "OVO_VIDEO_SHOW_SUCCESS_LAYOUT";
    public static final String OVO_VIDEO_UPDATE_TIME = "OVO_VIDEO_UPDATE_TIME";
    /**
     * The value differs from the field name; match on the constant itself, not on text built from
     * its name.
     */
    public static final String OVO_VIDEO_UPDATE_TIPS = "OVO_VIDEO_SENDER_TIPS";
    public static final String OVO_VIDEO_UPDATE_STATUS = "OVO_VIDEO_UPDATE_STATUS";
    public static final String OVO_BOTTOM_SETTING = "OVO_BOTTOM_SETTING";
    /**
     * Kept distinct from the hang-up reason codes 1 to 9 below.
     */
    public static final int ACTION_VIDEO_QM_OVER = 21;
    public static final int ACTION_VIDEO_REJOIN = 22;
    public static final String OVO_VIDEO_TIMEOUT = "OVO_VIDEO_TIMEOUT";
    public static final String CLEAR_BAD_NETWORK_TIPS = "com.wucai.app.CLEAR_BAD_NETWORK_TIPS";
    public static final String BAD_PING = "com.wucai.app.bad_ping";
    public static final String BAD_NETWORK_ME = "com.wucai.app.bad_network_me";
    public static final String BAD_NETWORK_OTHER = "com.wucai.app.bad_network_other";
    public static final String QM_RECHARGE_TIP_SHOW1 = "com.wucai.app.recharge_tip_show1";
    public static final String QM_RECHARGE_TIP_SHOW2 = "com.wucai.app.recharge_tip_show2";
    public static final String QM_RECHARGE_TIP_DISMISS = "com.wucai.app.recharge_tip_dismiss";
    /**
     * Unlike the QM recharge tip constants just above, these values have no BASE prefix.
     */
    public static final String OVO_RECHARGE_TIP_SHOW1 = "OVO_VOICE_RECHARGE_TIP_SHOW1";
    public static final String OVO_RECHARGE_TIP_SHOW2 = "OVO_VOICE_RECHARGE_TIP_SHOW2";

    public static final String CLEAR_OVO_VOICE_TIPS = "com.wucai.app.CLEAR_OVO_VOICE_TIPS";
    public static final String CLEAR_OVO_VIDEO_TIPS = "com.wucai.app.CLEAR_OVO_VIDEO_TIPS";

    public static final String OVO_CYCLECALL_FAIL = "OVO_CYCLECALL_FAIL";
    public static final String OVO_CALL_INTERRUPTED = "OVO_CALL_INTERRUPTED";
    public static final String OVO_VOICE_KILL = "OVO_VOICE_KILL";
    public static final String OVO_VIDEO_KILL = "OVO_VIDEO_KILL";

    public static final String OVO_VIDEO_TA_REFUSE = "OVO_VIDEO_TA_REFUSE";
    public static final String OVO_VIDEO_ACCEPT_FAIL = "OVO_VIDEO_ACCEPT_FAIL";
    public static final String OVO_VIDEO_ACCEPT_SUCCESS = "OVO_VIDEO_ACCEPT_SUCCESS";
    public static final String OVO_VOICE_ACCEPT = "OVO_VOICE_ACCEPT";
    public static final String OVO_VIDEO_CYCLECALL = "OVO_VIDEO_CYCLECALL";
    public static final String OVO_VIDEO_ACCEPT = "OVO_VIDEO_ACCEPT";
    public static final String OVO_VIDEO_HANGUP = "OVO_VIDEO_HANGUP";
    public static final String OVO_VIDEO_TA_HUANGUP = "OVO_VIDEO_TA_HUANGUP";
    public static final String OVO_VOICE_HANGUP = "OVO_VOICE_HANGUP";

    public static final String OVO_VOICE_TIMEOUT = "OVO_VOICE_TIMEOUT";
    public static final String OVO_VOICE_CLOSEBGM = "OVO_VOICE_CLOSEBGM";
    public static final String OVO_VIDEO_CLOSEBGM = "OVO_VIDEO_CLOSEBGM";
    public static final String OVO_VOICE_CYCLECALL = "OVO_VOICE_CYCLECALL";
    public static final String OVO_VOICE_ACCEPT_FAIL = "OVO_VOICE_ACCEPT_FAIL";
    public static final String OVO_VOICE_ACCEPT_SUCCESS = "OVO_VOICE_ACCEPT_SUCCESS";
    public static final String OVO_VOICE_TA_REFUSE = "OVO_VOICE_TA_REFUSE";
    public static final String OVO_VOICE_TA_HUANGUP = "OVO_VOICE_TA_HUANGUP";


    public static final String OVO_VOICE_UPDATE_STATUS = "OVO_VOICE_UPDATE_STATUS";
    public static final String OVO_VOICE_UPDATE_TIME = "OVO_VOICE_UPDATE_TIME";
    /**
     * BASE and the literals are compile-time constants, so the concatenations below are folded at
     * compile time and inlined into callers; a change to BASE takes effect in other classes only
     * once they are recompiled.
     */
    public static final String BASE = "com.wucai.app.";
    /**
     * The string forms of the hang-up reasons follow the same order as the int codes 1 to 9 below.
     */
    public static final String BD_HangUP_REASON_ME = BASE + "BD_HangUP_REASON_ME";
    public static final String BD_HangUP_REASON_OTHER = BASE + "HangUP_REASON_OTHER";
    public static final String BD_HangUP_REASON_OFFLINE = BASE + "HangUP_REASON_OFFLINE";
    public static final String BD_HangUP_REASON_ZEGO_TIMEOUT = BASE + "HangUP_REASON_ZEGO_TIMEOUT";
    public static final String BD_HangUP_REASON_ME_BAD_NET = BASE + "HangUP_REASON_ME_BAD_NET";
    public static final String BD_HangUP_REASON_OTHER_BAD_NET = BASE + "HangUP_REASON_OTHER_BAD_NET";
    public static final String BD_HangUP_REASON_CIRCLE_TIMEOUT = BASE + "HangUP_REASON_CIRCLE_TIMEOUT";
    public static final String BD_HangUP_REASON_CONNECT_TIMEOUT = BASE + "HangUP_REASON_CONNECT_TIMEOUT";
    public static final String BD_HangUP_REASON_GOLD_NOT_ENOUGH = BASE + "HangUP_REASON_GOLD_NOT_ENOUGH";
    /**
     * Reason codes run 1 to 9 with no gaps, in the same order as the BD_ strings above, so each
     * code lines up with its string by position.
     */
    public static final int HangUP_REASON_ME = 1;
    public static final int HangUP_REASON_OTHER = 2;
    public static final int HangUP_REASON_OFFLINE = 3;
    public static final int HangUP_REASON_ZEGO_TIMEOUT = 4;
    public static final int HangUP_REASON_ME_BAD_NET = 5;
    public static final int HangUP_REASON_OTHER_BAD_NET = 6;
    public static final int HangUP_REASON_CIRCLE_TIMEOUT = 7;
    public static final int HangUP_REASON_CONNECT_TIMEOUT = 8;
    public static final int HangUP_REASON_GOLD_NOT_ENOUGH = 9;


    public static final String BD_PHONE_NO_NETWORK = BASE + "BD_PHONE_NO_NETWORK";
    public static final String GAME_OVER = "gameOver";
    public static final String commandContent = "wucai.app";
    /**
     * A separate reference from AudioManagerUtil's own singleton field; nothing here links the
     * two, and it stays null until assigned.
     */
    public static AudioManagerUtil mAudioUtilInstance;
    /**
     * Null until some code assigns it.
     */
    public static Entity_V1_Profile_GetInfo mUserInfoEntity;
    public static boolean hide_aspire = true;
    /**
     * 速配赋值开始
     */
    public static QuickMatchStatusU QUICKMATCHSTATUS = QuickMatchStatusU.NONE;
    public static boolean hasShow = false;
    public static boolean is1V1VoiceBackGround = false;
    public static boolean isOVOSender = false;
    /**
     * No initializer, so these start false, and the ints below without one start at 0, like the
     * explicit false values above.
     */
    public static boolean isSender;
    public static boolean isQuickMatch;   //标记是否开始进入速配流程
    public static int localZegoConnectTime;
    public static boolean isZegoMsgSendError;
    public static boolean hasAccept;
    /**
     * Starts at -1 rather than the default 0.
     */
    public static int receiveCommandCount = -1;
    /**
     * Plain mutable statics rather than constants, so these defaults can be replaced at runtime
     * and every later reader sees the new value.
     */
    public static int net_timeout = 30;           //底层出现卡顿的时候 自动挂断时间
    public static int call_interval = 30;         //发送命令的时间间隔
    public static int call_timeout = 30;          //底层发消息超时时间
    public static int connect_timeout = 30;       //底层会话建立超时时间
    public static int logic_check_interval = 60;  //底层数据循环检查的时间
    public static String publish_stream_id;      //推自己的流
    public static String playing_stream_id;      //拉对方的流
    public static String avar;
    public static String nick_name;
    /**
     * These start null, with sex at 0, until assigned.
     */
    public static String roomId;
    public static String user_id;
    public static int sex;
    public static String age;
    /**
     * sync_interval defaults to 5, while sync_count and success_connect_time have no initializer
     * and start at 0.
     */
    public static int sync_interval = 5;
    public static int sync_count;
    public static int success_connect_time;
    public static String quick_match_video_tips;
    public static String quick_match_voice_tips;
    public static String video_success_top_tips;
    public static int net_tips_time = 5;   // 网络卡顿显示tips 的时间
    /**
     * Starts at NONE, like QUICKMATCHSTATUS above, so both status holders are non-null from class
     * load.
     */
    public static AudioChatStatusEnum mAudioChatStatus = AudioChatStatusEnum.NONE;
    public static boolean isFemaleBackGround = false;
    public static boolean isFemaleVideoBackGround = false;
    /**
     * Null until assigned; being static, they keep whatever views were last stored until set back
     * to null.
     */
    public static TextureView myTextureView;
    public static TextureView otherTextureView;
    /**
     * Unlike the other String fields, this one and gameListJson and exchange_rule start as
     * non-null text, so they can be concatenated or compared without a null check.
     */
    public static String OVO_VIDEO_TIPS_TEXT = "";
    public static boolean FLAG_OVO_NETWORKBAD_TIPS = false;

    public static int circle_call_time = 0;
    /**
     * A long, unlike user_id which is a String, so the two ids cannot be compared directly.
     */
    public static long other_id;      //对方的用户id
    public static String gameListJson = "";
    public static String exchange_rule = "";
    /**
     * Starts false; group_id below starts null.
     */
    public static boolean isShowCallWindow = false;
    public static String group_id;
}
