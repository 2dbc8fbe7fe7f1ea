package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.social.ChatSettingsActivityStation;
import com.dorrotro.common.router.social.ModifyNickNameStation;
import com.dorrotro.common.router.social.MyFriendStation;
import com.dorrotro.common.router.social.WCChatActivityStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Central table of routing targets. Each target is a module name, a scheme, one or more paths and
 * an activity class name, plus factory methods that build a station for it.
 */
public class Router {
    /**
     * Routing data for the Social module. Every target here uses the same pattern: a no-argument
     * create method, a uri-based create method, and a get method that reads from an Intent.
     */
    public static class Social {
        public static String MODULE_NAME = "Social";

        /**
         * All ten schemes hold the same value, so the scheme alone never tells the targets apart;
         * the path is what separates them. They are still kept as separate constants, one per
         * target, so each target's scheme can be changed on its own.
         */
        public static final String SCHEME_SOCIALCHATHOMEACTIVITY = "ixvirio://";
        public static final String SCHEME_SEARCHMSG = "ixvirio://";
        public static final String SCHEME_WCCHATACTIVITY = "ixvirio://";
        public static final String SCHEME_COMMONWORDSACTIVITY = "ixvirio://";
        public static final String SCHEME_CUSTOMCOMMONWORDACTIVITY = "ixvirio://";
        public static final String SCHEME_CHATSETTINGSACTIVITY = "ixvirio://";
        public static final String SCHEME_MYTASKCENTER = "ixvirio://";
        public static final String SCHEME_MYFRIEND = "ixvirio://";
        public static final String SCHEME_MODIFYNICKNAME = "ixvirio://";
        public static final String SCHEME_SOCIALVISITACTIVITY = "ixvirio://";

        /**
         * Each path is held in an array, though every array here has exactly one element. The
         * no-argument create methods always use element 0, so if more aliases are added, element 0
         * stays the path used when a station is built in code.
         */
        public static final String[] PATH_SOCIALCHATHOMEACTIVITY = {"ixvirio.social.chat.home"};
        public static final String[] PATH_SEARCHMSG = {"ixvirio.social.chat.search"};
        public static final String[] PATH_WCCHATACTIVITY = {"ixvirio.social.chat"};
        public static final String[] PATH_COMMONWORDSACTIVITY = {"ixvirio.social.commonText"};
        public static final String[] PATH_CUSTOMCOMMONWORDACTIVITY = {"ixvirio.social.commonText.add"};
        public static final String[] PATH_CHATSETTINGSACTIVITY = {"ixvirio.social.chat.setting"};
        public static final String[] PATH_MYTASKCENTER = {"ixvirio.social.taskcenter"};
        public static final String[] PATH_MYFRIEND = {"ixvirio.social.friends"};
        public static final String[] PATH_MODIFYNICKNAME = {"ixvirio.social.modifynickname"};
        public static final String[] PATH_SOCIALVISITACTIVITY = {"ixvirio.social.visit"};

        /**
         * Activity classes are named by string rather than by class reference, so the compiler
         * does not check them. If one of these activities is renamed or moved, the matching
         * constant must be updated by hand.
         */
        public static final String ACTIVITY_SOCIALCHATHOMEACTIVITY = "com.ixvirio.app.social.view.activity.SocialChatHomeActivity";
        public static final String ACTIVITY_SEARCHMSG = "com.ixvirio.app.social.chat.ui.activity.SearchMsgActivity";
        public static final String ACTIVITY_WCCHATACTIVITY = "com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity";
        public static final String ACTIVITY_COMMONWORDSACTIVITY = "com.ixvirio.app.social.chat.ui.activity.CommonWordsActivity";
        public static final String ACTIVITY_CUSTOMCOMMONWORDACTIVITY = "com.ixvirio.app.social.chat.ui.activity.CustomCommonWordActivity";
        public static final String ACTIVITY_CHATSETTINGSACTIVITY = "com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity";
        public static final String ACTIVITY_MYTASKCENTER = "com.ixvirio.app.social.view.activity.MyTaskCenterActivity";
        public static final String ACTIVITY_MYFRIEND = "com.ixvirio.app.social.view.activity.MyFriendActivity";
        public static final String ACTIVITY_MODIFYNICKNAME = "com.ixvirio.app.social.view.activity.ModifyNickNameActivity";
        public static final String ACTIVITY_SOCIALVISITACTIVITY = "com.ixvirio.app.social.view.activity.SocialVisitActivity";

        /**
         * Builds a station from constants alone, using the first path alias. It carries no uri
         * data, so any parameters are set by the caller on the returned station.
         */
        public static BaseStation createSocialChatHomeActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALCHATHOMEACTIVITY, PATH_SOCIALCHATHOMEACTIVITY[0], ACTIVITY_SOCIALCHATHOMEACTIVITY);
            return station;
        }

        /**
         * Package-private, so only code in this package can build a station from an incoming uri.
         * The module, scheme and activity are fixed here, and the uri's parameters are read
         * through the given parser.
         */
        static BaseStation createSocialChatHomeActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            // Uses the path passed in rather than PATH_SOCIALCHATHOMEACTIVITY[0], so the station
            // records whatever path the caller supplies.
            station.set(MODULE_NAME, SCHEME_SOCIALCHATHOMEACTIVITY, path, ACTIVITY_SOCIALCHATHOMEACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Never calls set with this target's constants. Module, path and activity come only from
         * what the Intent carries, so the result is the same as getBaseStationFromIntent.
         */
        public static BaseStation getSocialChatHomeActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createSearchMsgStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SEARCHMSG, PATH_SEARCHMSG[0], ACTIVITY_SEARCHMSG);
            return station;
        }

        static BaseStation createSearchMsgStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SEARCHMSG, path, ACTIVITY_SEARCHMSG);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getSearchMsgStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Unlike most targets, this one uses a WCChatActivityStation subclass, and its create and
         * get methods return that type. Any target whose station type changes needs all three
         * methods changed together.
         */
        public static WCChatActivityStation createWCChatActivityStation() {
            WCChatActivityStation station = new WCChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCCHATACTIVITY, PATH_WCCHATACTIVITY[0], ACTIVITY_WCCHATACTIVITY);
            return station;
        }

        static WCChatActivityStation createWCChatActivityStation(Uri uri, String path, UriParamsParser parser) {
            WCChatActivityStation station = new WCChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCCHATACTIVITY, path, ACTIVITY_WCCHATACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Differs from getBaseStationFromIntent only in the type it creates, so the returned
         * object exposes the WCChatActivityStation members. As with the other get methods, none of
         * this target's constants are applied.
         */
        public static WCChatActivityStation getWCChatActivityStation(Intent intent) {
            WCChatActivityStation station = new WCChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createCommonWordsActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_COMMONWORDSACTIVITY, PATH_COMMONWORDSACTIVITY[0], ACTIVITY_COMMONWORDSACTIVITY);
            return station;
        }

        static BaseStation createCommonWordsActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_COMMONWORDSACTIVITY, path, ACTIVITY_COMMONWORDSACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getCommonWordsActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createCustomCommonWordActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_CUSTOMCOMMONWORDACTIVITY, PATH_CUSTOMCOMMONWORDACTIVITY[0], ACTIVITY_CUSTOMCOMMONWORDACTIVITY);
            return station;
        }

        static BaseStation createCustomCommonWordActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_CUSTOMCOMMONWORDACTIVITY, path, ACTIVITY_CUSTOMCOMMONWORDACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getCustomCommonWordActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static ChatSettingsActivityStation createChatSettingsActivityStation() {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.set(MODULE_NAME, SCHEME_CHATSETTINGSACTIVITY, PATH_CHATSETTINGSACTIVITY[0], ACTIVITY_CHATSETTINGSACTIVITY);
            return station;
        }

        static ChatSettingsActivityStation createChatSettingsActivityStation(Uri uri, String path, UriParamsParser parser) {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.set(MODULE_NAME, SCHEME_CHATSETTINGSACTIVITY, path, ACTIVITY_CHATSETTINGSACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ChatSettingsActivityStation getChatSettingsActivityStation(Intent intent) {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createMyTaskCenterStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MYTASKCENTER, PATH_MYTASKCENTER[0], ACTIVITY_MYTASKCENTER);
            return station;
        }

        static BaseStation createMyTaskCenterStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MYTASKCENTER, path, ACTIVITY_MYTASKCENTER);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getMyTaskCenterStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static MyFriendStation createMyFriendStation() {
            MyFriendStation station = new MyFriendStation();
            station.set(MODULE_NAME, SCHEME_MYFRIEND, PATH_MYFRIEND[0], ACTIVITY_MYFRIEND);
            return station;
        }

        static MyFriendStation createMyFriendStation(Uri uri, String path, UriParamsParser parser) {
            MyFriendStation station = new MyFriendStation();
            station.set(MODULE_NAME, SCHEME_MYFRIEND, path, ACTIVITY_MYFRIEND);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static MyFriendStation getMyFriendStation(Intent intent) {
            MyFriendStation station = new MyFriendStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static ModifyNickNameStation createModifyNickNameStation() {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.set(MODULE_NAME, SCHEME_MODIFYNICKNAME, PATH_MODIFYNICKNAME[0], ACTIVITY_MODIFYNICKNAME);
            return station;
        }

        static ModifyNickNameStation createModifyNickNameStation(Uri uri, String path, UriParamsParser parser) {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.set(MODULE_NAME, SCHEME_MODIFYNICKNAME, path, ACTIVITY_MODIFYNICKNAME);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ModifyNickNameStation getModifyNickNameStation(Intent intent) {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createSocialVisitActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALVISITACTIVITY, PATH_SOCIALVISITACTIVITY[0], ACTIVITY_SOCIALVISITACTIVITY);
            return station;
        }

        static BaseStation createSocialVisitActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALVISITACTIVITY, path, ACTIVITY_SOCIALVISITACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getSocialVisitActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Generic counterpart of the per-target get methods. It is not tied to any module, so it suits
     * an Intent whose target has no dedicated station subclass.
     */
    public static BaseStation getBaseStationFromIntent(Intent intent) {
        BaseStation station = new BaseStation();
        station.setDataFromIntent(intent);
        return station;
    }
}
