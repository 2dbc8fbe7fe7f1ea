package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.party.ScoreProductDetailStation;
import com.dorrotro.common.router.party.ScoreRecordStation;
import com.dorrotro.common.router.party.TeenagerModeEditActivityStation;
import com.dorrotro.common.router.settings.SettingTheOtherAvatarPreviewStation;
import com.dorrotro.common.router.settings.SettingWebPageStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Routing table grouped by module. Each nested class holds path arrays and, per screen, up to
 * three factories. A public one builds a station from the first path. A package-private one builds
 * it from a caller-supplied path and fills its data from a Uri. A public one only restores data
 * from an Intent. Stations name their target screen by a fully qualified class name string, which
 * the compiler does not check. Renaming or moving a screen class therefore needs the matching
 * strings edited by hand, or navigation points at a class that no longer exists.
 */
public class Router {

    /**
     * 派对
     */
    public static class Party {
        /**
         * MODULE_NAME is not final, and the factories read it on each call. A station records
         * whatever value the field holds when it is built, not the value it had at class load.
         */
        public static String MODULE_NAME = "Party";  //模块名称

        /**
         * Each path array here holds one entry, and the no-data factory reads only index 0. Paths
         * in this table come in two shapes: a slash form as here, and a dotted form as in the
         * entries below. Nothing in this class converts between them, so any lookup must use the
         * exact stored string.
         */
        public static final String[] PATH_TEENAGERMODEEDITACTIVITY = new String[]{"/router/teenager/edit"};  //路径 -- 0
        /**
         * 积分商城--金币商城
         */
        public static final String[] PATH_SCOREMALL = new String[]{"ixvirio.party.shop"};  //路径 -- 0
        /**
         * 积分记录
         */
        public static final String[] PATH_SCORERECORD = new String[]{"ixvirio.party.shop.record"};  //路径 -- 0
        public static final String[] PATH_SCOREPRODUCTDETAIL = new String[]{"ixvirio.party.shop.detail"};  //路径 -- 0

        /**
         * 创建跳转到 TeenagerModeEditActivity 的 Station，但不含数据
         *
         * @return TeenagerModeEditActivityStation
         */
        public static TeenagerModeEditActivityStation createTeenagerModeEditActivityStation() {
            // A new station is built on every call; nothing is cached or shared between callers,
            // so changing one station does not affect another.
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            // The arguments to set are, in order: module name, scheme, path and target class name.
            // The scheme and class name are literals repeated in each overload, so retargeting a
            // screen means editing both the no-data factory and the Uri overload.
            station.set(MODULE_NAME, "ixvirio://", PATH_TEENAGERMODEEDITACTIVITY[0], "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity");
            return station;
        }

        /**
         * 创建跳转到 TeenagerModeEditActivity 的 Station，含数据
         *
         * @return TeenagerModeEditActivityStation
         */
        static TeenagerModeEditActivityStation createTeenagerModeEditActivityStation(Uri uri, String path, UriParamsParser parser) {
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            // The stored path is the one passed in, not PATH_TEENAGERMODEEDITACTIVITY[0], so the
            // station carries whatever path the caller matched. This overload is package-private,
            // so only code in this package can build a station from a Uri.
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity");
            // Data from the Uri is added after set, to a station whose module, path and target are
            // already filled in. The parser passed in decides how the Uri parameters are read.
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 TeenagerModeEditActivity 的 Station
         *
         * @return TeenagerModeEditActivityStation
         */
        public static TeenagerModeEditActivityStation getTeenagerModeEditActivityStation(Intent intent) {
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            // Only the data carried by the Intent is restored. set is never called here, so this
            // method assigns no module, scheme, path or target class. Use it on the receiving
            // screen to read what the sender put in the Intent, not to build a station for
            // navigation.
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 ScoreMallActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createScoreMallStation() {
            BaseStation station = new BaseStation();
            // This screen uses a plain BaseStation, unlike the typed stations for the other Party
            // screens. Its target class sits under the playpark package while its module name is
            // Party: the module name and the Java package of the target are independent.
            station.set(MODULE_NAME, "ixvirio://", PATH_SCOREMALL[0], "com.ixvirio.app.presentation.home.playpark.activity.ScoreMallActivity");
            return station;
        }

        /**
         * 创建跳转到 ScoreMallActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createScoreMallStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.playpark.activity.ScoreMallActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 ScoreMallActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getScoreMallStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 ScoreRecordActivity 的 Station，但不含数据
         *
         * @return ScoreRecordStation
         */
        public static ScoreRecordStation createScoreRecordStation() {
            ScoreRecordStation station = new ScoreRecordStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SCORERECORD[0], "com.ixvirio.app.presentation.home.playpark.activity.ScoreRecordActivity");
            return station;
        }

        /**
         * 创建跳转到 ScoreRecordActivity 的 Station，含数据
         *
         * @return ScoreRecordStation
         */
        static ScoreRecordStation createScoreRecordStation(Uri uri, String path, UriParamsParser parser) {
            ScoreRecordStation station = new ScoreRecordStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.playpark.activity.ScoreRecordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 ScoreRecordActivity 的 Station
         *
         * @return ScoreRecordStation
         */
        public static ScoreRecordStation getScoreRecordStation(Intent intent) {
            ScoreRecordStation station = new ScoreRecordStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 ScoreProductDetailActivity 的 Station，但不含数据
         *
         * @return ScoreProductDetailStation
         */
        public static ScoreProductDetailStation createScoreProductDetailStation() {
            ScoreProductDetailStation station = new ScoreProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SCOREPRODUCTDETAIL[0], "com.ixvirio.app.presentation.home.playpark.activity.ScoreProductDetailActivity");
            return station;
        }

        /**
         * 创建跳转到 ScoreProductDetailActivity 的 Station，含数据
         *
         * @return ScoreProductDetailStation
         */
        static ScoreProductDetailStation createScoreProductDetailStation(Uri uri, String path, UriParamsParser parser) {
            ScoreProductDetailStation station = new ScoreProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.playpark.activity.ScoreProductDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 ScoreProductDetailActivity 的 Station
         *
         * @return ScoreProductDetailStation
         */
        public static ScoreProductDetailStation getScoreProductDetailStation(Intent intent) {
            ScoreProductDetailStation station = new ScoreProductDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Flutter
     */
    public static class Flutter {
        public static String MODULE_NAME = "Flutter";  //模块名称

        /**
         * The SCHEME_ and ACTIVITY_ constants hold the same values the factories below use.
         * However, the factories repeat the literals instead of reading these fields. Editing a
         * constant alone therefore does not change where a created station points.
         */
        public static final String SCHEME_ENAIGARDEN = "ixvirio://";
        public static final String ACTIVITY_ENAIGARDEN = "com.ixvirio.app.presentation.home.view.flutter.GardenFlutterActivity";
        /**
         * The dotted path here ends in a digit; lookups compare the full string, so the suffix is
         * part of the path.
         */
        public static final String[] PATH_ENAIGARDEN = new String[]{"ixvirio.garden.index1"};  //路径 -- 0

        /**
         * 创建跳转到 GardenFlutterActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createEnaiGardenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ENAIGARDEN[0], "com.ixvirio.app.presentation.home.view.flutter.GardenFlutterActivity");
            return station;
        }

        /**
         * 创建跳转到 GardenFlutterActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createEnaiGardenStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.view.flutter.GardenFlutterActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 GardenFlutterActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getEnaiGardenStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Store declares only its module name; it has no paths or factories.
     */
    public static class Store {
        public static String MODULE_NAME = "Store";  //模块名称

    }

    /**
     * 设置
     */
    public static class Settings {
        public static String MODULE_NAME = "Settings";  //模块名称

        /**
         * Every SCHEME_ constant in this class holds the same scheme string, and the factories
         * below use their own literal copy of it rather than these fields. The same holds for the
         * ACTIVITY_ constants. Keep constant and literal in step when either changes.
         */
        public static final String SCHEME_SETTINGS = "ixvirio://";
        public static final String ACTIVITY_SETTINGS = "com.ixvirio.app.classes.settings.SettingsActivity";
        public static final String[] PATH_SETTINGS = new String[]{"ixvirio.setting.settings"};  //路径 -- 0
        public static final String SCHEME_ABOUT = "ixvirio://";
        public static final String ACTIVITY_ABOUT = "com.ixvirio.app.classes.settings.AboutActivity";
        public static final String[] PATH_ABOUT = new String[]{"ixvirio.setting.About"};  //路径 -- 0
        public static final String SCHEME_UPDATE = "ixvirio://";
        public static final String ACTIVITY_UPDATE = "com.ixvirio.app.classes.settings.UpdateActivity";
        public static final String[] PATH_UPDATE = new String[]{"ixvirio.setting.Update"};  //路径 -- 0
        public static final String SCHEME_SETTINGTHEOTHER = "ixvirio://";
        public static final String ACTIVITY_SETTINGTHEOTHER = "com.ixvirio.app.classes.settings.SettingTheOtherActivity";
        public static final String[] PATH_SETTINGTHEOTHER = new String[]{"ixvirio.setting.SettingTheOther"};  //路径 -- 0
        public static final String SCHEME_SETTINGTHEOTHERAVATARPREVIEW = "ixvirio://";
        public static final String ACTIVITY_SETTINGTHEOTHERAVATARPREVIEW = "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity";
        public static final String[] PATH_SETTINGTHEOTHERAVATARPREVIEW = new String[]{"ixvirio.setting.SettingTheOtherAvatarPreview"};  //路径 -- 0
        public static final String SCHEME_SETTINGRELEASE = "ixvirio://";
        public static final String ACTIVITY_SETTINGRELEASE = "com.ixvirio.app.classes.settings.SettingReleaseActivity";
        public static final String[] PATH_SETTINGRELEASE = new String[]{"ixvirio.setting.SettingRelease"};  //路径 -- 0
        public static final String SCHEME_SETTINGFEEDBACK = "ixvirio://";
        public static final String ACTIVITY_SETTINGFEEDBACK = "com.ixvirio.app.classes.settings.SettingFeedbackActivity";
        /**
         * Paths are not derived from the module or class name. This one, and the help and
         * announcement paths below, do not use the setting prefix the others share, so a lookup
         * must use the stored string exactly.
         */
        public static final String[] PATH_SETTINGFEEDBACK = new String[]{"ixvirio.feedback"};  //路径 -- 0
        public static final String SCHEME_SETTINGHELP = "ixvirio://";
        public static final String ACTIVITY_SETTINGHELP = "com.ixvirio.app.classes.settings.SettingHelpActivity";
        /**
         * This path sits under a different dotted prefix from the other Settings entries, even
         * though its target is in the settings package.
         */
        public static final String[] PATH_SETTINGHELP = new String[]{"ixvirio.street.SettingHelp"};  //路径 -- 0
        public static final String SCHEME_SETTINGNEWS = "ixvirio://";
        public static final String ACTIVITY_SETTINGNEWS = "com.ixvirio.app.classes.settings.SettingNewsActivity";
        public static final String[] PATH_SETTINGNEWS = new String[]{"ixvirio.announcement"};  //路径 -- 0
        public static final String SCHEME_SETTINGAPPCONFIG = "ixvirio://";
        public static final String ACTIVITY_SETTINGAPPCONFIG = "com.ixvirio.app.classes.settings.SettingAppConfigActivity";
        public static final String[] PATH_SETTINGAPPCONFIG = new String[]{"ixvirio.setting.SettingAppConfig"};  //路径 -- 0
        public static final String SCHEME_SETTINGALERT = "ixvirio://";
        public static final String ACTIVITY_SETTINGALERT = "com.ixvirio.app.classes.settings.SettingAlertActivity";
        public static final String[] PATH_SETTINGALERT = new String[]{"ixvirio.setting.SettingAlert"};  //路径 -- 0
        public static final String SCHEME_SETTINGPERSONAL = "ixvirio://";
        /**
         * This target and the account target below live in the settings.account subpackage, not in
         * settings. The class name string must carry the full package.
         */
        public static final String ACTIVITY_SETTINGPERSONAL = "com.ixvirio.app.classes.settings.account.SettingPersonalActivity";
        public static final String[] PATH_SETTINGPERSONAL = new String[]{"ixvirio.setting.SettingPersonal"};  //路径 -- 0
        public static final String SCHEME_SETTINGWEBPAGE = "ixvirio://";
        /**
         * This target class name has no Activity suffix. The factory's string matches it exactly,
         * and both must match the real class name.
         */
        public static final String ACTIVITY_SETTINGWEBPAGE = "com.ixvirio.app.classes.settings.SettingWebPage";
        public static final String[] PATH_SETTINGWEBPAGE = new String[]{"ixvirio.setting.SettingWebPage"};  //路径 -- 0
        public static final String SCHEME_SETTINGACCOUNT = "ixvirio://";
        public static final String ACTIVITY_SETTINGACCOUNT = "com.ixvirio.app.classes.settings.account.SettingAccountActivity";
        /**
         * This Settings path uses the slash form, unlike its neighbours. A caller matching
         * incoming paths has to accept both shapes for this module.
         */
        public static final String[] PATH_SETTINGACCOUNT = new String[]{"/router/setting/account"};  //路径 -- 0
        public static final String SCHEME_SETTINGBEAUTY = "ixvirio://";
        public static final String ACTIVITY_SETTINGBEAUTY = "com.ixvirio.app.classes.settings.SettingBeautyActivity";
        public static final String[] PATH_SETTINGBEAUTY = new String[]{"ixvirio.setting.beauty"};  //路径 -- 0
        public static final String SCHEME_SETTINGSOCIALPRIVACY = "ixvirio://";
        public static final String ACTIVITY_SETTINGSOCIALPRIVACY = "com.ixvirio.app.classes.settings.SettingSocialPrivacyActivity";
        public static final String[] PATH_SETTINGSOCIALPRIVACY = new String[]{"ixvirio.setting.social.privacy"};  //路径 -- 0
        public static final String SCHEME_SETTINGSOCIALBLACKLIST = "ixvirio://";
        public static final String ACTIVITY_SETTINGSOCIALBLACKLIST = "com.ixvirio.app.classes.settings.SettingSocialBlackListActivity";
        public static final String[] PATH_SETTINGSOCIALBLACKLIST = new String[]{"ixvirio.setting.social.blacklist"};  //路径 -- 0
        public static final String SCHEME_SIGNREMIND = "ixvirio://";
        public static final String ACTIVITY_SIGNREMIND = "com.ixvirio.app.classes.settings.sign365.Sign365RemindActivity";
        public static final String[] PATH_SIGNREMIND = new String[]{"ixvirio.router.clock"};  //路径 -- 0

        /**
         * 创建跳转到 SettingsActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingsStation() {
            BaseStation station = new BaseStation();
            // The path comes from PATH_SETTINGS[0] at call time. The Uri overload below stores the
            // caller's path instead, so the two factories can record different paths for the same
            // screen.
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGS[0], "com.ixvirio.app.classes.settings.SettingsActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingsActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingsStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingsActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingsStation(Intent intent) {
            BaseStation station = new BaseStation();
            // As with the other Intent getters, only data is restored here. A station returned by
            // this method has no module, path or target assigned by this code.
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 AboutActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createAboutStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ABOUT[0], "com.ixvirio.app.classes.settings.AboutActivity");
            return station;
        }

        /**
         * 创建跳转到 AboutActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createAboutStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.AboutActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 AboutActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getAboutStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 UpdateActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createUpdateStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_UPDATE[0], "com.ixvirio.app.classes.settings.UpdateActivity");
            return station;
        }

        /**
         * 创建跳转到 UpdateActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createUpdateStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.UpdateActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 UpdateActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getUpdateStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingTheOtherActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingTheOtherStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHER[0], "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingTheOtherActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingTheOtherStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingTheOtherActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingTheOtherStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingTheOtherAvatarPreviewActivity 的 Station，但不含数据
         *
         * @return SettingTheOtherAvatarPreviewStation
         */
        public static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation() {
            // This screen has its own station type, so callers get whatever typed accessors that
            // class defines rather than a plain BaseStation.
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHERAVATARPREVIEW[0], "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingTheOtherAvatarPreviewActivity 的 Station，含数据
         *
         * @return SettingTheOtherAvatarPreviewStation
         */
        static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation(Uri uri, String path, UriParamsParser parser) {
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            // The typed station gets the same module, scheme and target as its no-data twin above;
            // only the path differs, coming from the caller.
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingTheOtherAvatarPreviewActivity 的 Station
         *
         * @return SettingTheOtherAvatarPreviewStation
         */
        public static SettingTheOtherAvatarPreviewStation getSettingTheOtherAvatarPreviewStation(Intent intent) {
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            // The typed station is what gets filled here, so the receiving screen can read the
            // Intent data through that type.
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingReleaseActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingReleaseStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGRELEASE[0], "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingReleaseActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingReleaseStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingReleaseActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingReleaseStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingFeedbackActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingFeedbackStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGFEEDBACK[0], "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingFeedbackActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingFeedbackStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingFeedbackActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingFeedbackStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingHelpActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingHelpStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGHELP[0], "com.ixvirio.app.classes.settings.SettingHelpActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingHelpActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingHelpStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingHelpActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingHelpActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingHelpStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingNewsActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingNewsStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNEWS[0], "com.ixvirio.app.classes.settings.SettingNewsActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingNewsActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingNewsStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingNewsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingNewsActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingNewsStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingAppConfigActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingAppConfigStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGAPPCONFIG[0], "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingAppConfigActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingAppConfigStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingAppConfigActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingAppConfigStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingAlertActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingAlertStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGALERT[0], "com.ixvirio.app.classes.settings.SettingAlertActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingAlertActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingAlertStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingAlertActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingAlertActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingAlertStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingPersonalActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingPersonalStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGPERSONAL[0], "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingPersonalActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingPersonalStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 SettingPersonalActivity 的 Station
         *
         * @return BaseStation
         */
        public static BaseStation getSettingPersonalStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingWebPage 的 Station，但不含数据
         *
         * @return SettingWebPageStation
         */
        public static SettingWebPageStation createSettingWebPageStation() {
            // A typed station is returned here, built from PATH_SETTINGWEBPAGE[0] with the target
            // string matching ACTIVITY_SETTINGWEBPAGE.
            SettingWebPageStation station = new SettingWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGWEBPAGE[0], "com.ixvirio.app.classes.settings.SettingWebPage");
            return station;
        }

    }
}
