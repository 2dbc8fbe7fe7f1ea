package com.dorrotro.common.router;

import android.net.Uri;
import com.dorrotro.lib.router.Jumper;
import com.dorrotro.lib.router.StationInterpolator;
import com.dorrotro.lib.router.StationUnRegisterHandler;
import com.dorrotro.lib.router.UriTransformer;
import com.dorrotro.lib.router.Utils;
import com.dorrotro.lib.router.uriparam.UriParamsParser;
import com.dorrotro.lib.router.uriparam.UriParamsParserFactory;

/**
 * App内部的路由规则
 */

public class Router {

    /**
     * Optional rewrite applied to every URI string before parsing; null means no rewrite.
     */
    private static UriTransformer staticUriTransformer;
    /**
     * Used only when no registered scheme and path pair matches; null means unmatched URIs produce
     * a null station.
     */
    private static StationUnRegisterHandler<BaseStation> staticUnRegisterStationHandler;
    /**
     * Required once routing starts; createStationWithUri calls it on every URI without a null
     * check.
     */
    private static UriParamsParserFactory staticUriParamsFactory;

    /**
     * Sets up routing state shared by the whole process. It must be called before
     * createStationWithUri. A later call overwrites all three stored values and re-registers the
     * interpolator and factory with Jumper. uriTransformer and unRegisterStationHandler may be
     * null; uriParamsFactory may not, because createStationWithUri uses it without a check.
     */
    public static void init(UriTransformer uriTransformer
            , UriParamsParserFactory uriParamsFactory
            , StationInterpolator<BaseStation> interpolator
            , StationUnRegisterHandler<BaseStation> unRegisterStationHandler) {

        // Stored statically so that createStationWithUri, which is static and takes only a string,
        // can reach it without any instance.
        staticUriTransformer = uriTransformer;
        staticUnRegisterStationHandler = unRegisterStationHandler;
        // The same factory instance is kept here and handed to Jumper below. Stations created here
        // and parameters read through Jumper are then parsed the same way.
        staticUriParamsFactory = uriParamsFactory;

        // The interpolator is not kept in this class. It is passed only to Jumper, so this router
        // never calls it directly.
        Jumper.setInterpolator(interpolator);
        // Jumper gets the factory as well as this class. Replacing one without the other would let
        // the two parse parameters differently.
        Jumper.setUriParamsParserFactory(uriParamsFactory);
    }

    /**
     * 实现路由逻辑
     */
    public static BaseStation createStationWithUri(String uriString) throws Exception {
        // Stays null unless a branch or the fallback handler assigns it.
        BaseStation result = null;


        // The transformer is optional; with none set, the string is used exactly as given. It runs
        // before parsing, so the scheme test, routerPath, the parser and every creator all see the
        // rewritten string, never the original.
        if (staticUriTransformer != null) {
            // Whatever the transformer returns replaces the input completely. A rewrite that
            // changes the scheme or path therefore changes which branch is chosen.
            uriString = staticUriTransformer.transform(uriString);
        }

        // Uri.parse does not validate its input. A malformed string still yields a Uri, and it
        // falls through to the fallback when its scheme or path do not match. Passing null, either
        // directly or as the transformer's result, makes Uri.parse throw NullPointerException.
        Uri uri = Uri.parse(uriString);

        // The path is computed once here and reused by every comparison and every creator call
        // below, so all branches judge the same value.
        String routerPath = Utils.getRouterPath(uri);
        String scheme = uri.getScheme() + "://";

        // init must have run before this method is called. Otherwise staticUriParamsFactory is
        // still null and this line throws NullPointerException before any routing happens. There
        // is no null check here, unlike the transformer and the unregistered-station handler, so
        // the factory is the one init argument this method cannot do without. The parser built
        // here is passed unchanged to whichever branch matches, including the fallback handler.
        UriParamsParser parser = staticUriParamsFactory.createUriParamsParser(uri);

        if ("ixvirio://".equals(scheme) && Utils.contains(CoupleLocation.PATH_COUPLELOCATION, routerPath)) {
            result = CoupleLocation.createCoupleLocationStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Record.PATH_RECORDLOVE, routerPath)) {
            result = Record.createRecordLoveStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Record.PATH_RECORDLOVEMAIN, routerPath)) {
            result = Record.createRecordLoveMainStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPDETAIL, routerPath)) {
            result = Forum.createForumGroupDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMNOTIFICATION, routerPath)) {
            result = Forum.createForumNotificationStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMPOST, routerPath)) {
            result = Forum.createForumPostStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPSELECT, routerPath)) {
            result = Forum.createForumGroupSelectStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_TOPIC, routerPath)) {
            result = Forum.createTopicStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_REVIEW, routerPath)) {
            result = Forum.createReviewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLIES, routerPath)) {
            result = Forum.createForumRepliesStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTDETAIL, routerPath)) {
            result = Forum.createForumEventDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTLIST, routerPath)) {
            result = Forum.createForumEventListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLY, routerPath)) {
            result = Forum.createForumReplyStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMSETTING, routerPath)) {
            result = Forum.createForumSettingStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREGISTER, routerPath)) {
            result = Forum.createForumRegisterStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITUSERINFO, routerPath)) {
            result = Forum.createForumEditUserInfoStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMCOLLECTION, routerPath)) {
            result = Forum.createForumCollectionStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITNICKNAME, routerPath)) {
            result = Forum.createForumEditNicknameStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUM, routerPath)) {
            result = Forum.createForumStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMUSER, routerPath)) {
            result = Forum.createForumUserStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMCOLLEGE, routerPath)) {
            result = Forum.createForumCollegeStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_SHOWLOVEACTIVITY, routerPath)) {
            result = Forum.createShowLoveActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Million.PATH_MILLIONCOUPLE, routerPath)) {
            result = Million.createMillionCoupleStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Million.PATH_MILLIONCOUPLEMAIN, routerPath)) {
            result = Million.createMillionCoupleMainStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSES, routerPath)) {
            result = Menses.createMensesStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESSETTING, routerPath)) {
            result = Menses.createMensesSettingStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESEDITSEX, routerPath)) {
            result = Menses.createMensesEditSexStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_NATIVEGAME, routerPath)) {
            result = Game.createNativeGameStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_WEBGAME, routerPath)) {
            result = Game.createWebGameStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGS, routerPath)) {
            result = Settings.createSettingsStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_ABOUT, routerPath)) {
            result = Settings.createAboutStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_UPDATE, routerPath)) {
            result = Settings.createUpdateStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHER, routerPath)) {
            result = Settings.createSettingTheOtherStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHERAVATARPREVIEW, routerPath)) {
            result = Settings.createSettingTheOtherAvatarPreviewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGRELEASE, routerPath)) {
            result = Settings.createSettingReleaseStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGFEEDBACK, routerPath)) {
            result = Settings.createSettingFeedbackStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGHELP, routerPath)) {
            result = Settings.createSettingHelpStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGNEWS, routerPath)) {
            result = Settings.createSettingNewsStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGAPPCONFIG, routerPath)) {
            result = Settings.createSettingAppConfigStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGALERT, routerPath)) {
            result = Settings.createSettingAlertStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGPERSONAL, routerPath)) {
            result = Settings.createSettingPersonalStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGWEBPAGE, routerPath)) {
            result = Settings.createSettingWebPageStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGACCOUNT, routerPath)) {
            result = Settings.createSettingAccountStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGBEAUTY, routerPath)) {
            result = Settings.createSettingBeautyStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGSOCIALPRIVACY, routerPath)) {
            result = Settings.createSettingSocialPrivacyStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGSOCIALBLACKLIST, routerPath)) {
            result = Settings.createSettingSocialBlackListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SIGNREMIND, routerPath)) {
            result = Settings.createSignRemindStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Flutter.PATH_ENAIGARDEN, routerPath)) {
            result = Flutter.createEnaiGardenStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_HOMEPARTYACTIVITY, routerPath)) {
            result = Party.createHomePartyActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMFANSACTIVITY, routerPath)) {
            result = Party.createPartyRoomFansActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMPEOPLEACTIVITY, routerPath)) {
            result = Party.createPartyRoomPeopleActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMACTIVITY, routerPath)) {
            result = Party.createPartyRoomActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYCREATEROOMACTIVITY, routerPath)) {
            result = Party.createPartyCreateRoomActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYLABELACTIVITY, routerPath)) {
            result = Party.createPartyLabelActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYSELECTROOMNUMACTIVITY, routerPath)) {
            result = Party.createPartySelectRoomNumActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMSETTINGSACTIVITY, routerPath)) {
            result = Party.createPartyRoomSettingsActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATENAMEACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateNameActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATENOTICEACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateNoticeActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateBackgroundActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateIntimateSeatActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATEPASSWORDACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdatePasswordActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATEADMINSACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateAdminsActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMUPDATEBLACKLISTACTIVITY, routerPath)) {
            result = Party.createPartyRoomUpdateBlackListActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYROOMADDADMINSACTIVITY, routerPath)) {
            result = Party.createPartyRoomAddAdminsActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYMUSICSONGACTIVITY, routerPath)) {
            result = Party.createPartyMusicSongActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_PARTYMUSICSONGSEARCHACTIVITY, routerPath)) {
            result = Party.createPartyMusicSongSearchActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_TEENAGERMODEACTIVITY, routerPath)) {
            result = Party.createTeenagerModeActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_TEENAGERMODEEDITACTIVITY, routerPath)) {
            result = Party.createTeenagerModeEditActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_SCOREMALL, routerPath)) {
            result = Party.createScoreMallStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_SCORERECORD, routerPath)) {
            result = Party.createScoreRecordStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Party.PATH_SCOREPRODUCTDETAIL, routerPath)) {
            result = Party.createScoreProductDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LAUNCHER, routerPath)) {
            result = Home.createLauncherStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_WELCOMEACTIVITY, routerPath)) {
            result = Home.createWelcomeActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOME, routerPath)) {
            result = Home.createHomeStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_BEAT, routerPath)) {
            result = Home.createBeatStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMESHOPACTIVITY, routerPath)) {
            result = Home.createHomeShopActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_AD, routerPath)) {
            result = Home.createAdStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_REWARDVIDEOAD, routerPath)) {
            result = Home.createRewardVideoAdStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_TUIAAD, routerPath)) {
            result = Home.createTuiAAdStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MUSIC, routerPath)) {
            result = Home.createMusicStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SHOPDETAIL, routerPath)) {
            result = Home.createShopDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SEARCH, routerPath)) {
            result = Home.createSearchStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SEARCHCONTENT, routerPath)) {
            result = Home.createSearchContentStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_ANALYSIS, routerPath)) {
            result = Home.createAnalysisStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODEWAKE, routerPath)) {
            result = Home.createModeWakeStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODESLEEP, routerPath)) {
            result = Home.createModeSleepStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSCREEN, routerPath)) {
            result = Home.createLockScreenStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGOPEN, routerPath)) {
            result = Home.createLockSettingOpenStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGCLOSE, routerPath)) {
            result = Home.createLockSettingCloseStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGAVATARPREVIEWACTIVITY, routerPath)) {
            result = Home.createSettingAvatarPreviewActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_THEME, routerPath)) {
            result = Home.createThemeStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_TRACKDETAIL, routerPath)) {
            result = Home.createTrackDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_NEWSDETAIL, routerPath)) {
            result = Home.createNewsDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMEREPLYLIST, routerPath)) {
            result = Home.createHomeReplyListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMENEWSLIST, routerPath)) {
            result = Home.createHomeNewsListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_VIDEOPREVIEW, routerPath)) {
            result = Home.createVideoPreviewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMEICONSORT, routerPath)) {
            result = Home.createHomeIconSortStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_TRANSACTIONRECORDS, routerPath)) {
            result = Home.createTransactionRecordsStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_YIQITINGACTIVITY, routerPath)) {
            result = Home.createYiQiTingActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_ACCOUNT, routerPath)) {
            result = Account.createAccountStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_ONELOGIN, routerPath)) {
            result = Account.createOneLoginStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGOUT, routerPath)) {
            result = Account.createLogoutStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_CHECKPASSWD, routerPath)) {
            result = Account.createCheckPasswdStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_RESETPASSWD, routerPath)) {
            result = Account.createResetPasswdStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_UPDATENICKNAME, routerPath)) {
            result = Account.createUpdateNicknameStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_RESETBYEMAIL, routerPath)) {
            result = Account.createResetByEmailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_AUTH, routerPath)) {
            result = Account.createAuthStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGOFF, routerPath)) {
            result = Account.createLogoffStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_PHONELOGIN, routerPath)) {
            result = Account.createPhoneLoginStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_PWDLOGIN, routerPath)) {
            result = Account.createPwdLoginStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARY, routerPath)) {
            result = Anniversary.createAnniversaryStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYREPEAT, routerPath)) {
            result = Anniversary.createAnniversaryRepeatStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYDETAIL, routerPath)) {
            result = Anniversary.createAnniversaryDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ADDANNIVERSARYACTIVITY, routerPath)) {
            result = Anniversary.createAddAnniversaryActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYCHANGEBACKGROUND, routerPath)) {
            result = Anniversary.createAnniversaryChangeBackgroundStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYDETAIL, routerPath)) {
            result = Diary.createDiaryDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYLIST, routerPath)) {
            result = Diary.createDiaryListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYRESTORE, routerPath)) {
            result = Diary.createDiaryRestoreStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_PICKPHOTO, routerPath)) {
            result = LocalAlbum.createPickPhotoStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_CROPIMAGE, routerPath)) {
            result = LocalAlbum.createCropImageStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_CROP, routerPath)) {
            result = LocalAlbum.createCropStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(React.PATH_REACT, routerPath)) {
            result = React.createReactStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Album.PATH_PHOTOALBUM, routerPath)) {
            result = Album.createPhotoAlbumStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Album.PATH_POSTPHOTO, routerPath)) {
            result = Album.createPostPhotoStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Album.PATH_PHOTORESTORE, routerPath)) {
            result = Album.createPhotoRestoreStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(YiQiHai.PATH_WCVOICECHATACTIVITY, routerPath)) {
            result = YiQiHai.createWCVoiceChatActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(YiQiHai.PATH_WCVIDEOCHATACTIVITY, routerPath)) {
            result = YiQiHai.createWCVideoChatActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERLIST, routerPath)) {
            result = FaceStore.createStickerListStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDETAIL, routerPath)) {
            result = FaceStore.createStickerDetailStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDOWNLOAD, routerPath)) {
            result = FaceStore.createStickerDownloadStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_MINESTICKER, routerPath)) {
            result = FaceStore.createMineStickerStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SPOUSESEARCH, routerPath)) {
            result = Singleton.createSpouseSearchStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_GUIDEVIDEO, routerPath)) {
            result = Singleton.createGuideVideoStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_WEBVIEW, routerPath)) {
            result = Common.createWebViewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_COLORPICKER, routerPath)) {
            result = Common.createColorPickerStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_DEBUG, routerPath)) {
            result = Common.createDebugStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_PUBLICFRAGMENT, routerPath)) {
            result = Common.createPublicFragmentStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_NOTIFICATION, routerPath)) {
            result = Common.createNotificationStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Third.PATH_MINIPROGRAM, routerPath)) {
            result = Third.createMiniProgramStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHAT, routerPath)) {
            result = Chat.createChatStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHANGEBG, routerPath)) {
            result = Chat.createChangeBgStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATCONNECTIONFAILED, routerPath)) {
            result = Chat.createChatConnectionFailedStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_DISPOSABLEPHOTOPREVIEW, routerPath)) {
            result = Chat.createDisposablePhotoPreviewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_RECORD, routerPath)) {
            result = Chat.createRecordStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_SHORTVIDEOPREVIEW, routerPath)) {
            result = Chat.createShortVideoPreviewStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISTORY, routerPath)) {
            result = Chat.createChatHistoryStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISEDIT, routerPath)) {
            result = Chat.createChatHisEditStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_GIFPLAYER, routerPath)) {
            result = Chat.createGifPlayerStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_FACECOLLECTIONMANAGER, routerPath)) {
            result = Chat.createFaceCollectionManagerStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_SOCIALCHATHOMEACTIVITY, routerPath)) {
            result = Social.createSocialChatHomeActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_SEARCHMSG, routerPath)) {
            result = Social.createSearchMsgStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_WCCHATACTIVITY, routerPath)) {
            result = Social.createWCChatActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_COMMONWORDSACTIVITY, routerPath)) {
            result = Social.createCommonWordsActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_CUSTOMCOMMONWORDACTIVITY, routerPath)) {
            result = Social.createCustomCommonWordActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_CHATSETTINGSACTIVITY, routerPath)) {
            result = Social.createChatSettingsActivityStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_MYTASKCENTER, routerPath)) {
            result = Social.createMyTaskCenterStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_MYFRIEND, routerPath)) {
            result = Social.createMyFriendStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_MODIFYNICKNAME, routerPath)) {
            result = Social.createModifyNickNameStation(uri, routerPath, parser);
        } else if ("ixvirio://".equals(scheme) && Utils.contains(Social.PATH_SOCIALVISITACTIVITY, routerPath)) {
            result = Social.createSocialVisitActivityStation(uri, routerPath, parser);
        } else {
            // The unregistered-station handler is optional. When init was given null for it, or
            // init never set it, unmatched URIs leave result null rather than raising an error.
            if (staticUnRegisterStationHandler != null) {
                // The handler receives only the Uri and parser, not routerPath. It has to derive
                // anything else it needs from the Uri itself.
                result = staticUnRegisterStationHandler.handle(uri, parser);
            }
        }

        // Callers must expect null. It comes back whenever no branch matched and no fallback
        // handler is set, or when a creator or the handler itself returns null.
        return result;
    }


}
