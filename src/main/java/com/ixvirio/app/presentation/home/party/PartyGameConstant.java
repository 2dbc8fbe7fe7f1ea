/*
 * Groups game codes and the current game's shared state as public static fields. These are the
 * game type codes, player status codes 0 to 4, string display ids "1" to "15", and mutable fields
 * for the running game. The maps and the JSONArray start null and must be assigned before use. The
 * captain uid and double count start at -1, the game id at 0, and the round id at an empty string.
 */
package com.ixvirio.app.presentation.home.party;

import java.util.Map;

import org.json.JSONArray;

public class PartyGameConstant {

    public static final int GAME_TYPE_GENERAL = 0;//官方默认唱歌
    public static final int GAME_TYPE_ANSWER = 1;//你画我猜

    //游戏状态

    public static final int GAME_PLAYER_STATUS_READY = 0;  //准备好游戏状态
    /**
     * Status 1 occurs only when a user has just entered the room, not during a game.
     */
    public static final int GAME_PLAYER_STATUS_NOT_READY = 1; //房主准备好了，用户进房间，此状态发生在用户刚进房间时，不存在于游戏中
    public static final int GAME_PLAYER_STATUS_NOT_GAME = 2; //未参与此次游戏
    public static final int GAME_PLAYER_STATUS_START = 3; //游戏房主开始游戏 ,从所有玩家ready 到游戏真正开始，包含小游戏加载过程，状态点击开始时发生
    public static final int GAME_PLAYER_STATUS_GAMING = 4; //开始游戏之后的过程


    //心动游戏界面displayID

    public static final String GAME_LEFT_TOP_TEXT_SHOW_ID = "1";

    /**
     * Display ids are strings, not ints, so compare them with equals, not ==.
     */
    public static final String GAME_USER_PROFILE_SHOW_ID = "2";

    public static final String GAME_READY_INTRODUCE_SHOW_ID = "3";

    public static final String GAME_READY_SETTING_SHOW_ID = "4";

    public static final String GAME_RULE_SHOW_ID = "5";

    public static final String GAME_POSITION_SHOW_ID = "6";

    public static final String GAME_CAPTAIN_SHOW_ID = "7";

    public static final String GAME_KNOCK_USER_SHOW_ID = "8";

    public static final String GAME_ROBOT_SHOW_ID = "9";

    public static final String GAME_INVITE_SHOW_ID = "10";

    public static final String GAME_VERSION_SHOW_ID = "11";

    public static final String GAME_MAIN_BUTTON_SHOW_ID = "12";

    public static final String GAME_RUNNING_INTRODUCE_SHOW_ID = "13";

    public static final String GAME_RUNNING_SETTING_SHOW_ID = "14";

    public static final String GAME_RESULT_SHOW_ID = "15";

    /**
     * Stays null until assigned; reading it before that throws a NullPointerException.
     */
    public static Map<String, Boolean> configMap;

    public static Map<String, Float> ratioMap;

    /**
     * Starts at -1 rather than 0.
     */
    public static int currentCaptainUid = -1;

    public static int currentDoubleCount = -1;

    public static long currentMgId = 0;//当前游戏ID

    public static String currentGameRoundId = "";//当前游戏 round id

    /**
     * Stays null until assigned, like the two maps.
     */
    public static JSONArray filterMsgArray;//敏感词列表

    /**
     * Mutable flag that any caller can set; it starts false.
     */
    public static boolean isGameStart = false;//游戏是否开始
}
