/*
 * Turns app link strings into navigation stations, and builds the same stations for code-started
 * navigation. init stores a link transformer, a parser factory and a fallback handler in static
 * fields, and hands the interpolator and parser factory to Jumper. createStationWithUri rewrites
 * the link, parses it and walks an ordered chain of scheme and path tests. It passes the first
 * match to that module's package-private URI factory, or else to the fallback handler. Each nested
 * module class pairs SCHEME_, PATH_ and ACTIVITY_ constants with, per screen, a default-path
 * factory, a URI factory that keeps the matched path, and an Intent reader.
 */
package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.account.AccountStation;
import com.dorrotro.common.router.account.AuthStation;
import com.dorrotro.common.router.account.CheckPasswdStation;
import com.dorrotro.common.router.account.ResetPasswdStation;
import com.dorrotro.common.router.album.PostPhotoStation;
import com.dorrotro.common.router.anniversary.AddAnniversaryActivityStation;
import com.dorrotro.common.router.anniversary.AnniversaryChangeBackgroundStation;
import com.dorrotro.common.router.anniversary.AnniversaryDetailStation;
import com.dorrotro.common.router.anniversary.AnniversaryRepeatStation;
import com.dorrotro.common.router.chat.ChatHisEditStation;
import com.dorrotro.common.router.chat.ChatStation;
import com.dorrotro.common.router.chat.DisposablePhotoPreviewStation;
import com.dorrotro.common.router.chat.GifPlayerStation;
import com.dorrotro.common.router.chat.ShortVideoPreviewStation;
import com.dorrotro.common.router.common.ColorPickerStation;
import com.dorrotro.common.router.common.NotificationStation;
import com.dorrotro.common.router.common.PublicFragmentStation;
import com.dorrotro.common.router.common.WebViewStation;
import com.dorrotro.common.router.diary.DiaryDetailStation;
import com.dorrotro.common.router.facestore.StickerDetailStation;
import com.dorrotro.common.router.facestore.StickerDownloadStation;
import com.dorrotro.common.router.forum.ForumCollectionStation;
import com.dorrotro.common.router.forum.ForumEditNicknameStation;
import com.dorrotro.common.router.forum.ForumEventDetailStation;
import com.dorrotro.common.router.forum.ForumGroupDetailStation;
import com.dorrotro.common.router.forum.ForumGroupSelectStation;
import com.dorrotro.common.router.forum.ForumPostStation;
import com.dorrotro.common.router.forum.ForumRepliesStation;
import com.dorrotro.common.router.forum.ForumReplyStation;
import com.dorrotro.common.router.forum.ForumSettingStation;
import com.dorrotro.common.router.forum.ForumStation;
import com.dorrotro.common.router.forum.ForumUserStation;
import com.dorrotro.common.router.forum.ReviewStation;
import com.dorrotro.common.router.forum.TopicStation;
import com.dorrotro.common.router.game.NativeGameStation;
import com.dorrotro.common.router.game.WebGameStation;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.common.router.home.HomeIconSortStation;
import com.dorrotro.common.router.home.HomeNewsListStation;
import com.dorrotro.common.router.home.HomeReplyListStation;
import com.dorrotro.common.router.home.HomeStation;
import com.dorrotro.common.router.home.LauncherStation;
import com.dorrotro.common.router.home.MusicStation;
import com.dorrotro.common.router.home.NewsDetailStation;
import com.dorrotro.common.router.home.RewardVideoAdStation;
import com.dorrotro.common.router.home.SearchContentStation;
import com.dorrotro.common.router.home.SearchStation;
import com.dorrotro.common.router.home.SettingAvatarPreviewActivityStation;
import com.dorrotro.common.router.home.ShopDetailStation;
import com.dorrotro.common.router.home.TrackDetailStation;
import com.dorrotro.common.router.home.TransactionRecordsStation;
import com.dorrotro.common.router.home.TuiAAdStation;
import com.dorrotro.common.router.home.VideoPreviewStation;
import com.dorrotro.common.router.home.YiQiTingActivityStation;
import com.dorrotro.common.router.localalbum.CropImageStation;
import com.dorrotro.common.router.localalbum.CropStation;
import com.dorrotro.common.router.localalbum.PickPhotoStation;
import com.dorrotro.common.router.menses.MensesSettingStation;
import com.dorrotro.common.router.party.PartyLabelActivityStation;
import com.dorrotro.common.router.party.PartyMusicSongActivityStation;
import com.dorrotro.common.router.party.PartyMusicSongSearchActivityStation;
import com.dorrotro.common.router.party.PartyRoomActivityStation;
import com.dorrotro.common.router.party.PartyRoomAddAdminsActivityStation;
import com.dorrotro.common.router.party.PartyRoomFansActivityStation;
import com.dorrotro.common.router.party.PartyRoomPeopleActivityStation;
import com.dorrotro.common.router.party.PartyRoomSettingsActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateAdminsActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateBackgroundActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateBlackListActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateIntimateSeatActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateNameActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateNoticeActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdatePasswordActivityStation;
import com.dorrotro.common.router.party.ScoreProductDetailStation;
import com.dorrotro.common.router.party.ScoreRecordStation;
import com.dorrotro.common.router.party.TeenagerModeEditActivityStation;
import com.dorrotro.common.router.react.ReactStation;
import com.dorrotro.common.router.settings.SettingTheOtherAvatarPreviewStation;
import com.dorrotro.common.router.settings.SettingWebPageStation;
import com.dorrotro.common.router.singleton.GuideVideoStation;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.router.social.ChatSettingsActivityStation;
import com.dorrotro.common.router.social.ModifyNickNameStation;
import com.dorrotro.common.router.social.MyFriendStation;
import com.dorrotro.common.router.social.WCChatActivityStation;
import com.dorrotro.common.router.third.MiniProgramStation;
import com.dorrotro.common.router.yiqihai.WCVideoChatActivityStation;
import com.dorrotro.common.router.yiqihai.WCVoiceChatActivityStation;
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
     * Applied to every incoming link string before it is parsed. It may stay null, in which case
     * createStationWithUri parses the caller's string unchanged.
     */
    private static UriTransformer staticUriTransformer;
    /**
     * Consulted only when no module branch in createStationWithUri accepts the link. If it is
     * null, such links give a null station instead of a result.
     */
    private static StationUnRegisterHandler<BaseStation> staticUnRegisterStationHandler;
    /**
     * Creates the UriParamsParser for each incoming Uri. createStationWithUri calls it on every
     * link before any matching, so init has to have set it before the first link is routed.
     */
    private static UriParamsParserFactory staticUriParamsFactory;

    /**
     * Wires the router at startup and must run before createStationWithUri. The transformer,
     * parser factory and fallback handler go into static fields read on every routing call. A
     * second call replaces all three for later links.
     */
    public static void init(UriTransformer uriTransformer
            , UriParamsParserFactory uriParamsFactory
            , StationInterpolator<BaseStation> interpolator
            , StationUnRegisterHandler<BaseStation> unRegisterStationHandler) {

        staticUriTransformer = uriTransformer;
        staticUnRegisterStationHandler = unRegisterStationHandler;
        staticUriParamsFactory = uriParamsFactory;

        // The interpolator goes straight to Jumper and is kept in no Router field. Only the parser
        // factory is shared between Router and Jumper.
        Jumper.setInterpolator(interpolator);
        Jumper.setUriParamsParserFactory(uriParamsFactory);
    }

    /**
     * 实现路由逻辑
     */
    public static BaseStation createStationWithUri(String uriString) throws Exception {
        // Stays null when no branch matches and no fallback handler is set, so callers of this
        // method must expect a null return for unknown links.
        BaseStation result = null;


        // The transformer runs before parsing, so every scheme and path test below sees the
        // rewritten string, not the one the caller passed in.
        if (staticUriTransformer != null) {
            uriString = staticUriTransformer.transform(uriString);
        }

        // Android's Uri.parse is lenient and builds a Uri even from malformed text, so no
        // validation happens at this step. Later tests simply fail to match such input.
        Uri uri = Uri.parse(uriString);

        // Every branch test uses this value from Utils.getRouterPath rather than a raw Uri
        // component. The PATH_ arrays it is compared with mix dotted entries such as
        // "ixvirio.chat" and slash entries such as "/router/web".
        String routerPath = Utils.getRouterPath(uri);
        String scheme = uri.getScheme() + "://";

        // One parser is built per call, before matching, so the fallback handler receives the same
        // parser that a module factory would have received for this Uri.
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
            if (staticUnRegisterStationHandler != null) {
                result = staticUnRegisterStationHandler.handle(uri, parser);
            }
        }

        return result;
    }
    /**
     * Social screens. Each screen has a SCHEME_, PATH_ and ACTIVITY_ constant sharing one suffix,
     * and its three methods read only the constants with that suffix.
     */
    public static class Social {
        /**
         * Public and non-final, so any code can reassign it. Every factory reads it at call time,
         * so a change affects only stations built afterwards.
         */
        public static String MODULE_NAME = "Social";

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
         * Each array has one entry, so index 0 is both the default and the only accepted path.
         * Several start with "ixvirio.social.chat", which is why the routing order places the home
         * and search tests first.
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
         * Activity targets are fully qualified class names kept as strings, not class literals. A
         * rename or move of the activity class is therefore not caught when this file compiles.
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
         * Default-path factory for code-started navigation. No Uri is read, so the station carries
         * only module, scheme, path "ixvirio.social.chat.home" and activity.
         */
        public static BaseStation createSocialChatHomeActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALCHATHOMEACTIVITY, PATH_SOCIALCHATHOMEACTIVITY[0], ACTIVITY_SOCIALCHATHOMEACTIVITY);
            return station;
        }

        /**
         * Reached from createStationWithUri after PATH_SOCIALCHATHOMEACTIVITY matched. The path
         * argument is stored verbatim, and set runs before setDataFromUri, so parameters are read
         * into a station whose route is already filled.
         */
        static BaseStation createSocialChatHomeActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALCHATHOMEACTIVITY, path, ACTIVITY_SOCIALCHATHOMEACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Rebuilds a plain BaseStation on the receiving side. set is never called here, so the
         * result holds only what setDataFromIntent takes from the intent. The body matches
         * Router.getBaseStationFromIntent.
         */
        public static BaseStation getSocialChatHomeActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Path "ixvirio.social.chat.search" targets SearchMsgActivity. The station is a plain
         * BaseStation because this screen has no dedicated subclass.
         */
        public static BaseStation createSearchMsgStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SEARCHMSG, PATH_SEARCHMSG[0], ACTIVITY_SEARCHMSG);
            return station;
        }

        /**
         * Called only for a routerPath matched by PATH_SEARCHMSG. Because that array has one
         * entry, path always equals "ixvirio.social.chat.search" when called from
         * createStationWithUri.
         */
        static BaseStation createSearchMsgStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SEARCHMSG, path, ACTIVITY_SEARCHMSG);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * A new station on each call. Nothing is cached, so two reads of the same intent give two
         * independent objects.
         */
        public static BaseStation getSearchMsgStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Returns the WCChatActivityStation subclass rather than BaseStation, so callers keep that
         * type. The route fields are set exactly as in the plain factories.
         */
        public static WCChatActivityStation createWCChatActivityStation() {
            WCChatActivityStation station = new WCChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCCHATACTIVITY, PATH_WCCHATACTIVITY[0], ACTIVITY_WCCHATACTIVITY);
            return station;
        }

        /**
         * Called by createStationWithUri when routerPath is "ixvirio.social.chat", which is tested
         * after the longer chat home and search paths.
         */
        static WCChatActivityStation createWCChatActivityStation(Uri uri, String path, UriParamsParser parser) {
            WCChatActivityStation station = new WCChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCCHATACTIVITY, path, ACTIVITY_WCCHATACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Creates the same subclass as both factories, so the receiving activity gets a
         * WCChatActivityStation.
         */
        public static WCChatActivityStation getWCChatActivityStation(Intent intent) {
            WCChatActivityStation station = new WCChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Common-words list screen at "ixvirio.social.commonText". The add screen below uses the
         * longer "ixvirio.social.commonText.add".
         */
        public static BaseStation createCommonWordsActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_COMMONWORDSACTIVITY, PATH_COMMONWORDSACTIVITY[0], ACTIVITY_COMMONWORDSACTIVITY);
            return station;
        }

        /**
         * In createStationWithUri the list test runs before the add test, and each test passes its
         * own matched path here or to the add factory.
         */
        static BaseStation createCommonWordsActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_COMMONWORDSACTIVITY, path, ACTIVITY_COMMONWORDSACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Same shape as the other plain Intent readers. The station holds no route unless
         * setDataFromIntent supplies one.
         */
        public static BaseStation getCommonWordsActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default path "ixvirio.social.commonText.add", targeting CustomCommonWordActivity.
         */
        public static BaseStation createCustomCommonWordActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_CUSTOMCOMMONWORDACTIVITY, PATH_CUSTOMCOMMONWORDACTIVITY[0], ACTIVITY_CUSTOMCOMMONWORDACTIVITY);
            return station;
        }

        /**
         * The path is kept as matched. The Uri's parameters are then applied with the parser built
         * by createStationWithUri.
         */
        static BaseStation createCustomCommonWordActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_CUSTOMCOMMONWORDACTIVITY, path, ACTIVITY_CUSTOMCOMMONWORDACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Plain BaseStation reader, identical in effect to getBaseStationFromIntent.
         */
        public static BaseStation getCustomCommonWordActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Typed factory returning ChatSettingsActivityStation with default path
         * "ixvirio.social.chat.setting".
         */
        public static ChatSettingsActivityStation createChatSettingsActivityStation() {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.set(MODULE_NAME, SCHEME_CHATSETTINGSACTIVITY, PATH_CHATSETTINGSACTIVITY[0], ACTIVITY_CHATSETTINGSACTIVITY);
            return station;
        }

        /**
         * Reached only through createStationWithUri, because it is package-private. The station
         * type matches the no-argument factory, so both creation routes give the same subclass.
         */
        static ChatSettingsActivityStation createChatSettingsActivityStation(Uri uri, String path, UriParamsParser parser) {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.set(MODULE_NAME, SCHEME_CHATSETTINGSACTIVITY, path, ACTIVITY_CHATSETTINGSACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Intent reader for the chat settings screen. It returns the same subclass as the
         * factories.
         */
        public static ChatSettingsActivityStation getChatSettingsActivityStation(Intent intent) {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Task center, path "ixvirio.social.taskcenter". This activity lives under the
         * view.activity package, unlike the chat.ui.activity screens above.
         */
        public static BaseStation createMyTaskCenterStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MYTASKCENTER, PATH_MYTASKCENTER[0], ACTIVITY_MYTASKCENTER);
            return station;
        }

        /**
         * Stores the matched path, then fills the station from the Uri and parser.
         */
        static BaseStation createMyTaskCenterStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MYTASKCENTER, path, ACTIVITY_MYTASKCENTER);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Returns a fresh BaseStation filled from the intent only.
         */
        public static BaseStation getMyTaskCenterStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Typed factory for the friends list, default path "ixvirio.social.friends".
         */
        public static MyFriendStation createMyFriendStation() {
            MyFriendStation station = new MyFriendStation();
            station.set(MODULE_NAME, SCHEME_MYFRIEND, PATH_MYFRIEND[0], ACTIVITY_MYFRIEND);
            return station;
        }

        /**
         * Keeps the matched path and then reads the Uri into the MyFriendStation.
         */
        static MyFriendStation createMyFriendStation(Uri uri, String path, UriParamsParser parser) {
            MyFriendStation station = new MyFriendStation();
            station.set(MODULE_NAME, SCHEME_MYFRIEND, path, ACTIVITY_MYFRIEND);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Reads a MyFriendStation back from the intent for the friends screen.
         */
        public static MyFriendStation getMyFriendStation(Intent intent) {
            MyFriendStation station = new MyFriendStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Typed factory for the nickname screen, path "ixvirio.social.modifynickname".
         */
        public static ModifyNickNameStation createModifyNickNameStation() {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.set(MODULE_NAME, SCHEME_MODIFYNICKNAME, PATH_MODIFYNICKNAME[0], ACTIVITY_MODIFYNICKNAME);
            return station;
        }

        /**
         * Route first, Uri data second, as in every URI factory here.
         */
        static ModifyNickNameStation createModifyNickNameStation(Uri uri, String path, UriParamsParser parser) {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.set(MODULE_NAME, SCHEME_MODIFYNICKNAME, path, ACTIVITY_MODIFYNICKNAME);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores a ModifyNickNameStation from the intent. The route fields are not set here.
         */
        public static ModifyNickNameStation getModifyNickNameStation(Intent intent) {
            ModifyNickNameStation station = new ModifyNickNameStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Visit screen, path "ixvirio.social.visit". It is the last Social entry and the last
         * branch tried before the fallback handler.
         */
        public static BaseStation createSocialVisitActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALVISITACTIVITY, PATH_SOCIALVISITACTIVITY[0], ACTIVITY_SOCIALVISITACTIVITY);
            return station;
        }

        /**
         * If this branch also fails to match, createStationWithUri falls through to the fallback
         * handler rather than to another module.
         */
        static BaseStation createSocialVisitActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_SOCIALVISITACTIVITY, path, ACTIVITY_SOCIALVISITACTIVITY);
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Plain BaseStation reader for the visit screen.
         */
        public static BaseStation getSocialVisitActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Generic reader for screens without a typed getter. It returns a new BaseStation filled only
     * by setDataFromIntent and never touches the static router configuration set by init.
     */
    public static BaseStation getBaseStationFromIntent(Intent intent) {
        BaseStation station = new BaseStation();
        station.setDataFromIntent(intent);
        return station;
    }

    /**
     * Chat screens. Constants are grouped by kind (activities, then schemes, then paths), and the
     * factories pair them by suffix.
     */
    public static class Chat {
        /**
         * Non-final, so reassigning it changes the module name of every Chat station built
         * afterwards.
         */
        public static String MODULE_NAME = "Chat";
        /**
         * 目标 Activity 类名
         */
        public static final String ACTIVITY_CHAT = "com.ixvirio.app.classes.chat.ChatActivity";
        /**
         * Most Chat activities sit under classes.chat, but FACECOLLECTIONMANAGER points into
         * presentation.face, so these strings do not share one package.
         */
        public static final String ACTIVITY_CHANGEBG = "com.ixvirio.app.classes.chat.ChangeBgActivity";
        public static final String ACTIVITY_CHATCONNECTIONFAILED = "com.ixvirio.app.classes.chat.ChatConnectionFailedActivity";
        public static final String ACTIVITY_DISPOSABLEPHOTOPREVIEW = "com.ixvirio.app.classes.chat.DisposablePhotoPreviewActivity";
        public static final String ACTIVITY_RECORD = "com.ixvirio.app.classes.chat.view.activity.RecordActivity";
        public static final String ACTIVITY_SHORTVIDEOPREVIEW = "com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity";
        public static final String ACTIVITY_CHATHISTORY = "com.ixvirio.app.classes.chat.history.ChatHistoryActivity";
        public static final String ACTIVITY_CHATHISEDIT = "com.ixvirio.app.classes.chat.history.ChatHisEditActivity";
        public static final String ACTIVITY_GIFPLAYER = "com.ixvirio.app.classes.chat.GifPlayerActivity";
        public static final String ACTIVITY_FACECOLLECTIONMANAGER = "com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity";


        /**
         * Scheme 协议头
         */
        public static final String SCHEME_CHAT = "ixvirio://";
        /**
         * Each scheme equals the literal that createStationWithUri compares against. Changing one
         * here alters only the stations produced, not link acceptance.
         */
        public static final String SCHEME_CHANGEBG = "ixvirio://";
        public static final String SCHEME_CHATCONNECTIONFAILED = "ixvirio://";
        public static final String SCHEME_DISPOSABLEPHOTOPREVIEW = "ixvirio://";
        public static final String SCHEME_RECORD = "ixvirio://";
        public static final String SCHEME_SHORTVIDEOPREVIEW = "ixvirio://";
        public static final String SCHEME_CHATHISTORY = "ixvirio://";
        public static final String SCHEME_CHATHISEDIT = "ixvirio://";
        public static final String SCHEME_GIFPLAYER = "ixvirio://";
        public static final String SCHEME_FACECOLLECTIONMANAGER = "ixvirio://";

        /**
         * Index 0 is the default path, because every no-argument factory reads PATH_X[0].
         * Reordering an array changes where code-built stations point. An empty array would throw
         * ArrayIndexOutOfBoundsException on the first call. Later entries are extra paths that
         * open the same activity through the URI factory; here "ixvirio.bank.confess" opens
         * ACTIVITY_CHAT as well.
         */
        public static final String[] PATH_CHAT = {
                "ixvirio.chat",
                "ixvirio.bank.confess",
        };
        /**
         * Single-entry path arrays from here on. Index 0 is the default path and the only string
         * routed to each screen.
         */
        public static final String[] PATH_CHANGEBG = {
                "ixvirio.chat.ChangeBg",
        };
        public static final String[] PATH_CHATCONNECTIONFAILED = {
                "ixvirio.chat.ChatConnectionFailed",
        };
        public static final String[] PATH_DISPOSABLEPHOTOPREVIEW = {
                "ixvirio.chat.DisposablePhotoPreview",
        };
        public static final String[] PATH_RECORD = {
                "ixvirio.chat.record",
        };
        public static final String[] PATH_SHORTVIDEOPREVIEW = {
                "ixvirio.chat.ShortVideoPreview",
        };
        /**
         * "ixvirio.history" lacks the "ixvirio.chat" prefix used by its neighbours, yet it still
         * routes to ChatHistoryActivity through Chat.PATH_CHATHISTORY.
         */
        public static final String[] PATH_CHATHISTORY = {
                "ixvirio.history",
        };
        public static final String[] PATH_CHATHISEDIT = {
                "ixvirio.chat.ChatHisEdit",
        };
        public static final String[] PATH_GIFPLAYER = {
                "ixvirio.chat.GifPlayer",
        };
        public static final String[] PATH_FACECOLLECTIONMANAGER = {
                "ixvirio.chat.FaceCollectionManager",
        };


        /**
         * 创建前往该页面的 Station
         */
        public static ChatStation createChatStation() {
            // Always uses PATH_CHAT[0], so "ixvirio.bank.confess" is never produced here. Each
            // call returns a new station, and none is cached or shared between callers.
            ChatStation chatStation = new ChatStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHAT,
                    PATH_CHAT[0],
                    ACTIVITY_CHAT);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static ChatStation createChatStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Package-private, so only classes in com.dorrotro.common.router can build a station from a
            // URI. The path is stored as passed and is not checked against PATH_CHAT, and the
            // activity is ACTIVITY_CHAT whichever alias was given. Parameters are then read from
            // the URI with the given parser.
            ChatStation chatStation = new ChatStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHAT,
                    path,
                    ACTIVITY_CHAT);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static ChatStation getChatStation(Intent intent) {
            // Returns a ChatStation rather than BaseStation, so the receiver keeps the subclass.
            // No route fields are set here.
            ChatStation chatStation = new ChatStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createChangeBgStation() {
            // Background-change screen as a plain BaseStation with path "ixvirio.chat.ChangeBg".
            // The local is named chatStation, as in the other Chat factories.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHANGEBG,
                    PATH_CHANGEBG[0],
                    ACTIVITY_CHANGEBG);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createChangeBgStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path "ixvirio.chat.ChangeBg" as given, then reads the Uri.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHANGEBG,
                    path,
                    ACTIVITY_CHANGEBG);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getChangeBgStation(Intent intent) {
            // Plain reader. The result depends only on what setDataFromIntent finds in the intent.
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createChatConnectionFailedStation() {
            // Connection-failed screen, default path "ixvirio.chat.ChatConnectionFailed".
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATCONNECTIONFAILED,
                    PATH_CHATCONNECTIONFAILED[0],
                    ACTIVITY_CHATCONNECTIONFAILED);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createChatConnectionFailedStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Package-private URI factory. It is called only after createStationWithUri matched
            // this path, and the route is set before the data.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATCONNECTIONFAILED,
                    path,
                    ACTIVITY_CHATCONNECTIONFAILED);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getChatConnectionFailedStation(Intent intent) {
            // New BaseStation per call, filled from the intent.
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation() {
            // Typed factory: DisposablePhotoPreviewStation, path
            // "ixvirio.chat.DisposablePhotoPreview".
            DisposablePhotoPreviewStation chatStation = new DisposablePhotoPreviewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_DISPOSABLEPHOTOPREVIEW,
                    PATH_DISPOSABLEPHOTOPREVIEW[0],
                    ACTIVITY_DISPOSABLEPHOTOPREVIEW);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Same subclass as the default factory, so a link-built station and a code-built one
            // differ only in the data read from the Uri.
            DisposablePhotoPreviewStation chatStation = new DisposablePhotoPreviewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_DISPOSABLEPHOTOPREVIEW,
                    path,
                    ACTIVITY_DISPOSABLEPHOTOPREVIEW);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static DisposablePhotoPreviewStation getDisposablePhotoPreviewStation(Intent intent) {
            // The receiver reads a DisposablePhotoPreviewStation of the same type the factories
            // build.
            DisposablePhotoPreviewStation chatStation = new DisposablePhotoPreviewStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createRecordStation() {
            // Record screen, path "ixvirio.chat.record". Its activity is under chat.view.activity
            // rather than directly under classes.chat.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_RECORD,
                    PATH_RECORD[0],
                    ACTIVITY_RECORD);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createRecordStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path and fills the station from the Uri.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_RECORD,
                    path,
                    ACTIVITY_RECORD);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getRecordStation(Intent intent) {
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static ShortVideoPreviewStation createShortVideoPreviewStation() {
            // Typed factory for short video preview, path "ixvirio.chat.ShortVideoPreview".
            ShortVideoPreviewStation chatStation = new ShortVideoPreviewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_SHORTVIDEOPREVIEW,
                    PATH_SHORTVIDEOPREVIEW[0],
                    ACTIVITY_SHORTVIDEOPREVIEW);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static ShortVideoPreviewStation createShortVideoPreviewStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Route fields first, then setDataFromUri. Reversing the two steps would let set run
            // after the parameters were read.
            ShortVideoPreviewStation chatStation = new ShortVideoPreviewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_SHORTVIDEOPREVIEW,
                    path,
                    ACTIVITY_SHORTVIDEOPREVIEW);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static ShortVideoPreviewStation getShortVideoPreviewStation(Intent intent) {
            ShortVideoPreviewStation chatStation = new ShortVideoPreviewStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createChatHistoryStation() {
            // History screen. Its default path is "ixvirio.history", the unprefixed entry in
            // PATH_CHATHISTORY.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATHISTORY,
                    PATH_CHATHISTORY[0],
                    ACTIVITY_CHATHISTORY);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createChatHistoryStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // For a routerPath of "ixvirio.history", the station's path is exactly that string.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATHISTORY,
                    path,
                    ACTIVITY_CHATHISTORY);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getChatHistoryStation(Intent intent) {
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static ChatHisEditStation createChatHisEditStation() {
            // Typed factory for history editing, path "ixvirio.chat.ChatHisEdit".
            ChatHisEditStation chatStation = new ChatHisEditStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATHISEDIT,
                    PATH_CHATHISEDIT[0],
                    ACTIVITY_CHATHISEDIT);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static ChatHisEditStation createChatHisEditStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Builds the ChatHisEditStation from a matched link, keeping the link's path.
            ChatHisEditStation chatStation = new ChatHisEditStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_CHATHISEDIT,
                    path,
                    ACTIVITY_CHATHISEDIT);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static ChatHisEditStation getChatHisEditStation(Intent intent) {
            // Restores the history-edit station type from the intent.
            ChatHisEditStation chatStation = new ChatHisEditStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static GifPlayerStation createGifPlayerStation() {
            // Typed factory for the GIF player, path "ixvirio.chat.GifPlayer".
            GifPlayerStation chatStation = new GifPlayerStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_GIFPLAYER,
                    PATH_GIFPLAYER[0],
                    ACTIVITY_GIFPLAYER);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static GifPlayerStation createGifPlayerStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Reached only from createStationWithUri. The path argument is stored without
            // comparison against PATH_GIFPLAYER.
            GifPlayerStation chatStation = new GifPlayerStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_GIFPLAYER,
                    path,
                    ACTIVITY_GIFPLAYER);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static GifPlayerStation getGifPlayerStation(Intent intent) {
            // Intent reader returning GifPlayerStation.
            GifPlayerStation chatStation = new GifPlayerStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createFaceCollectionManagerStation() {
            // Face collection manager. The module is Chat, though the target activity is under
            // presentation.face.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_FACECOLLECTIONMANAGER,
                    PATH_FACECOLLECTIONMANAGER[0],
                    ACTIVITY_FACECOLLECTIONMANAGER);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createFaceCollectionManagerStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // The matched path "ixvirio.chat.FaceCollectionManager" is kept, then the Uri data is
            // applied.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_FACECOLLECTIONMANAGER,
                    path,
                    ACTIVITY_FACECOLLECTIONMANAGER);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getFaceCollectionManagerStation(Intent intent) {
            // Plain reader. It is the last method in the Chat group.
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Mini program route. The target is the same WebViewActivity class as Common's web view, but
     * this module builds a MiniProgramStation.
     */
    public static class Third {
        /**
         * Module name recorded on mini program stations. It is non-final, like every MODULE_NAME
         * here.
         */
        public static String MODULE_NAME = "Third";
        /**
         * 目标 Activity 类名
         */
        public static final String ACTIVITY_MINIPROGRAM = "com.ixvirio.app.classes.common.webview.WebViewActivity";

        /**
         * Scheme 协议头
         */
        public static final String SCHEME_MINIPROGRAM = "ixvirio://";

        /**
         * Two paths in two styles: dotted "ixvirio.third.wechat.miniprogram" at index 0, and the
         * slash form "/router/miniprogram". Only the URI factory can record the slash form.
         */
        public static final String[] PATH_MINIPROGRAM = {
                "ixvirio.third.wechat.miniprogram",
                "/router/miniprogram"
        };


        /**
         * 创建前往该页面的 Station
         */
        public static MiniProgramStation createMiniProgramStation() {
            // Always records "ixvirio.third.wechat.miniprogram". A code-built station never
            // carries "/router/miniprogram".
            MiniProgramStation chatStation = new MiniProgramStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_MINIPROGRAM,
                    PATH_MINIPROGRAM[0],
                    ACTIVITY_MINIPROGRAM);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static MiniProgramStation createMiniProgramStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // When createStationWithUri matched "/router/miniprogram", that slash path is what
            // this station stores.
            MiniProgramStation chatStation = new MiniProgramStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_MINIPROGRAM,
                    path,
                    ACTIVITY_MINIPROGRAM);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static MiniProgramStation getMiniProgramStation(Intent intent) {
            // Returns the MiniProgramStation subclass from the intent.
            MiniProgramStation chatStation = new MiniProgramStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Holds only a module name. There are no factories in this class, and createStationWithUri has
     * no Feedback branch.
     */
    public static class Feedback {
        public static String MODULE_NAME = "Feedback";
    }

    /**
     * Common screens shared across features: web view, color picker, debug, a public fragment host
     * and the notification center.
     */
    public static class Common {
        /**
         * Non-final module name. All Common factories read it when they run.
         */
        public static String MODULE_NAME = "Common";
        /**
         * 目标 Activity 类名
         */
        public static final String ACTIVITY_WEBVIEW = "com.ixvirio.app.classes.common.webview.WebViewActivity";
        /**
         * Note the target: the color picker opens the same ThemeActivity class that
         * Home.ACTIVITY_THEME names. The two routes differ in station type and path.
         */
        public static final String ACTIVITY_COLORPICKER = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";
        public static final String ACTIVITY_DEBUG = "com.ixvirio.app.classes.common.DebugActivity";
        public static final String ACTIVITY_PUBLICFRAGMENT = "com.ixvirio.app.common.view.activity.PublicFragmentActivity";
        /**
         * The notification center activity is under the app's service package, unlike the other
         * Common targets.
         */
        public static final String ACTIVITY_NOTIFICATION = "com.ixvirio.app.service.NotificationCenterActivity";

        /**
         * Scheme 协议头
         */
        public static final String SCHEME_WEBVIEW = "ixvirio://";
        /**
         * Identical scheme literals. Only createStationWithUri's own literal decides acceptance.
         */
        public static final String SCHEME_COLORPICKER = "ixvirio://";
        public static final String SCHEME_DEBUG = "ixvirio://";
        public static final String SCHEME_PUBLICFRAGMENT = "ixvirio://";
        public static final String SCHEME_NOTIFICATION = "ixvirio://";

        /**
         * Four paths lead to the web view: three dotted ones and "/router/web". Stations built in
         * code use "ixvirio.event.webview" because it sits at index 0.
         */
        public static final String[] PATH_WEBVIEW = {
                "ixvirio.event.webview",
                "ixvirio.forum.link",
                "ixvirio.extension.webview",
                "/router/web"
        };
        /**
         * Single-entry arrays for the color picker, debug and public fragment screens. Index 0 is
         * the only path.
         */
        public static final String[] PATH_COLORPICKER = {
                "ixvirio.common.ColorPicker",
        };
        public static final String[] PATH_DEBUG = {
                "ixvirio.common.Debug",
        };
        public static final String[] PATH_PUBLICFRAGMENT = {
                "ixvirio.common.PublicFragment",
        };
        /**
         * The notification path exists only in slash form, "/router/common/notification". It has
         * no dotted alias.
         */
        public static final String[] PATH_NOTIFICATION = {
                "/router/common/notification"
        };


        /**
         * 创建前往该页面的 Station
         */
        public static WebViewStation createWebViewStation() {
            // Code-built web view stations use "ixvirio.event.webview", the first of the four
            // accepted paths.
            WebViewStation chatStation = new WebViewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_WEBVIEW,
                    PATH_WEBVIEW[0],
                    ACTIVITY_WEBVIEW);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static WebViewStation createWebViewStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // If routerPath was "/router/web" or "ixvirio.forum.link", that string is stored as
            // the path while the target stays ACTIVITY_WEBVIEW.
            WebViewStation chatStation = new WebViewStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_WEBVIEW,
                    path,
                    ACTIVITY_WEBVIEW);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static WebViewStation getWebViewStation(Intent intent) {
            // Intent reader returning WebViewStation for the web view activity.
            WebViewStation chatStation = new WebViewStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static ColorPickerStation createColorPickerStation() {
            // Typed color picker factory, path "ixvirio.common.ColorPicker". Its activity is the
            // theme screen.
            ColorPickerStation chatStation = new ColorPickerStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_COLORPICKER,
                    PATH_COLORPICKER[0],
                    ACTIVITY_COLORPICKER);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static ColorPickerStation createColorPickerStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path and applies Uri data to a ColorPickerStation.
            ColorPickerStation chatStation = new ColorPickerStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_COLORPICKER,
                    path,
                    ACTIVITY_COLORPICKER);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static ColorPickerStation getColorPickerStation(Intent intent) {
            // Rebuilds the ColorPickerStation from the intent.
            ColorPickerStation chatStation = new ColorPickerStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createDebugStation() {
            // Debug screen, path "ixvirio.common.Debug". It is a plain BaseStation.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_DEBUG,
                    PATH_DEBUG[0],
                    ACTIVITY_DEBUG);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static BaseStation createDebugStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Reachable from links, since createStationWithUri has a branch for PATH_DEBUG.
            BaseStation chatStation = new BaseStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_DEBUG,
                    path,
                    ACTIVITY_DEBUG);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static BaseStation getDebugStation(Intent intent) {
            // Plain reader for the debug screen.
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static PublicFragmentStation createPublicFragmentStation() {
            // Typed factory for the public fragment host, path "ixvirio.common.PublicFragment".
            PublicFragmentStation chatStation = new PublicFragmentStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_PUBLICFRAGMENT,
                    PATH_PUBLICFRAGMENT[0],
                    ACTIVITY_PUBLICFRAGMENT);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static PublicFragmentStation createPublicFragmentStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Same subclass as the default factory. The path is taken from the caller.
            PublicFragmentStation chatStation = new PublicFragmentStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_PUBLICFRAGMENT,
                    path,
                    ACTIVITY_PUBLICFRAGMENT);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static PublicFragmentStation getPublicFragmentStation(Intent intent) {
            // Restores PublicFragmentStation from an intent.
            PublicFragmentStation chatStation = new PublicFragmentStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static NotificationStation createNotificationStation() {
            // Code-built notification stations always use "/router/common/notification", the
            // single entry.
            NotificationStation chatStation = new NotificationStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_NOTIFICATION,
                    PATH_NOTIFICATION[0],
                    ACTIVITY_NOTIFICATION);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static NotificationStation createNotificationStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // For links, routerPath reaches here unchanged and becomes the station's path.
            NotificationStation chatStation = new NotificationStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_NOTIFICATION,
                    path,
                    ACTIVITY_NOTIFICATION);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static NotificationStation getNotificationStation(Intent intent) {
            // Intent reader for the notification center. It is the last method in Common.
            NotificationStation chatStation = new NotificationStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Singleton screens: spouse search and a guide video.
     */
    public static class Singleton {
        /**
         * Non-final name read by the Singleton factories on each call.
         */
        public static String MODULE_NAME = "Singleton";

        /**
         * Both targets live under singleton.home.view.activity. The spouse search route opens
         * SingleMainActivity.
         */
        public static final String ACTIVITY_SPOUSESEARCH = "com.ixvirio.app.singleton.home.view.activity.SingleMainActivity";
        public static final String ACTIVITY_GUIDEVIDEO = "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity";


        /**
         * Scheme literals matching the router's accepted scheme.
         */
        public static final String SCHEME_SPOUSESEARCH = "ixvirio://";
        public static final String SCHEME_GUIDEVIDEO = "ixvirio://";


        /**
         * "ixvirio.singleton.SpouseSearch" at index 0 is the default path. "ixvirio.single"
         * reaches the same activity only through the URI factory.
         */
        public static final String[] PATH_SPOUSESEARCH = {
                "ixvirio.singleton.SpouseSearch",
                "ixvirio.single",
        };
        /**
         * A single guide video path, so index 0 is the default and only path.
         */
        public static final String[] PATH_GUIDEVIDEO = {
                "ixvirio.singleton.GuideVideo",
        };


        /**
         * Builds a station with the default path "ixvirio.singleton.SpouseSearch" for navigation
         * started in code.
         */
        public static SpouseSearchStation createSpouseSearchStation() {
            SpouseSearchStation chatStation = new SpouseSearchStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_SPOUSESEARCH,
                    PATH_SPOUSESEARCH[0],
                    ACTIVITY_SPOUSESEARCH);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static SpouseSearchStation createSpouseSearchStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // A link using "ixvirio.single" gets a station whose path is "ixvirio.single", not the
            // index 0 default.
            SpouseSearchStation chatStation = new SpouseSearchStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_SPOUSESEARCH,
                    path,
                    ACTIVITY_SPOUSESEARCH);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static SpouseSearchStation getSpouseSearchStation(Intent intent) {
            // Restores SpouseSearchStation from the intent. It does not set the route fields.
            SpouseSearchStation chatStation = new SpouseSearchStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * Typed guide video factory, path "ixvirio.singleton.GuideVideo".
         */
        public static GuideVideoStation createGuideVideoStation() {
            GuideVideoStation chatStation = new GuideVideoStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_GUIDEVIDEO,
                    PATH_GUIDEVIDEO[0],
                    ACTIVITY_GUIDEVIDEO);
            return chatStation;
        }

        /**
         * 根据 uri 创建 Station 并解析参数
         */
        static GuideVideoStation createGuideVideoStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path and applies the Uri's parameters to a GuideVideoStation.
            GuideVideoStation chatStation = new GuideVideoStation();
            chatStation.set(
                    MODULE_NAME,
                    SCHEME_GUIDEVIDEO,
                    path,
                    ACTIVITY_GUIDEVIDEO);
            chatStation.setDataFromUri(uri, uriParamsParser);
            return chatStation;
        }

        /**
         * 从 Intent 中取出 Station
         */
        public static GuideVideoStation getGuideVideoStation(Intent intent) {
            // Intent reader for the guide video screen.
            GuideVideoStation chatStation = new GuideVideoStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Sticker store screens. Unlike most modules, each screen's SCHEME_, PATH_ and ACTIVITY_
     * constants sit right beside its three methods.
     */
    public static class FaceStore {
        /**
         * Non-final module name for all sticker store stations.
         */
        public static String MODULE_NAME = "FaceStore";

        /**
         * Scheme literal for the sticker list. createStationWithUri does not read it.
         */
        public static final String SCHEME_STICKERLIST = "ixvirio://";
        /**
         * This screen accepts two paths. createStickerListStation() always records the first one,
         * "ixvirio.store". The URI overload records whichever path the caller passes, so a link
         * that used "ixvirio.facestore.StickerList" keeps that path on its station.
         */
        public static final String[] PATH_STICKERLIST = {"ixvirio.store", "ixvirio.facestore.StickerList"};
        /**
         * Sticker list activity under presentation.store, shared in package with the detail,
         * download and mine-sticker screens.
         */
        public static final String ACTIVITY_STICKERLIST = "com.ixvirio.app.presentation.store.view.activity.StickerListActivity";


        /**
         * Plain BaseStation with path "ixvirio.store". The sticker list has no dedicated subclass.
         */
        public static BaseStation createStickerListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_STICKERLIST, PATH_STICKERLIST[0], ACTIVITY_STICKERLIST);
            return station;
        }

        /**
         * Package-private, so only code in com.dorrotro.common.router builds stations from an incoming
         * URI. routerPath is stored as given rather than taken from PATH_STICKERLIST, so the
         * station keeps the path the link actually used. The route fields are set first, and the
         * URI data is read in afterwards.
         */
        static BaseStation createStickerListStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_STICKERLIST, routerPath, ACTIVITY_STICKERLIST);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader for the sticker list.
         */
        public static BaseStation getStickerListStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * The sticker detail constants follow. The path array has one entry.
         */
        public static final String SCHEME_STICKERDETAIL = "ixvirio://";
        public static final String[] PATH_STICKERDETAIL = {"ixvirio.facestore.StickerDetail"};
        public static final String ACTIVITY_STICKERDETAIL = "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity";


        /**
         * Typed factory, StickerDetailStation, path "ixvirio.facestore.StickerDetail".
         */
        public static StickerDetailStation createStickerDetailStation() {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, SCHEME_STICKERDETAIL, PATH_STICKERDETAIL[0], ACTIVITY_STICKERDETAIL);
            return station;
        }

        /**
         * Route is set from the matched path, then the Uri is parsed into the station.
         */
        static StickerDetailStation createStickerDetailStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, SCHEME_STICKERDETAIL, routerPath, ACTIVITY_STICKERDETAIL);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores StickerDetailStation from the intent.
         */
        public static StickerDetailStation getStickerDetailStation(Intent intent) {
            StickerDetailStation station = new StickerDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * The sticker download constants follow, again with a single path.
         */
        public static final String SCHEME_STICKERDOWNLOAD = "ixvirio://";
        public static final String[] PATH_STICKERDOWNLOAD = {"ixvirio.facestore.StickerDownload"};
        public static final String ACTIVITY_STICKERDOWNLOAD = "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity";


        /**
         * Typed factory for downloads, path "ixvirio.facestore.StickerDownload".
         */
        public static StickerDownloadStation createStickerDownloadStation() {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, SCHEME_STICKERDOWNLOAD, PATH_STICKERDOWNLOAD[0], ACTIVITY_STICKERDOWNLOAD);
            return station;
        }

        /**
         * Package-private. Only createStationWithUri and other classes in this package call it.
         */
        static StickerDownloadStation createStickerDownloadStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, SCHEME_STICKERDOWNLOAD, routerPath, ACTIVITY_STICKERDOWNLOAD);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Intent reader returning StickerDownloadStation.
         */
        public static StickerDownloadStation getStickerDownloadStation(Intent intent) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * The user's own sticker list, path "ixvirio.facestore.MineSticker".
         */
        public static final String SCHEME_MINESTICKER = "ixvirio://";
        public static final String[] PATH_MINESTICKER = {"ixvirio.facestore.MineSticker"};
        public static final String ACTIVITY_MINESTICKER = "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity";


        /**
         * Plain BaseStation. Its default path is the only entry of PATH_MINESTICKER.
         */
        public static BaseStation createMineStickerStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MINESTICKER, PATH_MINESTICKER[0], ACTIVITY_MINESTICKER);
            return station;
        }

        /**
         * Keeps the matched path, then fills data from the Uri.
         */
        static BaseStation createMineStickerStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_MINESTICKER, routerPath, ACTIVITY_MINESTICKER);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader. It is the last FaceStore method.
         */
        public static BaseStation getMineStickerStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Voice and video call screens grouped under the YiQiHai module name.
     */
    public static class YiQiHai {
        /**
         * Non-final module name read at call time.
         */
        public static String MODULE_NAME = "YiQiHai";

        /**
         * Voice call scheme literal, set on every voice call station.
         */
        public static final String SCHEME_WCVOICECHATACTIVITY = "ixvirio://";
        /**
         * Single path "ixvirio.router.call.voice", so only that string routes here.
         */
        public static final String[] PATH_WCVOICECHATACTIVITY = {"ixvirio.router.call.voice"};
        public static final String ACTIVITY_WCVOICECHATACTIVITY = "com.ixvirio.app.presentation.home.yiqihai.activity.WCVoiceChatActivity";


        /**
         * Typed factory returning WCVoiceChatActivityStation with the default voice path.
         */
        public static WCVoiceChatActivityStation createWCVoiceChatActivityStation() {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVOICECHATACTIVITY, PATH_WCVOICECHATACTIVITY[0], ACTIVITY_WCVOICECHATACTIVITY);
            return station;
        }

        /**
         * Called only after createStationWithUri matched the voice path. The route is set before
         * data is read.
         */
        static WCVoiceChatActivityStation createWCVoiceChatActivityStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVOICECHATACTIVITY, routerPath, ACTIVITY_WCVOICECHATACTIVITY);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores the voice call station subclass from the intent.
         */
        public static WCVoiceChatActivityStation getWCVoiceChatActivityStation(Intent intent) {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Video call constants, paralleling the voice ones with "video" in place of "voice".
         */
        public static final String SCHEME_WCVIDEOCHATACTIVITY = "ixvirio://";
        public static final String[] PATH_WCVIDEOCHATACTIVITY = {"ixvirio.router.call.video"};
        public static final String ACTIVITY_WCVIDEOCHATACTIVITY = "com.ixvirio.app.presentation.home.yiqihai.activity.WCVideoChatActivity";


        /**
         * Typed factory for the video call screen, path "ixvirio.router.call.video".
         */
        public static WCVideoChatActivityStation createWCVideoChatActivityStation() {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVIDEOCHATACTIVITY, PATH_WCVIDEOCHATACTIVITY[0], ACTIVITY_WCVIDEOCHATACTIVITY);
            return station;
        }

        /**
         * Keeps the matched video path, then applies the Uri.
         */
        static WCVideoChatActivityStation createWCVideoChatActivityStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.set(MODULE_NAME, SCHEME_WCVIDEOCHATACTIVITY, routerPath, ACTIVITY_WCVIDEOCHATACTIVITY);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Intent reader returning WCVideoChatActivityStation.
         */
        public static WCVideoChatActivityStation getWCVideoChatActivityStation(Intent intent) {
            WCVideoChatActivityStation station = new WCVideoChatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Album routes. The paths mix two styles: dotted names such as "ixvirio.album" and a slash
     * form, "/router/album/post". Nothing here converts one style to the other, and each path is
     * stored exactly as written.
     */
    public static class Album {
        /**
         * Non-final module name shared by all three album screens.
         */
        public static String MODULE_NAME = "Album";

        /**
         * Scheme literal for the album list. Acceptance is decided by the router's own literal.
         */
        public static final String SCHEME_PHOTOALBUM = "ixvirio://";
        /**
         * "ixvirio.album" is also the start of the restore path below. The two are separate
         * entries, and each is stored as a whole string.
         */
        public static final String[] PATH_PHOTOALBUM = {"ixvirio.album"};
        /**
         * Album activities live under feature.photoalbum.view.activity.
         */
        public static final String ACTIVITY_PHOTOALBUM = "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity";


        /**
         * Plain BaseStation for the album list, path "ixvirio.album".
         */
        public static BaseStation createPhotoAlbumStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTOALBUM, PATH_PHOTOALBUM[0], ACTIVITY_PHOTOALBUM);
            return station;
        }

        /**
         * For a routerPath of "ixvirio.album", the station stores exactly that string.
         */
        static BaseStation createPhotoAlbumStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTOALBUM, routerPath, ACTIVITY_PHOTOALBUM);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader for the album screen.
         */
        public static BaseStation getPhotoAlbumStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Post-photo scheme. Its path below is the module's only slash-form entry.
         */
        public static final String SCHEME_POSTPHOTO = "ixvirio://";
        /**
         * A single slash path, "/router/album/post", so both factories agree on it when routed
         * from a link.
         */
        public static final String[] PATH_POSTPHOTO = {"/router/album/post"};
        public static final String ACTIVITY_POSTPHOTO = "com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity";


        /**
         * Typed factory returning PostPhotoStation with the slash path.
         */
        public static PostPhotoStation createPostPhotoStation() {
            PostPhotoStation station = new PostPhotoStation();
            station.set(MODULE_NAME, SCHEME_POSTPHOTO, PATH_POSTPHOTO[0], ACTIVITY_POSTPHOTO);
            return station;
        }

        /**
         * Route from the matched path, then data from the Uri into the PostPhotoStation.
         */
        static PostPhotoStation createPostPhotoStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            PostPhotoStation station = new PostPhotoStation();
            station.set(MODULE_NAME, SCHEME_POSTPHOTO, routerPath, ACTIVITY_POSTPHOTO);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores the PostPhotoStation subclass from an intent.
         */
        public static PostPhotoStation getPostPhotoStation(Intent intent) {
            PostPhotoStation station = new PostPhotoStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Restore screen constants. The path adds ".restore" to the album path.
         */
        public static final String SCHEME_PHOTORESTORE = "ixvirio://";
        public static final String[] PATH_PHOTORESTORE = {"ixvirio.album.restore"};
        public static final String ACTIVITY_PHOTORESTORE = "com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity";


        /**
         * Plain BaseStation for photo restore, path "ixvirio.album.restore".
         */
        public static BaseStation createPhotoRestoreStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTORESTORE, PATH_PHOTORESTORE[0], ACTIVITY_PHOTORESTORE);
            return station;
        }

        /**
         * In createStationWithUri the album test runs before this one, and the matched path is
         * stored as given.
         */
        static BaseStation createPhotoRestoreStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHOTORESTORE, routerPath, ACTIVITY_PHOTORESTORE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader, the last Album method.
         */
        public static BaseStation getPhotoRestoreStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Single-screen module routing to ReactActivity.
     */
    public static class React {
        /**
         * Non-final module name for React stations.
         */
        public static String MODULE_NAME = "React";

        public static final String SCHEME_REACT = "ixvirio://";
        /**
         * The only entry is the slash form "/router/react".
         */
        public static final String[] PATH_REACT = {"/router/react"};
        public static final String ACTIVITY_REACT = "com.ixvirio.app.reactnative.ReactActivity";


        /**
         * Typed factory. It always records "/router/react".
         */
        public static ReactStation createReactStation() {
            ReactStation station = new ReactStation();
            station.set(MODULE_NAME, SCHEME_REACT, PATH_REACT[0], ACTIVITY_REACT);
            return station;
        }

        /**
         * The path parameter is stored verbatim, then setDataFromUri reads the Uri into the
         * ReactStation.
         */
        static ReactStation createReactStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            ReactStation station = new ReactStation();
            station.set(MODULE_NAME, SCHEME_REACT, routerPath, ACTIVITY_REACT);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores ReactStation from an intent.
         */
        public static ReactStation getReactStation(Intent intent) {
            ReactStation station = new ReactStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Local photo picking and cropping screens. The activities sit under a separate localalbum
     * package tree.
     */
    public static class LocalAlbum {
        /**
         * Non-final module name for local album stations.
         */
        public static String MODULE_NAME = "LocalAlbum";

        public static final String SCHEME_PICKPHOTO = "ixvirio://";
        /**
         * The picker path repeats "localalbum" twice, "ixvirio.localalbum.localalbum", and links
         * must use that exact string.
         */
        public static final String[] PATH_PICKPHOTO = {"ixvirio.localalbum.localalbum"};
        public static final String ACTIVITY_PICKPHOTO = "com.ixvirio.localalbum.view.activity.LocalAlbumActivity";


        /**
         * Typed PickPhotoStation factory with the single picker path.
         */
        public static PickPhotoStation createPickPhotoStation() {
            PickPhotoStation station = new PickPhotoStation();
            station.set(MODULE_NAME, SCHEME_PICKPHOTO, PATH_PICKPHOTO[0], ACTIVITY_PICKPHOTO);
            return station;
        }

        /**
         * Keeps the matched picker path and reads the Uri into the station.
         */
        static PickPhotoStation createPickPhotoStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            PickPhotoStation station = new PickPhotoStation();
            station.set(MODULE_NAME, SCHEME_PICKPHOTO, routerPath, ACTIVITY_PICKPHOTO);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Intent reader returning PickPhotoStation.
         */
        public static PickPhotoStation getPickPhotoStation(Intent intent) {
            PickPhotoStation station = new PickPhotoStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Routes to the crop screen, UCropActivity (CropImageActivity in an older version), as the
         * next route, "ixvirio.localalbum.crop", does; the two paths differ only by their last segment.
         */
        public static final String SCHEME_CROPIMAGE = "ixvirio://";
        /**
         * One path for this crop route. It is distinct from PATH_CROP, though both open the same
         * activity.
         */
        public static final String[] PATH_CROPIMAGE = {"ixvirio.localalbum.cropimage"};
        public static final String ACTIVITY_CROPIMAGE = "com.ixvirio.localalbum.cropper.UCropActivity";


        /**
         * Returns CropImageStation. The other crop route returns CropStation for the same
         * activity.
         */
        public static CropImageStation createCropImageStation() {
            CropImageStation station = new CropImageStation();
            station.set(MODULE_NAME, SCHEME_CROPIMAGE, PATH_CROPIMAGE[0], ACTIVITY_CROPIMAGE);
            return station;
        }

        /**
         * Route from the matched path, then the Uri data.
         */
        static CropImageStation createCropImageStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            CropImageStation station = new CropImageStation();
            station.set(MODULE_NAME, SCHEME_CROPIMAGE, routerPath, ACTIVITY_CROPIMAGE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores CropImageStation from the intent.
         */
        public static CropImageStation getCropImageStation(Intent intent) {
            CropImageStation station = new CropImageStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Scheme for the second crop route.
         */
        public static final String SCHEME_CROP = "ixvirio://";
        public static final String[] PATH_CROP = {"ixvirio.localalbum.crop"};
        /**
         * Same activity string as ACTIVITY_CROPIMAGE, so both crop paths start one class with
         * different station subclasses.
         */
        public static final String ACTIVITY_CROP = "com.ixvirio.localalbum.cropper.UCropActivity";


        /**
         * Typed CropStation factory, path "ixvirio.localalbum.crop".
         */
        public static CropStation createCropStation() {
            CropStation station = new CropStation();
            station.set(MODULE_NAME, SCHEME_CROP, PATH_CROP[0], ACTIVITY_CROP);
            return station;
        }

        /**
         * Keeps the matched crop path as given.
         */
        static CropStation createCropStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            CropStation station = new CropStation();
            station.set(MODULE_NAME, SCHEME_CROP, routerPath, ACTIVITY_CROP);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores CropStation from the intent. It is the last LocalAlbum method.
         */
        public static CropStation getCropStation(Intent intent) {
            CropStation station = new CropStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    public static class Diary {
        /**
         * Non-final module name for Diary stations.
         */
        public static String MODULE_NAME = "Diary";

        public static final String SCHEME_DIARYDETAIL = "ixvirio://";
        public static final String[] PATH_DIARYDETAIL = {"ixvirio.todo.detail"};
        public static final String ACTIVITY_DIARYDETAIL = "com.ixvirio.app.diary.controller.DiaryDetailActivity";


        /**
         * Typed factory returning DiaryDetailStation with the detail path.
         */
        public static DiaryDetailStation createDiaryDetailStation() {
            DiaryDetailStation station = new DiaryDetailStation();
            station.set(MODULE_NAME, SCHEME_DIARYDETAIL, PATH_DIARYDETAIL[0], ACTIVITY_DIARYDETAIL);
            return station;
        }

        /**
         * Called after createStationWithUri matched the detail path. The path is kept and the Uri
         * is parsed.
         */
        static DiaryDetailStation createDiaryDetailStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            DiaryDetailStation station = new DiaryDetailStation();
            station.set(MODULE_NAME, SCHEME_DIARYDETAIL, routerPath, ACTIVITY_DIARYDETAIL);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Restores DiaryDetailStation from the intent.
         */
        public static DiaryDetailStation getDiaryDetailStation(Intent intent) {
            DiaryDetailStation station = new DiaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_DIARYLIST = "ixvirio://";
        public static final String[] PATH_DIARYLIST = {"ixvirio.todo"};
        public static final String ACTIVITY_DIARYLIST = "com.ixvirio.app.diary.controller.DiaryListActivity";


        /**
         * Plain BaseStation for the diary list.
         */
        public static BaseStation createDiaryListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYLIST, PATH_DIARYLIST[0], ACTIVITY_DIARYLIST);
            return station;
        }

        static BaseStation createDiaryListStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYLIST, routerPath, ACTIVITY_DIARYLIST);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader for the diary list.
         */
        public static BaseStation getDiaryListStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static final String SCHEME_DIARYRESTORE = "ixvirio://";
        public static final String[] PATH_DIARYRESTORE = {"ixvirio.todo.delete"};
        public static final String ACTIVITY_DIARYRESTORE = "com.ixvirio.app.diary.controller.DeleteDiaryListActivity";


        /**
         * Plain BaseStation with the delete path as default.
         */
        public static BaseStation createDiaryRestoreStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYRESTORE, PATH_DIARYRESTORE[0], ACTIVITY_DIARYRESTORE);
            return station;
        }

        /**
         * Keeps the matched delete path and applies Uri data.
         */
        static BaseStation createDiaryRestoreStation(Uri uri, String routerPath, UriParamsParser uriParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_DIARYRESTORE, routerPath, ACTIVITY_DIARYRESTORE);
            station.setDataFromUri(uri, uriParser);
            return station;
        }

        /**
         * Plain reader, the last Diary method.
         */
        public static BaseStation getDiaryRestoreStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Account screens. Every path here is in slash form, and the URI factories name their path
     * parameter scheme.
     */
    public static class Account {

        /**
         * Non-final module name read by every Account factory.
         */
        public static String MODULE_NAME = "Account";

        public static final String SCHEME_ACCOUNT = "ixvirio://";
        /**
         * "/router/account" is the only account path. Its activity is reused by the phone and
         * password login routes below.
         */
        public static final String[] PATH_ACCOUNT = {"/router/account"};
        public static final String ACTIVITY_ACCOUNT = "com.dorrotro.feature.account.view.activity.AccountActivity";
        public static final String SCHEME_ONELOGIN = "ixvirio://";
        public static final String[] PATH_ONELOGIN = {"/router/onelogin"};
        /**
         * The one-login target class sits in a view.fragment package while the others are in
         * view.activity. The string is passed through as written.
         */
        public static final String ACTIVITY_ONELOGIN = "com.dorrotro.feature.account.view.fragment.OneLoginActivity";
        public static final String SCHEME_LOGOUT = "ixvirio://";
        public static final String[] PATH_LOGOUT = {"/router/logout"};
        public static final String ACTIVITY_LOGOUT = "com.dorrotro.feature.account.view.activity.LogoutActivity";
        public static final String SCHEME_CHECKPASSWD = "ixvirio://";
        public static final String[] PATH_CHECKPASSWD = {"/router/check/passwd"};
        public static final String ACTIVITY_CHECKPASSWD = "com.dorrotro.feature.account.view.activity.CheckPasswdActivity";
        public static final String SCHEME_RESETPASSWD = "ixvirio://";
        public static final String[] PATH_RESETPASSWD = {"/router/reset/passwd"};
        public static final String ACTIVITY_RESETPASSWD = "com.dorrotro.feature.account.view.activity.ResetPasswdActivity";
        public static final String SCHEME_UPDATENICKNAME = "ixvirio://";
        public static final String[] PATH_UPDATENICKNAME = {"/router/update/nickname"};
        public static final String ACTIVITY_UPDATENICKNAME = "com.dorrotro.feature.account.view.activity.UpdateNicknameActivity";
        public static final String SCHEME_RESETBYEMAIL = "ixvirio://";
        public static final String[] PATH_RESETBYEMAIL = {"/router/find/paswd"};
        /**
         * The reset-by-email route uses the path "/router/find/paswd" and the class
         * RestByEmailActivity, and both strings are used as written.
         */
        public static final String ACTIVITY_RESETBYEMAIL = "com.dorrotro.feature.account.view.activity.RestByEmailActivity";
        public static final String SCHEME_AUTH = "ixvirio://";
        public static final String[] PATH_AUTH = {"/router/auth"};
        /**
         * The auth target is under the classes.auth package, not the account feature package used
         * by its neighbours.
         */
        public static final String ACTIVITY_AUTH = "com.ixvirio.app.classes.auth.XeaAuthActivity";
        public static final String SCHEME_LOGOFF = "ixvirio://";
        public static final String[] PATH_LOGOFF = {"/router/logoff"};
        public static final String ACTIVITY_LOGOFF = "com.dorrotro.feature.account.view.activity.LogoffActivity";
        public static final String SCHEME_PHONELOGIN = "ixvirio://";
        public static final String[] PATH_PHONELOGIN = {"/router/logoff/phonelogin"};
        /**
         * The same activity string as ACTIVITY_ACCOUNT, so this route opens AccountActivity but
         * builds a plain BaseStation instead of an AccountStation.
         */
        public static final String ACTIVITY_PHONELOGIN = "com.dorrotro.feature.account.view.activity.AccountActivity";
        public static final String SCHEME_PWDLOGIN = "ixvirio://";
        public static final String[] PATH_PWDLOGIN = {"/router/logoff/phonelogin"};
        public static final String ACTIVITY_PWDLOGIN = "com.dorrotro.feature.account.view.activity.AccountActivity";

        /**
         * Typed AccountStation factory with path "/router/account".
         */
        public static AccountStation createAccountStation() {
            AccountStation station = new AccountStation();
            station.set(MODULE_NAME, SCHEME_ACCOUNT, PATH_ACCOUNT[0], ACTIVITY_ACCOUNT);
            return station;
        }

        /**
         * In this overload the caller's scheme argument goes into the slot that
         * createAccountStation() fills with PATH_ACCOUNT[0]. SCHEME_ACCOUNT stays in the second
         * slot. set runs before setDataFromUri, so the URI data is applied to a station whose
         * module and activity are already set. This method is package-private, so only code in
         * com.dorrotro.common.router can build a station from a URI.
         */
        static AccountStation createAccountStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AccountStation station = new AccountStation();
            station.set(MODULE_NAME, SCHEME_ACCOUNT, scheme, ACTIVITY_ACCOUNT);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AccountStation from the intent. The parameter is named i.
         */
        public static AccountStation getAccountStation(Intent i) {
            AccountStation station = new AccountStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Plain BaseStation for one-login with path "/router/onelogin".
         */
        public static BaseStation createOneLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ONELOGIN, PATH_ONELOGIN[0], ACTIVITY_ONELOGIN);
            return station;
        }

        /**
         * The path arrives in the scheme parameter. From createStationWithUri it is
         * "/router/onelogin".
         */
        static BaseStation createOneLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ONELOGIN, scheme, ACTIVITY_ONELOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for the one-login screen.
         */
        public static BaseStation getOneLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Logout station with path "/router/logout".
         */
        public static BaseStation createLogoutStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOUT, PATH_LOGOUT[0], ACTIVITY_LOGOUT);
            return station;
        }

        /**
         * Second set argument is SCHEME_LOGOUT, third is the caller's path. With "/router/logout"
         * passed in, the result matches the default factory plus Uri data.
         */
        static BaseStation createLogoutStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOUT, scheme, ACTIVITY_LOGOUT);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for logout.
         */
        public static BaseStation getLogoutStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed CheckPasswdStation factory, path "/router/check/passwd".
         */
        public static CheckPasswdStation createCheckPasswdStation() {
            CheckPasswdStation station = new CheckPasswdStation();
            station.set(MODULE_NAME, SCHEME_CHECKPASSWD, PATH_CHECKPASSWD[0], ACTIVITY_CHECKPASSWD);
            return station;
        }

        /**
         * Route from the given path, then setDataFromUri with the router's parser.
         */
        static CheckPasswdStation createCheckPasswdStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            CheckPasswdStation station = new CheckPasswdStation();
            station.set(MODULE_NAME, SCHEME_CHECKPASSWD, scheme, ACTIVITY_CHECKPASSWD);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores CheckPasswdStation from the intent.
         */
        public static CheckPasswdStation getCheckPasswdStation(Intent i) {
            CheckPasswdStation station = new CheckPasswdStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed ResetPasswdStation factory, path "/router/reset/passwd".
         */
        public static ResetPasswdStation createResetPasswdStation() {
            ResetPasswdStation station = new ResetPasswdStation();
            station.set(MODULE_NAME, SCHEME_RESETPASSWD, PATH_RESETPASSWD[0], ACTIVITY_RESETPASSWD);
            return station;
        }

        /**
         * Keeps the path given in the scheme parameter and reads the Uri.
         */
        static ResetPasswdStation createResetPasswdStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            ResetPasswdStation station = new ResetPasswdStation();
            station.set(MODULE_NAME, SCHEME_RESETPASSWD, scheme, ACTIVITY_RESETPASSWD);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Intent reader returning ResetPasswdStation.
         */
        public static ResetPasswdStation getResetPasswdStation(Intent i) {
            ResetPasswdStation station = new ResetPasswdStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Plain BaseStation for nickname update, path "/router/update/nickname".
         */
        public static BaseStation createUpdateNicknameStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_UPDATENICKNAME, PATH_UPDATENICKNAME[0], ACTIVITY_UPDATENICKNAME);
            return station;
        }

        /**
         * A link to "/router/update/nickname" produces a station whose path is that string.
         */
        static BaseStation createUpdateNicknameStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_UPDATENICKNAME, scheme, ACTIVITY_UPDATENICKNAME);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for the nickname screen.
         */
        public static BaseStation getUpdateNicknameStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Plain BaseStation for reset by email, path "/router/find/paswd".
         */
        public static BaseStation createResetByEmailStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_RESETBYEMAIL, PATH_RESETBYEMAIL[0], ACTIVITY_RESETBYEMAIL);
            return station;
        }

        /**
         * Keeps the matched path and applies Uri data.
         */
        static BaseStation createResetByEmailStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_RESETBYEMAIL, scheme, ACTIVITY_RESETBYEMAIL);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for reset by email.
         */
        public static BaseStation getResetByEmailStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed AuthStation factory, path "/router/auth".
         */
        public static AuthStation createAuthStation() {
            AuthStation station = new AuthStation();
            station.set(MODULE_NAME, SCHEME_AUTH, PATH_AUTH[0], ACTIVITY_AUTH);
            return station;
        }

        /**
         * Package-private URI factory for auth. The route is set before the Uri is read.
         */
        static AuthStation createAuthStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AuthStation station = new AuthStation();
            station.set(MODULE_NAME, SCHEME_AUTH, scheme, ACTIVITY_AUTH);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AuthStation from the intent.
         */
        public static AuthStation getAuthStation(Intent i) {
            AuthStation station = new AuthStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Plain logoff station with path "/router/logoff".
         */
        public static BaseStation createLogoffStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOFF, PATH_LOGOFF[0], ACTIVITY_LOGOFF);
            return station;
        }

        /**
         * The given path is stored as is. From the router it is "/router/logoff".
         */
        static BaseStation createLogoffStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOFF, scheme, ACTIVITY_LOGOFF);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for logoff.
         */
        public static BaseStation getLogoffStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Phone login station, path "/router/logoff/phonelogin", targeting AccountActivity.
         */
        public static BaseStation createPhoneLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHONELOGIN, PATH_PHONELOGIN[0], ACTIVITY_PHONELOGIN);
            return station;
        }

        /**
         * Stores the passed path and reads the Uri into a BaseStation.
         */
        static BaseStation createPhoneLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHONELOGIN, scheme, ACTIVITY_PHONELOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader for phone login.
         */
        public static BaseStation getPhoneLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Password login station targeting AccountActivity through ACTIVITY_PWDLOGIN.
         */
        public static BaseStation createPwdLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PWDLOGIN, PATH_PWDLOGIN[0], ACTIVITY_PWDLOGIN);
            return station;
        }

        /**
         * Route from the caller's path, then Uri data.
         */
        static BaseStation createPwdLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PWDLOGIN, scheme, ACTIVITY_PWDLOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader, the last Account method.
         */
        public static BaseStation getPwdLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }
    }

    /**
     * Home and general screens: launcher, welcome, home, ads, music, search, sleep modes, lock
     * screens, theme and more.
     */
    public static class Home{
        /**
         * Several creators below repeat these activity strings as literals instead of reading the
         * constant, so changing a target means editing both the constant and the literal.
         */
        public static final String ACTIVITY_HOME = "com.ixvirio.app.presentation.home.view.activity.HomeActivity";
        public static final String ACTIVITY_MUSIC = "com.ixvirio.app.presentation.home.view.activity.MusicPlayActivity";
        public static final String ACTIVITY_NEWSDETAIL = "com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity";
        public static final String ACTIVITY_ANALYSIS = "com.ixvirio.app.presentation.home.view.activity.AnalysisActivity";
        public static final String ACTIVITY_SEARCH = "com.ixvirio.app.presentation.home.view.activity.SearchActivity";
        public static final String ACTIVITY_SEARCHCONTENT = "com.ixvirio.app.presentation.home.view.activity.SearchContentActivity";
        public static final String ACTIVITY_BEAT = "com.ixvirio.app.presentation.home.view.activity.BeatTaActivity";
        public static final String ACTIVITY_HOMEICONSORT = "com.ixvirio.app.presentation.home.view.activity.HomeIconSortActivity";
        public static final String ACTIVITY_HOMENEWSLIST = "com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity";
        public static final String ACTIVITY_HOMEREPLYLIST = "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity";
        public static final String ACTIVITY_MODESLEEP = "com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity";
        public static final String ACTIVITY_MODEWAKE = "com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity";
        public static final String ACTIVITY_LOCKSETTINGCLOSE = "com.ixvirio.app.classes.lock.LockSettingCloseActivity";
        public static final String ACTIVITY_LOCKSETTINGOPEN = "com.ixvirio.app.classes.lock.LockSettingOpenActivity";
        public static final String ACTIVITY_LOCKSCREEN = "com.ixvirio.app.classes.lock.LockScreenActivity";
        public static final String ACTIVITY_HOMESHOPACTIVITY = "com.ixvirio.app.presentation.home.view.activity.HomeShopActivty";
        public static final String ACTIVITY_AD = "com.dorrotro.feature.ads.view.activity.AdActivity";
        public static final String ACTIVITY_REWARDVIDEOAD = "com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity";
        public static final String ACTIVITY_SETTINGAVATARPREVIEWACTIVITY = "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity";
        public static final String ACTIVITY_LAUNCHER = "com.dorrotro.feature.launcher.view.activity.LauncherActivity";
        /**
         * Non-final module name for Home stations.
         */
        public static String MODULE_NAME = "Home";

        /**
         * Launcher constants. Each Home screen gets a scheme and a one-or-more-entry path array.
         */
        public static final String SCHEME_LAUNCHER = "ixvirio://";
        /**
         * A single launcher path "ixvirio.launcher" is the default and the only routed path.
         */
        public static final String[] PATH_LAUNCHER = new String[]{"ixvirio.launcher"};

        public static final String SCHEME_WELCOMEACTIVITY = "ixvirio://";
        /**
         * The welcome path is "ixvirio.welcome", and its activity lives in the account feature
         * package.
         */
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
        /**
         * Beat screen path "ixvirio.home.beat", targeting BeatTaActivity.
         */
        public static final String[] PATH_BEAT = new String[]{"ixvirio.home.beat"};

        public static final String SCHEME_HOMESHOPACTIVITY = "ixvirio://";
        /**
         * The shop path "ixvirio.street" is tested in the router after Settings'
         * "ixvirio.street.SettingHelp".
         */
        public static final String[] PATH_HOMESHOPACTIVITY = new String[]{"ixvirio.street"};

        public static final String SCHEME_AD = "ixvirio://";
        public static final String[] PATH_AD = new String[]{"ixvirio.home.ad"};

        public static final String SCHEME_REWARDVIDEOAD = "ixvirio://";
        /**
         * Slash-form ad paths: reward video "/router/ad/reward" and the TuiA ad
         * "/router/ad/tuiaad".
         */
        public static final String[] PATH_REWARDVIDEOAD = new String[]{"/router/ad/reward"};

        public static final String SCHEME_TUIAAD = "ixvirio://";
        public static final String[] PATH_TUIAAD = new String[]{"/router/ad/tuiaad"};

        public static final String SCHEME_MUSIC = "ixvirio://";
        /**
         * The music path "ixvirio.home.music" targets MusicPlayActivity.
         */
        public static final String[] PATH_MUSIC = new String[]{"ixvirio.home.music"};

        public static final String SCHEME_SHOPDETAIL = "ixvirio://";
        public static final String[] PATH_SHOPDETAIL = new String[]{"ixvirio.home.shopDetail"};

        public static final String SCHEME_SEARCH = "ixvirio://";
        /**
         * Search path. The search content path below uses the string "ixvirio.home.searchContnet"
         * exactly as written.
         */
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
        /**
         * The three lock paths differ only in their last segment: LockScreen, LockSettingOpen and
         * LockSettingClose.
         */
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
        /**
         * The video preview is the one slash path among these dotted entries, "/router/video".
         */
        public static final String[] PATH_VIDEOPREVIEW = new String[]{"/router/video"};

        public static final String SCHEME_HOMEICONSORT = "ixvirio://";
        public static final String[] PATH_HOMEICONSORT = new String[]{"ixvirio.home.IconSort"};

        public static final String SCHEME_TRANSACTIONRECORDS = "ixvirio://";
        /**
         * Short dotted paths for transaction records ("ixvirio.trans") and the listen screen
         * ("ixvirio.listen").
         */
        public static final String[] PATH_TRANSACTIONRECORDS = new String[]{"ixvirio.trans"};

        public static final String SCHEME_YIQITINGACTIVITY = "ixvirio://";
        public static final String[] PATH_YIQITINGACTIVITY = new String[]{"ixvirio.listen"};


        /**
         * Activity constants declared after the path block. Some creators read these constants and
         * others use literals.
         */
        public static final String ACTIVITY_WELCOMEACTIVITY = "com.dorrotro.feature.account.view.activity.WelcomeActivity";

        /**
         * The TuiA ad target sits in the common.webview package.
         */
        public static final String ACTIVITY_TUIAAD = "com.ixvirio.app.classes.common.webview.TuiaAdActivity";

        public static final String ACTIVITY_SHOPDETAIL = "com.ixvirio.app.presentation.home.view.activity.ShopDetailActivity";

        /**
         * Same class string as Common.ACTIVITY_COLORPICKER, so the theme and color picker routes
         * open one activity.
         */
        public static final String ACTIVITY_THEME = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";

        public static final String ACTIVITY_TRACKDETAIL = "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity";

        public static final String ACTIVITY_TRANSACTIONRECORDS = "com.ixvirio.app.presentation.home.view.activity.TransactionRecordsActivity";

        /**
         * The video preview target is under the singleton package, although it belongs to the Home
         * module here.
         */
        public static final String ACTIVITY_VIDEOPREVIEW = "com.ixvirio.app.singleton.home.view.activity.VideoPreviewActivity";

        public static final String ACTIVITY_YIQITINGACTIVITY = "com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity";

        /**
         * 打开启动页
         *
         * @return LauncherStation
         */
        public static LauncherStation createLauncherStation() {
            // Uses a literal equal to ACTIVITY_LAUNCHER rather than the constant. Both must change
            // together.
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
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 通过Intent获取 LauncherStation
         *
         * @return LauncherStation
         */
        public static LauncherStation getLauncherStation(Intent intent) {
            // Restores LauncherStation from an intent. The route fields come only from the intent.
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
            // Plain BaseStation for the welcome screen, reading ACTIVITY_WELCOMEACTIVITY.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_WELCOMEACTIVITY, PATH_WELCOMEACTIVITY[0], ACTIVITY_WELCOMEACTIVITY);
            return station;
        }

        /**
         * Keeps the matched host "ixvirio.welcome" and reads the Uri.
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
            // Plain reader for the welcome screen.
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

        /**
         * For a routerPath of "ixvirio.home.notification", the station keeps that host while still
         * targeting HomeActivity.
         */
        static HomeStation createHomeStation(Uri uri, String host, UriParamsParser parser) {
            HomeStation station = new HomeStation();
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
            // Restores HomeStation. It is the same subclass for all three home paths.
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
            // Plain BaseStation for the beat screen, with a literal activity equal to
            // ACTIVITY_BEAT.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_BEAT, PATH_BEAT[0], "com.ixvirio.app.presentation.home.view.activity.BeatTaActivity");
            return station;
        }

        /**
         * Keeps the host as matched, then reads the Uri.
         */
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
            // Plain reader for the beat screen.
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
            // The shop station's activity literal spells HomeShopActivty, matching
            // ACTIVITY_HOMESHOPACTIVITY exactly.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_HOMESHOPACTIVITY, PATH_HOMESHOPACTIVITY[0], "com.ixvirio.app.presentation.home.view.activity.HomeShopActivty");
            return station;
        }

        /**
         * Route from the host "ixvirio.street", then Uri data.
         */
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
            // Plain reader for the shop screen.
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
            // Typed AdStation factory using the literal AdActivity string.
            AdStation station = new AdStation();
            station.set(MODULE_NAME, SCHEME_AD, PATH_AD[0], "com.dorrotro.feature.ads.view.activity.AdActivity");
            return station;
        }

        /**
         * Keeps the matched ad host and parses the Uri into the AdStation.
         */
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
            // Restores AdStation from the intent.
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
            // Typed RewardVideoAdStation factory with the slash path "/router/ad/reward".
            RewardVideoAdStation station = new RewardVideoAdStation();
            station.set(MODULE_NAME, SCHEME_REWARDVIDEOAD, PATH_REWARDVIDEOAD[0], "com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity");
            return station;
        }

        /**
         * A link with routerPath "/router/ad/reward" yields a station with that path and the
         * reward activity.
         */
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
            // Restores RewardVideoAdStation from the intent.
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
            // Unlike its neighbours, this factory reads the constant ACTIVITY_TUIAAD rather than a
            // literal.
            TuiAAdStation station = new TuiAAdStation();
            station.set(MODULE_NAME, SCHEME_TUIAAD, PATH_TUIAAD[0], ACTIVITY_TUIAAD);
            return station;
        }

        /**
         * Keeps the matched "/router/ad/tuiaad" host and applies the Uri.
         */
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
            // Restores TuiAAdStation from the intent.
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
            // Typed MusicStation factory targeting MusicPlayActivity through a literal.
            MusicStation station = new MusicStation();
            station.set(MODULE_NAME, SCHEME_MUSIC, PATH_MUSIC[0], "com.ixvirio.app.presentation.home.view.activity.MusicPlayActivity");
            return station;
        }

        /**
         * Route from the matched host, then Uri data into the MusicStation.
         */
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
            // Intent reader returning MusicStation.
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
            // Reads ACTIVITY_SHOPDETAIL, so this target has a single source of truth.
            ShopDetailStation station = new ShopDetailStation();
            station.set(MODULE_NAME, SCHEME_SHOPDETAIL, PATH_SHOPDETAIL[0], ACTIVITY_SHOPDETAIL);
            return station;
        }

        /**
         * Keeps the host "ixvirio.home.shopDetail" as matched.
         */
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
            // Restores ShopDetailStation from the intent.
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
            // Typed SearchStation factory with a literal SearchActivity target.
            SearchStation station = new SearchStation();
            station.set(MODULE_NAME, SCHEME_SEARCH, PATH_SEARCH[0], "com.ixvirio.app.presentation.home.view.activity.SearchActivity");
            return station;
        }

        /**
         * Keeps the matched search host and applies the Uri.
         */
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
            // Intent reader returning SearchStation.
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
            // Default path is PATH_SEARCHCONTENT[0], "ixvirio.home.searchContnet".
            SearchContentStation station = new SearchContentStation();
            station.set(MODULE_NAME, SCHEME_SEARCHCONTENT, PATH_SEARCHCONTENT[0], "com.ixvirio.app.presentation.home.view.activity.SearchContentActivity");
            return station;
        }

        /**
         * Route first, then setDataFromUri.
         */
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
            // Restores SearchContentStation from the intent.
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
            // Plain BaseStation for the analysis screen.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANALYSIS, PATH_ANALYSIS[0], "com.ixvirio.app.presentation.home.view.activity.AnalysisActivity");
            return station;
        }

        /**
         * Keeps the host "ixvirio.home.analysis" and reads the Uri.
         */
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
            // Plain reader for analysis.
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

        /**
         * For a routerPath of "ixvirio.sleep.wake", this stores "ixvirio.sleep.wake" rather than
         * the default "ixvirio.home.ModeWake".
         */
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
            // Plain reader for the wake screen.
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

        /**
         * For a routerPath of "ixvirio.sleep.index", this stores that host while targeting
         * ModeSleepActivity.
         */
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
            // Plain reader for the sleep screen.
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
            // Plain BaseStation for the lock screen with a literal target under classes.lock.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSCREEN, PATH_LOCKSCREEN[0], "com.ixvirio.app.classes.lock.LockScreenActivity");
            return station;
        }

        /**
         * Keeps the matched lock screen host and applies the Uri.
         */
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
            // Plain reader for the lock screen.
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
            // Lock-setting open screen, path "ixvirio.home.LockSettingOpen".
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGOPEN, PATH_LOCKSETTINGOPEN[0], "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            return station;
        }

        /**
         * Route from the matched host, then data.
         */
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
            // Plain reader for lock-setting open.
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
            // Lock-setting close screen, path "ixvirio.home.LockSettingClose".
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOCKSETTINGCLOSE, PATH_LOCKSETTINGCLOSE[0], "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            return station;
        }

        /**
         * Keeps the matched host and parses the Uri.
         */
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
            // Plain reader for lock-setting close.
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
            // Typed avatar preview factory. The target sits under classes.settings.account though
            // the module is Home.
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, SCHEME_SETTINGAVATARPREVIEWACTIVITY, PATH_SETTINGAVATARPREVIEWACTIVITY[0], "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            return station;
        }

        /**
         * Route from the host, then Uri data into SettingAvatarPreviewActivityStation.
         */
        static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation(Uri uri, String host, UriParamsParser parser) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, SCHEME_SETTINGAVATARPREVIEWACTIVITY, host, "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the avatar preview subclass. The local is named baseStation.
         */
        public static SettingAvatarPreviewActivityStation getSettingAvatarPreviewActivityStation(Intent intent){
                SettingAvatarPreviewActivityStation baseStation = new SettingAvatarPreviewActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Builds the route from locals. The scheme literal equals SCHEME_THEME, and the
         * destination equals ACTIVITY_THEME.
         */
        public static BaseStation createThemeStation(){
                BaseStation baseStation = new BaseStation();
                String scheme = "ixvirio://";
                String path = PATH_THEME[0];
                String destination = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * The path is whatever the router matched, normally "ixvirio.home.Theme". Scheme and
         * destination are repeated literals.
         */
        static BaseStation createThemeStation(Uri uri, String path, UriParamsParser uriParamsParser){
                BaseStation baseStation = new BaseStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Plain reader for the theme screen.
         */
        public static BaseStation getThemeStation(Intent intent){
                BaseStation baseStation = new BaseStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Typed TrackDetailStation factory using local literals for scheme and destination.
         */
        public static TrackDetailStation createTrackDetailStation(){
                TrackDetailStation baseStation = new TrackDetailStation();
                String scheme = "ixvirio://";
                String path = PATH_TRACKDETAIL[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched path and reads the Uri into the TrackDetailStation.
         */
        static TrackDetailStation createTrackDetailStation(Uri uri, String path, UriParamsParser uriParamsParser){
                TrackDetailStation baseStation = new TrackDetailStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores TrackDetailStation from the intent.
         */
        public static TrackDetailStation getTrackDetailStation(Intent intent){
                TrackDetailStation baseStation = new TrackDetailStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * NewsDetailStation with default path "ixvirio.home.NewsDetail" and destination
         * HomeNewsDetailsActivity.
         */
        public static NewsDetailStation createNewsDetailStation(){
                NewsDetailStation baseStation = new NewsDetailStation();
                String scheme = "ixvirio://";
                String path = PATH_NEWSDETAIL[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static NewsDetailStation createNewsDetailStation(Uri uri, String path, UriParamsParser uriParamsParser){
                NewsDetailStation baseStation = new NewsDetailStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores NewsDetailStation from the intent.
         */
        public static NewsDetailStation getNewsDetailStation(Intent intent){
                NewsDetailStation baseStation = new NewsDetailStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * HomeReplyListStation with default path "ixvirio.home.HomeReplyList".
         */
        public static HomeReplyListStation createHomeReplyListStation(){
                HomeReplyListStation baseStation = new HomeReplyListStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMEREPLYLIST[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static HomeReplyListStation createHomeReplyListStation(Uri uri, String path, UriParamsParser uriParamsParser){
                HomeReplyListStation baseStation = new HomeReplyListStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores HomeReplyListStation from the intent.
         */
        public static HomeReplyListStation getHomeReplyListStation(Intent intent){
                HomeReplyListStation baseStation = new HomeReplyListStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * The news list path is "ixvirio.home.homenewslist", and the destination is
         * HomeNewsActivity.
         */
        public static HomeNewsListStation createHomeNewsListStation(){
                HomeNewsListStation baseStation = new HomeNewsListStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMENEWSLIST[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * The route comes from the router's path, then the Uri fills the station.
         */
        static HomeNewsListStation createHomeNewsListStation(Uri uri, String path, UriParamsParser uriParamsParser){
                HomeNewsListStation baseStation = new HomeNewsListStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores HomeNewsListStation from the intent.
         */
        public static HomeNewsListStation getHomeNewsListStation(Intent intent){
                HomeNewsListStation baseStation = new HomeNewsListStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * The video preview uses the slash path "/router/video" and targets the singleton package
         * activity.
         */
        public static VideoPreviewStation createVideoPreviewStation(){
                VideoPreviewStation baseStation = new VideoPreviewStation();
                String scheme = "ixvirio://";
                String path = PATH_VIDEOPREVIEW[0];
                String destination = "com.ixvirio.app.singleton.home.view.activity.VideoPreviewActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * For a routerPath of "/router/video", the station keeps that path.
         */
        static VideoPreviewStation createVideoPreviewStation(Uri uri, String path, UriParamsParser uriParamsParser){
                VideoPreviewStation baseStation = new VideoPreviewStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.singleton.home.view.activity.VideoPreviewActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores VideoPreviewStation from the intent.
         */
        public static VideoPreviewStation getVideoPreviewStation(Intent intent){
                VideoPreviewStation baseStation = new VideoPreviewStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * HomeIconSortStation factory, default path "ixvirio.home.IconSort".
         */
        public static HomeIconSortStation createHomeIconSortStation(){
                HomeIconSortStation baseStation = new HomeIconSortStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMEICONSORT[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeIconSortActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static HomeIconSortStation createHomeIconSortStation(Uri uri, String path, UriParamsParser uriParamsParser){
                HomeIconSortStation baseStation = new HomeIconSortStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeIconSortActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores HomeIconSortStation from the intent.
         */
        public static HomeIconSortStation getHomeIconSortStation(Intent intent){
                HomeIconSortStation baseStation = new HomeIconSortStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * TransactionRecordsStation factory, default path "ixvirio.trans".
         */
        public static TransactionRecordsStation createTransactionRecordsStation(){
                TransactionRecordsStation baseStation = new TransactionRecordsStation();
                String scheme = "ixvirio://";
                String path = PATH_TRANSACTIONRECORDS[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.TransactionRecordsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static TransactionRecordsStation createTransactionRecordsStation(Uri uri, String path, UriParamsParser uriParamsParser){
                TransactionRecordsStation baseStation = new TransactionRecordsStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.view.activity.TransactionRecordsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores TransactionRecordsStation from the intent.
         */
        public static TransactionRecordsStation getTransactionRecordsStation(Intent intent){
                TransactionRecordsStation baseStation = new TransactionRecordsStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * YiQiTingActivityStation factory, default path "ixvirio.listen".
         */
        public static YiQiTingActivityStation createYiQiTingActivityStation(){
                YiQiTingActivityStation baseStation = new YiQiTingActivityStation();
                String scheme = "ixvirio://";
                String path = PATH_YIQITINGACTIVITY[0];
                String destination = "com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static YiQiTingActivityStation createYiQiTingActivityStation(Uri uri, String path, UriParamsParser uriParamsParser){
                YiQiTingActivityStation baseStation = new YiQiTingActivityStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores YiQiTingActivityStation, the last Home method.
         */
        public static YiQiTingActivityStation getYiQiTingActivityStation(Intent intent){
                YiQiTingActivityStation baseStation = new YiQiTingActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }
    }

    /**
     * Anniversary screens. Constants are listed per screen as scheme, path, activity.
     */
    public static class Anniversary {
        /**
         * Non-final module name for Anniversary stations.
         */
        public static String MODULE_NAME = "Anniversary";

        public static final String SCHEME_ANNIVERSARY = "ixvirio://";
        /**
         * The base path "ixvirio.anniversary" is the start of every other Anniversary path, yet
         * each array stays separate and is used whole.
         */
        public static final String[] PATH_ANNIVERSARY = {"ixvirio.anniversary"};
        public static final String ACTIVITY_ANNIVERSARY = "com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity";
        public static final String SCHEME_ANNIVERSARYREPEAT = "ixvirio://";
        /**
         * The repeat-setting path "ixvirio.anniversary.AnniversaryRepeat" opens
         * AnniversaryRepeatActivity.
         */
        public static final String[] PATH_ANNIVERSARYREPEAT = {"ixvirio.anniversary.AnniversaryRepeat"};
        public static final String ACTIVITY_ANNIVERSARYREPEAT = "com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity";
        public static final String SCHEME_ANNIVERSARYDETAIL = "ixvirio://";
        public static final String[] PATH_ANNIVERSARYDETAIL = {"ixvirio.anniversary.detail"};
        public static final String ACTIVITY_ANNIVERSARYDETAIL = "com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity";
        public static final String SCHEME_ADDANNIVERSARYACTIVITY = "ixvirio://";
        public static final String[] PATH_ADDANNIVERSARYACTIVITY = {"ixvirio.anniversary.AddAnniversary"};
        public static final String ACTIVITY_ADDANNIVERSARYACTIVITY = "com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity";
        public static final String SCHEME_ANNIVERSARYCHANGEBACKGROUND = "ixvirio://";
        public static final String[] PATH_ANNIVERSARYCHANGEBACKGROUND = {"ixvirio.anniversary.AnniversaryChangeBackground"};
        public static final String ACTIVITY_ANNIVERSARYCHANGEBACKGROUND = "com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity";


        /**
         * Plain BaseStation for the anniversary list.
         */
        public static BaseStation createAnniversaryStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARY, PATH_ANNIVERSARY[0], ACTIVITY_ANNIVERSARY);
            return station;
        }

        /**
         * The scheme parameter carries the matched path, for example "ixvirio.anniversary", into
         * the path slot.
         */
        static BaseStation createAnniversaryStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARY, scheme, ACTIVITY_ANNIVERSARY);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Plain reader. The parameter is named i.
         */
        public static BaseStation getAnniversaryStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed AnniversaryRepeatStation factory.
         */
        public static AnniversaryRepeatStation createAnniversaryRepeatStation() {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYREPEAT, PATH_ANNIVERSARYREPEAT[0], ACTIVITY_ANNIVERSARYREPEAT);
            return station;
        }

        /**
         * Keeps the matched path from the scheme parameter, then applies the Uri.
         */
        static AnniversaryRepeatStation createAnniversaryRepeatStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYREPEAT, scheme, ACTIVITY_ANNIVERSARYREPEAT);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AnniversaryRepeatStation from the intent.
         */
        public static AnniversaryRepeatStation getAnniversaryRepeatStation(Intent i) {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed AnniversaryDetailStation factory, path "ixvirio.anniversary.detail".
         */
        public static AnniversaryDetailStation createAnniversaryDetailStation() {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYDETAIL, PATH_ANNIVERSARYDETAIL[0], ACTIVITY_ANNIVERSARYDETAIL);
            return station;
        }

        /**
         * Route from the passed path, then Uri data.
         */
        static AnniversaryDetailStation createAnniversaryDetailStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYDETAIL, scheme, ACTIVITY_ANNIVERSARYDETAIL);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AnniversaryDetailStation from the intent.
         */
        public static AnniversaryDetailStation getAnniversaryDetailStation(Intent i) {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed factory for adding an anniversary.
         */
        public static AddAnniversaryActivityStation createAddAnniversaryActivityStation() {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, SCHEME_ADDANNIVERSARYACTIVITY, PATH_ADDANNIVERSARYACTIVITY[0], ACTIVITY_ADDANNIVERSARYACTIVITY);
            return station;
        }

        /**
         * Keeps the matched add path and reads the Uri.
         */
        static AddAnniversaryActivityStation createAddAnniversaryActivityStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, SCHEME_ADDANNIVERSARYACTIVITY, scheme, ACTIVITY_ADDANNIVERSARYACTIVITY);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AddAnniversaryActivityStation from the intent.
         */
        public static AddAnniversaryActivityStation getAddAnniversaryActivityStation(Intent i) {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Typed factory for the background change screen.
         */
        public static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation() {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYCHANGEBACKGROUND, PATH_ANNIVERSARYCHANGEBACKGROUND[0], ACTIVITY_ANNIVERSARYCHANGEBACKGROUND);
            return station;
        }

        /**
         * Route from the passed path, then Uri data.
         */
        static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYCHANGEBACKGROUND, scheme, ACTIVITY_ANNIVERSARYCHANGEBACKGROUND);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Restores AnniversaryChangeBackgroundStation, the last Anniversary method.
         */
        public static AnniversaryChangeBackgroundStation getAnniversaryChangeBackgroundStation(Intent i) {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.setDataFromIntent(i);
            return station;
        }
    }


    /**
     * Party rooms, music, teenager mode and the score mall. Paths mix dotted and slash forms.
     */
    public static class Party {
        /**
         * Non-final module name for all Party stations.
         */
        public static String MODULE_NAME = "Party";
        /**
         * Scheme and activity constants are interleaved per screen. The creators below pass
         * literals equal to these values rather than reading them.
         */
        public static final String SCHEME_HOMEPARTYACTIVITY = "ixvirio://";
        public static final String ACTIVITY_HOMEPARTYACTIVITY = "com.ixvirio.app.presentation.home.party.activity.HomePartyActivity";
        public static final String SCHEME_PARTYROOMFANSACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMFANSACTIVITY = "com.ixvirio.app.presentation.home.party.activity.NewPartyRoomFansActivity";
        public static final String SCHEME_PARTYROOMPEOPLEACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMPEOPLEACTIVITY = "com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity";
        public static final String SCHEME_PARTYROOMACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMACTIVITY = "com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity";
        public static final String SCHEME_PARTYCREATEROOMACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYCREATEROOMACTIVITY = "com.ixvirio.app.presentation.home.party.activity.PartyCreateRoomActivity";
        public static final String SCHEME_PARTYLABELACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYLABELACTIVITY = "com.ixvirio.app.presentation.home.party.activity.PartyLabelActivity";
        public static final String SCHEME_PARTYSELECTROOMNUMACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYSELECTROOMNUMACTIVITY = "com.ixvirio.app.presentation.home.party.activity.PartySelectRoomNumActivity";
        public static final String SCHEME_PARTYROOMSETTINGSACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMSETTINGSACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomSettingsActivity";
        public static final String SCHEME_PARTYROOMUPDATENAMEACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATENAMEACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNameActivity";
        public static final String SCHEME_PARTYROOMUPDATENOTICEACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATENOTICEACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNoticeActivity";
        public static final String SCHEME_PARTYROOMUPDATEBACKGROUNDACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATEBACKGROUNDACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBackgroundActivity";
        public static final String SCHEME_PARTYROOMUPDATEINTIMATESEATACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATEINTIMATESEATACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateIntimateSeatActivity";
        public static final String SCHEME_PARTYROOMUPDATEPASSWORDACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATEPASSWORDACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdatePasswordActivity";
        public static final String SCHEME_PARTYROOMUPDATEADMINSACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATEADMINSACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateAdminsActivity";
        public static final String SCHEME_PARTYROOMUPDATEBLACKLISTACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMUPDATEBLACKLISTACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBlackListActivity";
        public static final String SCHEME_PARTYROOMADDADMINSACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYROOMADDADMINSACTIVITY = "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomAddAdminsActivity";
        public static final String SCHEME_PARTYMUSICSONGACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYMUSICSONGACTIVITY = "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongActivity";
        public static final String SCHEME_PARTYMUSICSONGSEARCHACTIVITY = "ixvirio://";
        public static final String ACTIVITY_PARTYMUSICSONGSEARCHACTIVITY = "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongSearchActivity";
        public static final String SCHEME_TEENAGERMODEACTIVITY = "ixvirio://";
        /**
         * The teenager mode screens live under party.teenager.
         */
        public static final String ACTIVITY_TEENAGERMODEACTIVITY = "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity";
        public static final String SCHEME_TEENAGERMODEEDITACTIVITY = "ixvirio://";
        public static final String ACTIVITY_TEENAGERMODEEDITACTIVITY = "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity";
        public static final String SCHEME_SCOREMALL = "ixvirio://";
        /**
         * Score mall targets sit under home.playpark, not under party.
         */
        public static final String ACTIVITY_SCOREMALL = "com.ixvirio.app.presentation.home.playpark.activity.ScoreMallActivity";
        public static final String SCHEME_SCORERECORD = "ixvirio://";
        public static final String ACTIVITY_SCORERECORD = "com.ixvirio.app.presentation.home.playpark.activity.ScoreRecordActivity";
        public static final String SCHEME_SCOREPRODUCTDETAIL = "ixvirio://";
        public static final String ACTIVITY_SCOREPRODUCTDETAIL = "com.ixvirio.app.presentation.home.playpark.activity.ScoreProductDetailActivity";
        /**
         * Paths such as "ixvirio.party.room" and "ixvirio.party.room.fans" are distinct entries.
         * Each creator passes its whole string to set, so one path being the start of another has
         * no effect here.
         */
        public static final String[] PATH_HOMEPARTYACTIVITY = {"ixvirio.party.index"};
        /**
         * Fans and people paths extend "ixvirio.party.room". The router tests them before the
         * plain room path.
         */
        public static final String[] PATH_PARTYROOMFANSACTIVITY = {"ixvirio.party.room.fans"};
        public static final String[] PATH_PARTYROOMPEOPLEACTIVITY = {"ixvirio.party.room.people"};
        public static final String[] PATH_PARTYROOMACTIVITY = {"ixvirio.party.room"};
        public static final String[] PATH_PARTYCREATEROOMACTIVITY = {"ixvirio.party.create"};
        public static final String[] PATH_PARTYLABELACTIVITY = {"ixvirio.party.label"};
        /**
         * "ixvirio.party.create.pro" opens the room-number selection screen. It is tested after
         * "ixvirio.party.create".
         */
        public static final String[] PATH_PARTYSELECTROOMNUMACTIVITY = {"ixvirio.party.create.pro"};
        public static final String[] PATH_PARTYROOMSETTINGSACTIVITY = {"ixvirio.party.room.setting"};
        /**
         * The room settings subscreens use slash paths beginning "/router/room/update/".
         */
        public static final String[] PATH_PARTYROOMUPDATENAMEACTIVITY = {"/router/room/update/name"};
        public static final String[] PATH_PARTYROOMUPDATENOTICEACTIVITY = {"/router/room/update/notice"};
        public static final String[] PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY = {"/router/room/update/background"};
        public static final String[] PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY = {"/router/room/update/intimate.seat"};
        public static final String[] PATH_PARTYROOMUPDATEPASSWORDACTIVITY = {"/router/room/update/password"};
        public static final String[] PATH_PARTYROOMUPDATEADMINSACTIVITY = {"/router/room/update/admins"};
        public static final String[] PATH_PARTYROOMUPDATEBLACKLISTACTIVITY = {"/router/room/update/black.list"};
        public static final String[] PATH_PARTYROOMADDADMINSACTIVITY = {"/router/room/update/admins.add"};
        /**
         * Song request and song search paths sit under "/router/room/music/".
         */
        public static final String[] PATH_PARTYMUSICSONGACTIVITY = {"/router/room/music/request.songs"};
        public static final String[] PATH_PARTYMUSICSONGSEARCHACTIVITY = {"/router/room/music/search.songs"};
        public static final String[] PATH_TEENAGERMODEACTIVITY = {"ixvirio.party.teenager.mode"};
        /**
         * The teenager edit path is slash form, while the teenager mode path above is dotted.
         */
        public static final String[] PATH_TEENAGERMODEEDITACTIVITY = {"/router/teenager/edit"};
        /**
         * The score paths: shop, shop.record and shop.detail under "ixvirio.party".
         */
        public static final String[] PATH_SCOREMALL = {"ixvirio.party.shop"};
        public static final String[] PATH_SCORERECORD = {"ixvirio.party.shop.record"};
        public static final String[] PATH_SCOREPRODUCTDETAIL = {"ixvirio.party.shop.detail"};

        /**
         * Plain BaseStation for the party home. Scheme and destination are local literals.
         */
        public static BaseStation createHomePartyActivityStation(){
                BaseStation baseStation = new BaseStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMEPARTYACTIVITY[0];
                String destination = "com.ixvirio.app.presentation.home.party.activity.HomePartyActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched path "ixvirio.party.index" and applies the Uri.
         */
        static BaseStation createHomePartyActivityStation(Uri uri, String path, UriParamsParser uriParamsParser){
                BaseStation baseStation = new BaseStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.party.activity.HomePartyActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Plain reader for the party home.
         */
        public static BaseStation getHomePartyActivityStation(Intent intent){
                BaseStation baseStation = new BaseStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Typed factory for room fans, targeting NewPartyRoomFansActivity.
         */
        public static PartyRoomFansActivityStation createPartyRoomFansActivityStation(){
                PartyRoomFansActivityStation baseStation = new PartyRoomFansActivityStation();
                String scheme = "ixvirio://";
                String path = PATH_PARTYROOMFANSACTIVITY[0];
                String destination = "com.ixvirio.app.presentation.home.party.activity.NewPartyRoomFansActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Route from the matched fans path, then Uri data.
         */
        static PartyRoomFansActivityStation createPartyRoomFansActivityStation(Uri uri, String path, UriParamsParser uriParamsParser){
                PartyRoomFansActivityStation baseStation = new PartyRoomFansActivityStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.party.activity.NewPartyRoomFansActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores PartyRoomFansActivityStation from the intent.
         */
        public static PartyRoomFansActivityStation getPartyRoomFansActivityStation(Intent intent){
                PartyRoomFansActivityStation baseStation = new PartyRoomFansActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Typed factory for the room people list.
         */
        public static PartyRoomPeopleActivityStation createPartyRoomPeopleActivityStation(){
                PartyRoomPeopleActivityStation baseStation = new PartyRoomPeopleActivityStation();
                String scheme = "ixvirio://";
                String path = PATH_PARTYROOMPEOPLEACTIVITY[0];
                String destination = "com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Keeps the matched people path and reads the Uri.
         */
        static PartyRoomPeopleActivityStation createPartyRoomPeopleActivityStation(Uri uri, String path, UriParamsParser uriParamsParser){
                PartyRoomPeopleActivityStation baseStation = new PartyRoomPeopleActivityStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

        /**
         * Restores PartyRoomPeopleActivityStation from the intent.
         */
        public static PartyRoomPeopleActivityStation getPartyRoomPeopleActivityStation(Intent intent) {
            PartyRoomPeopleActivityStation station = new PartyRoomPeopleActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Typed PartyRoomActivityStation factory with literal scheme and activity.
         */
        public static PartyRoomActivityStation createPartyRoomActivityStation() {
            PartyRoomActivityStation station = new PartyRoomActivityStation();
            station.set(MODULE_NAME,"ixvirio://", PATH_PARTYROOMACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity");
            return station;
        }

        /**
         * This is package-private, so only classes in com.dorrotro.common.router can call it. The path
         * comes from the caller instead of PATH_PARTYROOMACTIVITY, so the station keeps whatever
         * path was matched. The route is set first, then the Uri's parameters are parsed into the
         * station with the given parser.
         */
        static PartyRoomActivityStation createPartyRoomActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomActivityStation station = new PartyRoomActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the room station subclass from the intent.
         */
        public static PartyRoomActivityStation getPartyRoomActivityStation(Intent intent) {
            PartyRoomActivityStation station = new PartyRoomActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Plain BaseStation for creating a room.
         */
        public static BaseStation createPartyCreateRoomActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYCREATEROOMACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartyCreateRoomActivity");
            return station;
        }

        /**
         * Keeps the matched create path and reads the Uri.
         */
        static BaseStation createPartyCreateRoomActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartyCreateRoomActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Plain reader for room creation.
         */
        public static BaseStation getPartyCreateRoomActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Typed label screen factory, path "ixvirio.party.label".
         */
        public static PartyLabelActivityStation createPartyLabelActivityStation() {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYLABELACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartyLabelActivity");
            return station;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static PartyLabelActivityStation createPartyLabelActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartyLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores PartyLabelActivityStation from the intent.
         */
        public static PartyLabelActivityStation getPartyLabelActivityStation(Intent intent) {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Plain BaseStation for room-number selection, path "ixvirio.party.create.pro".
         */
        public static BaseStation createPartySelectRoomNumActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYSELECTROOMNUMACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartySelectRoomNumActivity");
            return station;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static BaseStation createPartySelectRoomNumActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartySelectRoomNumActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Plain reader for room-number selection.
         */
        public static BaseStation getPartySelectRoomNumActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
        //======派对房设置模块==================/

        public static PartyRoomSettingsActivityStation createPartyRoomSettingsActivityStation() {
            // Typed room settings factory with a dotted path. Its subscreens use slash paths.
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMSETTINGSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomSettingsActivity");
            return station;
        }

        /**
         * Route from the matched settings path, then data.
         */
        static PartyRoomSettingsActivityStation createPartyRoomSettingsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomSettingsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores PartyRoomSettingsActivityStation.
         */
        public static PartyRoomSettingsActivityStation getPartyRoomSettingsActivityStation(Intent intent) {
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Name update factory, path "/router/room/update/name".
         */
        public static PartyRoomUpdateNameActivityStation createPartyRoomUpdateNameActivityStation() {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATENAMEACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNameActivity");
            return station;
        }

        /**
         * Keeps the matched slash path and reads the Uri.
         */
        static PartyRoomUpdateNameActivityStation createPartyRoomUpdateNameActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNameActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the name update subclass.
         */
        public static PartyRoomUpdateNameActivityStation getPartyRoomUpdateNameActivityStation(Intent intent) {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Notice update factory, path "/router/room/update/notice".
         */
        public static PartyRoomUpdateNoticeActivityStation createPartyRoomUpdateNoticeActivityStation() {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATENOTICEACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNoticeActivity");
            return station;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static PartyRoomUpdateNoticeActivityStation createPartyRoomUpdateNoticeActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNoticeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the notice update subclass.
         */
        public static PartyRoomUpdateNoticeActivityStation getPartyRoomUpdateNoticeActivityStation(Intent intent) {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Background update factory, path "/router/room/update/background".
         */
        public static PartyRoomUpdateBackgroundActivityStation createPartyRoomUpdateBackgroundActivityStation() {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBackgroundActivity");
            return station;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static PartyRoomUpdateBackgroundActivityStation createPartyRoomUpdateBackgroundActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBackgroundActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the background update subclass.
         */
        public static PartyRoomUpdateBackgroundActivityStation getPartyRoomUpdateBackgroundActivityStation(Intent intent) {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Intimate seat factory. Its path "/router/room/update/intimate.seat" mixes a dot into the
         * slash form.
         */
        public static PartyRoomUpdateIntimateSeatActivityStation createPartyRoomUpdateIntimateSeatActivityStation() {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateIntimateSeatActivity");
            return station;
        }

        /**
         * Route from the given path, then data.
         */
        static PartyRoomUpdateIntimateSeatActivityStation createPartyRoomUpdateIntimateSeatActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateIntimateSeatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the intimate seat subclass.
         */
        public static PartyRoomUpdateIntimateSeatActivityStation getPartyRoomUpdateIntimateSeatActivityStation(Intent intent) {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Password update factory, path "/router/room/update/password".
         */
        public static PartyRoomUpdatePasswordActivityStation createPartyRoomUpdatePasswordActivityStation() {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEPASSWORDACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdatePasswordActivity");
            return station;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static PartyRoomUpdatePasswordActivityStation createPartyRoomUpdatePasswordActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdatePasswordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the password update subclass.
         */
        public static PartyRoomUpdatePasswordActivityStation getPartyRoomUpdatePasswordActivityStation(Intent intent) {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Admin update factory, path "/router/room/update/admins".
         */
        public static PartyRoomUpdateAdminsActivityStation createPartyRoomUpdateAdminsActivityStation() {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEADMINSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateAdminsActivity");
            return station;
        }

        /**
         * Route from the matched path, then Uri data.
         */
        static PartyRoomUpdateAdminsActivityStation createPartyRoomUpdateAdminsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateAdminsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the admin update subclass.
         */
        public static PartyRoomUpdateAdminsActivityStation getPartyRoomUpdateAdminsActivityStation(Intent intent) {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Blacklist update factory, path "/router/room/update/black.list".
         */
        public static PartyRoomUpdateBlackListActivityStation createPartyRoomUpdateBlackListActivityStation() {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEBLACKLISTACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBlackListActivity");
            return station;
        }

        /**
         * Keeps the given path and applies the Uri.
         */
        static PartyRoomUpdateBlackListActivityStation createPartyRoomUpdateBlackListActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBlackListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the blacklist update subclass.
         */
        public static PartyRoomUpdateBlackListActivityStation getPartyRoomUpdateBlackListActivityStation(Intent intent) {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Add-admins factory, path "/router/room/update/admins.add".
         */
        public static PartyRoomAddAdminsActivityStation createPartyRoomAddAdminsActivityStation() {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMADDADMINSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomAddAdminsActivity");
            return station;
        }

        /**
         * Route from the matched path, then data.
         */
        static PartyRoomAddAdminsActivityStation createPartyRoomAddAdminsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomAddAdminsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores the add-admins subclass.
         */
        public static PartyRoomAddAdminsActivityStation getPartyRoomAddAdminsActivityStation(Intent intent) {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //======派对房歌曲模块 ============/
        public static PartyMusicSongActivityStation createPartyMusicSongActivityStation() {
            // Song request factory, path "/router/room/music/request.songs".
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYMUSICSONGACTIVITY[0], "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongActivity");
            return station;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static PartyMusicSongActivityStation createPartyMusicSongActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores PartyMusicSongActivityStation.
         */
        public static PartyMusicSongActivityStation getPartyMusicSongActivityStation(Intent intent) {
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //======歌曲搜索模块 ============/
        public static PartyMusicSongSearchActivityStation createPartyMusicSongSearchActivityStation() {
            // Song search factory, path "/router/room/music/search.songs".
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYMUSICSONGSEARCHACTIVITY[0], "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongSearchActivity");
            return station;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static PartyMusicSongSearchActivityStation createPartyMusicSongSearchActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongSearchActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Restores PartyMusicSongSearchActivityStation.
         */
        public static PartyMusicSongSearchActivityStation getPartyMusicSongSearchActivityStation(Intent intent) {
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //==============teenager mode==========/

        public static BaseStation createTeenagerModeActivityStation() {
            // Plain BaseStation for teenager mode, dotted path "ixvirio.party.teenager.mode".
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_TEENAGERMODEACTIVITY[0], "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity");
            return station;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static BaseStation createTeenagerModeActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Plain reader for teenager mode.
         */
        public static BaseStation getTeenagerModeActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }  //路径 -- 0

        /**
         * 创建跳转到 TeenagerModeEditActivity 的 Station，但不含数据
         *
         * @return TeenagerModeEditActivityStation
         */
        public static TeenagerModeEditActivityStation createTeenagerModeEditActivityStation() {
            // Uses the slash path "/router/teenager/edit" as default.
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_TEENAGERMODEEDITACTIVITY[0], "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity");
            return station;
        }

        /**
         * 创建跳转到 TeenagerModeEditActivity 的 Station，含数据
         *
         * @return TeenagerModeEditActivityStation
         */
        static TeenagerModeEditActivityStation createTeenagerModeEditActivityStation(Uri uri, String path, UriParamsParser parser) {
            // The route is set from the router's path before the Uri data is read.
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 从 Intent 中还原 TeenagerModeEditActivity 的 Station
         *
         * @return TeenagerModeEditActivityStation
         */
        public static TeenagerModeEditActivityStation getTeenagerModeEditActivityStation(Intent intent) {
            // Restores TeenagerModeEditActivityStation.
            TeenagerModeEditActivityStation station = new TeenagerModeEditActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 ScoreMallActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createScoreMallStation() {
            // Plain BaseStation for the score mall, path "ixvirio.party.shop".
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SCOREMALL[0], "com.ixvirio.app.presentation.home.playpark.activity.ScoreMallActivity");
            return station;
        }

        /**
         * 创建跳转到 ScoreMallActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createScoreMallStation(Uri uri, String path, UriParamsParser parser) {
            // Keeps the matched shop path and reads the Uri.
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
            // Plain reader for the score mall.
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
            // Typed ScoreRecordStation factory, path "ixvirio.party.shop.record".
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
            // Route from the given path, then Uri data.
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
            // Restores ScoreRecordStation.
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
            // Typed product detail factory, path "ixvirio.party.shop.detail".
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
            // Keeps the matched path and applies the Uri.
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
            // Restores ScoreProductDetailStation, the last Party method.
            ScoreProductDetailStation station = new ScoreProductDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Flutter
     */
    public static class Flutter {
        /**
         * Non-final module name for the garden screen.
         */
        public static String MODULE_NAME = "Flutter";  //模块名称

        /**
         * Scheme constant for the garden. The factories pass their own literal instead.
         */
        public static final String SCHEME_ENAIGARDEN = "ixvirio://";
        public static final String ACTIVITY_ENAIGARDEN = "com.ixvirio.app.presentation.home.view.flutter.GardenFlutterActivity";
        /**
         * The only path is "ixvirio.garden.index1". Home's "ixvirio.garden.index" is a different
         * string.
         */
        public static final String[] PATH_ENAIGARDEN = new String[]{"ixvirio.garden.index1"};  //路径 -- 0

        /**
         * 创建跳转到 GardenFlutterActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createEnaiGardenStation() {
            // Plain BaseStation targeting GardenFlutterActivity with the single garden path.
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
            // Keeps the matched path and reads the Uri.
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
            // Plain reader for the garden screen.
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Holds only a module name. There are no factories, and createStationWithUri has no Store
     * branch.
     */
    public static class Store {
        public static String MODULE_NAME = "Store";
    }

    /**
     * 设置
     */
    public static class Settings {
        /**
         * Non-final module name for all settings stations.
         */
        public static String MODULE_NAME = "Settings";  //模块名称

        /**
         * Each screen's three constants sit together. The creators below pass literals equal to
         * the scheme and activity constants.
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
         * The feedback path is "ixvirio.feedback", outside the "ixvirio.setting" prefix used by
         * most neighbours.
         */
        public static final String[] PATH_SETTINGFEEDBACK = new String[]{"ixvirio.feedback"};  //路径 -- 0
        public static final String SCHEME_SETTINGHELP = "ixvirio://";
        public static final String ACTIVITY_SETTINGHELP = "com.ixvirio.app.classes.settings.SettingHelpActivity";
        /**
         * The help path is "ixvirio.street.SettingHelp", which starts like Home's shop path
         * "ixvirio.street".
         */
        public static final String[] PATH_SETTINGHELP = new String[]{"ixvirio.street.SettingHelp"};  //路径 -- 0
        public static final String SCHEME_SETTINGNEWS = "ixvirio://";
        public static final String ACTIVITY_SETTINGNEWS = "com.ixvirio.app.classes.settings.SettingNewsActivity";
        /**
         * The news path is "ixvirio.announcement" and opens SettingNewsActivity.
         */
        public static final String[] PATH_SETTINGNEWS = new String[]{"ixvirio.announcement"};  //路径 -- 0
        public static final String SCHEME_SETTINGAPPCONFIG = "ixvirio://";
        public static final String ACTIVITY_SETTINGAPPCONFIG = "com.ixvirio.app.classes.settings.SettingAppConfigActivity";
        public static final String[] PATH_SETTINGAPPCONFIG = new String[]{"ixvirio.setting.SettingAppConfig"};  //路径 -- 0
        public static final String SCHEME_SETTINGALERT = "ixvirio://";
        public static final String ACTIVITY_SETTINGALERT = "com.ixvirio.app.classes.settings.SettingAlertActivity";
        public static final String[] PATH_SETTINGALERT = new String[]{"ixvirio.setting.SettingAlert"};  //路径 -- 0
        public static final String SCHEME_SETTINGPERSONAL = "ixvirio://";
        public static final String ACTIVITY_SETTINGPERSONAL = "com.ixvirio.app.classes.settings.account.SettingPersonalActivity";
        public static final String[] PATH_SETTINGPERSONAL = new String[]{"ixvirio.setting.SettingPersonal"};  //路径 -- 0
        public static final String SCHEME_SETTINGWEBPAGE = "ixvirio://";
        /**
         * The web page target is the class SettingWebPage, named without an Activity suffix.
         */
        public static final String ACTIVITY_SETTINGWEBPAGE = "com.ixvirio.app.classes.settings.SettingWebPage";
        public static final String[] PATH_SETTINGWEBPAGE = new String[]{"ixvirio.setting.SettingWebPage"};  //路径 -- 0
        public static final String SCHEME_SETTINGACCOUNT = "ixvirio://";
        public static final String ACTIVITY_SETTINGACCOUNT = "com.ixvirio.app.classes.settings.account.SettingAccountActivity";
        /**
         * The account settings screen uses the only slash path in Settings,
         * "/router/setting/account".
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
        /**
         * The sign reminder path is "ixvirio.router.clock".
         */
        public static final String[] PATH_SIGNREMIND = new String[]{"ixvirio.router.clock"};  //路径 -- 0

        /**
         * 创建跳转到 SettingsActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingsStation() {
            // Plain BaseStation with path "ixvirio.setting.settings". The scheme and activity are
            // literals.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGS[0], "com.ixvirio.app.classes.settings.SettingsActivity");
            return station;
        }

        /**
         * 创建跳转到 SettingsActivity 的 Station，含数据
         *
         * @return BaseStation
         */
        static BaseStation createSettingsStation(Uri uri, String path, UriParamsParser parser) {
            // Keeps the matched path and reads the Uri.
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
            // Plain reader for the settings screen.
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 AboutActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createAboutStation() {
            // Plain BaseStation for About, path "ixvirio.setting.About".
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
            // Route from the given path, then data.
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
            // Plain reader for About.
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
            // Plain BaseStation for Update, path "ixvirio.setting.Update".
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
            // Keeps the matched path and applies the Uri.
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
            // Plain reader for Update.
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
            // Plain BaseStation for settings about the other person.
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
            // Route from the matched path, then Uri data.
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
            // Plain reader for that screen.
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
            // Typed avatar preview factory for the other person, path
            // "ixvirio.setting.SettingTheOtherAvatarPreview".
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
            // Keeps the given path and reads the Uri.
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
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
            // Restores SettingTheOtherAvatarPreviewStation.
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * 创建跳转到 SettingReleaseActivity 的 Station，但不含数据
         *
         * @return BaseStation
         */
        public static BaseStation createSettingReleaseStation() {
            // Plain BaseStation for the release screen.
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
            // Route from the matched path, then data.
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
            // Plain reader for release.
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
            // Feedback station with default path "ixvirio.feedback".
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
            // Keeps the matched feedback path and applies the Uri.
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
            // Plain reader for feedback.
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
            // Help station with default path "ixvirio.street.SettingHelp".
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
            // Route from the given path, then Uri data.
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
            // Plain reader for help.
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
            // News station with default path "ixvirio.announcement".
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
            // Keeps the matched path and reads the Uri.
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
            // Plain reader for news.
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
            // App config station, path "ixvirio.setting.SettingAppConfig".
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
            // Route from the given path, then data.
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
            // Plain reader for app config.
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
            // Alert station, path "ixvirio.setting.SettingAlert".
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
            // Keeps the matched path and applies the Uri.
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
            // Plain reader for alerts.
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
            // Personal settings station. Its target is under classes.settings.account.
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
            // Route from the given path, then Uri data.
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
            // Plain reader for personal settings.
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
            // Typed SettingWebPageStation factory with path "ixvirio.setting.SettingWebPage".
            SettingWebPageStation station = new SettingWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGWEBPAGE[0], "com.ixvirio.app.classes.settings.SettingWebPage");
            return station;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"SettingWebPageStation"来传递参数
         */
        static SettingWebPageStation createSettingWebPageStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path, then reads the Uri into the SettingWebPageStation.
            SettingWebPageStation settingWebPageStation = new SettingWebPageStation();
            settingWebPageStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingWebPage");
            settingWebPageStation.setDataFromUri(uri, uriParamsParser);
            return settingWebPageStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"SettingWebPageStation"对象
         */
        public static SettingWebPageStation getSettingWebPageStation(Intent intent) {
            // Restores SettingWebPageStation from the intent.
            SettingWebPageStation settingWebPageStation = new SettingWebPageStation();
            settingWebPageStation.setDataFromIntent(intent);
            return settingWebPageStation;
        }

        /**
         * createSettingAccountStation ，可以通过构造"BaseStation"来生成一个Router
         * 跳转到账户设置
         */
        public static BaseStation createSettingAccountStation() {
            // Default path is the slash form "/router/setting/account".
            BaseStation settingAccountStation = new BaseStation();
            settingAccountStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGACCOUNT[0],
                    "com.ixvirio.app.classes.settings.account.SettingAccountActivity");
            return settingAccountStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingAccountStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // A link with routerPath "/router/setting/account" yields a station with that path.
            BaseStation settingAccountStation = new BaseStation();
            settingAccountStation.set(MODULE_NAME, "ixvirio://", path,
                    "com.ixvirio.app.classes.settings.account.SettingAccountActivity");
            settingAccountStation.setDataFromUri(uri, uriParamsParser);
            return settingAccountStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingAccountStation(Intent intent) {
            // Plain reader for account settings.
            BaseStation settingAccountStation = new BaseStation();
            settingAccountStation.setDataFromIntent(intent);
            return settingAccountStation;
        }

        /**
        * createSettingBeautyStation ，可以通过构造"BaseStation"来生成一个Router
        */
        public static BaseStation createSettingBeautyStation() {
            // Beauty settings station, path "ixvirio.setting.beauty".
            BaseStation settingBeautyStation = new BaseStation();
            settingBeautyStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGBEAUTY[0],
                    "com.ixvirio.app.classes.settings.SettingBeautyActivity");
            return settingBeautyStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingBeautyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Route from the given path, then Uri data.
            BaseStation settingBeautyStation = new BaseStation();
            settingBeautyStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.SettingBeautyActivity");
            settingBeautyStation.setDataFromUri(uri, uriParamsParser);
            return settingBeautyStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getSettingBeautyStation(Intent intent) {
            // Plain reader for beauty settings.
            BaseStation settingBeautyStation = new BaseStation();
            settingBeautyStation.setDataFromIntent(intent);
            return settingBeautyStation;
        }

        /**
        * createSettingSocialPrivacyStation ，可以通过构造"BaseStation"来生成一个Router
        * 设置空间权限
        */
        public static BaseStation createSettingSocialPrivacyStation() {
            // Social privacy station, path "ixvirio.setting.social.privacy".
            BaseStation settingSocialPrivacyStation = new BaseStation();
            settingSocialPrivacyStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSOCIALPRIVACY[0],
                    "com.ixvirio.app.classes.settings.SettingSocialPrivacyActivity");
            return settingSocialPrivacyStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingSocialPrivacyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path and applies the Uri.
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
            // Plain reader for social privacy.
            BaseStation settingSocialPrivacyStation = new BaseStation();
            settingSocialPrivacyStation.setDataFromIntent(intent);
            return settingSocialPrivacyStation;
        }

        /**
        * createSettingSocialBlackListStation ，可以通过构造"BaseStation"来生成一个Router
        * 设置黑名单
        */
        public static BaseStation createSettingSocialBlackListStation() {
            // Social blacklist station, path "ixvirio.setting.social.blacklist".
            BaseStation settingSocialBlackListStation = new BaseStation();
            settingSocialBlackListStation.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSOCIALBLACKLIST[0],
                    "com.ixvirio.app.classes.settings.SettingSocialBlackListActivity");
            return settingSocialBlackListStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createSettingSocialBlackListStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Route from the given path, then data.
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
            // Plain reader for the blacklist.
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
            // Keeps the matched path, normally "ixvirio.router.clock", and reads the Uri.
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
            // Plain reader for the sign reminder, the last Settings method.
            BaseStation signRemindStation = new BaseStation();
            signRemindStation.setDataFromIntent(intent);
            return signRemindStation;
        }
    }

    /**
     * Forum screens. The early factories read the SCHEME_ and ACTIVITY_ constants, while later
     * ones pass literals equal to them.
     */
    public static class Forum {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_FORUM = "com.ixvirio.app.feature.forum.view.activity.ForumActivity";
        /**
         * All forum targets share the feature.forum.view.activity package.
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
         * Non-final module name for forum stations.
         */
        public static String MODULE_NAME = "Forum";

        /**
         * scheme
         */
        public static final String SCHEME_FORUM = "ixvirio://";
        /**
         * Scheme constants. Only the first few factories read them.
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
        /**
         * Single-entry forum paths. Both PATH_TOPIC and PATH_REVIEW follow here.
         */
        public static final String[] PATH_FORUMPOST = {"ixvirio.forum.ForumPost"};
        public static final String[] PATH_FORUMGROUPSELECT = {"ixvirio.forum.ForumGroupSelect"};
        public static final String[] PATH_TOPIC = {"ixvirio.forum.topic"};
        public static final String[] PATH_REVIEW = {"ixvirio.forum.topic"};
        public static final String[] PATH_FORUMREPLIES = {"ixvirio.forum.ForumReplies"};
        /**
         * The event detail path "ixvirio.forum.event" is tested before the event list path
         * "ixvirio.forum.event.list".
         */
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
        /**
         * College and love-show paths, "ixvirio.university" and "ixvirio.loveshow", carry no
         * "ixvirio.forum" prefix.
         */
        public static final String[] PATH_FORUMCOLLEGE = {"ixvirio.university"};
        public static final String[] PATH_SHOWLOVEACTIVITY = {"ixvirio.loveshow"};

        /**
         * createForumGroupDetailStation ，可以通过构造"ForumGroupDetailStation"来生成一个Router
         */
        public static ForumGroupDetailStation createForumGroupDetailStation() {
            // Typed group detail factory, path "ixvirio.forum.topic.list".
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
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
            forumGroupDetailStation.set(MODULE_NAME, SCHEME_FORUMGROUPDETAIL, path, ACTIVITY_FORUMGROUPDETAIL);
            forumGroupDetailStation.setDataFromUri(uri, uriParamsParser);
            return forumGroupDetailStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"ForumGroupDetailStation"对象
         */
        public static ForumGroupDetailStation getForumGroupDetailStation(Intent intent) {
            // Restores ForumGroupDetailStation from the intent.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            forumGroupDetailStation.setDataFromIntent(intent);
            return forumGroupDetailStation;
        }

        /**
         * createForumNotificationStation ，可以通过构造"BaseStation"来生成一个Router
         * 互动通知
         */
        public static BaseStation createForumNotificationStation() {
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
            // Keeps whichever notification path matched, "ixvirio.forum" or
            // "ixvirio.forum.notification".
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.set(MODULE_NAME, SCHEME_FORUMNOTIFICATION, path, ACTIVITY_FORUMNOTIFICATION);
            forumNotificationStation.setDataFromUri(uri, uriParamsParser);
            return forumNotificationStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getForumNotificationStation(Intent intent) {
            // Plain reader for notifications.
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.setDataFromIntent(intent);
            return forumNotificationStation;
        }

        /**
         * createForumPostStation ，可以通过构造"ForumPostStation"来生成一个Router
         */
        public static ForumPostStation createForumPostStation() {
            // Typed post factory using the SCHEME_ and ACTIVITY_ constants.
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.set(MODULE_NAME, SCHEME_FORUMPOST, PATH_FORUMPOST[0], ACTIVITY_FORUMPOST);
            return forumPostStation;
        }

        /**
         * 发表帖子
         **/
        static ForumPostStation createForumPostStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Passes literals equal to SCHEME_FORUMPOST and ACTIVITY_FORUMPOST, unlike the default
            // factory above, so both must change together.
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumPostActivity");
            forumPostStation.setDataFromUri(uri, uriParamsParser);
            return forumPostStation;
        }

        /**
         * Restores ForumPostStation from the intent.
         */
        public static ForumPostStation getForumPostStation(Intent intent) {
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.setDataFromIntent(intent);
            return forumPostStation;
        }


        /**
         * 选择分组
         **/
        public static ForumGroupSelectStation createForumGroupSelectStation() {
            // Group select factory with a literal scheme and activity.
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMGROUPSELECT[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity");
            return forumGroupSelectStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static ForumGroupSelectStation createForumGroupSelectStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity");
            forumGroupSelectStation.setDataFromUri(uri, uriParamsParser);
            return forumGroupSelectStation;
        }

        /**
         * Restores ForumGroupSelectStation.
         */
        public static ForumGroupSelectStation getForumGroupSelectStation(Intent intent) {
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.setDataFromIntent(intent);
            return forumGroupSelectStation;
        }


        /**
         * 话题详情
         **/
        public static TopicStation createTopicStation() {
            // Topic factory, path "ixvirio.forum.topic".
            TopicStation topicStation = new TopicStation();
            topicStation.set(MODULE_NAME, "ixvirio://", PATH_TOPIC[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity");
            return topicStation;
        }

        /**
         * Route from the given path, then data into the TopicStation.
         */
        static TopicStation createTopicStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            TopicStation topicStation = new TopicStation();
            topicStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity");
            topicStation.setDataFromUri(uri, uriParamsParser);
            return topicStation;
        }

        /**
         * Restores TopicStation.
         */
        public static TopicStation getTopicStation(Intent intent) {
            TopicStation topicStation = new TopicStation();
            topicStation.setDataFromIntent(intent);
            return topicStation;
        }


        /**
         * 发表点评
         **/
        public static ReviewStation createReviewStation() {
            // Review factory, default path PATH_REVIEW[0], targeting ForumReviewActivity.
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.set(MODULE_NAME, "ixvirio://", PATH_REVIEW[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity");
            return reviewStation;
        }

        /**
         * Keeps the given path and applies the Uri to a ReviewStation.
         */
        static ReviewStation createReviewStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity");
            reviewStation.setDataFromUri(uri, uriParamsParser);
            return reviewStation;
        }

        /**
         * Restores ReviewStation.
         */
        public static ReviewStation getReviewStation(Intent intent) {
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.setDataFromIntent(intent);
            return reviewStation;
        }

        /**
         * 帖子回复详情
         **/
        public static ForumRepliesStation createForumRepliesStation() {
            // Replies factory, path "ixvirio.forum.ForumReplies".
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREPLIES[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity");
            return forumRepliesStation;
        }

        /**
         * Route from the matched path, then data.
         */
        static ForumRepliesStation createForumRepliesStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity");
            forumRepliesStation.setDataFromUri(uri, uriParamsParser);
            return forumRepliesStation;
        }

        /**
         * Restores ForumRepliesStation.
         */
        public static ForumRepliesStation getForumRepliesStation(Intent intent) {
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.setDataFromIntent(intent);
            return forumRepliesStation;
        }

        /**
         * 活动详情
         **/
        public static ForumEventDetailStation createForumEventDetailStation() {
            // Event detail factory, path "ixvirio.forum.event".
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEVENTDETAIL[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity");
            return forumEventDetailStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static ForumEventDetailStation createForumEventDetailStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity");
            forumEventDetailStation.setDataFromUri(uri, uriParamsParser);
            return forumEventDetailStation;
        }

        /**
         * Restores ForumEventDetailStation.
         */
        public static ForumEventDetailStation getForumEventDetailStation(Intent intent) {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.setDataFromIntent(intent);
            return forumEventDetailStation;
        }

        /**
         * 活动列表
         **/
        public static BaseStation createForumEventListStation() {
            // Plain BaseStation for the event list.
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEVENTLIST[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity");
            return forumEventListStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static BaseStation createForumEventListStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity");
            forumEventListStation.setDataFromUri(uri, uriParamsParser);
            return forumEventListStation;
        }

        /**
         * Plain reader for the event list.
         */
        public static BaseStation getForumEventListStation(Intent intent) {
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.setDataFromIntent(intent);
            return forumEventListStation;
        }

        /**
         * 评论回复列表
         **/
        public static ForumReplyStation createForumReplyStation() {
            // Reply factory, path "ixvirio.forum.ForumReply". It differs from the replies path by
            // one letter.
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREPLY[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity");
            return forumReplyStation;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static ForumReplyStation createForumReplyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity");
            forumReplyStation.setDataFromUri(uri, uriParamsParser);
            return forumReplyStation;
        }

        /**
         * Restores ForumReplyStation.
         */
        public static ForumReplyStation getForumReplyStation(Intent intent) {
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.setDataFromIntent(intent);
            return forumReplyStation;
        }


        /**
         * 论坛设置
         **/
        public static ForumSettingStation createForumSettingStation() {
            // Forum settings factory, path "ixvirio.forum.setting".
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMSETTING[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity");
            return forumSettingStation;
        }

        /**
         * Route from the given path, then data.
         */
        static ForumSettingStation createForumSettingStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity");
            forumSettingStation.setDataFromUri(uri, uriParamsParser);
            return forumSettingStation;
        }

        /**
         * Restores ForumSettingStation.
         */
        public static ForumSettingStation getForumSettingStation(Intent intent) {
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.setDataFromIntent(intent);
            return forumSettingStation;
        }


        /**
         * Plain BaseStation for forum registration.
         */
        public static BaseStation createForumRegisterStation() {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREGISTER[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity");
            return forumRegisterStation;
        }

        /**
         * Keeps the matched register path and reads the Uri.
         */
        static BaseStation createForumRegisterStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity");
            forumRegisterStation.setDataFromUri(uri, uriParamsParser);
            return forumRegisterStation;
        }

        /**
         * Plain reader for registration.
         */
        public static BaseStation getForumRegisterStation(Intent intent) {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.setDataFromIntent(intent);
            return forumRegisterStation;
        }

        /**
         * 编辑用户信息页
         **/
        public static BaseStation createForumEditUserInfoStation() {
            // Plain BaseStation for editing user info.
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEDITUSERINFO[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity");
            return forumEditUserInfoStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static BaseStation createForumEditUserInfoStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity");
            forumEditUserInfoStation.setDataFromUri(uri, uriParamsParser);
            return forumEditUserInfoStation;
        }

        /**
         * Plain reader for user info editing.
         */
        public static BaseStation getForumEditUserInfoStation(Intent intent) {
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.setDataFromIntent(intent);
            return forumEditUserInfoStation;
        }


        /**
         * 帖子收藏列表
         **/
        public static ForumCollectionStation createForumCollectionStation() {
            // Collection factory, path "ixvirio.forum.ForumCollection".
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMCOLLECTION[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity");
            return forumCollectionStation;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static ForumCollectionStation createForumCollectionStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity");
            forumCollectionStation.setDataFromUri(uri, uriParamsParser);
            return forumCollectionStation;
        }

        /**
         * Restores ForumCollectionStation.
         */
        public static ForumCollectionStation getForumCollectionStation(Intent intent) {
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.setDataFromIntent(intent);
            return forumCollectionStation;
        }


        /**
         * 编辑呢称
         **/
        public static ForumEditNicknameStation createForumEditNicknameStation() {
            // Nickname editing factory, path "ixvirio.forum.ForumEditNickname".
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEDITNICKNAME[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity");
            return forumEditNicknameStation;
        }

        /**
         * Route from the given path, then data.
         */
        static ForumEditNicknameStation createForumEditNicknameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity");
            forumEditNicknameStation.setDataFromUri(uri, uriParamsParser);
            return forumEditNicknameStation;
        }

        /**
         * Restores ForumEditNicknameStation.
         */
        public static ForumEditNicknameStation getForumEditNicknameStation(Intent intent) {
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.setDataFromIntent(intent);
            return forumEditNicknameStation;
        }


        /**
         * 版块列表
         **/
        public static ForumStation createForumStation() {
            // Forum index factory, path "ixvirio.forum.index".
            ForumStation forumStation = new ForumStation();
            forumStation.set(MODULE_NAME, "ixvirio://", PATH_FORUM[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumActivity");
            return forumStation;
        }

        /**
         * Keeps the matched index path and reads the Uri.
         */
        static ForumStation createForumStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumStation forumStation = new ForumStation();
            forumStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumActivity");
            forumStation.setDataFromUri(uri, uriParamsParser);
            return forumStation;
        }

        /**
         * Restores ForumStation.
         */
        public static ForumStation getForumStation(Intent intent) {
            ForumStation forumStation = new ForumStation();
            forumStation.setDataFromIntent(intent);
            return forumStation;
        }


        /**
         * 他人信息中心
         **/
        public static ForumUserStation createForumUserStation() {
            // Forum user factory, path "ixvirio.forum.ForumUser".
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMUSER[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity");
            return forumUserStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static ForumUserStation createForumUserStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity");
            forumUserStation.setDataFromUri(uri, uriParamsParser);
            return forumUserStation;
        }

        /**
         * Restores ForumUserStation.
         */
        public static ForumUserStation getForumUserStation(Intent intent) {
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.setDataFromIntent(intent);
            return forumUserStation;
        }


        /**
         * 高校列表
         **/
        public static BaseStation createForumCollegeStation() {
            // Plain BaseStation for the college list, path "ixvirio.university".
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMCOLLEGE[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity");
            return forumCollegeStation;
        }

        /**
         * Keeps the matched path and applies the Uri.
         */
        static BaseStation createForumCollegeStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity");
            forumCollegeStation.setDataFromUri(uri, uriParamsParser);
            return forumCollegeStation;
        }

        /**
         * Plain reader for the college list.
         */
        public static BaseStation getForumCollegeStation(Intent intent) {
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.setDataFromIntent(intent);
            return forumCollegeStation;
        }


        /**
         * Plain BaseStation for the love-show screen, path "ixvirio.loveshow".
         */
        public static BaseStation createShowLoveActivityStation() {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.set(MODULE_NAME, "ixvirio://", PATH_SHOWLOVEACTIVITY[0],
                    "com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity");
            return showLoveActivityStation;
        }

        /**
         * Route from the given path, then data.
         */
        static BaseStation createShowLoveActivityStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity");
            showLoveActivityStation.setDataFromUri(uri, uriParamsParser);
            return showLoveActivityStation;
        }

        /**
         * Plain reader, the last Forum method.
         */
        public static BaseStation getShowLoveActivityStation(Intent intent) {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.setDataFromIntent(intent);
            return showLoveActivityStation;
        }
    }

    /**
     * Game entry points: a native game screen and a web game screen.
     */
    public static class Game {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_NATIVEGAME = "com.ixvirio.app.feature.game.AppGameActivity";
        /**
         * The web game target sits in the common.webview package, apart from the native game's
         * feature.game package.
         */
        public static final String ACTIVITY_WEBGAME = "com.ixvirio.app.classes.common.webview.WebGameActivity";

        /**
         * Non-final module name for game stations.
         */
        public static String MODULE_NAME = "Game";

        /**
         * scheme
         */
        public static final String SCHEME_NATIVEGAME = "ixvirio://";
        /**
         * Game scheme constants, both read by the factories below.
         */
        public static final String SCHEME_WEBGAME = "ixvirio://";

        /**
         * Path参数的值(Value)
         */
        public static final String[] PATH_NATIVEGAME = {"ixvirio.entertainment.index"};
        /**
         * The web game path "ixvirio.game" is shorter than the native path
         * "ixvirio.entertainment.index".
         */
        public static final String[] PATH_WEBGAME = {"ixvirio.game"};

        /**
         * createNativeGameStation ，可以通过构造"NativeGameStation"来生成一个Router
         * 原生游戏入口
         */
        public static NativeGameStation createNativeGameStation() {
            // Typed NativeGameStation factory reading constants only.
            NativeGameStation nativeGameStation = new NativeGameStation();
            nativeGameStation.set(MODULE_NAME, SCHEME_NATIVEGAME, PATH_NATIVEGAME[0], ACTIVITY_NATIVEGAME);
            return nativeGameStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"NativeGameStation"来传递参数
         */
        static NativeGameStation createNativeGameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Keeps the matched path and reads the Uri.
            NativeGameStation nativeGameStation = new NativeGameStation();
            nativeGameStation.set(MODULE_NAME, SCHEME_NATIVEGAME, path, ACTIVITY_NATIVEGAME);
            nativeGameStation.setDataFromUri(uri, uriParamsParser);
            return nativeGameStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"NativeGameStation"对象
         */
        public static NativeGameStation getNativeGameStation(Intent intent) {
            // Restores NativeGameStation.
            NativeGameStation nativeGameStation = new NativeGameStation();
            nativeGameStation.setDataFromIntent(intent);
            return nativeGameStation;
        }

        /**
         * createWebGameStation ，可以通过构造"WebGameStation"来生成一个Router
         * web页面游戏入口
         */
        public static WebGameStation createWebGameStation() {
            // Typed WebGameStation factory with the single path "ixvirio.game".
            WebGameStation webGameStation = new WebGameStation();
            webGameStation.set(MODULE_NAME, SCHEME_WEBGAME, PATH_WEBGAME[0], ACTIVITY_WEBGAME);
            return webGameStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"WebGameStation"来传递参数
         */
        static WebGameStation createWebGameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Route from the given path, then Uri data.
            WebGameStation webGameStation = new WebGameStation();
            webGameStation.set(MODULE_NAME, SCHEME_WEBGAME, path, ACTIVITY_WEBGAME);
            webGameStation.setDataFromUri(uri, uriParamsParser);
            return webGameStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"WebGameStation"对象
         */
        public static WebGameStation getWebGameStation(Intent intent) {
            // Restores WebGameStation, the last Game method.
            WebGameStation webGameStation = new WebGameStation();
            webGameStation.setDataFromIntent(intent);
            return webGameStation;
        }
    }

    /**
     * Menses screens: the index, settings and sex editing.
     */
    public static class Menses {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_MENSES = "com.ixvirio.app.classes.extentions.menses.MensesActivity";
        /**
         * Targets under classes.extentions.menses, a package name used exactly as written.
         */
        public static final String ACTIVITY_MENSESEDITSEX = "com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity";
        public static final String ACTIVITY_MENSESSETTING = "com.ixvirio.app.classes.extentions.menses.MensesSettingActivity";

        /**
         * Non-final module name for Menses stations.
         */
        public static String MODULE_NAME = "Menses";

        /**
         * scheme
         */
        public static final String SCHEME_MENSES = "ixvirio://";
        /**
         * Scheme constants read by the factories in this class.
         */
        public static final String SCHEME_MENSESEDITSEX = "ixvirio://";
        public static final String SCHEME_MENSESSETTING = "ixvirio://";

        /**
        * Path参数的值(Value)
        */
        public static final String[] PATH_MENSES = {"ixvirio.mens", "ixvirio.menses"};
        /**
         * The settings and edit-sex paths each have one entry. The index array above has two, and
         * "ixvirio.mens" at index 0 is the default.
         */
        public static final String[] PATH_MENSESSETTING = {"ixvirio.menses.MensesSetting"};
        public static final String[] PATH_MENSESEDITSEX = {"ixvirio.menses.MensesEditSex"};

        /**
         * createMensesStation ，可以通过构造"BaseStation"来生成一个Router
         * 用原生跳转到姨妈记录首页
         */
        public static BaseStation createMensesStation() {
            // Uses PATH_MENSES[0], so code-built stations record "ixvirio.mens" and never
            // "ixvirio.menses".
            BaseStation mensesStation = new BaseStation();
            mensesStation.set(MODULE_NAME, SCHEME_MENSES, PATH_MENSES[0], ACTIVITY_MENSES);
            return mensesStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMensesStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // A link using "ixvirio.menses" gives a station with that path and the same
            // MensesActivity target.
            BaseStation mensesStation = new BaseStation();
            mensesStation.set(MODULE_NAME, SCHEME_MENSES, path, ACTIVITY_MENSES);
            mensesStation.setDataFromUri(uri, uriParamsParser);
            return mensesStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMensesStation(Intent intent) {
            // Plain reader for the index.
            BaseStation mensesStation = new BaseStation();
            mensesStation.setDataFromIntent(intent);
            return mensesStation;
        }

        /**
        * createMensesSettingStation ，可以通过构造"MensesSettingStation"来生成一个Router
        */
        public static MensesSettingStation createMensesSettingStation() {
            // Typed MensesSettingStation factory, path "ixvirio.menses.MensesSetting".
            MensesSettingStation mensesSettingStation = new MensesSettingStation();
            mensesSettingStation.set(MODULE_NAME, SCHEME_MENSESSETTING, PATH_MENSESSETTING[0], ACTIVITY_MENSESSETTING);
            return mensesSettingStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"MensesSettingStation"来传递参数
         */
        static MensesSettingStation createMensesSettingStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Route from the matched path, then data.
            MensesSettingStation mensesSettingStation = new MensesSettingStation();
            mensesSettingStation.set(MODULE_NAME, SCHEME_MENSESSETTING, path, ACTIVITY_MENSESSETTING);
            mensesSettingStation.setDataFromUri(uri, uriParamsParser);
            return mensesSettingStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"MensesSettingStation"对象
         */
        public static MensesSettingStation getMensesSettingStation(Intent intent) {
            // Restores MensesSettingStation.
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
            // Keeps the matched edit path and reads the Uri.
            BaseStation mensesEditSexStation = new BaseStation();
            mensesEditSexStation.set(MODULE_NAME, SCHEME_MENSESEDITSEX, path, ACTIVITY_MENSESEDITSEX);
            mensesEditSexStation.setDataFromUri(uri, uriParamsParser);
            return mensesEditSexStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMensesEditSexStation(Intent intent) {
            // Plain reader, the last Menses method.
            BaseStation mensesEditSexStation = new BaseStation();
            mensesEditSexStation.setDataFromIntent(intent);
            return mensesEditSexStation;
        }
    }

    /**
     * The couple answer screen and its main screen.
     */
    public static class Million {

        /**
         * 跳转本地ActivityClass顶层地址
         */
        public static final String ACTIVITY_MILLIONCOUPLE = "com.ixvirio.app.presentation.million.view.activity.MillionAnswerActivity";
        /**
         * The main screen target is MillionMainActivity, and the answer target is
         * MillionAnswerActivity.
         */
        public static final String ACTIVITY_MILLIONCOUPLEMAIN = "com.ixvirio.app.presentation.million.view.activity.MillionMainActivity";

        /**
         * Non-final module name for Million stations.
         */
        public static String MODULE_NAME = "Million";

        /**
         * scheme
         */
        public static final String SCHEME_MILLIONCOUPLE = "ixvirio://";
        /**
         * Scheme constants read by these factories.
         */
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
            // Plain reader for the answer screen.
            BaseStation millionCoupleStation = new BaseStation();
            millionCoupleStation.setDataFromIntent(intent);
            return millionCoupleStation;
        }

        /**
         * createMillionCoupleMainStation ，可以通过构造"BaseStation"来生成一个Router
         * 情侣答题主页
         */
        public static BaseStation createMillionCoupleMainStation() {
            // Default path "ixvirio.millionCoupleMain".
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLEMAIN, PATH_MILLIONCOUPLEMAIN[0], ACTIVITY_MILLIONCOUPLEMAIN);
            return millionCoupleMainStation;
        }

        /**
         * 通过UriParamsParser解析Uri参数，并生成"BaseStation"来传递参数
         */
        static BaseStation createMillionCoupleMainStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // Any of the three main aliases can arrive here. For "ixvirio.millcp", the station
            // stores "ixvirio.millcp".
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.set(MODULE_NAME, SCHEME_MILLIONCOUPLEMAIN, path, ACTIVITY_MILLIONCOUPLEMAIN);
            millionCoupleMainStation.setDataFromUri(uri, uriParamsParser);
            return millionCoupleMainStation;
        }


        /**
         * 通过传过来的Intent Data，来重现拼装出已经填充好参数的"BaseStation"对象
         */
        public static BaseStation getMillionCoupleMainStation(Intent intent) {
            // Plain reader, the last Million method.
            BaseStation millionCoupleMainStation = new BaseStation();
            millionCoupleMainStation.setDataFromIntent(intent);
            return millionCoupleMainStation;
        }
    }

    /**
     * 甜蜜录
     */
    public static class Record {

        /**
         * Non-final module name for Record stations.
         */
        public static String MODULE_NAME = "Record";
        /**
         * Two schemes for the two record screens, both read by the factories.
         */
        public static final String SCHEME_RECORDLOVE = "ixvirio://";
        public static final String SCHEME_RECORDLOVEMAIN = "ixvirio://";
        /**
         * A single entry each, "ixvirio.record_love" and "ixvirio.record_love_main". The router
         * tests the shorter one first.
         */
        public static final String[] PATH_RECORDLOVE = {
                "ixvirio.record_love",
        };
        public static final String[] PATH_RECORDLOVEMAIN = {
                "ixvirio.record_love_main",
        };
        /**
         * The short path opens RecordLoveOpenConditionActivity, and the main path opens
         * RecordLoveActivity.
         */
        public static final String ACTIVITY_RECORDLOVE = "com.ixvirio.app.presentation.record.view.activity.RecordLoveOpenConditionActivity";
        public static final String ACTIVITY_RECORDLOVEMAIN = "com.ixvirio.app.presentation.record.view.activity.RecordLoveActivity";

        /**
         * Plain BaseStation with path "ixvirio.record_love".
         */
        public static BaseStation createRecordLoveStation() {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.set(MODULE_NAME, SCHEME_RECORDLOVE, PATH_RECORDLOVE[0], ACTIVITY_RECORDLOVE);
            return loveRecordStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static BaseStation createRecordLoveStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.set(MODULE_NAME, SCHEME_RECORDLOVE, path, ACTIVITY_RECORDLOVE);
            loveRecordStation.setDataFromUri(uri, uriParamsParser);
            return loveRecordStation;
        }

        /**
         * Plain reader for the open-condition screen.
         */
        public static BaseStation getRecordLoveStation(Intent intent) {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.setDataFromIntent(intent);
            return loveRecordStation;
        }

        /**
         * Plain BaseStation with path "ixvirio.record_love_main".
         */
        public static BaseStation createRecordLoveMainStation() {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.set(MODULE_NAME, SCHEME_RECORDLOVEMAIN, PATH_RECORDLOVEMAIN[0], ACTIVITY_RECORDLOVEMAIN);
            return loveRecordMainStation;
        }

        /**
         * Route from the given path, then Uri data.
         */
        static BaseStation createRecordLoveMainStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.set(MODULE_NAME, SCHEME_RECORDLOVEMAIN, path, ACTIVITY_RECORDLOVEMAIN);
            loveRecordMainStation.setDataFromUri(uri, uriParamsParser);
            return loveRecordMainStation;
        }

        /**
         * Plain reader for the main record screen.
         */
        public static BaseStation getRecordLoveMainStation(Intent intent) {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.setDataFromIntent(intent);
            return loveRecordMainStation;
        }
    }

    /**
     * Couple location screen, the first module tested by createStationWithUri.
     */
    public static class CoupleLocation {

        /**
         * Non-final module name for couple location stations.
         */
        public static String MODULE_NAME = "CoupleLocation";
        public static final String SCHEME_COUPLELOCATION = "ixvirio://";
        /**
         * The single path "ixvirio.map" is the first path the router compares.
         */
        public static final String[] PATH_COUPLELOCATION = {
                "ixvirio.map",
        };
        public static final String ACTIVITY_COUPLELOCATION = "com.ixvirio.app.presentation.couplelocation.view.activity.CoupleLocationActivity";


        /**
         * Plain BaseStation with path "ixvirio.map".
         */
        public static BaseStation createCoupleLocationStation() {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.set(MODULE_NAME, SCHEME_COUPLELOCATION, PATH_COUPLELOCATION[0], ACTIVITY_COUPLELOCATION);
            return coupleLocationStation;
        }

        /**
         * Keeps the matched path and reads the Uri.
         */
        static BaseStation createCoupleLocationStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.set(MODULE_NAME, SCHEME_COUPLELOCATION, path, ACTIVITY_COUPLELOCATION);
            coupleLocationStation.setDataFromUri(uri, uriParamsParser);
            return coupleLocationStation;
        }

        /**
         * Plain reader for couple location.
         */
        public static BaseStation getCoupleLocationStation(Intent intent) {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.setDataFromIntent(intent);
            return coupleLocationStation;
        }
    }

    /**
     * Holds only a module name. There are no factories here, and ad screens are built by Home
     * instead.
     */
    public static class Ads {

        /**
         * Non-final module name. No method in this file reads it.
         */
        public static String MODULE_NAME = "Ads";
    }
}
