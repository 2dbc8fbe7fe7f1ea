package com.ixvirio.router;
import android.net.Uri;
import com.ixvirio.router.uriparam.UriParamsParser;
import com.ixvirio.router.uriparam.UriParamsParserFactory;
import android.content.Intent;
import com.ixvirio.router.redpacket.ReceiveRedPacketActivityStation;
import com.ixvirio.router.redpacket.RedPacketDetailStation;
import com.ixvirio.router.singleton.AddLabelStation;
import com.ixvirio.router.singleton.EditSignStation;
import com.ixvirio.router.singleton.FacePreviewStation;
import com.ixvirio.router.singleton.GuideVideoStation;
import com.ixvirio.router.singleton.PersonInfoStation;
import com.ixvirio.router.singleton.SelectLabelStation;
import com.ixvirio.router.singleton.SelectTradeStation;
import com.ixvirio.router.singleton.SettingInformationStation;
import com.ixvirio.router.singleton.SettingSelectSexStation;
import com.ixvirio.router.singleton.SingleChatImagePreviewStation;
import com.ixvirio.router.singleton.SingleChatStation;
import com.ixvirio.router.singleton.SingleHomeStation;
import com.ixvirio.router.singleton.SingleShortVideoPreviewStation;
import com.ixvirio.router.singleton.SpouseSearchStation;
import com.ixvirio.router.anniversary.AddAnniversaryActivityStation;
import com.ixvirio.router.anniversary.AnniversaryChangeBackgroundStation;
import com.ixvirio.router.anniversary.AnniversaryDetailStation;
import com.ixvirio.router.anniversary.AnniversaryRepeatStation;
import com.ixvirio.router.singleton.SDisposablePhotoPreviewStation;
import com.ixvirio.router.singleton.SwipingMatchesStation;
import com.ixvirio.router.street.StreetAddOrEditAddressStation;
import com.ixvirio.router.street.StreetAddressManagerStation;
import com.ixvirio.router.street.StreetCommentsStation;
import com.ixvirio.router.street.StreetCustomerServiceStation;
import com.ixvirio.router.street.StreetDeliveryStation;
import com.ixvirio.router.street.StreetOrderDetailStation;
import com.ixvirio.router.street.StreetOrderStation;
import com.ixvirio.router.street.StreetProductDetailStation;
import com.ixvirio.router.street.StreetProductOrderStation;
import com.ixvirio.router.street.StreetWebPageStation;
import com.ixvirio.router.common.ColorPickerStation;
import com.ixvirio.router.common.PublicFragmentStation;
import com.ixvirio.router.common.WebViewStation;
import com.ixvirio.router.facestore.StickerDetailOldStation;
import com.ixvirio.router.facestore.StickerDetailStation;
import com.ixvirio.router.facestore.StickerDownloadOldStation;
import com.ixvirio.router.facestore.StickerDownloadStation;
import com.ixvirio.router.street.StreetAfterSaleLogisticsStation;
import com.ixvirio.router.street.StreetCommentProductStation;
import com.ixvirio.router.street.StreetFeedbackStation;
import com.ixvirio.router.street.StreetOrderRemindStation;
import com.ixvirio.router.street.StreetOrderReviewsStation;
import com.ixvirio.router.street.StreetServiceChooseStation;
import com.ixvirio.router.street.StreetTaeAuthorizationStation;
import com.ixvirio.router.account.BindPhoneStation;
import com.ixvirio.router.account.LoginStation;
import com.ixvirio.router.account.SelectPatternStation;
import com.ixvirio.router.account.ThirdRegisterStation;
import com.ixvirio.router.game.GameItemStation;
import com.ixvirio.router.game.NativeGameStation;
import com.ixvirio.router.game.WebGameActivityStation;
import com.ixvirio.router.home.HomeStation;
import com.ixvirio.router.localalbum.CropImageStation;
import com.ixvirio.router.localalbum.PickPhotoStation;
import com.ixvirio.router.menses.MensesSettingStation;
import com.ixvirio.router.home.AdStation;
import com.ixvirio.router.home.HomeReplyListStation;
import com.ixvirio.router.home.PhoneRegisterSettingPWStation;
import com.ixvirio.router.home.PhoneRegisterStation;
import com.ixvirio.router.home.PhoneRegisterVerifyStation;
import com.ixvirio.router.home.ResetByEmailStation;
import com.ixvirio.router.home.ResetPasswordByPhoneNumStation;
import com.ixvirio.router.home.ResetPasswordStation;
import com.ixvirio.router.home.SettingAvatarPreviewActivityStation;
import com.ixvirio.router.home.SettingNameOrMailStation;
import com.ixvirio.router.home.SettingPhoneInputStation;
import com.ixvirio.router.home.ShoppingAuthorizationStation;
import com.ixvirio.router.home.TrackDetailStation;
import com.ixvirio.router.home.XeaAuthStation;
import com.ixvirio.router.home.XeaBrowserAuthStation;
import com.ixvirio.router.chat.ChatHisEditStation;
import com.ixvirio.router.chat.ChatStation;
import com.ixvirio.router.chat.DisposablePhotoPreviewStation;
import com.ixvirio.router.chat.GifPlayerStation;
import com.ixvirio.router.chat.ShortVideoPreviewStation;
import com.ixvirio.router.diary.DiaryDetailStation;
import com.ixvirio.router.settings.SettingTheOtherAvatarPreviewStation;
import com.ixvirio.router.settings.SettingWebPageStation;
import com.ixvirio.router.forum.ForumCollectionStation;
import com.ixvirio.router.forum.ForumEditNicknameStation;
import com.ixvirio.router.forum.ForumEventDetailStation;
import com.ixvirio.router.forum.ForumGroupDetailStation;
import com.ixvirio.router.forum.ForumGroupSelectStation;
import com.ixvirio.router.forum.ForumPostStation;
import com.ixvirio.router.forum.ForumRepliesStation;
import com.ixvirio.router.forum.ForumReplyStation;
import com.ixvirio.router.forum.ForumSettingStation;
import com.ixvirio.router.forum.ForumStation;
import com.ixvirio.router.forum.ForumUserStation;
import com.ixvirio.router.forum.TopicStation;

public class Router {

    /**
     * Optional rewrite step. createStationWithUri applies it to the raw string before anything
     * else and skips it while this field is null, so without a transformer the caller's string is
     * parsed exactly as given.
     */
    private static UriTransformer staticUriTransformer;
    /**
     * Set only by init and read without a null check in createStationWithUri. Until init has run,
     * routing any URI throws a NullPointerException at the createUriParamsParser call, before a
     * single path is compared.
     */
    private static UriParamsParserFactory staticUriParamsFactory;
    /**
     * Fallback consulted after every module branch has failed. When it is null, an unmatched URI
     * makes createStationWithUri return null instead of a station, so callers must be ready for a
     * null result.
     */
    private static StationUnRegisterHandler<BaseStation> staticUnRegisterStationHandler;


    /**
     * Holds the bonus route. It has no public no-argument factory and no Intent getter, so the Uri
     * factory, reached from createStationWithUri, is the only way this class builds a reward
     * station.
     */
    public static class Reward {

        /**
         * This field is not final, and neither are the other MODULE_NAME fields. An assignment
         * elsewhere changes the module name stamped on every Reward station created after it,
         * while stations built earlier keep the old value.
         */
        public static String MODULE_NAME = "Reward";

        // ******************************* path **********************************************

        public static final String[] PATH_REWARD = {
                "ixvirio.bonus",
        };

        // ************************** station creator ****************************************

        static BaseStation createRewardStation(final Uri uri, final String path, final UriParamsParser paramsParser) {
            // The four set arguments are module, scheme, path and target class. Because path is
            // the caller's string, a station reached through "ixvirio.bonus" records that string
            // rather than a constant looked up here.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.extentions.reward.RewardActivity");
            // URI data is attached only after set has stamped the route. The parser passed in is
            // the one createStationWithUri built from this same Uri, so path matching and
            // parameter reading agree on one parse.
            station.setDataFromUri(uri, paramsParser);
            return station;
        }

    }

    /**
     * Photo-album route. Unlike Reward, it offers a public no-argument factory next to the Uri
     * overload, and both point at PhotoAlbumActivity in the feature package.
     */
    public static class Album {

        public static String MODULE_NAME = "Album";

        // **************************************** path ********************************************************

        public static final String[] PATH_PHOTOALBUM = {
                "ixvirio.album"
        };

        // *************************** station creator **************************************************

        public static BaseStation createPhotoAlbumStation() {
            // Default form for code-driven navigation. The path is fixed to PATH_PHOTOALBUM[0],
            // "ixvirio.album", and no URI or Intent data is read, so the caller adds any
            // parameters the album screen needs.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHOTOALBUM[0], "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");
            return station;
        }

        /**
         * Uri overload used by the dispatcher. It differs from the default factory only in taking
         * the path from its caller and in calling setDataFromUri after set.
         */
        static BaseStation createPhotoAlbumStation(final Uri uri, final String path, final UriParamsParser paramsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");
            // Parameters carried by the link are attached here. The default factory above never
            // reaches this step, so its stations start without URI data.
            station.setDataFromUri(uri, paramsParser);

            return station;
        }

    }

    /**
     * Wires the static collaborators used by all later routing. The transformer, parser factory
     * and handler are kept in this class, but the interpolator is only forwarded to Jumper and is
     * not stored here at all.
     */
    public static void init(UriTransformer transformer,
                            UriParamsParserFactory paramsParserFactory,
                            StationInterpolator<BaseStation> stationInterpolator,
                            StationUnRegisterHandler<BaseStation> unRegisterStationHandler) {

        // Calling init again overwrites each field. Passing null for the transformer or the
        // handler switches that step off in createStationWithUri rather than failing.
        staticUriTransformer = transformer;
        staticUnRegisterStationHandler = unRegisterStationHandler;

        // A null factory here is accepted silently. The failure only shows on the next
        // createStationWithUri call, as a NullPointerException when the parser is requested.
        staticUriParamsFactory = paramsParserFactory;

        // Jumper receives the interpolator and the same parser factory through static setters.
        // Routing here and jumping in Jumper therefore read parameters through one shared factory
        // instance.
        Jumper.setInterpolator(stationInterpolator);
        Jumper.setUriParamsParserFactory(paramsParserFactory);
    }

    // Picks the station whose module path matches the URI; anything unmatched goes to the unregistered-station handler.
    public static BaseStation createStationWithUri(String uri) throws Exception {

        // The transformer may return any string. Everything below, including the scheme test and
        // path extraction, sees only its output and never the caller's original value.
        if (staticUriTransformer != null) {
            uri = staticUriTransformer.transform(uri);
        }

        // Stays null when no branch matches and no unregistered handler is set, and that null is
        // what the method then returns.
        BaseStation station = null;
        // Uri.parse is lenient and does not validate its input. A malformed string still yields a
        // Uri whose parts may be null, and the tests below then fail without throwing. A null
        // string, however, makes parse throw.
        Uri uriInstance = Uri.parse(uri);

        // Path extraction is delegated to Utils.getRouterPath. Every module array below is
        // compared against this one string, so a route is recognised by its path and never by the
        // target activity name.
        String path = Utils.getRouterPath(uriInstance);
        String scheme = uriInstance.getScheme() + "://";

        // One parser is created per call and handed to whichever factory or handler runs. The
        // station and the fallback handler therefore read parameters through the same object.
        UriParamsParser paramsParser = staticUriParamsFactory.createUriParamsParser(uriInstance);

        if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPDETAIL, path)) {

            // Builds a ForumGroupDetailStation aimed at ForumGroupDetailActivity. Its array holds
            // the single path "ixvirio.forum.topic.list".
            station = Forum.createForumGroupDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMNOTIFICATION, path)) {

            // PATH_FORUMNOTIFICATION lists both "ixvirio.forum" and "ixvirio.forum.notification".
            // Either path opens ForumNotificationActivity, and the station records whichever
            // string getRouterPath produced.
            station = Forum.createForumNotificationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMPOST, path)) {

            // Forum posts get their own ForumPostStation subclass rather than a plain BaseStation.
            station = Forum.createForumPostStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPSELECT, path)) {

            // Forum has no no-argument factory for group selection. This branch is the only place
            // in the file that builds a ForumGroupSelectStation with its module, path and target
            // stamped.
            station = Forum.createForumGroupSelectStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_TOPIC, path)) {

            // Builds a TopicStation whose target is ForumTopicActivity, matched on
            // "ixvirio.forum.topic".
            station = Forum.createTopicStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLIES, path)) {

            // ForumReplies, plural, goes to ForumRepliesActivity. The singular ForumReply branch
            // further down opens a separate screen with its own station class.
            station = Forum.createForumRepliesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTDETAIL, path)) {

            // Event detail, "ixvirio.forum.event", is tested before the event list,
            // "ixvirio.forum.event.list". The two routes build different station types.
            station = Forum.createForumEventDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTLIST, path)) {

            // The event list has no station subclass, so a plain BaseStation carries its URI data.
            station = Forum.createForumEventListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLY, path)) {

            // Singular reply screen, ForumReplyActivity, built as a ForumReplyStation.
            station = Forum.createForumReplyStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMSETTING, path)) {

            // Forum setting is matched on the lower-case "ixvirio.forum.setting". It is separate
            // from the app-wide Settings routes tested later, which open classes under
            // classes.settings.
            station = Forum.createForumSettingStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREGISTER, path)) {

            // Forum registration builds a plain BaseStation for ForumRegisterActivity.
            station = Forum.createForumRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITUSERINFO, path)) {

            // Editing forum user info likewise builds a plain BaseStation, with no dedicated
            // station class.
            station = Forum.createForumEditUserInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMCOLLECTION, path)) {

            // The collection screen gets its own ForumCollectionStation.
            station = Forum.createForumCollectionStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITNICKNAME, path)) {

            // Forum nickname editing opens ForumEditNicknameActivity. It is distinct from the Home
            // name-or-mail screen, which is matched later under a different path.
            station = Forum.createForumEditNicknameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUM, path)) {

            // The forum home page is matched on "ixvirio.forum.index". ForumStation has no
            // no-argument factory, so this branch is the only place here that builds one with its
            // target stamped.
            station = Forum.createForumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMUSER, path)) {

            // Forum user page, built as a ForumUserStation.
            station = Forum.createForumUserStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGS, path)) {

            // The Settings block starts here. Most of its targets live in the classes.settings
            // package, and most of its paths share the "ixvirio.setting" prefix.
            station = Settings.createSettingsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_ABOUT, path)) {

            // The About screen uses a plain BaseStation.
            station = Settings.createAboutStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_UPDATE, path)) {

            // The Update screen uses a plain BaseStation.
            station = Settings.createUpdateStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHER, path)) {

            // SettingTheOther is a plain BaseStation, while its avatar preview in the next branch
            // has a station class of its own.
            station = Settings.createSettingTheOtherStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHERAVATARPREVIEW, path)) {

            // Avatar preview for SettingTheOther, built as a SettingTheOtherAvatarPreviewStation.
            station = Settings.createSettingTheOtherAvatarPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGRELEASE, path)) {

            // The release screen uses a plain BaseStation.
            station = Settings.createSettingReleaseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGFEEDBACK, path)) {

            // Matched on "ixvirio.feedback". This is a different string from the Street module's
            // "ixvirio.street.feedback", which reaches a different activity far below.
            station = Settings.createSettingFeedbackStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGHELP, path)) {

            // Matched on "ixvirio.street.SettingHelp". Despite the street prefix, this test sends
            // the URI to SettingHelpActivity under Settings, not to any Street screen.
            station = Settings.createSettingHelpStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGNEWS, path)) {

            // Builds a plain BaseStation for SettingNewsActivity.
            station = Settings.createSettingNewsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGAPPCONFIG, path)) {

            // The app-config screen uses a plain BaseStation.
            station = Settings.createSettingAppConfigStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGALERT, path)) {

            // The alert settings screen uses a plain BaseStation.
            station = Settings.createSettingAlertStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGPERSONAL, path)) {

            // Personal settings target classes.settings.account.SettingPersonalActivity, one
            // package deeper than the other Settings screens.
            station = Settings.createSettingPersonalStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGWEBPAGE, path)) {

            // Builds a SettingWebPageStation whose target string is
            // "com.ixvirio.app.classes.settings.SettingWebPage". The string has to match the real
            // class name exactly.
            station = Settings.createSettingWebPageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHAT, path)) {

            // The Chat block starts here. "ixvirio.chat" opens classes.chat.ChatActivity, while
            // the later single-chat route opens a different ChatActivity under the chat.ui
            // package.
            station = Chat.createChatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHANGEBG, path)) {

            // Chat background change is a plain BaseStation.
            station = Chat.createChangeBgStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATCONNECTIONFAILED, path)) {

            // This is Chat's connection-failed screen under classes.chat. The Singleton module has
            // its own connection-failed route aimed at a chat.ui class.
            station = Chat.createChatConnectionFailedStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_DISPOSABLEPHOTOPREVIEW, path)) {

            // Chat's disposable photo preview. The Singleton block has a separate one with a path
            // under "ixvirio.singleton".
            station = Chat.createDisposablePhotoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_RECORD, path)) {

            // The record screen sits under classes.chat.view.activity and uses a plain
            // BaseStation.
            station = Chat.createRecordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_SHORTVIDEOPREVIEW, path)) {

            // Chat short-video preview, separate from the Singleton single short-video preview
            // matched on "ixvirio.single.chat.video.preview".
            station = Chat.createShortVideoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISTORY, path)) {

            // Builds a plain BaseStation for ChatHistoryActivity in the chat history package.
            station = Chat.createChatHistoryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISEDIT, path)) {

            // The chat-history edit screen has its own ChatHisEditStation.
            station = Chat.createChatHisEditStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_GIFPLAYER, path)) {

            // The GIF player is built as a GifPlayerStation.
            station = Chat.createGifPlayerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_FACECOLLECTIONMANAGER, path)) {

            // The face-collection manager is registered in Chat, but its target sits under
            // presentation.face.
            station = Chat.createFaceCollectionManagerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYDETAIL, path)) {

            station = Diary.createDiaryDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYLIST, path)) {

            station = Diary.createDiaryListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LAUNCHER, path)) {

            // The launcher route, "ixvirio.launcher", is the first of the Home branches.
            station = Home.createLauncherStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOME, path)) {

            // PATH_HOME accepts "ixvirio.home" and "ixvirio.home.notification". Both build a
            // HomeStation for HomeActivity, and the station records the matched string.
            station = Home.createHomeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_AD, path)) {

            // The ad screen, "ixvirio.home.ad", builds an AdStation.
            station = Home.createAdStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_NEWVERSIONINTRO, path)) {

            // The new-version intro has only a Uri factory, so it can be reached only through a
            // URI.
            station = Home.createNewVersionIntroStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODEWAKE, path)) {

            // Mode-wake targets the presentation.sleep package.
            station = Home.createModeWakeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTER, path)) {

            // Phone registration uses the camel-case path "ixvirio.phoneRegister", which has no
            // "home" segment.
            station = Home.createPhoneRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTERVERIFY, path)) {

            // The verification step of phone registration.
            station = Home.createPhoneRegisterVerifyStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETPASSWORD, path)) {

            // Password reset, matched on "ixvirio.ResetPassword" with a capital R.
            station = Home.createResetPasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETPASSWORDBYPHONENUM, path)) {

            // Password reset by phone number has its own path and station class.
            station = Home.createResetPasswordByPhoneNumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTERSETTINGPW, path)) {

            // The password-setting step of phone registration.
            station = Home.createPhoneRegisterSettingPWStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODESLEEP, path)) {

            // Mode-sleep, "ixvirio.modeSleep", is a sibling of mode-wake in the same sleep
            // package.
            station = Home.createModeSleepStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSCREEN, path)) {

            // The lock screen and the two lock-setting screens below all target the classes.lock
            // package.
            station = Home.createLockScreenStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGOPEN, path)) {

            // Opens the screen for turning the lock on.
            station = Home.createLockSettingOpenStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGCLOSE, path)) {

            // Opens the screen for turning the lock off.
            station = Home.createLockSettingCloseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETBYEMAIL, path)) {

            // Reset by email builds a ResetByEmailStation.
            station = Home.createResetByEmailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGAVATARPREVIEWACTIVITY, path)) {

            // Avatar preview under Home, separate from the SettingTheOther avatar preview in
            // Settings.
            station = Home.createSettingAvatarPreviewActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGNAMEORMAIL, path)) {

            // The name-or-mail path opens UpdateNicknameActivity, which lives in a package outside
            // com.ixvirio.app.
            station = Home.createSettingNameOrMailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGPHONEINPUT, path)) {

            // Phone input for settings builds a SettingPhoneInputStation.
            station = Home.createSettingPhoneInputStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_THEME, path)) {

            // The theme route opens ThemeActivity. The Common color-picker branch further down
            // opens the same activity under a different module name and path.
            station = Home.createThemeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_XEAAUTH, path)) {

            // XeaAuth has only a Uri factory and an Intent getter, with no default factory.
            station = Home.createXeaAuthStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_XEABROWSERAUTH, path)) {

            // XeaBrowserAuth follows the same pattern as XeaAuth.
            station = Home.createXeaBrowserAuthStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_TRACKDETAIL, path)) {

            // Track detail opens under the presentation.home package.
            station = Home.createTrackDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SHOPPINGAUTHORIZATION, path)) {

            // Shopping authorization opens under the presentation.shopping package.
            station = Home.createShoppingAuthorizationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMEREPLYLIST, path)) {

            // The reply list is the last Home branch.
            station = Home.createHomeReplyListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSES, path)) {

            // PATH_MENSES accepts both "ixvirio.mens" and "ixvirio.menses". Either one builds a
            // BaseStation for MensesActivity that records the matched spelling.
            station = Menses.createMensesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESSETTING, path)) {

            // Menses settings get their own MensesSettingStation.
            station = Menses.createMensesSettingStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESEDITSEX, path)) {

            // Menses edit screen, built as a plain BaseStation.
            station = Menses.createMensesEditSexStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Album.PATH_PHOTOALBUM, path)) {

            // The photo album is matched on "ixvirio.album" and uses the Album factory near the
            // top of this class.
            station = Album.createPhotoAlbumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_PICKPHOTO, path)) {

            // The local photo picker targets the com.ixvirio.localalbum package, not
            // com.ixvirio.app.
            station = LocalAlbum.createPickPhotoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_CROPIMAGE, path)) {

            // Cropping has no default factory, so this branch is the only route here to a
            // CropImageStation with its target set.
            station = LocalAlbum.createCropImageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_REGISTER, path)) {

            // The Account block starts with registration, a plain BaseStation.
            station = Account.createRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_THIRDREGISTER, path)) {

            // Third-party registration builds a ThirdRegisterStation.
            station = Account.createThirdRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_OLDACCOUNTSUBMITSINGLEINFO, path)) {

            // The old-account info submission uses a plain BaseStation.
            station = Account.createOldAccountSubmitSingleInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGIN, path)) {

            // Matched on "ixvirio.account.login" and builds a LoginStation for
            // LoginAccountActivity. The next test uses an array holding the same string, so this
            // earlier branch is the one reached for that path.
            station = Account.createLoginStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGINBYPHONE, path)) {

            // PATH_LOGINBYPHONE holds the same string as PATH_LOGIN. Which of the two login
            // screens a URI reaches is decided purely by the order of these two tests.
            station = Account.createLoginByPhoneStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_BINDPHONE, path)) {

            // Phone binding builds a BindPhoneStation.
            station = Account.createBindPhoneStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_FINDBACKPASSWORD, path)) {

            // Find-back-password uses a plain BaseStation.
            station = Account.createFindBackPasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_CHANGEPASSWORD, path)) {

            // Change-password uses a plain BaseStation.
            station = Account.createChangePasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_SELECTPATTERN, path)) {

            // Pattern selection builds a SelectPatternStation.
            station = Account.createSelectPatternStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_SINGLEDESC, path)) {

            // "ixvirio.singleton.SingleDesc" is claimed by Account, not by the Singleton block
            // further down.
            station = Account.createSingleDescStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_GAMECENTER, path)) {

            // The Game block starts here. The game center has only a Uri factory.
            station = Game.createGameCenterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_GAMEITEM, path)) {

            // Game item detail, "ixvirio.game.detail", builds a GameItemStation.
            station = Game.createGameItemStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_WEBGAMEACTIVITY, path)) {

            // The web game opens WebGameActivity in the common webview package.
            station = Game.createWebGameActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_OURHOMEGAME, path)) {

            // "ixvirio.ourhome.index" is tested inside the Game block and builds a Game-module
            // BaseStation.
            station = Game.createOurHomeGameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_NATIVEGAME, path)) {

            // "ixvirio.entertainment.index" opens AppGameActivity through a NativeGameStation.
            station = Game.createNativeGameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKER, path)) {

            // The FaceStore block starts with "ixvirio.store", which opens the sticker list
            // activity.
            station = FaceStore.createStickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDETAILOLD, path)) {

            // The old sticker detail targets the classes.store package.
            station = FaceStore.createStickerDetailOldStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDOWNLOADOLD, path)) {

            // The old sticker download is matched on "ixvirio.facestore.StickerOldDownload". In
            // this string "Old" comes before "Download", the reverse of the factory name.
            station = FaceStore.createStickerDownloadOldStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERLIST, path)) {

            // "ixvirio.facestore.StickerList" opens the same StickerListActivity as
            // "ixvirio.store" above.
            station = FaceStore.createStickerListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDETAIL, path)) {

            // The current sticker detail targets the presentation.store package.
            station = FaceStore.createStickerDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDOWNLOAD, path)) {

            // The current sticker download targets presentation.store.
            station = FaceStore.createStickerDownloadStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_MINESTICKER, path)) {

            // "Mine sticker" is the last FaceStore branch and uses a plain BaseStation.
            station = FaceStore.createMineStickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Reward.PATH_REWARD, path)) {

            // The reward branch calls Reward's package-private factory, the only one that class
            // has.
            station = Reward.createRewardStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_WEBVIEW, path)) {

            // PATH_WEBVIEW lists three paths, including "ixvirio.forum.link". A forum-looking link
            // therefore opens the common WebViewActivity and not a Forum screen.
            station = Common.createWebViewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_COLORPICKER, path)) {

            // The color picker builds a ColorPickerStation, yet its target is ThemeActivity, the
            // same class the Home theme route opens.
            station = Common.createColorPickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_DEBUG, path)) {

            // The debug screen, "ixvirio.common.Debug", is routed like any other path, with no
            // extra condition.
            station = Common.createDebugStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_PUBLICFRAGMENT, path)) {

            // The public fragment host builds a PublicFragmentStation.
            station = Common.createPublicFragmentStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETPRODUCTDETAIL, path)) {

            // The Street block starts with product detail, matched on "ixvirio.street.detail".
            station = Street.createStreetProductDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDER, path)) {

            // The order list builds a StreetOrderStation.
            station = Street.createStreetOrderStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERDETAIL, path)) {

            // PATH_STREETORDERDETAIL lists four paths. Any of them opens
            // StreetOrderDetailActivity, and the station records the one that matched.
            station = Street.createStreetOrderDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETDELIVERY, path)) {

            // "ixvirio.street.StreetDelivery" opens StreetDeliveryActivity. It is a different
            // route from the "ixvirio.street.delivery" alias handled just above.
            station = Street.createStreetDeliveryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETPRODUCTORDER, path)) {

            // The product order screen builds a StreetProductOrderStation.
            station = Street.createStreetProductOrderStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETADDRESSMANAGER, path)) {

            // The address manager builds its own station class.
            station = Street.createStreetAddressManagerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETADDOREDITADDRESS, path)) {

            // Adding and editing an address share one screen and one station.
            station = Street.createStreetAddOrEditAddressStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETWEBPAGE, path)) {

            // The street web page builds a StreetWebPageStation.
            station = Street.createStreetWebPageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCOMMENTS, path)) {

            // The comments screen builds a StreetCommentsStation.
            station = Street.createStreetCommentsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCUSTOMERSERVICE, path)) {

            // Customer service builds its own station class.
            station = Street.createStreetCustomerServiceStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETSERVICECHOOSE, path)) {

            // The service-choose screen builds a StreetServiceChooseStation.
            station = Street.createStreetServiceChooseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERREMIND, path)) {

            // The order-remind screen builds a StreetOrderRemindStation.
            station = Street.createStreetOrderRemindStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCOMMENTPRODUCT, path)) {

            // Commenting on a product builds a StreetCommentProductStation.
            station = Street.createStreetCommentProductStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERREVIEWS, path)) {

            // Order reviews build a StreetOrderReviewsStation.
            station = Street.createStreetOrderReviewsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETAFTERSALELOGISTICS, path)) {

            // After-sale logistics builds a StreetAfterSaleLogisticsStation.
            station = Street.createStreetAfterSaleLogisticsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERAFTERSALE, path)) {

            // The order after-sale screen has only a Uri factory and builds a plain BaseStation.
            station = Street.createStreetOrderAfterSaleStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETFEEDBACK, path)) {

            // Street feedback, "ixvirio.street.feedback", is separate from Settings feedback.
            station = Street.createStreetFeedbackStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETTAEAUTHORIZATION, path)) {

            // Tae authorization targets the street.guide package.
            station = Street.createStreetTaeAuthorizationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETLIFESERVICE, path)) {

            // PATH_STREETLIFESERVICE lists three "ixvirio.life." paths. All three open
            // StreetLifeServiceActivity, and the station records whichever matched.
            station = Street.createStreetLifeServiceStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARY, path)) {

            // The Anniversary block starts here, with five routes under "ixvirio.anniversary.".
            station = Anniversary.createAnniversaryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYREPEAT, path)) {

            // The repeat setting builds an AnniversaryRepeatStation.
            station = Anniversary.createAnniversaryRepeatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYDETAIL, path)) {

            // The detail path is the lower-case "ixvirio.anniversary.detail".
            station = Anniversary.createAnniversaryDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ADDANNIVERSARYACTIVITY, path)) {

            // Adding an anniversary builds an AddAnniversaryActivityStation.
            station = Anniversary.createAddAnniversaryActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYCHANGEBACKGROUND, path)) {

            // Changing the background builds its own station class.
            station = Anniversary.createAnniversaryChangeBackgroundStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLEHOME, path)) {

            // The Singleton block starts with "ixvirio.single.home".
            station = Singleton.createSingleHomeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_FACEPREVIEW, path)) {

            // Face preview is claimed by Singleton, although its path starts with "ixvirio.chat".
            station = Singleton.createFacePreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGNOTIFICATION, path)) {

            // Notification settings under Singleton use the "ixvirio.setting" prefix.
            station = Singleton.createSettingNotificationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGINFORMATION, path)) {

            // The information settings screen builds a SettingInformationStation.
            station = Singleton.createSettingInformationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGSELECTSEX, path)) {

            // The sex selection screen builds a SettingSelectSexStation.
            station = Singleton.createSettingSelectSexStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_EDITPROFILE, path)) {

            // Profile editing uses a plain BaseStation.
            station = Singleton.createEditProfileStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SELECTTRADE, path)) {

            // Trade selection builds a SelectTradeStation.
            station = Singleton.createSelectTradeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SELECTLABEL, path)) {

            // Label selection builds a SelectLabelStation.
            station = Singleton.createSelectLabelStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_ADDLABEL, path)) {

            // Adding a label builds an AddLabelStation.
            station = Singleton.createAddLabelStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_EDITSIGN, path)) {

            // Sign editing builds an EditSignStation.
            station = Singleton.createEditSignStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_PROFILERULE, path)) {

            // The profile rule screen uses a plain BaseStation.
            station = Singleton.createProfileRuleStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SEARCHUSER, path)) {

            // User search uses a plain BaseStation.
            station = Singleton.createSearchUserStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SPOUSESEARCH, path)) {

            // Spouse search builds a SpouseSearchStation.
            station = Singleton.createSpouseSearchStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_GUIDEVIDEO, path)) {

            // The guide video builds a GuideVideoStation.
            station = Singleton.createGuideVideoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_PERSONINFO, path)) {

            // Person info builds a PersonInfoStation.
            station = Singleton.createPersonInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHAT, path)) {

            // "ixvirio.single.chat" opens chat.ui.ChatActivity as a SingleChatStation. The next
            // test's array holds the same string, so this earlier branch is the one reached for
            // that path.
            station = Singleton.createSingleChatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHATCONNECTIONFAILED, path)) {

            // PATH_SINGLECHATCONNECTIONFAILED holds the same string as PATH_SINGLECHAT. Which
            // screen that path opens is decided by the order of these two tests.
            station = Singleton.createSingleChatConnectionFailedStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHATIMAGEPREVIEW, path)) {

            // Single-chat image preview has only a Uri factory, on "ixvirio.single.chat.preview".
            station = Singleton.createSingleChatImagePreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLESHORTVIDEOPREVIEW, path)) {

            // Single short-video preview, on "ixvirio.single.chat.video.preview".
            station = Singleton.createSingleShortVideoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SDISPOSABLEPHOTOPREVIEW, path)) {

            // The Singleton disposable photo preview, separate from Chat's.
            station = Singleton.createSDisposablePhotoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SWIPINGMATCHES, path)) {

            // Swiping matches opens MatchesActivity through a SwipingMatchesStation.
            station = Singleton.createSwipingMatchesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_CUSTOMREPORT, path)) {

            // The custom report screen uses a plain BaseStation.
            station = Singleton.createCustomReportStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKET, path)) {

            // The RedPacket block starts with the bare "ixvirio.redpacket", which has only a Uri
            // factory.
            station = RedPacket.createRedPacketStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKETDETAIL, path)) {

            // Red-packet detail builds a RedPacketDetailStation.
            station = RedPacket.createRedPacketDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKETRECORDACTIVITY, path)) {

            // The red-packet record screen uses a plain BaseStation.
            station = RedPacket.createRedPacketRecordActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_RECEIVEREDPACKETACTIVITY, path)) {

            // Receiving a red packet is the last module branch.
            station = RedPacket.createReceiveRedPacketActivityStation(uriInstance, path, paramsParser);

        } else if (staticUnRegisterStationHandler != null) {

            station = staticUnRegisterStationHandler.handle(uriInstance, paramsParser);

        }

        // Null only if nothing matched and no handler was set, or if the chosen factory or handler
        // produced null. Otherwise this is the station built above.
        return station;
    }



    /**
     * Builds a generic BaseStation from an Intent. set is never called, so the router stamps no
     * module, scheme, path or target here, and the station holds only what setDataFromIntent
     * reads.
     */
    public static BaseStation getBaseStationFromIntent(Intent intent) {
        BaseStation station = new BaseStation();
        station.setDataFromIntent(intent);
        return station;
    }

    /**
     * Red-packet routes. All four targets live in the redpacket.controller package.
     */
    public static class RedPacket {
        public static String MODULE_NAME = "RedPacket";

        /**
         * The bare module path. The three paths below extend it with a capitalised screen name.
         */
        public static final String PATH_REDPACKET[] = {"ixvirio.redpacket"};

        public static final String PATH_REDPACKETDETAIL[] = {"ixvirio.redpacket.RedPacketDetail"};

        public static final String PATH_REDPACKETRECORDACTIVITY[] = {"ixvirio.redpacket.RedPacketRecord"};

        public static final String PATH_RECEIVEREDPACKETACTIVITY[] = {"ixvirio.redpacket.ReceiveRedPacket"};

        /**
         * The main red-packet screen has only this Uri factory, with no public default factory and
         * no Intent getter.
         */
        static BaseStation createRedPacketStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default detail station, stamped with "ixvirio.redpacket.RedPacketDetail" and carrying no
         * URI or Intent data.
         */
        public static RedPacketDetailStation createRedPacketDetailStation() {
            RedPacketDetailStation station = new RedPacketDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_REDPACKETDETAIL[0], "com.ixvirio.app.redpacket.controller.RedPacketDetailActivity");
            return station;
        }

        /**
         * Rebuilds a RedPacketDetailStation on the receiving side from an Intent. This only loads
         * data; the route fields are not set here.
         */
        public static RedPacketDetailStation getRedPacketDetailStation(Intent intent) {
            RedPacketDetailStation station = new RedPacketDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The record screen gets a default factory but no Intent getter, so a receiver reads it
         * through the generic getBaseStationFromIntent.
         */
        public static BaseStation createRedPacketRecordActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_REDPACKETRECORDACTIVITY[0], "com.ixvirio.app.redpacket.controller.RedPacketRecordActivity");
            return station;
        }

        /**
         * Default station for receiving a red packet, stamped with
         * "ixvirio.redpacket.ReceiveRedPacket".
         */
        public static ReceiveRedPacketActivityStation createReceiveRedPacketActivityStation() {
            ReceiveRedPacketActivityStation station = new ReceiveRedPacketActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RECEIVEREDPACKETACTIVITY[0], "com.ixvirio.app.redpacket.controller.ReceiveRedPacketActivity");
            return station;
        }

        /**
         * Intent-side counterpart of the factory above, with no route fields stamped.
         */
        public static ReceiveRedPacketActivityStation getReceiveRedPacketActivityStation(Intent intent) {
            ReceiveRedPacketActivityStation station = new ReceiveRedPacketActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Uri overload for detail. The path comes from the dispatcher rather than from
         * PATH_REDPACKETDETAIL.
         */
        static RedPacketDetailStation createRedPacketDetailStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            RedPacketDetailStation station = new RedPacketDetailStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Uri overload for the record screen, returning a plain BaseStation.
         */
        static BaseStation createRedPacketRecordActivityStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.RedPacketRecordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Uri overload for receiving a red packet, returning the typed station.
         */
        static ReceiveRedPacketActivityStation createReceiveRedPacketActivityStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            ReceiveRedPacketActivityStation station = new ReceiveRedPacketActivityStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.redpacket.controller.ReceiveRedPacketActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }
    }

    /**
     * Single-user routes. The paths mix the "ixvirio.single", "ixvirio.singleton",
     * "ixvirio.setting" and "ixvirio.chat" prefixes, and several targets are in chat packages.
     * Neither the prefix nor the target package tells which module claims a path.
     */
    public static class Singleton {
        public static String MODULE_NAME = "Singleton";

        /**
         * The single home path uses the short "single" segment, not "singleton".
         */
        public static final String PATH_SINGLEHOME[] = {"ixvirio.single.home"};

        /**
         * A chat-prefixed path owned by this module. FacePreviewActivity sits in the
         * chat.ui.activity package.
         */
        public static final String PATH_FACEPREVIEW[] = {"ixvirio.chat.FacePreview"};

        /**
         * The three settings paths in this module use the "ixvirio.setting" prefix, while their
         * targets live under singleton.settings.
         */
        public static final String PATH_SETTINGNOTIFICATION[] = {"ixvirio.setting.SettingNotification"};

        public static final String PATH_SETTINGINFORMATION[] = {"ixvirio.setting.SettingInformation"};

        public static final String PATH_SETTINGSELECTSEX[] = {"ixvirio.setting.SettingSelectSex"};

        public static final String PATH_EDITPROFILE[] = {"ixvirio.singleton.EditProfile"};

        public static final String PATH_SELECTTRADE[] = {"ixvirio.singleton.SelectTrade"};

        public static final String PATH_SELECTLABEL[] = {"ixvirio.singleton.SelectLabel"};

        public static final String PATH_ADDLABEL[] = {"ixvirio.singleton.AddLabel"};

        public static final String PATH_EDITSIGN[] = {"ixvirio.singleton.EditSign"};

        public static final String PATH_PROFILERULE[] = {"ixvirio.singleton.ProfileRule"};

        public static final String PATH_SEARCHUSER[] = {"ixvirio.singleton.SearchUser"};

        public static final String PATH_SPOUSESEARCH[] = {"ixvirio.singleton.SpouseSearch"};

        public static final String PATH_GUIDEVIDEO[] = {"ixvirio.singleton.GuideVideo"};

        public static final String PATH_PERSONINFO[] = {"ixvirio.singleton.PersonInfo"};

        /**
         * The single-chat path. Its target is chat.ui.ChatActivity, not the
         * classes.chat.ChatActivity used by the Chat module.
         */
        public static final String PATH_SINGLECHAT[] = {"ixvirio.single.chat"};

        /**
         * Holds the same string as PATH_SINGLECHAT. The no-argument factory below therefore stamps
         * "ixvirio.single.chat" on a station aimed at ChatConnectionFailedActivity.
         */
        public static final String PATH_SINGLECHATCONNECTIONFAILED[] = {"ixvirio.single.chat"};

        /**
         * The image preview path extends the single-chat path with ".preview".
         */
        public static final String PATH_SINGLECHATIMAGEPREVIEW[] = {"ixvirio.single.chat.preview"};

        /**
         * The video preview path extends it with ".video.preview".
         */
        public static final String PATH_SINGLESHORTVIDEOPREVIEW[] = {"ixvirio.single.chat.video.preview"};

        public static final String PATH_SDISPOSABLEPHOTOPREVIEW[] = {"ixvirio.singleton.DisposablePhotoPreview"};

        public static final String PATH_SWIPINGMATCHES[] = {"ixvirio.singleton.SwipingMatches"};

        public static final String PATH_CUSTOMREPORT[] = {"ixvirio.singleton.CustomReport"};

        /**
         * Default single home station, stamped with "ixvirio.single.home" and carrying no data.
         */
        public static SingleHomeStation createSingleHomeStation() {
            SingleHomeStation station = new SingleHomeStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLEHOME[0], "com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity");
            return station;
        }

        /**
         * Uri overload. The station records the dispatcher's matched path and then loads URI data.
         */
        static SingleHomeStation createSingleHomeStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleHomeStation station = new SingleHomeStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter. It reads Intent data into a fresh SingleHomeStation without
         * stamping route fields.
         */
        public static SingleHomeStation getSingleHomeStation(Intent intent) {
            SingleHomeStation station = new SingleHomeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default face preview station, stamped with "ixvirio.chat.FacePreview".
         */
        public static FacePreviewStation createFacePreviewStation() {
            FacePreviewStation station = new FacePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_FACEPREVIEW[0], "com.ixvirio.app.chat.ui.activity.FacePreviewActivity");
            return station;
        }

        /**
         * Uri overload for face preview, keeping the module name Singleton.
         */
        static FacePreviewStation createFacePreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            FacePreviewStation station = new FacePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.activity.FacePreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for face preview.
         */
        public static FacePreviewStation getFacePreviewStation(Intent intent) {
            FacePreviewStation station = new FacePreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Notification settings use a plain BaseStation and have no Intent getter.
         */
        public static BaseStation createSettingNotificationStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNOTIFICATION[0], "com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity");
            return station;
        }

        /**
         * Uri overload for notification settings.
         */
        static BaseStation createSettingNotificationStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default information settings station.
         */
        public static SettingInformationStation createSettingInformationStation() {
            SettingInformationStation station = new SettingInformationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGINFORMATION[0], "com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity");
            return station;
        }

        /**
         * Uri overload for information settings.
         */
        static SettingInformationStation createSettingInformationStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SettingInformationStation station = new SettingInformationStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for information settings.
         */
        public static SettingInformationStation getSettingInformationStation(Intent intent) {
            SettingInformationStation station = new SettingInformationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default sex selection station, stamped with "ixvirio.setting.SettingSelectSex".
         */
        public static SettingSelectSexStation createSettingSelectSexStation() {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGSELECTSEX[0], "com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity");
            return station;
        }

        /**
         * Uri overload for sex selection.
         */
        static SettingSelectSexStation createSettingSelectSexStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for sex selection.
         */
        public static SettingSelectSexStation getSettingSelectSexStation(Intent intent) {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Profile editing uses a plain BaseStation, and there is no typed getter for it.
         */
        public static BaseStation createEditProfileStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_EDITPROFILE[0], "com.ixvirio.app.singleton.home.view.activity.EditProfileActivity");
            return station;
        }

        /**
         * Uri overload for profile editing.
         */
        static BaseStation createEditProfileStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.EditProfileActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default trade selection station.
         */
        public static SelectTradeStation createSelectTradeStation() {
            SelectTradeStation station = new SelectTradeStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SELECTTRADE[0], "com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity");
            return station;
        }

        /**
         * Uri overload for trade selection.
         */
        static SelectTradeStation createSelectTradeStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SelectTradeStation station = new SelectTradeStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for trade selection.
         */
        public static SelectTradeStation getSelectTradeStation(Intent intent) {
            SelectTradeStation station = new SelectTradeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default label selection station.
         */
        public static SelectLabelStation createSelectLabelStation() {
            SelectLabelStation station = new SelectLabelStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SELECTLABEL[0], "com.ixvirio.app.singleton.home.view.activity.SelectLabelActivity");
            return station;
        }

        /**
         * Uri overload for label selection.
         */
        static SelectLabelStation createSelectLabelStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SelectLabelStation station = new SelectLabelStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SelectLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for label selection.
         */
        public static SelectLabelStation getSelectLabelStation(Intent intent) {
            SelectLabelStation station = new SelectLabelStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default add-label station.
         */
        public static AddLabelStation createAddLabelStation() {
            AddLabelStation station = new AddLabelStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ADDLABEL[0], "com.ixvirio.app.singleton.home.view.activity.AddLabelActivity");
            return station;
        }

        /**
         * Uri overload for adding a label.
         */
        static AddLabelStation createAddLabelStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            AddLabelStation station = new AddLabelStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.AddLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for adding a label.
         */
        public static AddLabelStation getAddLabelStation(Intent intent) {
            AddLabelStation station = new AddLabelStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default sign-editing station.
         */
        public static EditSignStation createEditSignStation() {
            EditSignStation station = new EditSignStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_EDITSIGN[0], "com.ixvirio.app.singleton.home.view.activity.EditSignActivity");
            return station;
        }

        /**
         * Uri overload for sign editing.
         */
        static EditSignStation createEditSignStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            EditSignStation station = new EditSignStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.EditSignActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for sign editing.
         */
        public static EditSignStation getEditSignStation(Intent intent) {
            EditSignStation station = new EditSignStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The profile rule screen is a plain BaseStation with no getter.
         */
        public static BaseStation createProfileRuleStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PROFILERULE[0], "com.ixvirio.app.singleton.home.view.activity.ProfileRuleActivity");
            return station;
        }

        /**
         * Uri overload for the profile rule screen.
         */
        static BaseStation createProfileRuleStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.ProfileRuleActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * User search is a plain BaseStation with no getter.
         */
        public static BaseStation createSearchUserStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SEARCHUSER[0], "com.ixvirio.app.singleton.home.view.activity.SearchUserActivity");
            return station;
        }

        /**
         * Uri overload for user search.
         */
        static BaseStation createSearchUserStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SearchUserActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default spouse search station.
         */
        public static SpouseSearchStation createSpouseSearchStation() {
            SpouseSearchStation station = new SpouseSearchStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SPOUSESEARCH[0], "com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity");
            return station;
        }

        /**
         * Uri overload for spouse search.
         */
        static SpouseSearchStation createSpouseSearchStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SpouseSearchStation station = new SpouseSearchStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for spouse search.
         */
        public static SpouseSearchStation getSpouseSearchStation(Intent intent) {
            SpouseSearchStation station = new SpouseSearchStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default guide video station.
         */
        public static GuideVideoStation createGuideVideoStation() {
            GuideVideoStation station = new GuideVideoStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_GUIDEVIDEO[0], "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity");
            return station;
        }

        /**
         * Uri overload for the guide video.
         */
        static GuideVideoStation createGuideVideoStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            GuideVideoStation station = new GuideVideoStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the guide video.
         */
        public static GuideVideoStation getGuideVideoStation(Intent intent) {
            GuideVideoStation station = new GuideVideoStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default person info station.
         */
        public static PersonInfoStation createPersonInfoStation() {
            PersonInfoStation station = new PersonInfoStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PERSONINFO[0], "com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity");
            return station;
        }

        /**
         * Uri overload for person info.
         */
        static PersonInfoStation createPersonInfoStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            PersonInfoStation station = new PersonInfoStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for person info.
         */
        public static PersonInfoStation getPersonInfoStation(Intent intent) {
            PersonInfoStation station = new PersonInfoStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default single chat station, aimed at the chat.ui ChatActivity.
         */
        public static SingleChatStation createSingleChatStation() {
            SingleChatStation station = new SingleChatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLECHAT[0], "com.ixvirio.app.chat.ui.ChatActivity");
            return station;
        }

        /**
         * Uri overload for single chat.
         */
        static SingleChatStation createSingleChatStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleChatStation station = new SingleChatStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.ChatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for single chat.
         */
        public static SingleChatStation getSingleChatStation(Intent intent) {
            SingleChatStation station = new SingleChatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default connection-failed station, stamped with PATH_SINGLECHATCONNECTIONFAILED[0], the
         * same string the single-chat factory uses. The two stations differ only in target class.
         */
        public static BaseStation createSingleChatConnectionFailedStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLECHATCONNECTIONFAILED[0], "com.ixvirio.app.chat.ui.ChatConnectionFailedActivity");
            return station;
        }

        /**
         * Uri overload for the connection-failed screen.
         */
        static BaseStation createSingleChatConnectionFailedStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.ChatConnectionFailedActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Image preview has only this Uri factory. There is no default factory or getter, so the
         * receiving side cannot read it through a typed getter here.
         */
        static SingleChatImagePreviewStation createSingleChatImagePreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleChatImagePreviewStation station = new SingleChatImagePreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.activity.ChatImagePreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default single short-video preview station.
         */
        public static SingleShortVideoPreviewStation createSingleShortVideoPreviewStation() {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SINGLESHORTVIDEOPREVIEW[0], "com.ixvirio.app.chat.ui.SingleShortVideoPreviewActivity");
            return station;
        }

        /**
         * Uri overload for the short-video preview.
         */
        static SingleShortVideoPreviewStation createSingleShortVideoPreviewStation(Uri uri, String matchedUriPath, UriParamsParser parser) {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", matchedUriPath, "com.ixvirio.app.chat.ui.SingleShortVideoPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the short-video preview.
         */
        public static SingleShortVideoPreviewStation getSingleShortVideoPreviewStation(Intent intent) {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * Default Singleton disposable photo preview, stamped with
         * "ixvirio.singleton.DisposablePhotoPreview".
         */
        public static SDisposablePhotoPreviewStation createSDisposablePhotoPreviewStation(){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SDISPOSABLEPHOTOPREVIEW[0],"com.ixvirio.app.chat.ui.activity.SDisposablePhotoPreviewActivity");
            return station;
        }

        /**
         * This factory is package-private, so only classes in com.ixvirio.router can build a
         * station from an incoming uri. It calls set() before setDataFromUri. It records the
         * caller's uriPath in place of the PATH constant, so the station keeps the path it was
         * reached by.
         */
        static SDisposablePhotoPreviewStation createSDisposablePhotoPreviewStation(Uri uri, String uriPath, UriParamsParser parser){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.chat.ui.activity.SDisposablePhotoPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the disposable photo preview.
         */
        public static SDisposablePhotoPreviewStation getSDisposablePhotoPreviewStation(Intent intent){
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The swiping matches station targets MatchesActivity, whose name drops the "Swiping"
         * prefix.
         */
        public static SwipingMatchesStation createSwipingMatchesStation(){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SWIPINGMATCHES[0],"com.ixvirio.app.singleton.home.view.activity.MatchesActivity");
            return station;
        }

        /**
         * Uri overload for swiping matches.
         */
        static SwipingMatchesStation createSwipingMatchesStation(Uri uri, String uriPath, UriParamsParser parser){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.singleton.home.view.activity.MatchesActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for swiping matches.
         */
        public static SwipingMatchesStation getSwipingMatchesStation(Intent intent){
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Custom report is a plain BaseStation with no getter.
         */
        public static BaseStation createCustomReportStation(){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CUSTOMREPORT[0],"com.ixvirio.app.singleton.home.view.activity.CustomReportActivity");
            return station;
        }

        /**
         * Uri overload for custom report, the last Singleton factory.
         */
        static BaseStation createCustomReportStation(Uri uri, String uriPath, UriParamsParser parser){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.singleton.home.view.activity.CustomReportActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }
    }

    /**
     * Declares only a module name. It has no paths or factories, and no branch in
     * createStationWithUri refers to it.
     */
    public static class Ads {
        public static String MODULE_NAME = "Ads";
    }

    /**
     * 纪念日
     */
    public static class Anniversary {

        public static String MODULE_NAME = "Anniversary";//module enname
        /**
         * Every path in this module starts with "ixvirio.anniversary."; the factories use each
         * array's element 0 as the default path.
         */
        public final static String[] PATH_ANNIVERSARY = new String[]{"ixvirio.anniversary.Anniversary"};
        public final static String[] PATH_ANNIVERSARYREPEAT = new String[]{"ixvirio.anniversary.AnniversaryRepeat"};
        /**
         * The one lower-case path in this module. A link must use "ixvirio.anniversary.detail"
         * exactly.
         */
        public final static String[] PATH_ANNIVERSARYDETAIL = new String[]{"ixvirio.anniversary.detail"};
        public final static String[] PATH_ADDANNIVERSARYACTIVITY = new String[]{"ixvirio.anniversary.AddAnniversary"};
        public final static String[] PATH_ANNIVERSARYCHANGEBACKGROUND = new String[]{"ixvirio.anniversary.AnniversaryChangeBackground"};

        /**
         * The main anniversary screen uses a plain BaseStation and has no Intent getter.
         */
        public static BaseStation createAnniversaryStation(){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARY[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity");
            return station;
        }

        /**
         * Uri overload for the main anniversary screen.
         */
        static BaseStation createAnniversaryStation(Uri uri, String uriPath, UriParamsParser parser){
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default repeat station, stamped with "ixvirio.anniversary.AnniversaryRepeat".
         */
        public static AnniversaryRepeatStation createAnniversaryRepeatStation(){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYREPEAT[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity");
            return station;
        }

        /**
         * Uri overload for the repeat screen.
         */
        static AnniversaryRepeatStation createAnniversaryRepeatStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the repeat screen.
         */
        public static AnniversaryRepeatStation getAnniversaryRepeatStation(Intent intent){
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default detail station.
         */
        public static AnniversaryDetailStation createAnniversaryDetailStation(){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYDETAIL[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity");
            return station;
        }

        /**
         * Uri overload for the detail screen.
         */
        static AnniversaryDetailStation createAnniversaryDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the detail screen.
         */
        public static AnniversaryDetailStation getAnniversaryDetailStation(Intent intent){
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The route name, the path "ixvirio.anniversary.AddAnniversary" and the target class are
         * three separate strings. Renaming one does not rename the others.
         */
        public static AddAnniversaryActivityStation createAddAnniversaryActivityStation(){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ADDANNIVERSARYACTIVITY[0],"com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity");
            return station;
        }

        /**
         * Uri overload for adding an anniversary.
         */
        static AddAnniversaryActivityStation createAddAnniversaryActivityStation(Uri uri, String uriPath, UriParamsParser parser){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for adding an anniversary.
         */
        public static AddAnniversaryActivityStation getAddAnniversaryActivityStation(Intent intent){
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default background-change station.
         */
        public static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ANNIVERSARYCHANGEBACKGROUND[0],"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity");
            return station;
        }

        /**
         * Uri overload for the background change.
         */
        static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(Uri uri, String uriPath, UriParamsParser parser){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the background change.
         */
        public static AnniversaryChangeBackgroundStation getAnniversaryChangeBackgroundStation(Intent intent){
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * 街道
     */
    public static class Street {

        public static String MODULE_NAME = "Street";//module enname
        public final static String[] PATH_STREETPRODUCTDETAIL = new String[]{"ixvirio.street.detail"};
        /**
         * The order list path. The order detail aliases below are separate entries in another
         * array.
         */
        public final static String[] PATH_STREETORDER = new String[]{"ixvirio.street.StreetOrder"};
        /**
         * All four order-detail paths open StreetOrderDetailActivity. The no-argument factory
         * always records the first one, "ixvirio.street.delivery". A station carries one of the
         * other three only when it comes from the uri overload, which stores the uriPath it is
         * given.
         */
        public final static String[] PATH_STREETORDERDETAIL = new String[]{"ixvirio.street.delivery", "ixvirio.street.returngoods", "ixvirio.street.aftersalesuccess", "ixvirio.street.aftersalefail"};
        /**
         * The delivery route's own path, capitalised. Compare it with the lower-case alias at the
         * head of PATH_STREETORDERDETAIL.
         */
        public final static String[] PATH_STREETDELIVERY = new String[]{"ixvirio.street.StreetDelivery"};
        public final static String[] PATH_STREETPRODUCTORDER = new String[]{"ixvirio.street.StreetProductOrder"};
        public final static String[] PATH_STREETADDRESSMANAGER = new String[]{"ixvirio.street.StreetAddressManager"};
        public final static String[] PATH_STREETADDOREDITADDRESS = new String[]{"ixvirio.street.StreetAddOrEditAddress"};
        public final static String[] PATH_STREETWEBPAGE = new String[]{"ixvirio.street.StreetWebPage"};
        public final static String[] PATH_STREETCOMMENTS = new String[]{"ixvirio.street.StreetComments"};
        public final static String[] PATH_STREETCUSTOMERSERVICE = new String[]{"ixvirio.street.StreetCustomerService"};
        public final static String[] PATH_STREETSERVICECHOOSE = new String[]{"ixvirio.street.StreetServiceChoose"};
        public final static String[] PATH_STREETORDERREMIND = new String[]{"ixvirio.street.StreetOrderRemind"};
        public final static String[] PATH_STREETCOMMENTPRODUCT = new String[]{"ixvirio.street.StreetCommentProduct"};
        public final static String[] PATH_STREETORDERREVIEWS = new String[]{"ixvirio.street.StreetOrderReviews"};
        public final static String[] PATH_STREETAFTERSALELOGISTICS = new String[]{"ixvirio.street.StreetAfterSaleLogistics"};
        public final static String[] PATH_STREETORDERAFTERSALE = new String[]{"ixvirio.street.StreetOrderAfterSale"};
        /**
         * Lower-case feedback path, unlike most Street paths, which repeat the activity name.
         */
        public final static String[] PATH_STREETFEEDBACK = new String[]{"ixvirio.street.feedback"};
        /**
         * Authorization path. Its target lives in the street.guide sub-package.
         */
        public final static String[] PATH_STREETTAEAUTHORIZATION = new String[]{"ixvirio.street.StreetTaeAuthorization"};
        /**
         * This array holds three paths under the "ixvirio.life." prefix rather than
         * "ixvirio.street.". Any factory that follows the pattern here would take element 0,
         * "ixvirio.life.scene", as its default.
         */
        public final static String[] PATH_STREETLIFESERVICE = new String[]{"ixvirio.life.scene","ixvirio.life.activity","ixvirio.life.special"};

        /**
         * The path is "ixvirio.street.detail", not a name built from the class name. A link must
         * use this exact value to reach the product detail page.
         */
        public static StreetProductDetailStation createStreetProductDetailStation(){
            // Default product detail station with no data.
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETPRODUCTDETAIL[0],"com.ixvirio.app.classes.street.StreetProductDetailActivity");
            return station;
        }

        /**
         * Uri overload for product detail.
         */
        static StreetProductDetailStation createStreetProductDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetProductDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for product detail.
         */
        public static StreetProductDetailStation getStreetProductDetailStation(Intent intent){
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default order list station.
         */
        public static StreetOrderStation createStreetOrderStation(){
            StreetOrderStation station = new StreetOrderStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDER[0],"com.ixvirio.app.classes.street.StreetOrderActivity");
            return station;
        }

        /**
         * Uri overload for the order list.
         */
        static StreetOrderStation createStreetOrderStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetOrderStation station = new StreetOrderStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetOrderActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the order list.
         */
        public static StreetOrderStation getStreetOrderStation(Intent intent){
            StreetOrderStation station = new StreetOrderStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * With no argument, the recorded path is always "ixvirio.street.delivery", the array's
         * first alias.
         */
        public static StreetOrderDetailStation createStreetOrderDetailStation(){
            StreetOrderDetailStation station = new StreetOrderDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERDETAIL[0],"com.ixvirio.app.classes.street.StreetOrderDetailActivity");
            return station;
        }

        /**
         * The uriPath goes through unchanged. A station built from "ixvirio.street.returngoods"
         * therefore keeps that path instead of being reset to PATH_STREETORDERDETAIL[0].
         */
        static StreetOrderDetailStation createStreetOrderDetailStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetOrderDetailStation station = new StreetOrderDetailStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetOrderDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Delivery has its own path and its own activity, separate from the
         * "ixvirio.street.delivery" alias of the order-detail route. The two strings differ only
         * in case and in their final word, so an edit to one must not be copied to the other.
         */
        public static StreetDeliveryStation createStreetDeliveryStation(){
            // Default delivery station, stamped with "ixvirio.street.StreetDelivery".
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETDELIVERY[0],"com.ixvirio.app.classes.street.StreetDeliveryActivity");
            return station;
        }

        /**
         * Uri overload for delivery.
         */
        static StreetDeliveryStation createStreetDeliveryStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetDeliveryActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for delivery.
         */
        public static StreetDeliveryStation getStreetDeliveryStation(Intent intent){
            StreetDeliveryStation station = new StreetDeliveryStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default product order station.
         */
        public static StreetProductOrderStation createStreetProductOrderStation(){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETPRODUCTORDER[0],"com.ixvirio.app.classes.street.StreetProductOrderActivity");
            return station;
        }

        /**
         * Uri overload for the product order.
         */
        static StreetProductOrderStation createStreetProductOrderStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetProductOrderActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the product order.
         */
        public static StreetProductOrderStation getStreetProductOrderStation(Intent intent){
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default address manager station.
         */
        public static StreetAddressManagerStation createStreetAddressManagerStation(){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETADDRESSMANAGER[0],"com.ixvirio.app.classes.street.StreetAddressManagerActivity");
            return station;
        }

        /**
         * Uri overload for the address manager.
         */
        static StreetAddressManagerStation createStreetAddressManagerStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetAddressManagerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the address manager.
         */
        public static StreetAddressManagerStation getStreetAddressManagerStation(Intent intent){
            StreetAddressManagerStation station = new StreetAddressManagerStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default add-or-edit address station.
         */
        public static StreetAddOrEditAddressStation createStreetAddOrEditAddressStation(){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETADDOREDITADDRESS[0],"com.ixvirio.app.classes.street.StreetAddOrEditAddressActivity");
            return station;
        }

        /**
         * Uri overload for adding or editing an address.
         */
        static StreetAddOrEditAddressStation createStreetAddOrEditAddressStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetAddOrEditAddressActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for adding or editing an address.
         */
        public static StreetAddOrEditAddressStation getStreetAddOrEditAddressStation(Intent intent){
            StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default street web page station.
         */
        public static StreetWebPageStation createStreetWebPageStation(){
            StreetWebPageStation station = new StreetWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETWEBPAGE[0],"com.ixvirio.app.classes.street.StreetWebPageActivity");
            return station;
        }

        /**
         * Uri overload for the street web page.
         */
        static StreetWebPageStation createStreetWebPageStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetWebPageStation station = new StreetWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetWebPageActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the street web page.
         */
        public static StreetWebPageStation getStreetWebPageStation(Intent intent){
            StreetWebPageStation station = new StreetWebPageStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default comments station. The target string is repeated in the Uri overload below, so a
         * rename of the activity has to touch both.
         */
        public static StreetCommentsStation createStreetCommentsStation(){
            StreetCommentsStation station = new StreetCommentsStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCOMMENTS[0],"com.ixvirio.app.classes.street.StreetCommentsAvtivity");
            return station;
        }

        /**
         * Uri overload for comments, with the same target string as the default factory.
         */
        static StreetCommentsStation createStreetCommentsStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetCommentsStation station = new StreetCommentsStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetCommentsAvtivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for comments.
         */
        public static StreetCommentsStation getStreetCommentsStation(Intent intent){
            StreetCommentsStation station = new StreetCommentsStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default customer service station.
         */
        public static StreetCustomerServiceStation createStreetCustomerServiceStation(){
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCUSTOMERSERVICE[0],"com.ixvirio.app.classes.street.StreetCustomerServiceActivity");
            return station;
        }

        /**
         * Uri overload for customer service.
         */
        static StreetCustomerServiceStation createStreetCustomerServiceStation(Uri uri, String uriPath, UriParamsParser parser){
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.set(MODULE_NAME, "ixvirio://", uriPath,"com.ixvirio.app.classes.street.StreetCustomerServiceActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }



        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetCustomerServiceStation getStreetCustomerServiceStation(Intent intent) {
            StreetCustomerServiceStation station = new StreetCustomerServiceStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default service-choose station.
         */
        public static StreetServiceChooseStation createStreetServiceChooseStation() {
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETSERVICECHOOSE[0], "com.ixvirio.app.classes.street.StreetServiceChooseActivity");
            return station;
        }

        /**
         * Uri overload for service choose. From here on the path parameter is named pathMatched,
         * but it is used the same way as uriPath above.
         */
        static StreetServiceChooseStation createStreetServiceChooseStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetServiceChooseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetServiceChooseStation getStreetServiceChooseStation(Intent intent) {
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default order-remind station.
         */
        public static StreetOrderRemindStation createStreetOrderRemindStation() {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERREMIND[0], "com.ixvirio.app.classes.street.StreetOrderRemindActivity");
            return station;
        }

        /**
         * Uri overload for order remind.
         */
        static StreetOrderRemindStation createStreetOrderRemindStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderRemindActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetOrderRemindStation getStreetOrderRemindStation(Intent intent) {
            StreetOrderRemindStation station = new StreetOrderRemindStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default comment-product station. The target string is repeated below, so both factories
         * must change together.
         */
        public static StreetCommentProductStation createStreetCommentProductStation() {
            StreetCommentProductStation station = new StreetCommentProductStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETCOMMENTPRODUCT[0], "com.ixvirio.app.classes.street.StreetCommentProductActitvity");
            return station;
        }

        /**
         * Uri overload for commenting on a product.
         */
        static StreetCommentProductStation createStreetCommentProductStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetCommentProductStation station = new StreetCommentProductStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetCommentProductActitvity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetCommentProductStation getStreetCommentProductStation(Intent intent) {
            StreetCommentProductStation station = new StreetCommentProductStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default order reviews station.
         */
        public static StreetOrderReviewsStation createStreetOrderReviewsStation() {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETORDERREVIEWS[0], "com.ixvirio.app.classes.street.StreetOrderReviewsActivity");
            return station;
        }

        /**
         * Uri overload for order reviews.
         */
        static StreetOrderReviewsStation createStreetOrderReviewsStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderReviewsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetOrderReviewsStation getStreetOrderReviewsStation(Intent intent) {
            StreetOrderReviewsStation station = new StreetOrderReviewsStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default after-sale logistics station.
         */
        public static StreetAfterSaleLogisticsStation createStreetAfterSaleLogisticsStation() {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETAFTERSALELOGISTICS[0], "com.ixvirio.app.classes.street.StreetAfterSaleLogisticsActivity");
            return station;
        }

        /**
         * Uri overload for after-sale logistics.
         */
        static StreetAfterSaleLogisticsStation createStreetAfterSaleLogisticsStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetAfterSaleLogisticsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetAfterSaleLogisticsStation getStreetAfterSaleLogisticsStation(Intent intent) {
            StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * The order after-sale screen has only this Uri factory, with no default factory and no
         * getter.
         */
        static BaseStation createStreetOrderAfterSaleStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetOrderAfterSaleActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }


        /**
         * Default street feedback station, stamped with "ixvirio.street.feedback".
         */
        public static StreetFeedbackStation createStreetFeedbackStation() {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETFEEDBACK[0], "com.ixvirio.app.classes.street.StreetFeedbackActivity");
            return station;
        }

        /**
         * Uri overload for street feedback.
         */
        static StreetFeedbackStation createStreetFeedbackStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.StreetFeedbackActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetFeedbackStation getStreetFeedbackStation(Intent intent) {
            StreetFeedbackStation station = new StreetFeedbackStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default Tae authorization station, aimed at street.guide.
         */
        public static StreetTaeAuthorizationStation createStreetTaeAuthorizationStation() {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STREETTAEAUTHORIZATION[0], "com.ixvirio.app.classes.street.guide.StreetTaeAuthorizationActivity");
            return station;
        }

        /**
         * Uri overload for Tae authorization.
         */
        static StreetTaeAuthorizationStation createStreetTaeAuthorizationStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.guide.StreetTaeAuthorizationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StreetTaeAuthorizationStation getStreetTaeAuthorizationStation(Intent intent) {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Only a Uri factory exists for life service. The station records whichever of the three
         * "ixvirio.life." paths the dispatcher matched.
         */
        static BaseStation createStreetLifeServiceStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.street.guide.StreetLifeServiceActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static BaseStation getStreetLifeServiceStation(Intent intent) {
            // The getter returns a plain BaseStation, so the receiver gets no typed accessors for
            // life service data.
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }


    }
    //================================================= 街道模块 路由代码 结束=================================

    //================================================= 通用模块 路由代码 开始================================
    public static class Common {

        /**
         * Common screens shared across modules.
         */
        public static String MODULE_NAME = "Common";

        /**
         * Three paths for one WebViewActivity. The default factory takes the first,
         * "ixvirio.event.webview".
         */
        public static final String PATH_WEBVIEW[] = {
                "ixvirio.event.webview",
                "ixvirio.forum.link",
                "ixvirio.extension.webview",
        };

        /**
         * Color picker path. It is reached only through the Uri factory, since there is no default
         * one.
         */
        public static final String PATH_COLORPICKER[] = {
                "ixvirio.common.ColorPicker",
        };

        /**
         * Debug screen path, with both a default and a Uri factory.
         */
        public static final String PATH_DEBUG[] = {
                "ixvirio.common.Debug",
        };

        /**
         * Public fragment host path.
         */
        public static final String PATH_PUBLICFRAGMENT[] = {
                "ixvirio.common.PublicFragment",
        };

        /**
         * Default web view station. A station reached through "ixvirio.forum.link" gets that path
         * only from the Uri overload below.
         */
        public static WebViewStation createWebViewStation() {
            WebViewStation station = new WebViewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_WEBVIEW[0], "com.ixvirio.app.classes.common.webview.WebViewActivity");
            return station;
        }

        /**
         * Uri overload for the web view, keeping whichever of the three paths matched.
         */
        static WebViewStation createWebViewStation(Uri uri, String pathMatched, UriParamsParser parser) {
            WebViewStation station = new WebViewStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.common.webview.WebViewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static WebViewStation getWebViewStation(Intent intent) {
            WebViewStation station = new WebViewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The color picker station targets ThemeActivity, the same class as Home's theme route,
         * but it is stamped with the Common module name.
         */
        static ColorPickerStation createColorPickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            ColorPickerStation station = new ColorPickerStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }


        /**
         * Default debug station, a plain BaseStation.
         */
        public static BaseStation createDebugStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DEBUG[0], "com.ixvirio.app.classes.common.DebugActivity");
            return station;
        }

        /**
         * Uri overload for the debug screen.
         */
        static BaseStation createDebugStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.common.DebugActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default public fragment station.
         */
        public static PublicFragmentStation createPublicFragmentStation() {
            PublicFragmentStation station = new PublicFragmentStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PUBLICFRAGMENT[0], "com.ixvirio.app.common.view.activity.PublicFragmentActivity");
            return station;
        }

        /**
         * Uri overload for the public fragment host.
         */
        static PublicFragmentStation createPublicFragmentStation(Uri uri, String pathMatched, UriParamsParser parser) {
            PublicFragmentStation station = new PublicFragmentStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.common.view.activity.PublicFragmentActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }
    //================================================= 奖励模块 路由代码 结束=================================

    //================================================= 商店模块 路由代码 开始================================
    public static class FaceStore {

        /**
         * Sticker store routes. Paths with and without the "Old" variant open different packages.
         */
        public static String MODULE_NAME = "FaceStore";

        /**
         * The path is "ixvirio.store", not a facestore path, yet it routes to the store's sticker
         * list. It is reachable only through the uri-based factory.
         */
        public static final String PATH_STICKER[] = {
                "ixvirio.store",
        };

        /**
         * Path for the old sticker detail, which targets classes.store.
         */
        public static final String PATH_STICKERDETAILOLD[] = {
                "ixvirio.facestore.StickerDetailOld",
        };

        /**
         * Path for the old download screen.
         */
        public static final String PATH_STICKERDOWNLOADOLD[] = {
                "ixvirio.facestore.StickerOldDownload",
        };

        /**
         * Sticker list path. It shares its target with "ixvirio.store".
         */
        public static final String PATH_STICKERLIST[] = {
                "ixvirio.facestore.StickerList",
        };

        /**
         * Path for the current sticker detail.
         */
        public static final String PATH_STICKERDETAIL[] = {
                "ixvirio.facestore.StickerDetail",
        };

        /**
         * Path for the current download screen.
         */
        public static final String PATH_STICKERDOWNLOAD[] = {
                "ixvirio.facestore.StickerDownload",
        };

        /**
         * Path for the user's own stickers.
         */
        public static final String PATH_MINESTICKER[] = {
                "ixvirio.facestore.MineSticker",
        };

        /**
         * Only reachable from a matched uri. The store (StickerActivity of classes.store in an
         * older version) is the presentation.store sticker list.
         */
        static BaseStation createStickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            // This is the same target as createStickerListStation below. "ixvirio.store" and
            // "ixvirio.facestore.StickerList" are two routes to one screen, both built as a plain
            // BaseStation.
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default old sticker detail station.
         */
        public static StickerDetailOldStation createStickerDetailOldStation() {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDETAILOLD[0], "com.ixvirio.app.classes.store.StickerDetailOldActivity");
            return station;
        }

        /**
         * Uri overload for the old sticker detail.
         */
        static StickerDetailOldStation createStickerDetailOldStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.store.StickerDetailOldActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDetailOldStation getStickerDetailOldStation(Intent intent) {
            StickerDetailOldStation station = new StickerDetailOldStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default old sticker download station.
         */
        public static StickerDownloadOldStation createStickerDownloadOldStation() {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDOWNLOADOLD[0], "com.ixvirio.app.classes.store.StickerDownloadOldActivity");
            return station;
        }

        /**
         * Uri overload for the old sticker download.
         */
        static StickerDownloadOldStation createStickerDownloadOldStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.classes.store.StickerDownloadOldActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDownloadOldStation getStickerDownloadOldStation(Intent intent) {
            StickerDownloadOldStation station = new StickerDownloadOldStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default sticker list station, stamped with "ixvirio.facestore.StickerList" rather than
         * "ixvirio.store".
         */
        public static BaseStation createStickerListStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERLIST[0], "com.ixvirio.app.presentation.store.view.activity.StickerListActivity");
            return station;
        }

        /**
         * Uri overload for the sticker list.
         */
        static BaseStation createStickerListStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default current sticker detail station.
         */
        public static StickerDetailStation createStickerDetailStation() {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDETAIL[0], "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity");
            return station;
        }

        /**
         * Uri overload for the current sticker detail.
         */
        static StickerDetailStation createStickerDetailStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDetailStation station = new StickerDetailStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDetailStation getStickerDetailStation(Intent intent) {
            StickerDetailStation station = new StickerDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default current sticker download station.
         */
        public static StickerDownloadStation createStickerDownloadStation() {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_STICKERDOWNLOAD[0], "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity");
            return station;
        }

        /**
         * Uri overload for the current sticker download.
         */
        static StickerDownloadStation createStickerDownloadStation(Uri uri, String pathMatched, UriParamsParser parser) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * 直接通过Intent创建路由类
         *
         * @param intent 在Activity中获得的Intent
         * @return 返回一个已加入intent参数的路由对象
         */
        public static StickerDownloadStation getStickerDownloadStation(Intent intent) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default station for the user's own stickers.
         */
        public static BaseStation createMineStickerStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MINESTICKER[0], "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity");
            return station;
        }

        /**
         * Uri overload for the user's own stickers.
         */
        static BaseStation createMineStickerStation(Uri uri, String pathMatched, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathMatched, "com.ixvirio.app.presentation.store.view.activity.MineStickerActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

    }

    /**
     * 游戏
     */
    public static class Game {
        /**
         * Module name stamped on every game station, including the ourhome route.
         */
        public static String MODULE_NAME = "Game";

        /**
         * Game center path. It is used only by the Uri factory, since there is no default one.
         */
        public static final String[] PATH_GAMECENTER = new String[]{"ixvirio.game.index"};
        public static final String[] PATH_GAMEITEM = new String[]{"ixvirio.game.detail"};
        public static final String[] PATH_WEBGAMEACTIVITY = new String[]{"ixvirio.game.WebGame"};
        /**
         * The ourhome path sits in this module despite its prefix.
         */
        public static final String[] PATH_OURHOMEGAME = new String[]{"ixvirio.ourhome.index"};
        /**
         * The entertainment path maps to NativeGameStation.
         */
        public static final String[] PATH_NATIVEGAME = new String[]{"ixvirio.entertainment.index"};


        /**
         * ixvirio.game.index
         * 游戏列表
         * com.ixvirio.app.classes.gameCenter.GameCenterActivity
         */
        static BaseStation createGameCenterStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            // defaultPath is the dispatcher's matched string. Despite the parameter name, no
            // fallback value is applied if it is null.
            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.gameCenter.GameCenterActivity");

            // Parameters from the game center link are attached after the route fields are
            // stamped.
            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.game.detail
         * 游戏
         * com.ixvirio.app.classes.gameCenter.GameItemActivity
         */
        public static GameItemStation createGameItemStation() {
            // Default game item station, stamped with "ixvirio.game.detail".
            GameItemStation station = new GameItemStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_GAMEITEM[0]
                    , "com.ixvirio.app.classes.gameCenter.GameItemActivity");

            return station;
        }

        /**
         * The Uri overloads are package-private, so only code in com.ixvirio.router can call
         * them. The stored path is defaultPath exactly as given, not PATH_GAMEITEM[0], so the
         * caller decides which path string the station records.
         */
        static GameItemStation createGameItemStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            GameItemStation station = new GameItemStation();

            // The stamped path is the caller's string, and the target class stays fixed.
            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.gameCenter.GameItemActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for the game item.
         */
        public static GameItemStation getGameItemStation(Intent intent) {
            GameItemStation station = new GameItemStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.game.WebGame
         * 网页游戏
         * com.ixvirio.app.classes.common.webview.WebGameActivity
         */
        public static WebGameActivityStation createWebGameActivityStation() {
            // Default web game station, stamped with "ixvirio.game.WebGame".
            WebGameActivityStation station = new WebGameActivityStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_WEBGAMEACTIVITY[0]
                    , "com.ixvirio.app.classes.common.webview.WebGameActivity");

            return station;
        }

        /**
         * Uri overload for the web game.
         */
        static WebGameActivityStation createWebGameActivityStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            WebGameActivityStation station = new WebGameActivityStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.common.webview.WebGameActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for the web game.
         */
        public static WebGameActivityStation getWebGameActivityStation(Intent intent) {
            WebGameActivityStation station = new WebGameActivityStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.ourhome.index
         * 发条
         * com.ixvirio.app.presentation.home.view.activity.OurHomeGameActivity
         */
        static BaseStation createOurHomeGameStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            // Although the path starts with "ixvirio.ourhome" and the activity lives in the home
            // presentation package, this station is stamped with Game's MODULE_NAME. Like the game
            // list, it has only this package-private Uri factory.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.presentation.home.view.activity.OurHomeGameActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.entertainment.index
         * 娱乐
         * com.ixvirio.app.feature.game.AppGameActivity
         */
        public static NativeGameStation createNativeGameStation() {
            // Default native game station, stamped with "ixvirio.entertainment.index".
            NativeGameStation station = new NativeGameStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_NATIVEGAME[0]
                    , "com.ixvirio.app.feature.game.AppGameActivity");

            return station;
        }

        /**
         * Uri overload for the native game.
         */
        static NativeGameStation createNativeGameStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            NativeGameStation station = new NativeGameStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.feature.game.AppGameActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for the native game.
         */
        public static NativeGameStation getNativeGameStation(Intent intent) {
            NativeGameStation station = new NativeGameStation();

            station.setDataFromIntent(intent);

            return station;
        }
    }

    /**
     * 账号
     */
    public static class Account {
        /**
         * Module name for login, registration and password screens. All their targets are in
         * account.controller.
         */
        public static String MODULE_NAME = "Account";

        /**
         * Register path. Registration has a default and a Uri factory but no getter.
         */
        public static final String[] PATH_REGISTER = new String[]{"ixvirio.account.register"};
        /**
         * Third-party register path, with a typed station.
         */
        public static final String[] PATH_THIRDREGISTER = new String[]{"ixvirio.account.third.register"};
        /**
         * Path for old-account info submission.
         */
        public static final String[] PATH_OLDACCOUNTSUBMITSINGLEINFO = new String[]{"ixvirio.account.oldAccountSubmitSingleInfo"};
        /**
         * Login path, shared word for word with PATH_LOGINBYPHONE below.
         */
        public static final String[] PATH_LOGIN = new String[]{"ixvirio.account.login"};
        /**
         * Same string as PATH_LOGIN. The default factory for the phone login screen therefore
         * stamps "ixvirio.account.login" too, and the two stations differ only in target class.
         */
        public static final String[] PATH_LOGINBYPHONE = new String[]{"ixvirio.account.login"};
        /**
         * Phone-binding path.
         */
        public static final String[] PATH_BINDPHONE = new String[]{"ixvirio.account.bindphone"};

        /**
         * Find-back-password path.
         */
        public static final String[] PATH_FINDBACKPASSWORD = new String[]{"ixvirio.account.findbackpassword"};
        /**
         * Change-password path.
         */
        public static final String[] PATH_CHANGEPASSWORD = new String[]{"ixvirio.account.changepassword"};
        /**
         * Pattern selection path.
         */
        public static final String[] PATH_SELECTPATTERN = new String[]{"ixvirio.account.selectpattern"};
        /**
         * The path prefix is "ixvirio.singleton", yet the station is registered under the Account
         * module name. Path prefix and module name are independent here.
         */
        public static final String[] PATH_SINGLEDESC = new String[]{"ixvirio.singleton.SingleDesc"};

        /**
         * ixvirio.account.register
         * 注册
         * com.ixvirio.app.account.controller.RegisterActivity
         */
        public static BaseStation createRegisterStation() {
            // Default register station with no data.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_REGISTER[0]
                    , "com.ixvirio.app.account.controller.RegisterActivity");

            return station;
        }

        /**
         * Uri overload for registration.
         */
        static BaseStation createRegisterStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.RegisterActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.account.third.register
         * 注册
         * com.ixvirio.app.account.controller.ThirdRegisterActivity
         */
        public static ThirdRegisterStation createThirdRegisterStation() {
            // Default third-party register station.
            ThirdRegisterStation station = new ThirdRegisterStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_THIRDREGISTER[0]
                    , "com.ixvirio.app.account.controller.ThirdRegisterActivity");

            return station;
        }

        /**
         * Uri overload for third-party registration.
         */
        static ThirdRegisterStation createThirdRegisterStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            ThirdRegisterStation station = new ThirdRegisterStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.ThirdRegisterActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for third-party registration.
         */
        public static ThirdRegisterStation getThirdRegisterStation(Intent intent) {
            ThirdRegisterStation station = new ThirdRegisterStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.account.oldAccountSubmitSingleInfo
         * 注册
         * com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity
         */
        public static BaseStation createOldAccountSubmitSingleInfoStation() {
            // Default old-account submission station.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_OLDACCOUNTSUBMITSINGLEINFO[0]
                    , "com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity");

            return station;
        }

        /**
         * Uri overload for old-account submission.
         */
        static BaseStation createOldAccountSubmitSingleInfoStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.account.login
         * 登陆
         * com.ixvirio.app.account.controller.LoginAccountActivity
         */
        public static LoginStation createLoginStation() {
            // Default login station, aimed at LoginAccountActivity.
            LoginStation station = new LoginStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LOGIN[0]
                    , "com.ixvirio.app.account.controller.LoginAccountActivity");

            return station;
        }

        /**
         * Uri overload for login.
         */
        static LoginStation createLoginStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            LoginStation station = new LoginStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.LoginAccountActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for login.
         */
        public static LoginStation getLoginStation(Intent intent) {
            LoginStation station = new LoginStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.account.login
         * 登陆
         * com.ixvirio.app.account.controller.LoginByPhoneActivity
         */
        public static BaseStation createLoginByPhoneStation() {
            // Default phone-login station. It uses a plain BaseStation, unlike the typed
            // LoginStation above.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LOGINBYPHONE[0]
                    , "com.ixvirio.app.account.controller.LoginByPhoneActivity");

            return station;
        }

        /**
         * Uri overload for phone login.
         */
        static BaseStation createLoginByPhoneStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.LoginByPhoneActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.account.bindphone
         * 绑定手机
         * com.ixvirio.app.account.controller.BindPhoneActivity
         */
        public static BindPhoneStation createBindPhoneStation() {
            // Default phone-binding station.
            BindPhoneStation station = new BindPhoneStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_BINDPHONE[0]
                    , "com.ixvirio.app.account.controller.BindPhoneActivity");

            return station;
        }

        /**
         * Uri overload for phone binding.
         */
        static BindPhoneStation createBindPhoneStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BindPhoneStation station = new BindPhoneStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.BindPhoneActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for phone binding.
         */
        public static BindPhoneStation getBindPhoneStation(Intent intent) {
            BindPhoneStation station = new BindPhoneStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.account.findbackpassword
         * 找回密码
         * com.ixvirio.app.account.controller.FindBackPasswordActivity
         */
        public static BaseStation createFindBackPasswordStation() {
            // Default find-back-password station.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_FINDBACKPASSWORD[0]
                    , "com.ixvirio.app.account.controller.FindBackPasswordActivity");

            return station;
        }

        /**
         * Uri overload for find-back-password.
         */
        static BaseStation createFindBackPasswordStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.FindBackPasswordActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.account.changepassword
         * 修改密码
         * com.ixvirio.app.account.controller.ChangePasswordActivity
         */
        public static BaseStation createChangePasswordStation() {
            // Default change-password station.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_CHANGEPASSWORD[0]
                    , "com.ixvirio.app.account.controller.ChangePasswordActivity");

            return station;
        }

        /**
         * Uri overload for change-password.
         */
        static BaseStation createChangePasswordStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.ChangePasswordActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.account.selectpattern
         * 选择恋爱模式
         * com.ixvirio.app.account.controller.SelectPatternActivity
         */
        public static SelectPatternStation createSelectPatternStation() {
            // Default pattern selection station.
            SelectPatternStation station = new SelectPatternStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_SELECTPATTERN[0]
                    , "com.ixvirio.app.account.controller.SelectPatternActivity");

            return station;
        }

        /**
         * Uri overload for pattern selection.
         */
        static SelectPatternStation createSelectPatternStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            SelectPatternStation station = new SelectPatternStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.SelectPatternActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for pattern selection.
         */
        public static SelectPatternStation getSelectPatternStation(Intent intent) {
            SelectPatternStation station = new SelectPatternStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.singleton.SingleDesc
         * 寻找另一半描述-单身版
         * com.ixvirio.app.account.controller.SingleDescActivity
         */
        public static BaseStation createSingleDescStation() {
            // Default SingleDesc station, stamped with the Account module name.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_SINGLEDESC[0]
                    , "com.ixvirio.app.account.controller.SingleDescActivity");

            return station;
        }

        /**
         * Uri overload for SingleDesc.
         */
        static BaseStation createSingleDescStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.SingleDescActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }
    }

    /**
     * 本地图像系统
     */
    public static class LocalAlbum {
        /**
         * Local album routes. Their targets live under com.ixvirio.localalbum, outside
         * com.ixvirio.app.
         */
        public static String MODULE_NAME = "LocalAlbum";

        /**
         * Picker path. The final segment repeats the module segment.
         */
        public static final String[] PATH_PICKPHOTO = new String[]{"ixvirio.localalbum.localalbum"};
        /**
         * Crop path, used only by the Uri factory.
         */
        public static final String[] PATH_CROPIMAGE = new String[]{"ixvirio.localalbum.cropimage"};


        /**
         * ixvirio.localalbum.localalbum
         * 图片选择
         * com.ixvirio.localalbum.view.activity.LocalAlbumActivity
         */
        public static PickPhotoStation createPickPhotoStation() {
            // Default picker station with no data.
            PickPhotoStation station = new PickPhotoStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_PICKPHOTO[0]
                    , "com.ixvirio.localalbum.view.activity.LocalAlbumActivity");

            return station;
        }

        /**
         * defaultPath replaces PATH_PICKPHOTO[0], so the path recorded for a Uri-built picker
         * station is the caller's string, not necessarily "ixvirio.localalbum.localalbum".
         */
        static PickPhotoStation createPickPhotoStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            PickPhotoStation station = new PickPhotoStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.localalbum.view.activity.LocalAlbumActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for the picker.
         */
        public static PickPhotoStation getPickPhotoStation(Intent intent) {
            PickPhotoStation station = new PickPhotoStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.localalbum.cropimage
         * 剪切图像
         */
        static CropImageStation createCropImageStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            // The crop screen has no no-argument factory. Within this class, only this Uri form
            // produces a CropImageStation with module, scheme, path and target set. The target is
            // UCropActivity (CropImageActivity in an older version) in the cropper package, not the
            // view.activity package of LocalAlbumActivity.
            CropImageStation station = new CropImageStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.localalbum.cropper.UCropActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * This only loads Intent data into a fresh CropImageStation. Because no set(...) call is
         * made, the station does not get the crop screen's target from this method.
         */
        public static CropImageStation getCropImageStation(Intent intent) {
            CropImageStation station = new CropImageStation();

            station.setDataFromIntent(intent);

            return station;
        }
    }

    /**
     * 美期
     */
    public static class Menses {
        /**
         * Menses module name, stamped on all three menses screens.
         */
        public static String MODULE_NAME = "Menses";

        /**
         * Both spellings name the same Menses screen. createMensesStation() always stamps element
         * 0, "ixvirio.mens", so reordering this array changes the path that code-built Menses
         * stations carry.
         */
        public static final String[] PATH_MENSES = new String[]{"ixvirio.mens", "ixvirio.menses"};
        /**
         * Menses setting path, with a typed station.
         */
        public static final String[] PATH_MENSESSETTING = new String[]{"ixvirio.menses.MensesSetting"};
        /**
         * Path for menses editing.
         */
        public static final String[] PATH_MENSESEDITSEX = new String[]{"ixvirio.menses.MensesEditSex"};


        /**
         * ixvirio.mens
         * 美期-Tab
         * com.ixvirio.app.classes.extentions.menses.MensesActivity
         */
        public static BaseStation createMensesStation() {
            // Default station, stamped with "ixvirio.mens".
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSES[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesActivity");

            return station;
        }

        /**
         * Uri overload, keeping whichever spelling matched.
         */
        static BaseStation createMensesStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.extentions.menses.MensesActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.menses.MensesSetting
         * 美其设置
         * com.ixvirio.app.classes.extentions.menses.MensesSettingActivity
         */
        public static MensesSettingStation createMensesSettingStation() {
            // Default menses setting station.
            MensesSettingStation station = new MensesSettingStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSESSETTING[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesSettingActivity");

            return station;
        }

        /**
         * Uri overload for menses setting.
         */
        static MensesSettingStation createMensesSettingStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            MensesSettingStation station = new MensesSettingStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.extentions.menses.MensesSettingActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * Receiving-side getter for menses setting.
         */
        public static MensesSettingStation getMensesSettingStation(Intent intent) {
            MensesSettingStation station = new MensesSettingStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.menses.MensesEditSex
         * 美其性爱记录编辑
         * com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity
         */
        public static BaseStation createMensesEditSexStation() {
            // Default menses edit station, a plain BaseStation.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSESEDITSEX[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity");

            return station;
        }

        /**
         * Uri overload for menses edit.
         */
        static BaseStation createMensesEditSexStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }
    }

    /**
     * 首页
     */
    public static class Home {
        /**
         * Module name for launcher, home, registration, lock and account screens.
         */
        public static String MODULE_NAME = "Home";

        /**
         * Launcher path. Its target lives in a package outside com.ixvirio.app.
         */
        public static final String[] PATH_LAUNCHER = new String[]{"ixvirio.launcher"};
        /**
         * Both paths open HomeActivity. createHomeStation() always uses element 0,
         * "ixvirio.home". A station records "ixvirio.home.notification" only when a caller
         * passes it as defaultPath to the Uri form.
         */
        public static final String[] PATH_HOME = new String[]{"ixvirio.home", "ixvirio.home.notification"};
        /**
         * Ad path, with a typed AdStation.
         */
        public static final String[] PATH_AD = new String[]{"ixvirio.home.ad"};
        /**
         * New-version intro path. There is no default factory for it.
         */
        public static final String[] PATH_NEWVERSIONINTRO = new String[]{"ixvirio.home.NewVersionIntro"};
        public static final String[] PATH_MODEWAKE = new String[]{"ixvirio.home.ModeWake"};
        /**
         * The phone registration paths have no "home" segment and use camel case.
         */
        public static final String[] PATH_PHONEREGISTER = new String[]{"ixvirio.phoneRegister"};
        public static final String[] PATH_PHONEREGISTERVERIFY = new String[]{"ixvirio.phoneRegisterVerify"};
        public static final String[] PATH_RESETPASSWORD = new String[]{"ixvirio.ResetPassword"};
        public static final String[] PATH_RESETPASSWORDBYPHONENUM = new String[]{"ixvirio.ResetPasswordByPhoneNum"};
        public static final String[] PATH_PHONEREGISTERSETTINGPW = new String[]{"ixvirio.PhoneRegisterSettingPW"};
        /**
         * Sleep mode path.
         */
        public static final String[] PATH_MODESLEEP = new String[]{"ixvirio.modeSleep"};
        /**
         * The three lock paths target classes.lock.
         */
        public static final String[] PATH_LOCKSCREEN = new String[]{"ixvirio.home.LockScreen"};
        public static final String[] PATH_LOCKSETTINGOPEN = new String[]{"ixvirio.home.LockSettingOpen"};
        public static final String[] PATH_LOCKSETTINGCLOSE = new String[]{"ixvirio.home.LockSettingClose"};
        public static final String[] PATH_RESETBYEMAIL = new String[]{"ixvirio.home.ResetByEmail"};
        public static final String[] PATH_SETTINGAVATARPREVIEWACTIVITY = new String[]{"ixvirio.home.SettingAvatarPreview"};
        public static final String[] PATH_SETTINGNAMEORMAIL = new String[]{"ixvirio.home.SettingNameOrMail"};
        public static final String[] PATH_SETTINGPHONEINPUT = new String[]{"ixvirio.home.SettingPhoneInput"};
        /**
         * Theme path. It is reached only through the Uri factory.
         */
        public static final String[] PATH_THEME = new String[]{"ixvirio.home.Theme"};
        /**
         * XeaAuth path, with a Uri factory and a getter only.
         */
        public static final String[] PATH_XEAAUTH = new String[]{"ixvirio.home.XeaAuth"};
        public static final String[] PATH_XEABROWSERAUTH = new String[]{"ixvirio.home.XeaBrowserAuth"};
        public static final String[] PATH_TRACKDETAIL = new String[]{"ixvirio.home.TrackDetail"};
        public static final String[] PATH_SHOPPINGAUTHORIZATION = new String[]{"ixvirio.home.ShoppingAuthorization"};
        /**
         * Reply list path, the last Home route.
         */
        public static final String[] PATH_HOMEREPLYLIST = new String[]{"ixvirio.home.HomeReplyList"};


        /**
         * ixvirio.launcher
         * 开屏画面
         * com.dorrotro.feature.launcher.view.activity.LauncherActivity
         */
        public static BaseStation createLauncherStation() {
            // Default launcher station.
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LAUNCHER[0]
                    , "com.dorrotro.feature.launcher.view.activity.LauncherActivity");

            return station;
        }

        /**
         * Uri overload for the launcher.
         */
        static BaseStation createLauncherStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.dorrotro.feature.launcher.view.activity.LauncherActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.home
         * 首页
         * com.ixvirio.app.presentation.home.view.activity.HomeActivity
         */
        public static HomeStation createHomeStation() {
            // Always stamped with "ixvirio.home". A HomeStation built here never carries the
            // notification path from PATH_HOME.
            HomeStation station = new HomeStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_HOME[0]
                    , "com.ixvirio.app.presentation.home.view.activity.HomeActivity");

            return station;
        }

        /**
         * The path passed here is stored unchanged. This is the only way in this class for a
         * HomeStation to record "ixvirio.home.notification" or any other path.
         */
        static HomeStation createHomeStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            // Creates the typed station whose route fields are stamped below.
            HomeStation station = new HomeStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.presentation.home.view.activity.HomeActivity");

            // URI data is attached after the route fields, as in every Uri overload here.
            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }



        /**
         * Receiving-side getter for home. It only loads Intent data.
         */
        public static HomeStation getHomeStation(final Intent intent) {
            HomeStation station = new HomeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default ad station, stamped with "ixvirio.home.ad".
         */
        public static AdStation createAdStation() {
            AdStation station = new AdStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_AD[0], "com.ixvirio.app.feature.ads.view.activity.AdActivity");
            return station;
        }

        /**
         * Package-private, so only code in com.ixvirio.router can build a station from a Uri. The
         * station keeps the path passed in, not PATH_AD[0]. A uri whose path differs from the
         * constant therefore yields a station carrying that other path.
         */
        static AdStation createAdStation(Uri uri, String path, UriParamsParser parser) {
            AdStation station = new AdStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.ads.view.activity.AdActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the ad screen.
         */
        public static AdStation getAdStation(final Intent intent) {
            AdStation station = new AdStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The intro screen has only this Uri factory and returns a plain BaseStation.
         */
        static BaseStation createNewVersionIntroStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.guide.NewVersionIntroActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default mode-wake station.
         */
        public static BaseStation createModeWakeStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MODEWAKE[0], "com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity");
            return station;
        }

        /**
         * Uri overload for mode-wake.
         */
        static BaseStation createModeWakeStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default phone registration station.
         */
        public static PhoneRegisterStation createPhoneRegisterStation() {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTER[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity");
            return station;
        }

        /**
         * Uri overload for phone registration.
         */
        static PhoneRegisterStation createPhoneRegisterStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for phone registration.
         */
        public static PhoneRegisterStation getPhoneRegisterStation(final Intent intent) {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default verification station.
         */
        public static PhoneRegisterVerifyStation createPhoneRegisterVerifyStation() {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTERVERIFY[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity");
            return station;
        }

        /**
         * Uri overload for verification.
         */
        static PhoneRegisterVerifyStation createPhoneRegisterVerifyStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for verification.
         */
        public static PhoneRegisterVerifyStation getPhoneRegisterVerifyStation(final Intent intent) {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default reset-password station.
         */
        public static ResetPasswordStation createResetPasswordStation() {
            ResetPasswordStation station = new ResetPasswordStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETPASSWORD[0], "com.ixvirio.app.classes.settings.account.ResetPasswordActivity");
            return station;
        }

        /**
         * Uri overload for reset-password.
         */
        static ResetPasswordStation createResetPasswordStation(Uri uri, String path, UriParamsParser parser) {
            ResetPasswordStation station = new ResetPasswordStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetPasswordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for reset-password.
         */
        public static ResetPasswordStation getResetPasswordStation(final Intent intent) {
            ResetPasswordStation station = new ResetPasswordStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default reset-by-phone-number station.
         */
        public static ResetPasswordByPhoneNumStation createResetPasswordByPhoneNumStation() {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETPASSWORDBYPHONENUM[0], "com.ixvirio.app.classes.settings.account.ResetPasswordByPhoneNumActivity");
            return station;
        }

        /**
         * Uri overload for reset by phone number.
         */
        static ResetPasswordByPhoneNumStation createResetPasswordByPhoneNumStation(Uri uri, String path, UriParamsParser parser) {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetPasswordByPhoneNumActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for reset by phone number.
         */
        public static ResetPasswordByPhoneNumStation getResetPasswordByPhoneNumStation(final Intent intent) {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default password-setting station for phone registration.
         */
        public static PhoneRegisterSettingPWStation createPhoneRegisterSettingPWStation() {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTERSETTINGPW[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterSettingPWActivity");
            return station;
        }

        /**
         * Uri overload for the password-setting step.
         */
        static PhoneRegisterSettingPWStation createPhoneRegisterSettingPWStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterSettingPWActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the password-setting step.
         */
        public static PhoneRegisterSettingPWStation getPhoneRegisterSettingPWStation(final Intent intent) {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default mode-sleep station.
         */
        public static BaseStation createModeSleepStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MODESLEEP[0], "com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity");
            return station;
        }

        /**
         * Uri overload for mode-sleep.
         */
        static BaseStation createModeSleepStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default lock screen station.
         */
        public static BaseStation createLockScreenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSCREEN[0], "com.ixvirio.app.classes.lock.LockScreenActivity");
            return station;
        }

        /**
         * Uri overload for the lock screen.
         */
        static BaseStation createLockScreenStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockScreenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default station for turning the lock on.
         */
        public static BaseStation createLockSettingOpenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSETTINGOPEN[0], "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            return station;
        }

        /**
         * Uri overload for turning the lock on.
         */
        static BaseStation createLockSettingOpenStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default station for turning the lock off.
         */
        public static BaseStation createLockSettingCloseStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSETTINGCLOSE[0], "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            return station;
        }

        /**
         * Uri overload for turning the lock off.
         */
        static BaseStation createLockSettingCloseStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Default reset-by-email station.
         */
        public static ResetByEmailStation createResetByEmailStation() {
            ResetByEmailStation station = new ResetByEmailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETBYEMAIL[0], "com.ixvirio.app.classes.settings.account.ResetByEmailActivity");
            return station;
        }

        /**
         * Uri overload for reset by email.
         */
        static ResetByEmailStation createResetByEmailStation(Uri uri, String path, UriParamsParser parser) {
            ResetByEmailStation station = new ResetByEmailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetByEmailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for reset by email.
         */
        public static ResetByEmailStation getResetByEmailStation(final Intent intent) {
            ResetByEmailStation station = new ResetByEmailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default avatar preview station.
         */
        public static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation() {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGAVATARPREVIEWACTIVITY[0], "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            return station;
        }

        /**
         * Uri overload for the avatar preview.
         */
        static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation(Uri uri, String path, UriParamsParser parser) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the avatar preview.
         */
        public static SettingAvatarPreviewActivityStation getSettingAvatarPreviewActivityStation(final Intent intent) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default name-or-mail station, aimed at UpdateNicknameActivity.
         */
        public static SettingNameOrMailStation createSettingNameOrMailStation() {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNAMEORMAIL[0], "com.dorrotro.feature.account.view.activity.UpdateNicknameActivity");
            return station;
        }

        /**
         * Uri overload for name-or-mail.
         */
        static SettingNameOrMailStation createSettingNameOrMailStation(Uri uri, String path, UriParamsParser parser) {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.dorrotro.feature.account.view.activity.UpdateNicknameActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for name-or-mail.
         */
        public static SettingNameOrMailStation getSettingNameOrMailStation(final Intent intent) {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default phone input station.
         */
        public static SettingPhoneInputStation createSettingPhoneInputStation() {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGPHONEINPUT[0], "com.ixvirio.app.classes.settings.account.SettingPhoneInputActivity");
            return station;
        }

        /**
         * Uri overload for phone input.
         */
        static SettingPhoneInputStation createSettingPhoneInputStation(Uri uri, String path, UriParamsParser parser) {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingPhoneInputActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for phone input.
         */
        public static SettingPhoneInputStation getSettingPhoneInputStation(final Intent intent) {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The theme screen has only a Uri factory and targets the same ThemeActivity as Common's
         * color picker.
         */
        static BaseStation createThemeStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * XeaAuth has no default factory. This is the only factory that stamps its route fields.
         */
        static XeaAuthStation createXeaAuthStation(Uri uri, String path, UriParamsParser parser) {
            XeaAuthStation station = new XeaAuthStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.auth.XeaAuthActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for XeaAuth.
         */
        public static XeaAuthStation getXeaAuthStation(final Intent intent) {
            XeaAuthStation station = new XeaAuthStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * XeaBrowserAuth follows the same Uri-only pattern.
         */
        static XeaBrowserAuthStation createXeaBrowserAuthStation(Uri uri, String path, UriParamsParser parser) {
            XeaBrowserAuthStation station = new XeaBrowserAuthStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.auth.XeaBrowserAuthActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for XeaBrowserAuth.
         */
        public static XeaBrowserAuthStation getXeaBrowserAuthStation(final Intent intent) {
            XeaBrowserAuthStation station = new XeaBrowserAuthStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default track detail station.
         */
        public static TrackDetailStation createTrackDetailStation() {
            TrackDetailStation station = new TrackDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_TRACKDETAIL[0], "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity");
            return station;
        }

        /**
         * Uri overload for track detail.
         */
        static TrackDetailStation createTrackDetailStation(Uri uri, String path, UriParamsParser parser) {
            TrackDetailStation station = new TrackDetailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for track detail.
         */
        public static TrackDetailStation getTrackDetailStation(final Intent intent) {
            TrackDetailStation station = new TrackDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default shopping authorization station.
         */
        public static ShoppingAuthorizationStation createShoppingAuthorizationStation() {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SHOPPINGAUTHORIZATION[0], "com.ixvirio.app.presentation.shopping.view.activity.ShoppingAuthorizationActivity");
            return station;
        }

        /**
         * Uri overload for shopping authorization.
         */
        static ShoppingAuthorizationStation createShoppingAuthorizationStation(Uri uri, String path, UriParamsParser parser) {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.shopping.view.activity.ShoppingAuthorizationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for shopping authorization.
         */
        public static ShoppingAuthorizationStation getShoppingAuthorizationStation(final Intent intent) {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Default reply list station.
         */
        public static HomeReplyListStation createHomeReplyListStation() {
            HomeReplyListStation station = new HomeReplyListStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_HOMEREPLYLIST[0], "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity");
            return station;
        }

        /**
         * Uri overload for the reply list.
         */
        static HomeReplyListStation createHomeReplyListStation(Uri uri, String path, UriParamsParser parser) {
            HomeReplyListStation station = new HomeReplyListStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Receiving-side getter for the reply list.
         */
        public static HomeReplyListStation getHomeReplyListStation(final Intent intent) {
            HomeReplyListStation station = new HomeReplyListStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    public static class Diary {
        public static String MODULE_NAME = "Diary";
        /**
         * Detail path, which extends the list path with ".detail".
         */
        public static final String[] PATH_DIARYDETAIL = new String[]{"ixvirio.todo.detail"};
        public static final String[] PATH_DIARYLIST = new String[]{"ixvirio.todo"};

        // Create station of DiaryDetailStation
        public static DiaryDetailStation createDiaryDetailStation(){
            // Default detail station with no data.
            DiaryDetailStation station=
                new DiaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DIARYDETAIL[0]
                    , "com.ixvirio.app.diary.controller.DiaryDetailActivity");
            return station;
        }
        /**
         * Package-private, so only code in com.ixvirio.router can build a station from a uri. The
         * path stored is pathArgs, not PATH_DIARYDETAIL, so the caller decides it. The activity
         * name stays fixed.
         */
        static DiaryDetailStation createDiaryDetailStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            DiaryDetailStation station =
                new DiaryDetailStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.diary.controller.DiaryDetailActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for the diary detail.
         */
        public static DiaryDetailStation getDiaryDetailStation(Intent intent){
            DiaryDetailStation station =
                new DiaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createDiaryListStation(){
            // Default diary list station, a plain BaseStation with no getter.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DIARYLIST[0]
                    , "com.ixvirio.app.diary.controller.DiaryListActivity");
            return station;
        }
        /**
         * Uri overload for the diary list.
         */
        static BaseStation createDiaryListStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.diary.controller.DiaryListActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
    }

    /**
     * Chat routes. Most paths start with "ixvirio.chat", but chat history uses
     * "ixvirio.history". The module name and the path are set independently.
     */
    public static class Chat {
        /**
         * Chat module name, stamped on every Chat route, including history.
         */
        public static String MODULE_NAME = "Chat";
        /**
         * Bare chat path. The other Chat paths extend it, except history.
         */
        public static final String[] PATH_CHAT = new String[]{"ixvirio.chat"};
        public static final String[] PATH_CHANGEBG = new String[]{"ixvirio.chat.ChangeBg"};
        public static final String[] PATH_CHATCONNECTIONFAILED = new String[]{"ixvirio.chat.ChatConnectionFailed"};
        public static final String[] PATH_DISPOSABLEPHOTOPREVIEW = new String[]{"ixvirio.chat.DisposablePhotoPreview"};
        /**
         * Lower-case record path.
         */
        public static final String[] PATH_RECORD = new String[]{"ixvirio.chat.record"};
        public static final String[] PATH_SHORTVIDEOPREVIEW = new String[]{"ixvirio.chat.ShortVideoPreview"};
        /**
         * This path does not start with "ixvirio.chat", although the route belongs to the Chat
         * module.
         */
        public static final String[] PATH_CHATHISTORY = new String[]{"ixvirio.history"};
        public static final String[] PATH_CHATHISEDIT = new String[]{"ixvirio.chat.ChatHisEdit"};
        public static final String[] PATH_GIFPLAYER = new String[]{"ixvirio.chat.GifPlayer"};
        /**
         * Face collection path. Its target is outside classes.chat.
         */
        public static final String[] PATH_FACECOLLECTIONMANAGER = new String[]{"ixvirio.chat.FaceCollectionManager"};

        // Create station of ChatStation
        public static ChatStation createChatStation(){
            // Default chat station, aimed at classes.chat.ChatActivity.
            ChatStation station=
                new ChatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHAT[0]
                    , "com.ixvirio.app.classes.chat.ChatActivity");
            return station;
        }
        /**
         * Uri overload for chat.
         */
        static ChatStation createChatStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ChatStation station =
                new ChatStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChatActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for chat.
         */
        public static ChatStation getChatStation(Intent intent){
            ChatStation station =
                new ChatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChangeBgStation(){
            // Default background-change station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHANGEBG[0]
                    , "com.ixvirio.app.classes.chat.ChangeBgActivity");
            return station;
        }
        /**
         * Uri overload for the background change.
         */
        static BaseStation createChangeBgStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChangeBgActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChatConnectionFailedStation(){
            // Default connection-failed station, aimed at the classes.chat version of that screen.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHATCONNECTIONFAILED[0]
                    , "com.ixvirio.app.classes.chat.ChatConnectionFailedActivity");
            return station;
        }
        /**
         * Uri overload for the connection-failed screen.
         */
        static BaseStation createChatConnectionFailedStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChatConnectionFailedActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of DisposablePhotoPreviewStation
        public static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation(){
            // Default disposable photo preview station for Chat.
            DisposablePhotoPreviewStation station=
                new DisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DISPOSABLEPHOTOPREVIEW[0]
                    , "com.ixvirio.app.classes.chat.DisposablePhotoPreviewActivity");
            return station;
        }
        /**
         * Uri overload for the disposable photo preview.
         */
        static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            DisposablePhotoPreviewStation station =
                new DisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.DisposablePhotoPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for the disposable photo preview.
         */
        public static DisposablePhotoPreviewStation getDisposablePhotoPreviewStation(Intent intent){
            DisposablePhotoPreviewStation station =
                new DisposablePhotoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createRecordStation(){
            // Default record station, aimed at classes.chat.view.activity.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RECORD[0]
                    , "com.ixvirio.app.classes.chat.view.activity.RecordActivity");
            return station;
        }
        /**
         * Uri overload for the record screen.
         */
        static BaseStation createRecordStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.view.activity.RecordActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of ShortVideoPreviewStation
        public static ShortVideoPreviewStation createShortVideoPreviewStation(){
            // Default short-video preview station.
            ShortVideoPreviewStation station=
                new ShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SHORTVIDEOPREVIEW[0]
                    , "com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity");
            return station;
        }
        /**
         * Uri overload for the short-video preview.
         */
        static ShortVideoPreviewStation createShortVideoPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ShortVideoPreviewStation station =
                new ShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for the short-video preview.
         */
        public static ShortVideoPreviewStation getShortVideoPreviewStation(Intent intent){
            ShortVideoPreviewStation station =
                new ShortVideoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChatHistoryStation(){
            // Default history station, stamped with "ixvirio.history".
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHATHISTORY[0]
                    , "com.ixvirio.app.classes.chat.history.ChatHistoryActivity");
            return station;
        }
        /**
         * Uri overload for chat history.
         */
        static BaseStation createChatHistoryStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.history.ChatHistoryActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of ChatHisEditStation
        public static ChatHisEditStation createChatHisEditStation(){
            // ChatHisEdit is a chat path ("ixvirio.chat.ChatHisEdit"), but its activity sits in
            // the history package next to ChatHistoryActivity.
            ChatHisEditStation station=
                new ChatHisEditStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHATHISEDIT[0]
                    , "com.ixvirio.app.classes.chat.history.ChatHisEditActivity");
            return station;
        }
        /**
         * Uri overload for history editing.
         */
        static ChatHisEditStation createChatHisEditStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ChatHisEditStation station =
                new ChatHisEditStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.history.ChatHisEditActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for history editing.
         */
        public static ChatHisEditStation getChatHisEditStation(Intent intent){
            ChatHisEditStation station =
                new ChatHisEditStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of GifPlayerStation
        public static GifPlayerStation createGifPlayerStation(){
            // Default GIF player station.
            GifPlayerStation station=
                new GifPlayerStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_GIFPLAYER[0]
                    , "com.ixvirio.app.classes.chat.GifPlayerActivity");
            return station;
        }
        /**
         * Uri overload for the GIF player.
         */
        static GifPlayerStation createGifPlayerStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            GifPlayerStation station =
                new GifPlayerStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.GifPlayerActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for the GIF player.
         */
        public static GifPlayerStation getGifPlayerStation(Intent intent){
            GifPlayerStation station =
                new GifPlayerStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createFaceCollectionManagerStation(){
            // Default face-collection manager station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_FACECOLLECTIONMANAGER[0]
                    , "com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity");
            return station;
        }
        /**
         * Uri overload for the face-collection manager.
         */
        static BaseStation createFaceCollectionManagerStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
    }

    /**
     * Settings routes. Several paths do not use the "ixvirio.setting" prefix: feedback is
     * "ixvirio.feedback", help is "ixvirio.street.SettingHelp", and news is
     * "ixvirio.announcement".
     */
    public static class Settings {
        /**
         * Settings module name, stamped even on paths that use other prefixes.
         */
        public static String MODULE_NAME = "Settings";
        /**
         * Main settings path. The final segment repeats "Settings".
         */
        public static final String[] PATH_SETTINGS = new String[]{"ixvirio.setting.Settings"};
        public static final String[] PATH_ABOUT = new String[]{"ixvirio.setting.About"};
        public static final String[] PATH_UPDATE = new String[]{"ixvirio.setting.Update"};
        public static final String[] PATH_SETTINGTHEOTHER = new String[]{"ixvirio.setting.SettingTheOther"};
        public static final String[] PATH_SETTINGTHEOTHERAVATARPREVIEW = new String[]{"ixvirio.setting.SettingTheOtherAvatarPreview"};
        public static final String[] PATH_SETTINGRELEASE = new String[]{"ixvirio.setting.SettingRelease"};
        /**
         * Feedback path, with no "setting" segment.
         */
        public static final String[] PATH_SETTINGFEEDBACK = new String[]{"ixvirio.feedback"};
        /**
         * The path starts with "ixvirio.street" even though the station is built with the
         * Settings module name.
         */
        public static final String[] PATH_SETTINGHELP = new String[]{"ixvirio.street.SettingHelp"};
        /**
         * The route is called SettingNews, but its path is "ixvirio.announcement". Code that
         * compares paths must use this string, not the route name.
         */
        public static final String[] PATH_SETTINGNEWS = new String[]{"ixvirio.announcement"};
        /**
         * App-config path.
         */
        public static final String[] PATH_SETTINGAPPCONFIG = new String[]{"ixvirio.setting.SettingAppConfig"};
        public static final String[] PATH_SETTINGALERT = new String[]{"ixvirio.setting.SettingAlert"};
        public static final String[] PATH_SETTINGPERSONAL = new String[]{"ixvirio.setting.SettingPersonal"};
        /**
         * Web page path. Its target string lacks the Activity suffix used elsewhere.
         */
        public static final String[] PATH_SETTINGWEBPAGE = new String[]{"ixvirio.setting.SettingWebPage"};

        // Create station of BaseStation
        public static BaseStation createSettingsStation(){
            // Default main settings station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGS[0]
                    , "com.ixvirio.app.classes.settings.SettingsActivity");
            return station;
        }
        /**
         * Uri overload for main settings.
         */
        static BaseStation createSettingsStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingsActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createAboutStation(){
            // Default About station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ABOUT[0]
                    , "com.ixvirio.app.classes.settings.AboutActivity");
            return station;
        }
        /**
         * Uri overload for About.
         */
        static BaseStation createAboutStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.AboutActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createUpdateStation(){
            // Default Update station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_UPDATE[0]
                    , "com.ixvirio.app.classes.settings.UpdateActivity");
            return station;
        }
        /**
         * Uri overload for Update.
         */
        static BaseStation createUpdateStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.UpdateActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingTheOtherStation(){
            // Default SettingTheOther station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHER[0]
                    , "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            return station;
        }
        /**
         * Uri overload for SettingTheOther.
         */
        static BaseStation createSettingTheOtherStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of SettingTheOtherAvatarPreviewStation
        public static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation(){
            // Default avatar preview station for SettingTheOther.
            SettingTheOtherAvatarPreviewStation station=
                new SettingTheOtherAvatarPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHERAVATARPREVIEW[0]
                    , "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            return station;
        }
        /**
         * Uri overload for that avatar preview.
         */
        static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            SettingTheOtherAvatarPreviewStation station =
                new SettingTheOtherAvatarPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for that avatar preview.
         */
        public static SettingTheOtherAvatarPreviewStation getSettingTheOtherAvatarPreviewStation(Intent intent){
            SettingTheOtherAvatarPreviewStation station =
                new SettingTheOtherAvatarPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingReleaseStation(){
            // Default release station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGRELEASE[0]
                    , "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            return station;
        }
        /**
         * Uri overload for release.
         */
        static BaseStation createSettingReleaseStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingFeedbackStation(){
            // Default feedback station, stamped with "ixvirio.feedback".
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGFEEDBACK[0]
                    , "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            return station;
        }
        /**
         * Uri overload for feedback.
         */
        static BaseStation createSettingFeedbackStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingHelpStation(){
            // Default help station, stamped with "ixvirio.street.SettingHelp".
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGHELP[0]
                    , "com.ixvirio.app.classes.settings.SettingHelpActivity");
            return station;
        }
        /**
         * Uri overload for help.
         */
        static BaseStation createSettingHelpStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingHelpActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingNewsStation(){
            // Default news station, stamped with "ixvirio.announcement".
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNEWS[0]
                    , "com.ixvirio.app.classes.settings.SettingNewsActivity");
            return station;
        }
        /**
         * Uri overload for news.
         */
        static BaseStation createSettingNewsStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingNewsActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingAppConfigStation(){
            // Default app-config station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGAPPCONFIG[0]
                    , "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            return station;
        }
        /**
         * Uri overload for app-config.
         */
        static BaseStation createSettingAppConfigStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingAlertStation(){
            // Default alert station.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGALERT[0]
                    , "com.ixvirio.app.classes.settings.SettingAlertActivity");
            return station;
        }
        /**
         * Uri overload for alert.
         */
        static BaseStation createSettingAlertStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingAlertActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingPersonalStation(){
            // Default personal settings station, aimed at classes.settings.account.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGPERSONAL[0]
                    , "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            return station;
        }
        /**
         * Uri overload for personal settings.
         */
        static BaseStation createSettingPersonalStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of SettingWebPageStation
        public static SettingWebPageStation createSettingWebPageStation(){
            // Default web page station, with the suffix-less target string.
            SettingWebPageStation station=
                new SettingWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGWEBPAGE[0]
                    , "com.ixvirio.app.classes.settings.SettingWebPage");
            return station;
        }
        /**
         * Uri overload for the web page.
         */
        static SettingWebPageStation createSettingWebPageStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            SettingWebPageStation station =
                new SettingWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingWebPage");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Receiving-side getter for the web page.
         */
        public static SettingWebPageStation getSettingWebPageStation(Intent intent){
            SettingWebPageStation station =
                new SettingWebPageStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

    /**
     * Forum routes. All of their targets live in feature.forum.view.activity.
     */
    public static class Forum {
        public static String MODULE_NAME = "Forum";

        /**
         * Group detail path, "ixvirio.forum.topic.list".
         */
        public static final String[] PATH_FORUMGROUPDETAIL = new String[]{
            "ixvirio.forum.topic.list"
        };
        /**
         * "ixvirio.forum" is the first entry, so the no-argument notification station uses it
         * rather than "ixvirio.forum.notification". The forum home page is registered under
         * "ixvirio.forum.index", not under this bare module path.
         */
        public static final String[] PATH_FORUMNOTIFICATION = new String[]{
            "ixvirio.forum",
            "ixvirio.forum.notification"
        };
        /**
         * Post path, capitalised like most forum paths.
         */
        public static final String[] PATH_FORUMPOST = new String[]{
            "ixvirio.forum.ForumPost"
        };
        /**
         * Group select path, used only by the Uri factory.
         */
        public static final String[] PATH_FORUMGROUPSELECT = new String[]{
            "ixvirio.forum.ForumGroupSelect"
        };
        /**
         * This path is a prefix of the group detail path "ixvirio.forum.topic.list" and of the
         * event path "ixvirio.forum.event". Keep the strings distinct when adding or renaming
         * routes.
         */
        public static final String[] PATH_TOPIC = new String[]{
            "ixvirio.forum.topic"
        };
        /**
         * Replies path, plural.
         */
        public static final String[] PATH_FORUMREPLIES = new String[]{
            "ixvirio.forum.ForumReplies"
        };
        /**
         * Event detail path.
         */
        public static final String[] PATH_FORUMEVENTDETAIL = new String[]{
            "ixvirio.forum.event"
        };
        /**
         * Event list path, with no typed station.
         */
        public static final String[] PATH_FORUMEVENTLIST = new String[]{
            "ixvirio.forum.event.list"
        };
        /**
         * Reply path, singular.
         */
        public static final String[] PATH_FORUMREPLY = new String[]{
            "ixvirio.forum.ForumReply"
        };
        /**
         * Lower-case setting path.
         */
        public static final String[] PATH_FORUMSETTING = new String[]{
            "ixvirio.forum.setting"
        };
        /**
         * Lower-case register path.
         */
        public static final String[] PATH_FORUMREGISTER = new String[]{
            "ixvirio.forum.register"
        };
        /**
         * Path for editing forum user info.
         */
        public static final String[] PATH_FORUMEDITUSERINFO = new String[]{
            "ixvirio.forum.ForumEditUserInfo"
        };
        /**
         * Collection path.
         */
        public static final String[] PATH_FORUMCOLLECTION = new String[]{
            "ixvirio.forum.ForumCollection"
        };
        /**
         * Path for editing the forum nickname.
         */
        public static final String[] PATH_FORUMEDITNICKNAME = new String[]{
            "ixvirio.forum.ForumEditNickname"
        };
        /**
         * Forum home path, used only by the Uri factory.
         */
        public static final String[] PATH_FORUM = new String[]{
            "ixvirio.forum.index"
        };
        /**
         * Forum user path.
         */
        public static final String[] PATH_FORUMUSER = new String[]{
            "ixvirio.forum.ForumUser"
        };

        /**
         * 创建 ForumGroupDetail 的页面通道
         */
        public static ForumGroupDetailStation createForumGroupDetailStation() {
            // Default group detail station with no data.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            forumGroupDetailStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMGROUPDETAIL[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity"
            );
            return forumGroupDetailStation;
        }

        /**
         * 创建 ForumGroupDetail 的页面通道
         */
        static ForumGroupDetailStation createForumGroupDetailStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for group detail, keeping the matched path.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            forumGroupDetailStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity"
            );
            forumGroupDetailStation.setDataFromUri(uri, paramsParser);
            return forumGroupDetailStation;
        }

        /**
         * 创建 ForumGroupDetail 的跳转参数
         */
        public static ForumGroupDetailStation getForumGroupDetailStation(Intent intent) {
            // Receiving-side getter for group detail.
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            forumGroupDetailStation.setDataFromIntent(intent);
            return forumGroupDetailStation;
        }

        /**
         * 创建 ForumNotification 的页面通道
         */
        public static BaseStation createForumNotificationStation() {
            // Default notification station, stamped with the bare "ixvirio.forum".
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMNOTIFICATION[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity"
            );
            return forumNotificationStation;
        }

        /**
         * 创建 ForumNotification 的页面通道
         */
        static BaseStation createForumNotificationStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for notifications, keeping whichever of the two paths matched.
            BaseStation forumNotificationStation = new BaseStation();
            forumNotificationStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity"
            );
            forumNotificationStation.setDataFromUri(uri, paramsParser);
            return forumNotificationStation;
        }

        /**
         * 创建 ForumPost 的页面通道
         */
        public static ForumPostStation createForumPostStation() {
            // Default post station.
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMPOST[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumPostActivity"
            );
            return forumPostStation;
        }

        /**
         * 创建 ForumPost 的页面通道
         */
        static ForumPostStation createForumPostStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for a post.
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumPostActivity"
            );
            forumPostStation.setDataFromUri(uri, paramsParser);
            return forumPostStation;
        }

        /**
         * 创建 ForumPost 的跳转参数
         */
        public static ForumPostStation getForumPostStation(Intent intent) {
            // Receiving-side getter for a post.
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.setDataFromIntent(intent);
            return forumPostStation;
        }

        /**
         * 创建 ForumGroupSelect 的页面通道
         */
        static ForumGroupSelectStation createForumGroupSelectStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Group select has only this Uri factory.
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity"
            );
            forumGroupSelectStation.setDataFromUri(uri, paramsParser);
            return forumGroupSelectStation;
        }

        /**
         * 创建 ForumGroupSelect 的跳转参数
         */
        public static ForumGroupSelectStation getForumGroupSelectStation(Intent intent) {
            // Receiving-side getter for group select.
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.setDataFromIntent(intent);
            return forumGroupSelectStation;
        }

        /**
         * 创建 Topic 的页面通道
         */
        public static TopicStation createTopicStation() {
            TopicStation topicStation = new TopicStation();
            // The route is "ixvirio.forum.topic", but the target is ForumTopicActivity. The
            // station and path names do not carry the "Forum" prefix of the activity.
            topicStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_TOPIC[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity"
            );
            return topicStation;
        }

        /**
         * 创建 Topic 的页面通道
         */
        static TopicStation createTopicStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for a topic.
            TopicStation topicStation = new TopicStation();
            topicStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity"
            );
            topicStation.setDataFromUri(uri, paramsParser);
            return topicStation;
        }

        /**
         * 创建 Topic 的跳转参数
         */
        public static TopicStation getTopicStation(Intent intent) {
            // Receiving-side getter for a topic.
            TopicStation topicStation = new TopicStation();
            topicStation.setDataFromIntent(intent);
            return topicStation;
        }

        /**
         * 创建 ForumReplies 的页面通道
         */
        public static ForumRepliesStation createForumRepliesStation() {
            // Default replies station.
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMREPLIES[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity"
            );
            return forumRepliesStation;
        }

        /**
         * 创建 ForumReplies 的页面通道
         */
        static ForumRepliesStation createForumRepliesStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for replies.
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity"
            );
            forumRepliesStation.setDataFromUri(uri, paramsParser);
            return forumRepliesStation;
        }

        /**
         * 创建 ForumReplies 的跳转参数
         */
        public static ForumRepliesStation getForumRepliesStation(Intent intent) {
            // Receiving-side getter for replies.
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.setDataFromIntent(intent);
            return forumRepliesStation;
        }

        /**
         * 创建 ForumEventDetail 的页面通道
         */
        public static ForumEventDetailStation createForumEventDetailStation() {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            // The event detail route is "ixvirio.forum.event", while the list route appends
            // ".list". The two share ForumEventDetail's path as a prefix.
            forumEventDetailStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMEVENTDETAIL[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity"
            );
            return forumEventDetailStation;
        }

        /**
         * 创建 ForumEventDetail 的页面通道
         */
        static ForumEventDetailStation createForumEventDetailStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for event detail.
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity"
            );
            forumEventDetailStation.setDataFromUri(uri, paramsParser);
            return forumEventDetailStation;
        }

        /**
         * 创建 ForumEventDetail 的跳转参数
         */
        public static ForumEventDetailStation getForumEventDetailStation(Intent intent) {
            // Receiving-side getter for event detail.
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.setDataFromIntent(intent);
            return forumEventDetailStation;
        }

        /**
         * 创建 ForumEventList 的页面通道
         */
        public static BaseStation createForumEventListStation() {
            // Default event list station, a plain BaseStation.
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMEVENTLIST[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity"
            );
            return forumEventListStation;
        }

        /**
         * 创建 ForumEventList 的页面通道
         */
        static BaseStation createForumEventListStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for the event list.
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity"
            );
            forumEventListStation.setDataFromUri(uri, paramsParser);
            return forumEventListStation;
        }

        /**
         * 创建 ForumReply 的页面通道
         */
        public static ForumReplyStation createForumReplyStation() {
            // Default reply station.
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMREPLY[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity"
            );
            return forumReplyStation;
        }

        /**
         * 创建 ForumReply 的页面通道
         */
        static ForumReplyStation createForumReplyStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for a reply.
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity"
            );
            forumReplyStation.setDataFromUri(uri, paramsParser);
            return forumReplyStation;
        }

        /**
         * 创建 ForumReply 的跳转参数
         */
        public static ForumReplyStation getForumReplyStation(Intent intent) {
            // Receiving-side getter for a reply.
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.setDataFromIntent(intent);
            return forumReplyStation;
        }

        /**
         * 创建 ForumSetting 的页面通道
         */
        public static ForumSettingStation createForumSettingStation() {
            // Default forum setting station.
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMSETTING[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity"
            );
            return forumSettingStation;
        }

        /**
         * 创建 ForumSetting 的页面通道
         */
        static ForumSettingStation createForumSettingStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for forum setting.
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity"
            );
            forumSettingStation.setDataFromUri(uri, paramsParser);
            return forumSettingStation;
        }

        /**
         * 创建 ForumSetting 的跳转参数
         */
        public static ForumSettingStation getForumSettingStation(Intent intent) {
            // Receiving-side getter for forum setting.
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.setDataFromIntent(intent);
            return forumSettingStation;
        }

        /**
         * 创建 ForumRegister 的页面通道
         */
        public static BaseStation createForumRegisterStation() {
            // The register page uses the lower-case path "ixvirio.forum.register", while most
            // pages in this module use the capitalised activity-style path such as
            // "ixvirio.forum.ForumPost".
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMREGISTER[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity"
            );
            return forumRegisterStation;
        }

        /**
         * 创建 ForumRegister 的页面通道
         */
        static BaseStation createForumRegisterStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for forum registration.
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity"
            );
            forumRegisterStation.setDataFromUri(uri, paramsParser);
            return forumRegisterStation;
        }

        /**
         * 创建 ForumEditUserInfo 的页面通道
         */
        public static BaseStation createForumEditUserInfoStation() {
            // Default station for editing user info, a plain BaseStation with no getter.
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMEDITUSERINFO[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity"
            );
            return forumEditUserInfoStation;
        }

        /**
         * 创建 ForumEditUserInfo 的页面通道
         */
        static BaseStation createForumEditUserInfoStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for editing user info.
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity"
            );
            forumEditUserInfoStation.setDataFromUri(uri, paramsParser);
            return forumEditUserInfoStation;
        }

        /**
         * 创建 ForumCollection 的页面通道
         */
        public static ForumCollectionStation createForumCollectionStation() {
            // Default collection station.
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMCOLLECTION[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity"
            );
            return forumCollectionStation;
        }

        /**
         * 创建 ForumCollection 的页面通道
         */
        static ForumCollectionStation createForumCollectionStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for the collection.
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity"
            );
            forumCollectionStation.setDataFromUri(uri, paramsParser);
            return forumCollectionStation;
        }

        /**
         * 创建 ForumCollection 的跳转参数
         */
        public static ForumCollectionStation getForumCollectionStation(Intent intent) {
            // Receiving-side getter for the collection.
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.setDataFromIntent(intent);
            return forumCollectionStation;
        }

        /**
         * 创建 ForumEditNickname 的页面通道
         */
        public static ForumEditNicknameStation createForumEditNicknameStation() {
            // Default nickname station.
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMEDITNICKNAME[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity"
            );
            return forumEditNicknameStation;
        }

        /**
         * 创建 ForumEditNickname 的页面通道
         */
        static ForumEditNicknameStation createForumEditNicknameStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for the nickname.
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity"
            );
            forumEditNicknameStation.setDataFromUri(uri, paramsParser);
            return forumEditNicknameStation;
        }

        /**
         * 创建 ForumEditNickname 的跳转参数
         */
        public static ForumEditNicknameStation getForumEditNicknameStation(Intent intent) {
            // Receiving-side getter for the nickname.
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.setDataFromIntent(intent);
            return forumEditNicknameStation;
        }

        /**
         * 创建 Forum 的页面通道
         */
        static ForumStation createForumStation(Uri uri, String path, UriParamsParser paramsParser) {
            // ForumStation is only ever created from an incoming URI here. The path argument is
            // stored as given, whether it is "ixvirio.forum.index" or another string the caller
            // matched.
            ForumStation forumStation = new ForumStation();
            forumStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumActivity"
            );
            forumStation.setDataFromUri(uri, paramsParser);
            return forumStation;
        }

        /**
         * 创建 Forum 的跳转参数
         */
        public static ForumStation getForumStation(Intent intent) {
            // Receiving-side getter for the forum home. It loads Intent data only.
            ForumStation forumStation = new ForumStation();
            forumStation.setDataFromIntent(intent);
            return forumStation;
        }

        /**
         * 创建 ForumUser 的页面通道
         */
        public static ForumUserStation createForumUserStation() {
            ForumUserStation forumUserStation = new ForumUserStation();
            // The user page route "ixvirio.forum.ForumUser" opens ForumUserActivity. Any values
            // the page needs must be set on the returned ForumUserStation before it is used.
            forumUserStation.set(
                MODULE_NAME,
                "ixvirio://",
                PATH_FORUMUSER[0],
                "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity"
            );
            return forumUserStation;
        }

        /**
         * 创建 ForumUser 的页面通道
         */
        static ForumUserStation createForumUserStation(Uri uri, String path, UriParamsParser paramsParser) {
            // Uri overload for the forum user page.
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity"
            );
            forumUserStation.setDataFromUri(uri, paramsParser);
            return forumUserStation;
        }

        /**
         * 创建 ForumUser 的跳转参数
         */
        public static ForumUserStation getForumUserStation(Intent intent) {
            // Receiving-side getter for the forum user page, the last factory in this class.
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.setDataFromIntent(intent);
            return forumUserStation;
        }

    }
}
