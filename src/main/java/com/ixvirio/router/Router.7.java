package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
import com.ixvirio.router.chat.ChatHisEditStation;
import com.ixvirio.router.chat.ChatStation;
import com.ixvirio.router.chat.DisposablePhotoPreviewStation;
import com.ixvirio.router.chat.GifPlayerStation;
import com.ixvirio.router.chat.ShortVideoPreviewStation;
import com.ixvirio.router.diary.DiaryDetailStation;
import com.ixvirio.router.settings.SettingTheOtherAvatarPreviewStation;
import com.ixvirio.router.settings.SettingWebPageStation;
import com.ixvirio.router.uriparam.UriParamsParser;

// The nested Diary, Chat and Settings classes define their module names, route paths
// and station factory methods.
public class Router {

    /**
     * Diary routes. Each PATH_ array here holds exactly one entry, and the factories below read
     * only element 0.
     */
    public static class Diary {
        /**
         * This field is not final, so each station takes whatever value it holds when the factory
         * runs.
         */
        public static String MODULE_NAME = "Diary";
        public static final String[] PATH_DIARYDETAIL = new String[]{"ixvirio.todo.detail"};
        public static final String[] PATH_DIARYLIST = new String[]{"ixvirio.todo"};

        // Create station of DiaryDetailStation
        public static DiaryDetailStation createDiaryDetailStation(){
            DiaryDetailStation station=
                new DiaryDetailStation();
            // The activity is named by a string, so renaming or moving DiaryDetailActivity is not
            // caught at compile time. This string and the one in the uri factory below must change
            // together.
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
            // This runs after set(), so module, scheme, path and activity are already assigned
            // when the uri's parameters are read through the parser.
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Rebuilds a station from an intent. set() is never called here, so this method does not
         * assign module, scheme, path or activity. The station holds only what setDataFromIntent
         * copies out of the intent.
         */
        public static DiaryDetailStation getDiaryDetailStation(Intent intent){
            DiaryDetailStation station =
                new DiaryDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createDiaryListStation(){
            // This route uses a plain BaseStation, so it has no typed station and no intent
            // reader, unlike the detail route.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DIARYLIST[0]
                    , "com.ixvirio.app.diary.controller.DiaryListActivity");
            return station;
        }
        /**
         * Same order as the detail uri factory: route fields first, then the uri's data.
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
        public static String MODULE_NAME = "Chat";
        public static final String[] PATH_CHAT = new String[]{"ixvirio.chat"};
        public static final String[] PATH_CHANGEBG = new String[]{"ixvirio.chat.ChangeBg"};
        public static final String[] PATH_CHATCONNECTIONFAILED = new String[]{"ixvirio.chat.ChatConnectionFailed"};
        public static final String[] PATH_DISPOSABLEPHOTOPREVIEW = new String[]{"ixvirio.chat.DisposablePhotoPreview"};
        public static final String[] PATH_RECORD = new String[]{"ixvirio.chat.record"};
        public static final String[] PATH_SHORTVIDEOPREVIEW = new String[]{"ixvirio.chat.ShortVideoPreview"};
        /**
         * This path does not start with "ixvirio.chat", although the route belongs to the Chat
         * module.
         */
        public static final String[] PATH_CHATHISTORY = new String[]{"ixvirio.history"};
        public static final String[] PATH_CHATHISEDIT = new String[]{"ixvirio.chat.ChatHisEdit"};
        public static final String[] PATH_GIFPLAYER = new String[]{"ixvirio.chat.GifPlayer"};
        public static final String[] PATH_FACECOLLECTIONMANAGER = new String[]{"ixvirio.chat.FaceCollectionManager"};

        // Create station of ChatStation
        public static ChatStation createChatStation(){
            // Fixed-path factory for the main chat screen, which stores PATH_CHAT[0].
            ChatStation station=
                new ChatStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHAT[0]
                    , "com.ixvirio.app.classes.chat.ChatActivity");
            return station;
        }
        /**
         * The path is taken from pathArgs and the activity stays ChatActivity. The uri's
         * parameters are read after set().
         */
        static ChatStation createChatStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ChatStation station =
                new ChatStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChatActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for ChatStation. As in Diary, no route fields are assigned here.
         */
        public static ChatStation getChatStation(Intent intent){
            ChatStation station =
                new ChatStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChangeBgStation(){
            // BaseStation routes in Chat have only the two create factories and no intent reader.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHANGEBG[0]
                    , "com.ixvirio.app.classes.chat.ChangeBgActivity");
            return station;
        }
        static BaseStation createChangeBgStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChangeBgActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChatConnectionFailedStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHATCONNECTIONFAILED[0]
                    , "com.ixvirio.app.classes.chat.ChatConnectionFailedActivity");
            return station;
        }
        static BaseStation createChatConnectionFailedStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.ChatConnectionFailedActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of DisposablePhotoPreviewStation
        public static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation(){
            DisposablePhotoPreviewStation station=
                new DisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_DISPOSABLEPHOTOPREVIEW[0]
                    , "com.ixvirio.app.classes.chat.DisposablePhotoPreviewActivity");
            return station;
        }
        static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            DisposablePhotoPreviewStation station =
                new DisposablePhotoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.DisposablePhotoPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for the disposable photo preview. Only the typed stations in this module
         * have one.
         */
        public static DisposablePhotoPreviewStation getDisposablePhotoPreviewStation(Intent intent){
            DisposablePhotoPreviewStation station =
                new DisposablePhotoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createRecordStation(){
            BaseStation station=
                new BaseStation();
            // The target is in the view.activity subpackage, unlike most chat targets, so the full
            // qualified name must match that location.
            station.set(MODULE_NAME, "ixvirio://", PATH_RECORD[0]
                    , "com.ixvirio.app.classes.chat.view.activity.RecordActivity");
            return station;
        }
        static BaseStation createRecordStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.view.activity.RecordActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of ShortVideoPreviewStation
        public static ShortVideoPreviewStation createShortVideoPreviewStation(){
            ShortVideoPreviewStation station=
                new ShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SHORTVIDEOPREVIEW[0]
                    , "com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity");
            return station;
        }
        static ShortVideoPreviewStation createShortVideoPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ShortVideoPreviewStation station =
                new ShortVideoPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for the short video preview station. It fills only what setDataFromIntent
         * reads.
         */
        public static ShortVideoPreviewStation getShortVideoPreviewStation(Intent intent){
            ShortVideoPreviewStation station =
                new ShortVideoPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createChatHistoryStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_CHATHISTORY[0]
                    , "com.ixvirio.app.classes.chat.history.ChatHistoryActivity");
            return station;
        }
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
        static ChatHisEditStation createChatHisEditStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            ChatHisEditStation station =
                new ChatHisEditStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.history.ChatHisEditActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for ChatHisEditStation. No route fields are assigned.
         */
        public static ChatHisEditStation getChatHisEditStation(Intent intent){
            ChatHisEditStation station =
                new ChatHisEditStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of GifPlayerStation
        public static GifPlayerStation createGifPlayerStation(){
            GifPlayerStation station=
                new GifPlayerStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_GIFPLAYER[0]
                    , "com.ixvirio.app.classes.chat.GifPlayerActivity");
            return station;
        }
        static GifPlayerStation createGifPlayerStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            GifPlayerStation station =
                new GifPlayerStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.chat.GifPlayerActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for GifPlayerStation. No route fields are assigned.
         */
        public static GifPlayerStation getGifPlayerStation(Intent intent){
            GifPlayerStation station =
                new GifPlayerStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createFaceCollectionManagerStation(){
            BaseStation station=
                new BaseStation();
            // The activity lives under presentation.face, outside the classes.chat package, yet it
            // is routed under the Chat module name.
            station.set(MODULE_NAME, "ixvirio://", PATH_FACECOLLECTIONMANAGER[0]
                    , "com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity");
            return station;
        }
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
        public static String MODULE_NAME = "Settings";
        public static final String[] PATH_SETTINGS = new String[]{"ixvirio.setting.Settings"};
        public static final String[] PATH_ABOUT = new String[]{"ixvirio.setting.About"};
        public static final String[] PATH_UPDATE = new String[]{"ixvirio.setting.Update"};
        public static final String[] PATH_SETTINGTHEOTHER = new String[]{"ixvirio.setting.SettingTheOther"};
        public static final String[] PATH_SETTINGTHEOTHERAVATARPREVIEW = new String[]{"ixvirio.setting.SettingTheOtherAvatarPreview"};
        public static final String[] PATH_SETTINGRELEASE = new String[]{"ixvirio.setting.SettingRelease"};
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
        public static final String[] PATH_SETTINGAPPCONFIG = new String[]{"ixvirio.setting.SettingAppConfig"};
        public static final String[] PATH_SETTINGALERT = new String[]{"ixvirio.setting.SettingAlert"};
        public static final String[] PATH_SETTINGPERSONAL = new String[]{"ixvirio.setting.SettingPersonal"};
        public static final String[] PATH_SETTINGWEBPAGE = new String[]{"ixvirio.setting.SettingWebPage"};

        // Create station of BaseStation
        public static BaseStation createSettingsStation(){
            // Fixed-path factory. It stores PATH_SETTINGS[0] and the SettingsActivity name.
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGS[0]
                    , "com.ixvirio.app.classes.settings.SettingsActivity");
            return station;
        }
        /**
         * The uri factory stores the caller's pathArgs in place of PATH_SETTINGS and then reads
         * the uri's data.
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
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_ABOUT[0]
                    , "com.ixvirio.app.classes.settings.AboutActivity");
            return station;
        }
        static BaseStation createAboutStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.AboutActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createUpdateStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_UPDATE[0]
                    , "com.ixvirio.app.classes.settings.UpdateActivity");
            return station;
        }
        static BaseStation createUpdateStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.UpdateActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingTheOtherStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHER[0]
                    , "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            return station;
        }
        static BaseStation createSettingTheOtherStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingTheOtherActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of SettingTheOtherAvatarPreviewStation
        public static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation(){
            // Typed station for the avatar preview. It is one of only two Settings routes with an
            // intent reader.
            SettingTheOtherAvatarPreviewStation station=
                new SettingTheOtherAvatarPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGTHEOTHERAVATARPREVIEW[0]
                    , "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            return station;
        }
        static SettingTheOtherAvatarPreviewStation createSettingTheOtherAvatarPreviewStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            SettingTheOtherAvatarPreviewStation station =
                new SettingTheOtherAvatarPreviewStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingTheOtherAvatarPreviewActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for the avatar preview. No module, scheme, path or activity is set here.
         */
        public static SettingTheOtherAvatarPreviewStation getSettingTheOtherAvatarPreviewStation(Intent intent){
            SettingTheOtherAvatarPreviewStation station =
                new SettingTheOtherAvatarPreviewStation();
            station.setDataFromIntent(intent);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingReleaseStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGRELEASE[0]
                    , "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            return station;
        }
        static BaseStation createSettingReleaseStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingReleaseActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingFeedbackStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGFEEDBACK[0]
                    , "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            return station;
        }
        static BaseStation createSettingFeedbackStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingFeedbackActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingHelpStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGHELP[0]
                    , "com.ixvirio.app.classes.settings.SettingHelpActivity");
            return station;
        }
        static BaseStation createSettingHelpStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingHelpActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingNewsStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNEWS[0]
                    , "com.ixvirio.app.classes.settings.SettingNewsActivity");
            return station;
        }
        static BaseStation createSettingNewsStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingNewsActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingAppConfigStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGAPPCONFIG[0]
                    , "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            return station;
        }
        static BaseStation createSettingAppConfigStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingAppConfigActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingAlertStation(){
            BaseStation station=
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGALERT[0]
                    , "com.ixvirio.app.classes.settings.SettingAlertActivity");
            return station;
        }
        static BaseStation createSettingAlertStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingAlertActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of BaseStation
        public static BaseStation createSettingPersonalStation(){
            BaseStation station=
                new BaseStation();
            // The target is in the settings.account subpackage, not directly under settings like
            // the other Settings activities.
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGPERSONAL[0]
                    , "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            return station;
        }
        static BaseStation createSettingPersonalStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            BaseStation station =
                new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.account.SettingPersonalActivity");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }

        // Create station of SettingWebPageStation
        public static SettingWebPageStation createSettingWebPageStation(){
            SettingWebPageStation station=
                new SettingWebPageStation();
            // The target class name has no "Activity" suffix. The string must match the class
            // exactly as declared.
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGWEBPAGE[0]
                    , "com.ixvirio.app.classes.settings.SettingWebPage");
            return station;
        }
        /**
         * Same order as the other uri factories: set() with pathArgs, then setDataFromUri.
         */
        static SettingWebPageStation createSettingWebPageStation(Uri uri, String pathArgs, UriParamsParser uriParamsParser){
            SettingWebPageStation station =
                new SettingWebPageStation();
            station.set(MODULE_NAME, "ixvirio://", pathArgs, "com.ixvirio.app.classes.settings.SettingWebPage");
            station.setDataFromUri(uri,uriParamsParser);
            return station;
        }
        /**
         * Intent reader for SettingWebPageStation. It leaves route fields unset and fills only the
         * data read from the intent.
         */
        public static SettingWebPageStation getSettingWebPageStation(Intent intent){
            SettingWebPageStation station =
                new SettingWebPageStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }
}
