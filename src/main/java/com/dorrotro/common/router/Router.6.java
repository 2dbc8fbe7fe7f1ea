package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.common.router.home.HomeStation;
import com.dorrotro.common.router.home.LauncherStation;
import com.dorrotro.common.router.home.MusicStation;
import com.dorrotro.common.router.home.RewardVideoAdStation;
import com.dorrotro.common.router.home.SearchContentStation;
import com.dorrotro.common.router.home.SearchStation;
import com.dorrotro.common.router.home.SettingAvatarPreviewActivityStation;
import com.dorrotro.common.router.home.ShopDetailStation;
import com.dorrotro.common.router.home.TuiAAdStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Groups route definitions per module. Each route pairs a scheme, one or more hosts and a target
 * activity class name, and has factory methods that build a station from defaults, from a Uri, or
 * from an Intent.
 */
public class Router {


    /**
     * The stations for the Home module. Each route follows the same three-method pattern: a public
     * no-argument creator using PATH_X[0], a package-private creator that takes the host from the
     * caller and then reads the Uri, and a public getter that rebuilds a station from an Intent.
     */
    public static class Home {
        /**
         * Not final, so reassigning it changes the module name stamped on every station created
         * afterwards. Stations already built keep the value they were given, because set()
         * receives it at creation time.
         */
        public static String MODULE_NAME = "Home";

        public static final String SCHEME_LAUNCHER = "ixvirio://";
        public static final String[] PATH_LAUNCHER = new String[]{"ixvirio.launcher"};

        public static final String SCHEME_WELCOMEACTIVITY = "ixvirio://";
        public static final String[] PATH_WELCOMEACTIVITY = new String[]{"ixvirio.welcome"};

        public static final String SCHEME_HOME = "ixvirio://";
        /**
         * The first entry is the host used by createHomeStation(); the other two are extra hosts
         * for the same HomeActivity. For example, a Uri creator call with host
         * "ixvirio.garden.index" keeps that host but opens the same activity as "ixvirio.home".
         * Reordering the array changes the default host.
         */
        public static final String[] PATH_HOME = new String[]{"ixvirio.home","ixvirio.home.notification","ixvirio.garden.index"};

        public static final String SCHEME_BEAT = "ixvirio://";
        public static final String[] PATH_BEAT = new String[]{"ixvirio.home.beat"};

        public static final String SCHEME_HOMESHOPACTIVITY = "ixvirio://";
        public static final String[] PATH_HOMESHOPACTIVITY = new String[]{"ixvirio.street"};

        public static final String SCHEME_AD = "ixvirio://";
        public static final String[] PATH_AD = new String[]{"ixvirio.home.ad"};

        public static final String SCHEME_REWARDVIDEOAD = "ixvirio://";
        /**
         * Unlike most routes, this one uses slash form with a leading "/". It reaches set()
         * unchanged, with no conversion to the dotted form the other routes use.
         */
        public static final String[] PATH_REWARDVIDEOAD = new String[]{"/router/ad/reward"};

        public static final String SCHEME_TUIAAD = "ixvirio://";
        public static final String[] PATH_TUIAAD = new String[]{"/router/ad/tuiaad"};

        public static final String SCHEME_MUSIC = "ixvirio://";
        public static final String[] PATH_MUSIC = new String[]{"ixvirio.home.music"};

        public static final String SCHEME_SHOPDETAIL = "ixvirio://";
        public static final String[] PATH_SHOPDETAIL = new String[]{"ixvirio.home.shopDetail"};

        public static final String SCHEME_SEARCH = "ixvirio://";
        public static final String[] PATH_SEARCH = new String[]{"ixvirio.home.search"};

        public static final String SCHEME_SEARCHCONTENT = "ixvirio://";
        public static final String[] PATH_SEARCHCONTENT = new String[]{"ixvirio.home.searchContnet"};

        public static final String SCHEME_ANALYSIS = "ixvirio://";
        public static final String[] PATH_ANALYSIS = new String[]{"ixvirio.home.analysis"};

        public static final String SCHEME_MODEWAKE = "ixvirio://";
        /**
         * Two hosts lead to ModeWakeActivity. Because "ixvirio.home.ModeWake" is first,
         * createModeWakeStation() always uses it. "ixvirio.sleep.wake" reaches the station only
         * through the Uri creator.
         */
        public static final String[] PATH_MODEWAKE = new String[]{"ixvirio.home.ModeWake","ixvirio.sleep.wake"};

        public static final String SCHEME_MODESLEEP = "ixvirio://";
        /**
         * Two hosts lead to ModeSleepActivity. "ixvirio.modeSleep" is index 0 and becomes the
         * default host; "ixvirio.sleep.index" is carried only when a caller passes it to the Uri
         * creator.
         */
        public static final String[] PATH_MODESLEEP = new String[]{"ixvirio.modeSleep","ixvirio.sleep.index"};

        public static final String SCHEME_LOCKSCREEN = "ixvirio://";
        public static final String[] PATH_LOCKSCREEN = new String[]{"ixvirio.home.LockScreen"};

        public static final String SCHEME_LOCKSETTINGOPEN = "ixvirio://";
        public static final String[] PATH_LOCKSETTINGOPEN = new String[]{"ixvirio.home.LockSettingOpen"};

        public static final String SCHEME_LOCKSETTINGCLOSE = "ixvirio://";
        public static final String[] PATH_LOCKSETTINGCLOSE = new String[]{"ixvirio.home.LockSettingClose"};

        public static final String SCHEME_SETTINGAVATARPREVIEWACTIVITY = "ixvirio://";
        public static final String[] PATH_SETTINGAVATARPREVIEWACTIVITY = new String[]{"ixvirio.home.SettingAvatarPreview"};

        public static final String SCHEME_THEME = "ixvirio://";
        public static final String[] PATH_THEME = new String[]{"ixvirio.home.Theme"};

        public static final String SCHEME_TRACKDETAIL = "ixvirio://";
        public static final String[] PATH_TRACKDETAIL = new String[]{"ixvirio.home.TrackDetail"};

        public static final String SCHEME_NEWSDETAIL = "ixvirio://";
        public static final String[] PATH_NEWSDETAIL = new String[]{"ixvirio.home.NewsDetail"};

        public static final String SCHEME_HOMEREPLYLIST = "ixvirio://";
        public static final String[] PATH_HOMEREPLYLIST = new String[]{"ixvirio.home.HomeReplyList"};

        public static final String SCHEME_HOMENEWSLIST = "ixvirio://";
        public static final String[] PATH_HOMENEWSLIST = new String[]{"ixvirio.home.homenewslist"};

        public static final String SCHEME_VIDEOPREVIEW = "ixvirio://";
        public static final String[] PATH_VIDEOPREVIEW = new String[]{"/router/video"};

        public static final String SCHEME_HOMEICONSORT = "ixvirio://";
        public static final String[] PATH_HOMEICONSORT = new String[]{"ixvirio.home.IconSort"};

        public static final String SCHEME_TRANSACTIONRECORDS = "ixvirio://";
        public static final String[] PATH_TRANSACTIONRECORDS = new String[]{"ixvirio.trans"};

        public static final String SCHEME_YIQITINGACTIVITY = "ixvirio://";
        public static final String[] PATH_YIQITINGACTIVITY = new String[]{"ixvirio.listen"};


        /**
         * Activity targets are plain class-name strings, so the compiler does not check them, and
         * moving or renaming an activity needs the matching string updated. Routes with an
         * ACTIVITY_ constant need one edit. Routes that inline the name repeat it in both
         * creators, so both copies must change together.
         */
        public static final String ACTIVITY_WELCOMEACTIVITY = "com.dorrotro.feature.account.view.activity.WelcomeActivity";

        public static final String ACTIVITY_TUIAAD = "com.ixvirio.app.classes.common.webview.TuiaAdActivity";

        public static final String ACTIVITY_SHOPDETAIL = "com.ixvirio.app.presentation.home.view.activity.ShopDetailActivity";

        public static final String ACTIVITY_THEME = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";

        public static final String ACTIVITY_TRACKDETAIL = "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity";

        public static final String ACTIVITY_TRANSACTIONRECORDS = "com.ixvirio.app.presentation.home.view.activity.TransactionRecordsActivity";

        public static final String ACTIVITY_VIDEOPREVIEW = "com.ixvirio.app.singleton.home.view.activity.VideoPreviewActivity";

        public static final String ACTIVITY_YIQITINGACTIVITY = "com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity";

        /**
         * 打开启动页
         *
         * @return LauncherStation
         */
        public static LauncherStation createLauncherStation() {
            // Uses PATH_LAUNCHER[0] as the host. The launcher class name is repeated as a literal
            // in the Uri creator below, so the two copies must stay identical.
            LauncherStation station = new LauncherStation();
            station.set(MODULE_NAME, SCHEME_LAUNCHER, PATH_LAUNCHER[0], "com.dorrotro.feature.launcher.view.activity.LauncherActivity");
            return station;
        }

        /**
         * Package-private, so only code in com.dorrotro.common.router can build a station from an
         * incoming Uri. The host argument is stored as given and is not checked against
         * PATH_LAUNCHER, so a caller that matched an alias keeps that alias on the station.
         */
        static LauncherStation createLauncherStation(Uri uri, String host, UriParamsParser parser) {
            LauncherStation station = new LauncherStation();
            station.set(MODULE_NAME, SCHEME_LAUNCHER, host, "com.dorrotro.feature.launcher.view.activity.LauncherActivity");
            // This runs after set(), so anything setDataFromUri writes is applied on top of the
            // route fields. Swapping the two calls would let set() replace any of those fields
            // that the Uri data also fills.
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 LauncherStation
         *
         * @return LauncherStation
         */
        public static LauncherStation getLauncherStation(Intent intent) {
            // There is no set() call here, so module, scheme, host and activity are never assigned
            // by this method. The station holds only what setDataFromIntent reads from the Intent,
            // and the intent is passed through with no null check here.
            LauncherStation station = new LauncherStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开欢迎页
         *
         * @return BaseStation
         */
        public static BaseStation createWelcomeActivityStation() {
            // Both welcome creators use ACTIVITY_WELCOMEACTIVITY, so renaming that activity needs
            // only one edit.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_WELCOMEACTIVITY, PATH_WELCOMEACTIVITY[0], ACTIVITY_WELCOMEACTIVITY);
            return station;
        }

        /**
         * Same order as the other Uri creators: route fields first, then Uri data on top.
         */
        static BaseStation createWelcomeActivityStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_WELCOMEACTIVITY, host, ACTIVITY_WELCOMEACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getWelcomeActivityStation(Intent intent) {
            // The body is identical to the other BaseStation getters. Nothing here ties the result
            // to the welcome route; the returned type is the same for beat, analysis, sleep and
            // lock routes.
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开HomeActivity
         *
         * @return HomeStation
         */
        public static HomeStation createHomeStation() {
            HomeStation station = new HomeStation();
            // PATH_HOME[0] is "ixvirio.home", so a station made here never carries the
            // notification or garden hosts. Only the Uri creator can produce those.
            station.set(MODULE_NAME, SCHEME_HOME, PATH_HOME[0], "com.ixvirio.app.presentation.home.view.activity.HomeActivity");
            return station;
        }

        static HomeStation createHomeStation(Uri uri, String host, UriParamsParser parser) {
            HomeStation station = new HomeStation();
            // host may be any of the three PATH_HOME entries or any other string the caller
            // passes; every one of them opens HomeActivity.
            station.set(MODULE_NAME, SCHEME_HOME, host, "com.ixvirio.app.presentation.home.view.activity.HomeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 HomeStation
         *
         * @return HomeStation
         */
        public static HomeStation getHomeStation(Intent intent) {
            HomeStation station = new HomeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开BeatTaActivity
         *
         * @return BaseStation
         */
        public static BaseStation createBeatStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_BEAT, PATH_BEAT[0], "com.ixvirio.app.presentation.home.view.activity.BeatTaActivity");
            return station;
        }

        static BaseStation createBeatStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_BEAT, host, "com.ixvirio.app.presentation.home.view.activity.BeatTaActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getBeatStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开HomeShopActivty
         *
         * @return BaseStation
         */
        public static BaseStation createHomeShopActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_HOMESHOPACTIVITY, PATH_HOMESHOPACTIVITY[0], "com.ixvirio.app.presentation.home.view.activity.HomeShopActivty");
            return station;
        }

        static BaseStation createHomeShopActivityStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_HOMESHOPACTIVITY, host, "com.ixvirio.app.presentation.home.view.activity.HomeShopActivty");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getHomeShopActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开广告页
         *
         * @return AdStation
         */
        public static AdStation createAdStation() {
            AdStation station = new AdStation();
            station.set(MODULE_NAME, SCHEME_AD, PATH_AD[0], "com.dorrotro.feature.ads.view.activity.AdActivity");
            return station;
        }

        static AdStation createAdStation(Uri uri, String host, UriParamsParser parser) {
            AdStation station = new AdStation();
            station.set(MODULE_NAME, SCHEME_AD, host, "com.dorrotro.feature.ads.view.activity.AdActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 AdStation
         *
         * @return AdStation
         */
        public static AdStation getAdStation(Intent intent) {
            AdStation station = new AdStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开激励视频广告
         *
         * @return RewardVideoAdStation
         */
        public static RewardVideoAdStation createRewardVideoAdStation() {
            RewardVideoAdStation station = new RewardVideoAdStation();
            // The reward route's host is "/router/ad/reward", so set() receives a leading slash
            // here, while the dotted routes have none.
            station.set(MODULE_NAME, SCHEME_REWARDVIDEOAD, PATH_REWARDVIDEOAD[0], "com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity");
            return station;
        }

        static RewardVideoAdStation createRewardVideoAdStation(Uri uri, String host, UriParamsParser parser) {
            RewardVideoAdStation station = new RewardVideoAdStation();
            station.set(MODULE_NAME, SCHEME_REWARDVIDEOAD, host, "com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 RewardVideoAdStation
         *
         * @return RewardVideoAdStation
         */
        public static RewardVideoAdStation getRewardVideoAdStation(Intent intent) {
            RewardVideoAdStation station = new RewardVideoAdStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开推啊广告页面
         *
         * @return TuiAAdStation
         */
        public static TuiAAdStation createTuiAAdStation() {
            TuiAAdStation station = new TuiAAdStation();
            // Both TuiA creators use ACTIVITY_TUIAAD, so its class name is kept in one place,
            // unlike the inline literal in the ad route above.
            station.set(MODULE_NAME, SCHEME_TUIAAD, PATH_TUIAAD[0], ACTIVITY_TUIAAD);
            return station;
        }

        static TuiAAdStation createTuiAAdStation(Uri uri, String host, UriParamsParser parser) {
            TuiAAdStation station = new TuiAAdStation();
            station.set(MODULE_NAME, SCHEME_TUIAAD, host, ACTIVITY_TUIAAD);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 TuiAAdStation
         *
         * @return TuiAAdStation
         */
        public static TuiAAdStation getTuiAAdStation(Intent intent) {
            TuiAAdStation station = new TuiAAdStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开音乐播放页面
         *
         * @return MusicStation
         */
        public static MusicStation createMusicStation() {
            MusicStation station = new MusicStation();
            station.set(MODULE_NAME, SCHEME_MUSIC, PATH_MUSIC[0], "com.ixvirio.app.presentation.home.view.activity.MusicPlayActivity");
            return station;
        }

        static MusicStation createMusicStation(Uri uri, String host, UriParamsParser parser) {
            MusicStation station = new MusicStation();
            station.set(MODULE_NAME, SCHEME_MUSIC, host, "com.ixvirio.app.presentation.home.view.activity.MusicPlayActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 MusicStation
         *
         * @return MusicStation
         */
        public static MusicStation getMusicStation(Intent intent) {
            MusicStation station = new MusicStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开商店详情页面
         *
         * @return ShopDetailStation
         */
        public static ShopDetailStation createShopDetailStation() {
            ShopDetailStation station = new ShopDetailStation();
            station.set(MODULE_NAME, SCHEME_SHOPDETAIL, PATH_SHOPDETAIL[0], ACTIVITY_SHOPDETAIL);
            return station;
        }

        static ShopDetailStation createShopDetailStation(Uri uri, String host, UriParamsParser parser) {
            ShopDetailStation station = new ShopDetailStation();
            station.set(MODULE_NAME, SCHEME_SHOPDETAIL, host, ACTIVITY_SHOPDETAIL);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 ShopDetailStation
         *
         * @return ShopDetailStation
         */
        public static ShopDetailStation getShopDetailStation(Intent intent) {
            ShopDetailStation station = new ShopDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 打开搜索
         *
         * @return SearchStation
         */
        public static SearchStation createSearchStation() {
            SearchStation station = new SearchStation();
            station.set(MODULE_NAME, SCHEME_SEARCH, PATH_SEARCH[0], "com.ixvirio.app.presentation.home.view.activity.SearchActivity");
            return station;
        }

        static SearchStation createSearchStation(Uri uri, String host, UriParamsParser parser) {
            SearchStation station = new SearchStation();
            station.set(MODULE_NAME, SCHEME_SEARCH, host, "com.ixvirio.app.presentation.home.view.activity.SearchActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 SearchStation
         *
         * @return SearchStation
         */
        public static SearchStation getSearchStation(Intent intent) {
            SearchStation station = new SearchStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 搜索内容
         *
         * @return SearchContentStation
         */
        public static SearchContentStation createSearchContentStation() {
            SearchContentStation station = new SearchContentStation();
            station.set(MODULE_NAME, SCHEME_SEARCHCONTENT, PATH_SEARCHCONTENT[0], "com.ixvirio.app.presentation.home.view.activity.SearchContentActivity");
            return station;
        }

        static SearchContentStation createSearchContentStation(Uri uri, String host, UriParamsParser parser) {
            SearchContentStation station = new SearchContentStation();
            station.set(MODULE_NAME, SCHEME_SEARCHCONTENT, host, "com.ixvirio.app.presentation.home.view.activity.SearchContentActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 SearchContentStation
         *
         * @return SearchContentStation
         */
        public static SearchContentStation getSearchContentStation(Intent intent) {
            SearchContentStation station = new SearchContentStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 分析页面
         *
         * @return BaseStation
         */
        public static BaseStation createAnalysisStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANALYSIS, PATH_ANALYSIS[0], "com.ixvirio.app.presentation.home.view.activity.AnalysisActivity");
            return station;
        }

        static BaseStation createAnalysisStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANALYSIS, host, "com.ixvirio.app.presentation.home.view.activity.AnalysisActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getAnalysisStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 起床页面！
         *
         * @return BaseStation
         */
        public static BaseStation createModeWakeStation() {
            BaseStation station = new BaseStation();
            // PATH_MODEWAKE[0] is chosen, so the no-argument creator yields
            // "ixvirio.home.ModeWake" every time.
            station.set(MODULE_NAME, SCHEME_MODEWAKE, PATH_MODEWAKE[0], "com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity");
            return station;
        }

        static BaseStation createModeWakeStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MODEWAKE, host, "com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getModeWakeStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 睡眠页面！
         *
         * @return BaseStation
         */
        public static BaseStation createModeSleepStation() {
            BaseStation station = new BaseStation();
            // PATH_MODESLEEP[0] is chosen, so this creator yields "ixvirio.modeSleep" every time.
            station.set(MODULE_NAME, SCHEME_MODESLEEP, PATH_MODESLEEP[0], "com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity");
            return station;
        }

        static BaseStation createModeSleepStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MODESLEEP, host, "com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getModeSleepStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 锁屏页面
         *
         * @return BaseStation
         */
        public static BaseStation createLockScreenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSCREEN, PATH_LOCKSCREEN[0], "com.ixvirio.app.classes.lock.LockScreenActivity");
            return station;
        }

        static BaseStation createLockScreenStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSCREEN, host, "com.ixvirio.app.classes.lock.LockScreenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getLockScreenStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 开启锁屏界面
         *
         * @return BaseStation
         */
        public static BaseStation createLockSettingOpenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGOPEN, PATH_LOCKSETTINGOPEN[0], "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            return station;
        }

        static BaseStation createLockSettingOpenStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGOPEN, host, "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getLockSettingOpenStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 关闭锁屏界面
         *
         * @return BaseStation
         */
        public static BaseStation createLockSettingCloseStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGCLOSE, PATH_LOCKSETTINGCLOSE[0], "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            return station;
        }

        static BaseStation createLockSettingCloseStation(Uri uri, String host, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGCLOSE, host, "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 BaseStation
         *
         * @return BaseStation
         */
        public static BaseStation getLockSettingCloseStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 头像预览页面
         *
         * @return SettingAvatarPreviewActivityStation
         */
        public static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation() {
            // Both creators for this route repeat the same class-name literal, so the two copies
            // must change together.
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, SCHEME_SETTINGAVATARPREVIEWACTIVITY, PATH_SETTINGAVATARPREVIEWACTIVITY[0], "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            return station;
        }

        /**
         * Same order as the other Uri creators: the route fields come from set() first, then
         * setDataFromUri applies the Uri data on top.
         */
        static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation(Uri uri, String host, UriParamsParser parser) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, SCHEME_SETTINGAVATARPREVIEWACTIVITY, host, "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
}
