package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.forum.ForumGroupDetailStation;
import com.dorrotro.common.router.forum.ForumPostStation;
import com.dorrotro.common.router.game.NativeGameStation;
import com.dorrotro.common.router.game.WebGameStation;
import com.dorrotro.common.router.menses.MensesSettingStation;
import com.dorrotro.common.router.settings.SettingWebPageStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Each nested class groups one module's target activity names, schemes and accepted paths. It also
 * holds up to three factories per screen: a public no-arg one using the first path, a
 * package-private one that takes the path and parameters from a URI, and a public one that
 * restores a station from an Intent.
 */
public class Router {

    public static class Forum {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_FORUM = "com.ixvirio.app.feature.forum.view.activity.ForumActivity";
        /**
         * These are plain strings, not class references. Renaming or moving an activity class
         * still compiles but leaves the value stale. Each value must match the target's fully
         * qualified class name exactly.
         */
        public static final String ACTIVITY_FORUMCOLLECTION = "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity";
        public static final String ACTIVITY_FORUMCOLLEGE = "com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity";
        public static final String ACTIVITY_FORUMEDITNICKNAME = "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity";
        public static final String ACTIVITY_FORUMEDITUSERINFO = "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity";
        public static final String ACTIVITY_FORUMEVENTDETAIL = "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity";
        public static final String ACTIVITY_FORUMEVENTLIST = "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity";
        public static final String ACTIVITY_FORUMGROUPDETAIL = "com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity";
        public static final String ACTIVITY_FORUMGROUPSELECT = "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity";
        public static final String ACTIVITY_FORUMNOTIFICATION = "com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity";
        public static final String ACTIVITY_FORUMPOST = "com.ixvirio.app.feature.forum.view.activity.ForumPostActivity";
        public static final String ACTIVITY_FORUMREGISTER = "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity";
        public static final String ACTIVITY_FORUMREPLIES = "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity";
        public static final String ACTIVITY_FORUMREPLY = "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity";
        public static final String ACTIVITY_FORUMSETTING = "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity";
        public static final String ACTIVITY_FORUMUSER = "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity";
        public static final String ACTIVITY_REVIEW = "com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity";
        public static final String ACTIVITY_SHOWLOVEACTIVITY = "com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity";
        public static final String ACTIVITY_TOPIC = "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity";

        /**
         * This field is not final, and every factory in this nested class reads it at call time.
         * Assigning a new value changes the module name of every station built afterwards,
         * including those built from a URI.
         */
        public static String MODULE_NAME = "Forum";

        /**
         * scheme
         */
        public static final String SCHEME_FORUM = "ixvirio://";
        /**
         * Every scheme constant holds the same value, but each screen reads only its own. Changing
         * one constant moves only that screen's stations.
         */
        public static final String SCHEME_FORUMCOLLECTION = "ixvirio://";
        public static final String SCHEME_FORUMCOLLEGE = "ixvirio://";
        public static final String SCHEME_FORUMEDITNICKNAME = "ixvirio://";
        public static final String SCHEME_FORUMEDITUSERINFO = "ixvirio://";
        public static final String SCHEME_FORUMEVENTDETAIL = "ixvirio://";
        public static final String SCHEME_FORUMEVENTLIST = "ixvirio://";
        public static final String SCHEME_FORUMGROUPDETAIL = "ixvirio://";
        public static final String SCHEME_FORUMGROUPSELECT = "ixvirio://";
        public static final String SCHEME_FORUMNOTIFICATION = "ixvirio://";
        public static final String SCHEME_FORUMPOST = "ixvirio://";
        public static final String SCHEME_FORUMREGISTER = "ixvirio://";
        public static final String SCHEME_FORUMREPLIES = "ixvirio://";
        public static final String SCHEME_FORUMREPLY = "ixvirio://";
        public static final String SCHEME_FORUMSETTING = "ixvirio://";
        public static final String SCHEME_FORUMUSER = "ixvirio://";
        public static final String SCHEME_REVIEW = "ixvirio://";
        public static final String SCHEME_SHOWLOVEACTIVITY = "ixvirio://";
        public static final String SCHEME_TOPIC = "ixvirio://";

        /**
         * Path参数的值(Value)
         */
        public static final String[] PATH_FORUMGROUPDETAIL = {"ixvirio.forum.topic.list"};
        /**
         * When a path array has several entries, the no-arg factory always takes index 0. For
         * notifications that gives "ixvirio.forum", not "ixvirio.forum.notification", so
         * reordering the array changes the path every outgoing station carries. Later entries are
         * never read inside this class.
         */
        public static final String[] PATH_FORUMNOTIFICATION = {"ixvirio.forum", "ixvirio.forum.notification"};
        public static final String[] PATH_FORUMPOST = {"ixvirio.forum.ForumPost"};
        public static final String[] PATH_FORUMGROUPSELECT = {"ixvirio.forum.ForumGroupSelect"};
        public static final String[] PATH_TOPIC = {"ixvirio.forum.topic"};
        public static final String[] PATH_REVIEW = {"ixvirio.forum.topic"};
        public static final String[] PATH_FORUMREPLIES = {"ixvirio.forum.ForumReplies"};
        public static final String[] PATH_FORUMEVENTDETAIL = {"ixvirio.forum.event"};
        public static final String[] PATH_FORUMEVENTLIST = {"ixvirio.forum.event.list"};
        public static final String[] PATH_FORUMREPLY = {"ixvirio.forum.ForumReply"};
        public static final String[] PATH_FORUMSETTING = {"ixvirio.forum.setting"};
        public static final String[] PATH_FORUMREGISTER = {"ixvirio.forum.register"};
        public static final String[] PATH_FORUMEDITUSERINFO = {"ixvirio.forum.ForumEditUserInfo"};
        public static final String[] PATH_FORUMCOLLECTION = {"ixvirio.forum.ForumCollection"};
        public static final String[] PATH_FORUMEDITNICKNAME = {"ixvirio.forum.ForumEditNickname"};
        public static final String[] PATH_FORUM = {"ixvirio.forum.index"};
        public static final String[] PATH_FORUMUSER = {"ixvirio.forum.ForumUser"};
        public static final String[] PATH_FORUMCOLLEGE = {"ixvirio.university"};
        public static final String[] PATH_SHOWLOVEACTIVITY = {"ixvirio.loveshow"};

        /**
         * createForumGroupDetailStation ，可以通过构造"ForumGroupDetailStation"来生成一个Router
         */
        public static ForumGroupDetailStation createForumGroupDetailStation() {
            // Each call constructs a new station, so changes made to one returned object do not
            // show up in another built by this method.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            // Indexing [0] requires the path array to hold at least one entry. An empty array
            // would throw ArrayIndexOutOfBoundsException on every call.
            forumGroupDetailStation.set(MODULE_NAME, SCHEME_FORUMGROUPDETAIL, PATH_FORUMGROUPDETAIL[0], ACTIVITY_FORUMGROUPDETAIL);
            return forumGroupDetailStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"ForumGroupDetailStation"来传递参数
         */
        static ForumGroupDetailStation createForumGroupDetailStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // The URI overloads are package-private. Only classes in com.dorrotro.common.router can
            // build stations from a parsed URI, while the no-arg and Intent factories are public.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            // The path argument is stored as given, not PATH_FORUMGROUPDETAIL[0]. A station built
            // from a URI therefore carries the caller's path, which can differ from the path the
            // no-arg factory would produce.
            forumGroupDetailStation.set(MODULE_NAME, SCHEME_FORUMGROUPDETAIL, path, ACTIVITY_FORUMGROUPDETAIL);
            // set runs before the URI data is applied. Every URI factory in this class keeps this
            // order, so stations of all kinds are filled the same way.
            forumGroupDetailStation.setDataFromUri(uri, uriParamsParser);
            return forumGroupDetailStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"ForumGroupDetailStation"对象
         */
        public static ForumGroupDetailStation getForumGroupDetailStation(Intent intent) {
            // Unlike the create factories, this one never calls set, so module, scheme, path and
            // activity are not assigned by this method. Whatever the returned station holds comes
            // only from what setDataFromIntent reads out of the Intent. The same holds for every
            // get...Station method in this class.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            forumGroupDetailStation.setDataFromIntent(intent);
            return forumGroupDetailStation;
        }

        /**
         * createForumNotificationStation ，可以通过构造"BaseStation"来生成一个Router
         * 互动通知
         */
        public static BaseStation createForumNotificationStation() {
            // Notifications use the plain BaseStation rather than a dedicated subclass. The create
            // and get methods for this screen therefore return BaseStation.
            BaseStation forumNotificationStation = new BaseStation();
            // With PATH_FORUMNOTIFICATION[0] this yields path "ixvirio.forum", the first of the
            // two notification paths.
            forumNotificationStation.set(MODULE_NAME, SCHEME_FORUMNOTIFICATION, PATH_FORUMNOTIFICATION[0], ACTIVITY_FORUMNOTIFICATION);
            return forumNotificationStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createForumNotificationStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.set(MODULE_NAME, SCHEME_FORUMNOTIFICATION, path, ACTIVITY_FORUMNOTIFICATION);
            forumNotificationStation.setDataFromUri(uri, uriParamsParser);
            return forumNotificationStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getForumNotificationStation(Intent intent) {
            // Returns a BaseStation, so callers cannot recover a subclass type from this method
            // even if the Intent came from one.
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.setDataFromIntent(intent);
            return forumNotificationStation;
        }

        /**
         * createForumPostStation ，可以通过构造"ForumPostStation"来生成一个Router
         */
        public static ForumPostStation createForumPostStation() {
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.set(MODULE_NAME, SCHEME_FORUMPOST, PATH_FORUMPOST[0], ACTIVITY_FORUMPOST);
            return forumPostStation;
        }

    }

    public static class Game {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_NATIVEGAME = "com.ixvirio.app.feature.game.AppGameActivity";
        public static final String ACTIVITY_WEBGAME = "com.ixvirio.app.classes.common.webview.WebGameActivity";

        public static String MODULE_NAME = "Game";

        /**
         * scheme
         */
        public static final String SCHEME_NATIVEGAME = "ixvirio://";
        public static final String SCHEME_WEBGAME = "ixvirio://";

        /**
         * Path参数的值(Value)
         */
        public static final String[] PATH_NATIVEGAME = {"ixvirio.entertainment.index"};
        public static final String[] PATH_WEBGAME = {"ixvirio.game"};

        /**
         * createNativeGameStation ，可以通过构造"NativeGameStation"来生成一个Router
         * 原生游戏入口
         */
        public static NativeGameStation createNativeGameStation() {
            NativeGameStation nativeGameStation = new NativeGameStation();
            nativeGameStation.set(MODULE_NAME, SCHEME_NATIVEGAME, PATH_NATIVEGAME[0], ACTIVITY_NATIVEGAME);
            return nativeGameStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"NativeGameStation"来传递参数
         */
        static NativeGameStation createNativeGameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            NativeGameStation nativeGameStation = new NativeGameStation();
            // The caller's path replaces PATH_NATIVEGAME[0] here, so a URI station keeps whatever
            // path the caller passes.
            nativeGameStation.set(MODULE_NAME, SCHEME_NATIVEGAME, path, ACTIVITY_NATIVEGAME);
            nativeGameStation.setDataFromUri(uri, uriParamsParser);
            return nativeGameStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"NativeGameStation"对象
         */
        public static NativeGameStation getNativeGameStation(Intent intent) {
            NativeGameStation nativeGameStation = new NativeGameStation();
            nativeGameStation.setDataFromIntent(intent);
            return nativeGameStation;
        }

        /**
         * createWebGameStation ，可以通过构造"WebGameStation"来生成一个Router
         * web页面游戏入口
         */
        public static WebGameStation createWebGameStation() {
            WebGameStation webGameStation = new WebGameStation();
            // Uses SCHEME_WEBGAME and PATH_WEBGAME, not the native game constants. The two game
            // entry points differ only in these values and in the station subclass.
            webGameStation.set(MODULE_NAME, SCHEME_WEBGAME, PATH_WEBGAME[0], ACTIVITY_WEBGAME);
            return webGameStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"WebGameStation"来传递参数
         */
        static WebGameStation createWebGameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            WebGameStation webGameStation = new WebGameStation();
            webGameStation.set(MODULE_NAME, SCHEME_WEBGAME, path, ACTIVITY_WEBGAME);
            webGameStation.setDataFromUri(uri, uriParamsParser);
            return webGameStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"WebGameStation"对象
         */
        public static WebGameStation getWebGameStation(Intent intent) {
            WebGameStation webGameStation = new WebGameStation();
            webGameStation.setDataFromIntent(intent);
            return webGameStation;
        }

    }

    public static class Menses {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_MENSES = "com.ixvirio.app.classes.extentions.menses.MensesActivity";
        public static final String ACTIVITY_MENSESEDITSEX = "com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity";
        public static final String ACTIVITY_MENSESSETTING = "com.ixvirio.app.classes.extentions.menses.MensesSettingActivity";

        public static String MODULE_NAME = "Menses";

        /**
         * scheme
         */
        public static final String SCHEME_MENSES = "ixvirio://";
        public static final String SCHEME_MENSESEDITSEX = "ixvirio://";
        public static final String SCHEME_MENSESSETTING = "ixvirio://";

        /**
        * Path参数的值(Value)
        */
        public static final String[] PATH_MENSES = {"ixvirio.mens", "ixvirio.menses"};
        public static final String[] PATH_MENSESSETTING = {"ixvirio.menses.MensesSetting"};
        public static final String[] PATH_MENSESEDITSEX = {"ixvirio.menses.MensesEditSex"};

        /**
         * createMensesStation ，可以通过构造"BaseStation"来生成一个Router
         * 用原生跳转到姨妈记录首页
         */
        public static BaseStation createMensesStation() {
            BaseStation mensesStation = new BaseStation();
            mensesStation.set(MODULE_NAME, SCHEME_MENSES, PATH_MENSES[0], ACTIVITY_MENSES);
            return mensesStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMensesStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation mensesStation = new BaseStation();
            mensesStation.set(MODULE_NAME, SCHEME_MENSES, path, ACTIVITY_MENSES);
            mensesStation.setDataFromUri(uri, uriParamsParser);
            return mensesStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMensesStation(Intent intent) {
            BaseStation mensesStation = new BaseStation();
            mensesStation.setDataFromIntent(intent);
            return mensesStation;
        }

        /**
        * createMensesSettingStation ，可以通过构造"MensesSettingStation"来生成一个Router
        */
        public static MensesSettingStation createMensesSettingStation() {
            MensesSettingStation mensesSettingStation = new MensesSettingStation();
            // The settings screen uses the subclass MensesSettingStation, while the home and
            // edit-role screens of this module use BaseStation.
            mensesSettingStation.set(MODULE_NAME, SCHEME_MENSESSETTING, PATH_MENSESSETTING[0], ACTIVITY_MENSESSETTING);
            return mensesSettingStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"MensesSettingStation"来传递参数
         */
        static MensesSettingStation createMensesSettingStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            MensesSettingStation mensesSettingStation = new MensesSettingStation();
            mensesSettingStation.set(MODULE_NAME, SCHEME_MENSESSETTING, path, ACTIVITY_MENSESSETTING);
            mensesSettingStation.setDataFromUri(uri, uriParamsParser);
            return mensesSettingStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"MensesSettingStation"对象
         */
        public static MensesSettingStation getMensesSettingStation(Intent intent) {
            MensesSettingStation mensesSettingStation = new MensesSettingStation();
            mensesSettingStation.setDataFromIntent(intent);
            return mensesSettingStation;
        }

        /**
        * createMensesEditSexStation ，可以通过构造"BaseStation"来生成一个Router
        * 用原生跳转到姨妈编辑角色界面
         */
        public static BaseStation createMensesEditSexStation() {
            BaseStation mensesEditSexStation = new BaseStation();
            // Uses PATH_MENSESEDITSEX[0], "ixvirio.menses.MensesEditSex". The array has one
            // entry, so no alias choice is involved.
            mensesEditSexStation.set(MODULE_NAME, SCHEME_MENSESEDITSEX, PATH_MENSESEDITSEX[0], ACTIVITY_MENSESEDITSEX);
            return mensesEditSexStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMensesEditSexStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation mensesEditSexStation = new BaseStation();
            mensesEditSexStation.set(MODULE_NAME, SCHEME_MENSESEDITSEX, path, ACTIVITY_MENSESEDITSEX);
            mensesEditSexStation.setDataFromUri(uri, uriParamsParser);
            return mensesEditSexStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMensesEditSexStation(Intent intent) {
            BaseStation mensesEditSexStation = new BaseStation();
            mensesEditSexStation.setDataFromIntent(intent);
            return mensesEditSexStation;
        }

    }

    public static class Settings {

        public static String MODULE_NAME = "Settings";

        /**
         * Path参数的值(Value)
         */
        public static final String[] PATH_SETTINGACCOUNT = {"/router/setting/account"};
        public static final String[] PATH_SETTINGBEAUTY = {"ixvirio.setting.beauty"};
        public static final String[] PATH_SETTINGSOCIALPRIVACY = {"ixvirio.setting.social.privacy"};
        public static final String[] PATH_SETTINGSOCIALBLACKLIST = {"ixvirio.setting.social.blacklist"};
        public static final String[] PATH_SIGNREMIND = {"ixvirio.router.clock"};

        /**
         * 通过UriParamsParser解析Uri参数，并生成"SettingWebPageStation"来传递参数
         */
        static SettingWebPageStation createSettingWebPageStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // This station has no no-arg factory in this class. It can only be built from a URI,
            // with the caller's path, or restored from an Intent. The activity name exists only as
            // this literal.
            SettingWebPageStation settingWebPageStation = new SettingWebPageStation();
            settingWebPageStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingWebPage");
            settingWebPageStation.setDataFromUri(uri, uriParamsParser);
            return settingWebPageStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"SettingWebPageStation"对象
         */
        public static SettingWebPageStation getSettingWebPageStation(Intent intent) {
            SettingWebPageStation settingWebPageStation = new SettingWebPageStation();
            settingWebPageStation.setDataFromIntent(intent);
            return settingWebPageStation;
        }

        /**
         * createSettingAccountStation ，可以通过构造"BaseStation"来生成一个Router
         * 跳转到账户设置
         */
        public static BaseStation createSettingAccountStation() {
            BaseStation settingAccountStation = new BaseStation();
            // This scheme and class name repeat the literals in the URI overload below. A change
            // here that is not copied there makes the two factories disagree.
            settingAccountStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGACCOUNT[0],
                    "com.ixvirio.app.classes.settings.account.SettingAccountActivity");
            return settingAccountStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingAccountStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation settingAccountStation = new BaseStation();
            // Must name the same activity and scheme as createSettingAccountStation() above,
            // because nothing shared ties the two together.
            settingAccountStation.set(MODULE_NAME, "ixvirio://", path,
                    "com.ixvirio.app.classes.settings.account.SettingAccountActivity");
            settingAccountStation.setDataFromUri(uri, uriParamsParser);
            return settingAccountStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingAccountStation(Intent intent) {
            BaseStation settingAccountStation = new BaseStation();
            settingAccountStation.setDataFromIntent(intent);
            return settingAccountStation;
        }

        /**
        * createSettingBeautyStation ，可以通过构造"BaseStation"来生成一个Router
        */
        public static BaseStation createSettingBeautyStation() {
            BaseStation settingBeautyStation = new BaseStation();
            // The class name is written inline and must match the literal in the URI overload
            // below.
            settingBeautyStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGBEAUTY[0],
                    "com.ixvirio.app.classes.settings.SettingBeautyActivity");
            return settingBeautyStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingBeautyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation settingBeautyStation = new BaseStation();
            settingBeautyStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingBeautyActivity");
            settingBeautyStation.setDataFromUri(uri, uriParamsParser);
            return settingBeautyStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingBeautyStation(Intent intent) {
            BaseStation settingBeautyStation = new BaseStation();
            settingBeautyStation.setDataFromIntent(intent);
            return settingBeautyStation;
        }

        /**
        * createSettingSocialPrivacyStation ，可以通过构造"BaseStation"来生成一个Router
        * 设置空间权限
        */
        public static BaseStation createSettingSocialPrivacyStation() {
            BaseStation settingSocialPrivacyStation = new BaseStation();
            // Must stay in step with the class name in the URI overload below. Both factories
            // route to the same activity only while the two literals agree.
            settingSocialPrivacyStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSOCIALPRIVACY[0],
                    "com.ixvirio.app.classes.settings.SettingSocialPrivacyActivity");
            return settingSocialPrivacyStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingSocialPrivacyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation settingSocialPrivacyStation = new BaseStation();
            settingSocialPrivacyStation.set(MODULE_NAME, "ixvirio://", path,
                    "com.ixvirio.app.classes.settings.SettingSocialPrivacyActivity");
            settingSocialPrivacyStation.setDataFromUri(uri, uriParamsParser);
            return settingSocialPrivacyStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingSocialPrivacyStation(Intent intent) {
            BaseStation settingSocialPrivacyStation = new BaseStation();
            settingSocialPrivacyStation.setDataFromIntent(intent);
            return settingSocialPrivacyStation;
        }

        /**
        * createSettingSocialBlackListStation ，可以通过构造"BaseStation"来生成一个Router
        * 设置黑名单
        */
        public static BaseStation createSettingSocialBlackListStation() {
            BaseStation settingSocialBlackListStation = new BaseStation();
            // The activity literal is duplicated in the URI overload below, so edit both together.
            settingSocialBlackListStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSOCIALBLACKLIST[0],
                    "com.ixvirio.app.classes.settings.SettingSocialBlackListActivity");
            return settingSocialBlackListStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingSocialBlackListStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation settingSocialBlackListStation = new BaseStation();
            settingSocialBlackListStation.set(MODULE_NAME, "ixvirio://", path,
                    "com.ixvirio.app.classes.settings.SettingSocialBlackListActivity");
            settingSocialBlackListStation.setDataFromUri(uri, uriParamsParser);
            return settingSocialBlackListStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingSocialBlackListStation(Intent intent) {
            BaseStation settingSocialBlackListStation = new BaseStation();
            settingSocialBlackListStation.setDataFromIntent(intent);
            return settingSocialBlackListStation;
        }

        /**
         * createSignRemindStation ，可以通过构造"BaseStation"来生成一个Router
         * 签到提醒设置
         */
        public static BaseStation createSignRemindStation() {
            BaseStation signRemindStation = new BaseStation();
            // Path "ixvirio.router.clock" and the sign365 remind activity. This literal also
            // appears in the URI overload below, so both must change together.
            signRemindStation.set(MODULE_NAME, "ixvirio://", PATH_SIGNREMIND[0],
                    "com.ixvirio.app.classes.settings.sign365.Sign365RemindActivity");
            return signRemindStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSignRemindStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation signRemindStation = new BaseStation();
            signRemindStation.set(MODULE_NAME, "ixvirio://", path,
                    "com.ixvirio.app.classes.settings.sign365.Sign365RemindActivity");
            signRemindStation.setDataFromUri(uri, uriParamsParser);
            return signRemindStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSignRemindStation(Intent intent) {
            BaseStation signRemindStation = new BaseStation();
            signRemindStation.setDataFromIntent(intent);
            return signRemindStation;
        }
    }

    public static class Million {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_MILLIONCOUPLE = "com.ixvirio.app.presentation.million.view.activity.MillionAnswerActivity";
        public static final String ACTIVITY_MILLIONCOUPLEMAIN = "com.ixvirio.app.presentation.million.view.activity.MillionMainActivity";

        public static String MODULE_NAME = "Million";

        /**
         * scheme
         */
        public static final String SCHEME_MILLIONCOUPLE = "ixvirio://";
        public static final String SCHEME_MILLIONCOUPLEMAIN = "ixvirio://";

        /**
        * Path参数的值(Value)
        */
        public static final String[] PATH_MILLIONCOUPLE = {"ixvirio.millionCouple.Answer"};
        /**
         * Three paths map to the same main screen. createMillionCoupleMainStation() uses only
         * index 0, "ixvirio.millionCoupleMain". The other two are not read in this class.
         */
        public static final String[] PATH_MILLIONCOUPLEMAIN = {"ixvirio.millionCoupleMain", "ixvirio.millcp", "ixvirio.MillionCouple"};

        /**
         * createMillionCoupleStation ，可以通过构造"BaseStation"来生成一个Router
         * 情侣答题
         */
        public static BaseStation createMillionCoupleStation() {
            BaseStation millionCoupleStation = new BaseStation();
            // Uses path "ixvirio.millionCouple.Answer", the only entry of PATH_MILLIONCOUPLE.
            millionCoupleStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLE, PATH_MILLIONCOUPLE[0], ACTIVITY_MILLIONCOUPLE);
            return millionCoupleStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMillionCoupleStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation millionCoupleStation = new BaseStation();
            // The caller's path is kept as given, so this station may carry a path other than
            // "ixvirio.millionCouple.Answer".
            millionCoupleStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLE, path, ACTIVITY_MILLIONCOUPLE);
            millionCoupleStation.setDataFromUri(uri, uriParamsParser);
            return millionCoupleStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMillionCoupleStation(Intent intent) {
            BaseStation millionCoupleStation = new BaseStation();
            millionCoupleStation.setDataFromIntent(intent);
            return millionCoupleStation;
        }

        /**
         * createMillionCoupleMainStation ，可以通过构造"BaseStation"来生成一个Router
         * 情侣答题主页
         */
        public static BaseStation createMillionCoupleMainStation() {
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLEMAIN, PATH_MILLIONCOUPLEMAIN[0], ACTIVITY_MILLIONCOUPLEMAIN);
            return millionCoupleMainStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMillionCoupleMainStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLEMAIN, path, ACTIVITY_MILLIONCOUPLEMAIN);
            millionCoupleMainStation.setDataFromUri(uri, uriParamsParser);
            return millionCoupleMainStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMillionCoupleMainStation(Intent intent) {
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.setDataFromIntent(intent);
            return millionCoupleMainStation;
        }

    }

}
