package com.ixvirio.router;
import android.net.Uri;
import com.ixvirio.router.uriparam.UriParamsParser;
import com.ixvirio.router.uriparam.UriParamsParserFactory;

/**
 * Maps a URI string to a BaseStation by checking a fixed sequence of module path arrays. The
 * module classes are nested here, so each one's MODULE_NAME, path array and creator methods sit
 * together. All state is static and shared process-wide. It is written only by init.
 */
public class Router {

    /**
     * Optional. When null, createStationWithUri parses the incoming string unchanged.
     */
    private static UriTransformer staticUriTransformer;
    /**
     * Required before createStationWithUri runs. It is dereferenced there with no null check, so
     * routing before init throws NullPointerException.
     */
    private static UriParamsParserFactory staticUriParamsFactory;
    /**
     * Optional. When null, an unmatched URI makes createStationWithUri return null instead of a
     * fallback station.
     */
    private static StationUnRegisterHandler<BaseStation> staticUnRegisterStationHandler;


    /**
     * Module with one path array and a URI-driven creator. There is no no-argument creator as
     * Album has, so reaching it here always goes through a URI.
     */
    public static class Reward {

        /**
         * Passed as the module name of every station this class builds. Because it is static, all
         * Reward stations share whatever value it holds when the creator runs.
         */
        public static String MODULE_NAME = "Reward";

        // ******************************* path **********************************************

        public static final String[] PATH_REWARD = {
                "ixvirio.bonus",
        };

        // ************************** station creator ****************************************

        static BaseStation createRewardStation(final Uri uri, final String path, final UriParamsParser paramsParser) {
            // A new station is built on every call, so callers never share mutable station state
            // between navigations.
            BaseStation station = new BaseStation();
            // Stores the path that actually matched, not PATH_REWARD[0]. If more aliases are added
            // to the array, the station keeps whichever alias the URI used. The target is named by
            // its fully qualified class name as a string, so renaming or moving that activity
            // breaks this route without any compile error.
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.extentions.reward.RewardActivity");
            // Copies URI data into the station through the shared parser only after the module,
            // scheme, path and target are set.
            station.setDataFromUri(uri, paramsParser);
            return station;
        }

    }

    /**
     * Module with both a no-argument creator for in-app navigation and a URI-driven creator used
     * by createStationWithUri.
     */
    public static class Album {

        /**
         * Passed as the module name of every Album station. It is static, so both creators read
         * the same current value.
         */
        public static String MODULE_NAME = "Album";

        // **************************************** path ********************************************************

        public static final String[] PATH_PHOTOALBUM = {
                "ixvirio.album"
        };

        // *************************** station creator **************************************************

        public static BaseStation createPhotoAlbumStation() {
            // No-argument form for code that opens the album directly. No URI data is attached, so
            // the station carries only its module, scheme, path and target.
            BaseStation station = new BaseStation();
            // Always uses the first entry of PATH_PHOTOALBUM. If the array is reordered, this
            // station's path changes with it. The target class name string must match the one in
            // the URI-driven creator below, or the two entry points open different screens.
            station.set(MODULE_NAME, "ixvirio://", PATH_PHOTOALBUM[0], "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");
            return station;
        }

        /**
         * Package-private. It is reached only through routing, where the path has already matched
         * PATH_PHOTOALBUM.
         */
        static BaseStation createPhotoAlbumStation(final Uri uri, final String path, final UriParamsParser paramsParser) {
            BaseStation station = new BaseStation();
            // Keeps the matched path rather than PATH_PHOTOALBUM[0], so a URI alias survives into
            // the station.
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");
            // Unlike the no-argument creator, this copies the URI's data into the station through
            // the parser from createStationWithUri.
            station.setDataFromUri(uri, paramsParser);

            return station;
        }

    }

    /**
     * Must run before the first createStationWithUri call. Calling it again replaces all four
     * collaborators at once. Routing already in progress on another thread may then see a mix of
     * old and new values, since the fields are plain statics.
     */
    public static void init(UriTransformer transformer,
                            UriParamsParserFactory paramsParserFactory,
                            StationInterpolator<BaseStation> stationInterpolator,
                            StationUnRegisterHandler<BaseStation> unRegisterStationHandler) {

        // Both optional collaborators are stored even when null. Passing null here switches the
        // transform step or the unmatched fallback off.
        staticUriTransformer = transformer;
        staticUnRegisterStationHandler = unRegisterStationHandler;

        // The same factory instance is kept here and handed to Jumper below. URIs parsed by the
        // router and by Jumper therefore use one parser source.
        staticUriParamsFactory = paramsParserFactory;

        // The interpolator is not kept by Router; only Jumper holds it.
        Jumper.setInterpolator(stationInterpolator);
        // Jumper gets the same factory so its parsing matches the router's.
        Jumper.setUriParamsParserFactory(paramsParserFactory);
    }

    // Picks the station whose module path matches the URI; anything unmatched goes to the unregistered-station handler.
    public static BaseStation createStationWithUri(String uri) throws Exception {

        // The transform runs before parsing, so matching below sees only the transformed string.
        // Anything it throws propagates out of this method, which is why the method declares
        // Exception.
        if (staticUriTransformer != null) {
            uri = staticUriTransformer.transform(uri);
        }

        BaseStation station = null;
        // Parsing happens once, and the same Uri instance is passed to every creator and to the
        // fallback handler.
        Uri uriInstance = Uri.parse(uri);

        String path = Utils.getRouterPath(uriInstance);
        String scheme = uriInstance.getScheme() + "://";

        // The parser is created before any branch runs, even when the URI will end up unmatched.
        // The one instance goes to whichever creator or handler is chosen. This line throws
        // NullPointerException if init has not set the factory.
        UriParamsParser paramsParser = staticUriParamsFactory.createUriParamsParser(uriInstance);

        if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPDETAIL, path)) {

            station = Forum.createForumGroupDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMNOTIFICATION, path)) {

            station = Forum.createForumNotificationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMPOST, path)) {

            station = Forum.createForumPostStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMGROUPSELECT, path)) {

            station = Forum.createForumGroupSelectStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_TOPIC, path)) {

            station = Forum.createTopicStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLIES, path)) {

            station = Forum.createForumRepliesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTDETAIL, path)) {

            station = Forum.createForumEventDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEVENTLIST, path)) {

            station = Forum.createForumEventListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREPLY, path)) {

            station = Forum.createForumReplyStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMSETTING, path)) {

            station = Forum.createForumSettingStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMREGISTER, path)) {

            station = Forum.createForumRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITUSERINFO, path)) {

            station = Forum.createForumEditUserInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMCOLLECTION, path)) {

            station = Forum.createForumCollectionStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMEDITNICKNAME, path)) {

            station = Forum.createForumEditNicknameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUM, path)) {

            // The broad PATH_FORUM check comes after the more specific Forum paths above it. A
            // path shared with one of those arrays is routed there first and never reaches this
            // branch.
            station = Forum.createForumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Forum.PATH_FORUMUSER, path)) {

            station = Forum.createForumUserStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGS, path)) {

            station = Settings.createSettingsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_ABOUT, path)) {

            station = Settings.createAboutStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_UPDATE, path)) {

            station = Settings.createUpdateStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHER, path)) {

            station = Settings.createSettingTheOtherStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGTHEOTHERAVATARPREVIEW, path)) {

            station = Settings.createSettingTheOtherAvatarPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGRELEASE, path)) {

            station = Settings.createSettingReleaseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGFEEDBACK, path)) {

            station = Settings.createSettingFeedbackStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGHELP, path)) {

            station = Settings.createSettingHelpStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGNEWS, path)) {

            station = Settings.createSettingNewsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGAPPCONFIG, path)) {

            station = Settings.createSettingAppConfigStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGALERT, path)) {

            station = Settings.createSettingAlertStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGPERSONAL, path)) {

            station = Settings.createSettingPersonalStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Settings.PATH_SETTINGWEBPAGE, path)) {

            station = Settings.createSettingWebPageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHAT, path)) {

            station = Chat.createChatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHANGEBG, path)) {

            station = Chat.createChangeBgStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATCONNECTIONFAILED, path)) {

            station = Chat.createChatConnectionFailedStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_DISPOSABLEPHOTOPREVIEW, path)) {

            station = Chat.createDisposablePhotoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_RECORD, path)) {

            station = Chat.createRecordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_SHORTVIDEOPREVIEW, path)) {

            station = Chat.createShortVideoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISTORY, path)) {

            station = Chat.createChatHistoryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_CHATHISEDIT, path)) {

            station = Chat.createChatHisEditStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_GIFPLAYER, path)) {

            station = Chat.createGifPlayerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Chat.PATH_FACECOLLECTIONMANAGER, path)) {

            station = Chat.createFaceCollectionManagerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYDETAIL, path)) {

            station = Diary.createDiaryDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Diary.PATH_DIARYLIST, path)) {

            station = Diary.createDiaryListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LAUNCHER, path)) {

            station = Home.createLauncherStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOME, path)) {

            station = Home.createHomeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_AD, path)) {

            station = Home.createAdStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_NEWVERSIONINTRO, path)) {

            station = Home.createNewVersionIntroStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODEWAKE, path)) {

            station = Home.createModeWakeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTER, path)) {

            station = Home.createPhoneRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTERVERIFY, path)) {

            station = Home.createPhoneRegisterVerifyStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETPASSWORD, path)) {

            station = Home.createResetPasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETPASSWORDBYPHONENUM, path)) {

            station = Home.createResetPasswordByPhoneNumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_PHONEREGISTERSETTINGPW, path)) {

            station = Home.createPhoneRegisterSettingPWStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_MODESLEEP, path)) {

            station = Home.createModeSleepStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSCREEN, path)) {

            station = Home.createLockScreenStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGOPEN, path)) {

            station = Home.createLockSettingOpenStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_LOCKSETTINGCLOSE, path)) {

            station = Home.createLockSettingCloseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_RESETBYEMAIL, path)) {

            station = Home.createResetByEmailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGAVATARPREVIEWACTIVITY, path)) {

            station = Home.createSettingAvatarPreviewActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGNAMEORMAIL, path)) {

            station = Home.createSettingNameOrMailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SETTINGPHONEINPUT, path)) {

            station = Home.createSettingPhoneInputStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_THEME, path)) {

            station = Home.createThemeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_XEAAUTH, path)) {

            station = Home.createXeaAuthStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_XEABROWSERAUTH, path)) {

            station = Home.createXeaBrowserAuthStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_TRACKDETAIL, path)) {

            station = Home.createTrackDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_SHOPPINGAUTHORIZATION, path)) {

            station = Home.createShoppingAuthorizationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Home.PATH_HOMEREPLYLIST, path)) {

            station = Home.createHomeReplyListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSES, path)) {

            station = Menses.createMensesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESSETTING, path)) {

            station = Menses.createMensesSettingStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Menses.PATH_MENSESEDITSEX, path)) {

            station = Menses.createMensesEditSexStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Album.PATH_PHOTOALBUM, path)) {

            // This goes through the URI-driven Album creator, so routed album stations carry URI
            // data. Stations from the no-argument creator do not.
            station = Album.createPhotoAlbumStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_PICKPHOTO, path)) {

            station = LocalAlbum.createPickPhotoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(LocalAlbum.PATH_CROPIMAGE, path)) {

            station = LocalAlbum.createCropImageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_REGISTER, path)) {

            station = Account.createRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_THIRDREGISTER, path)) {

            station = Account.createThirdRegisterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_OLDACCOUNTSUBMITSINGLEINFO, path)) {

            station = Account.createOldAccountSubmitSingleInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGIN, path)) {

            station = Account.createLoginStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_LOGINBYPHONE, path)) {

            station = Account.createLoginByPhoneStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_BINDPHONE, path)) {

            station = Account.createBindPhoneStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_FINDBACKPASSWORD, path)) {

            station = Account.createFindBackPasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_CHANGEPASSWORD, path)) {

            station = Account.createChangePasswordStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_SELECTPATTERN, path)) {

            station = Account.createSelectPatternStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Account.PATH_SINGLEDESC, path)) {

            station = Account.createSingleDescStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_GAMECENTER, path)) {

            station = Game.createGameCenterStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_GAMEITEM, path)) {

            station = Game.createGameItemStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_WEBGAMEACTIVITY, path)) {

            station = Game.createWebGameActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_OURHOMEGAME, path)) {

            station = Game.createOurHomeGameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Game.PATH_NATIVEGAME, path)) {

            station = Game.createNativeGameStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKER, path)) {

            station = FaceStore.createStickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDETAILOLD, path)) {

            station = FaceStore.createStickerDetailOldStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDOWNLOADOLD, path)) {

            station = FaceStore.createStickerDownloadOldStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERLIST, path)) {

            station = FaceStore.createStickerListStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDETAIL, path)) {

            station = FaceStore.createStickerDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_STICKERDOWNLOAD, path)) {

            station = FaceStore.createStickerDownloadStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(FaceStore.PATH_MINESTICKER, path)) {

            station = FaceStore.createMineStickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Reward.PATH_REWARD, path)) {

            // Reward is the only module defined in this file whose creator is reached here. Its
            // path must stay unique among the arrays checked earlier, or this branch is never
            // taken.
            station = Reward.createRewardStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_WEBVIEW, path)) {

            station = Common.createWebViewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_COLORPICKER, path)) {

            station = Common.createColorPickerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_DEBUG, path)) {

            station = Common.createDebugStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Common.PATH_PUBLICFRAGMENT, path)) {

            station = Common.createPublicFragmentStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETPRODUCTDETAIL, path)) {

            station = Street.createStreetProductDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDER, path)) {

            station = Street.createStreetOrderStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERDETAIL, path)) {

            station = Street.createStreetOrderDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETDELIVERY, path)) {

            station = Street.createStreetDeliveryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETPRODUCTORDER, path)) {

            station = Street.createStreetProductOrderStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETADDRESSMANAGER, path)) {

            station = Street.createStreetAddressManagerStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETADDOREDITADDRESS, path)) {

            station = Street.createStreetAddOrEditAddressStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETWEBPAGE, path)) {

            station = Street.createStreetWebPageStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCOMMENTS, path)) {

            station = Street.createStreetCommentsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCUSTOMERSERVICE, path)) {

            station = Street.createStreetCustomerServiceStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETSERVICECHOOSE, path)) {

            station = Street.createStreetServiceChooseStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERREMIND, path)) {

            station = Street.createStreetOrderRemindStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETCOMMENTPRODUCT, path)) {

            station = Street.createStreetCommentProductStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERREVIEWS, path)) {

            station = Street.createStreetOrderReviewsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETAFTERSALELOGISTICS, path)) {

            station = Street.createStreetAfterSaleLogisticsStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETORDERAFTERSALE, path)) {

            station = Street.createStreetOrderAfterSaleStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETFEEDBACK, path)) {

            station = Street.createStreetFeedbackStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETTAEAUTHORIZATION, path)) {

            station = Street.createStreetTaeAuthorizationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Street.PATH_STREETLIFESERVICE, path)) {

            station = Street.createStreetLifeServiceStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARY, path)) {

            station = Anniversary.createAnniversaryStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYREPEAT, path)) {

            station = Anniversary.createAnniversaryRepeatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYDETAIL, path)) {

            station = Anniversary.createAnniversaryDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ADDANNIVERSARYACTIVITY, path)) {

            station = Anniversary.createAddAnniversaryActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Anniversary.PATH_ANNIVERSARYCHANGEBACKGROUND, path)) {

            station = Anniversary.createAnniversaryChangeBackgroundStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLEHOME, path)) {

            station = Singleton.createSingleHomeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_FACEPREVIEW, path)) {

            station = Singleton.createFacePreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGNOTIFICATION, path)) {

            station = Singleton.createSettingNotificationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGINFORMATION, path)) {

            station = Singleton.createSettingInformationStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SETTINGSELECTSEX, path)) {

            station = Singleton.createSettingSelectSexStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_EDITPROFILE, path)) {

            station = Singleton.createEditProfileStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SELECTTRADE, path)) {

            station = Singleton.createSelectTradeStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SELECTLABEL, path)) {

            station = Singleton.createSelectLabelStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_ADDLABEL, path)) {

            station = Singleton.createAddLabelStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_EDITSIGN, path)) {

            station = Singleton.createEditSignStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_PROFILERULE, path)) {

            station = Singleton.createProfileRuleStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SEARCHUSER, path)) {

            station = Singleton.createSearchUserStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SPOUSESEARCH, path)) {

            station = Singleton.createSpouseSearchStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_GUIDEVIDEO, path)) {

            station = Singleton.createGuideVideoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_PERSONINFO, path)) {

            station = Singleton.createPersonInfoStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHAT, path)) {

            station = Singleton.createSingleChatStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHATCONNECTIONFAILED, path)) {

            station = Singleton.createSingleChatConnectionFailedStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLECHATIMAGEPREVIEW, path)) {

            station = Singleton.createSingleChatImagePreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SINGLESHORTVIDEOPREVIEW, path)) {

            station = Singleton.createSingleShortVideoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SDISPOSABLEPHOTOPREVIEW, path)) {

            station = Singleton.createSDisposablePhotoPreviewStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_SWIPINGMATCHES, path)) {

            station = Singleton.createSwipingMatchesStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(Singleton.PATH_CUSTOMREPORT, path)) {

            station = Singleton.createCustomReportStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKET, path)) {

            station = RedPacket.createRedPacketStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKETDETAIL, path)) {

            station = RedPacket.createRedPacketDetailStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_REDPACKETRECORDACTIVITY, path)) {

            station = RedPacket.createRedPacketRecordActivityStation(uriInstance, path, paramsParser);

        } else if ("ixvirio://".equals(scheme) && Utils.contains(RedPacket.PATH_RECEIVEREDPACKETACTIVITY, path)) {

            station = RedPacket.createReceiveRedPacketActivityStation(uriInstance, path, paramsParser);

        } else if (staticUnRegisterStationHandler != null) {

            station = staticUnRegisterStationHandler.handle(uriInstance, paramsParser);

        }

        // Null is returned when nothing matched and no fallback handler was set in init. A creator
        // or handler may also return null. Callers must handle a null station.
        return station;
    }

}
