package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.chat.ChatHisEditStation;
import com.dorrotro.common.router.chat.ChatStation;
import com.dorrotro.common.router.chat.DisposablePhotoPreviewStation;
import com.dorrotro.common.router.chat.GifPlayerStation;
import com.dorrotro.common.router.chat.ShortVideoPreviewStation;
import com.dorrotro.common.router.common.ColorPickerStation;
import com.dorrotro.common.router.common.NotificationStation;
import com.dorrotro.common.router.common.PublicFragmentStation;
import com.dorrotro.common.router.common.WebViewStation;
import com.dorrotro.common.router.singleton.GuideVideoStation;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.router.third.MiniProgramStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route table grouped by module. Every nested class follows the same pattern, so a new page needs
 * its activity name, scheme, path array and all three factories, each using the same constants.
 */
public class Router {

    /**
     * Routes for the chat module. Each page has an activity class name, a scheme, a path array and
     * three factories. The first factory builds a station for navigation started in code, the
     * second builds one from an incoming URI, and the third restores one from an Intent. Activity
     * names are plain strings, so renaming or moving an activity class does not fail the build,
     * and the string has to be kept in step by hand.
     */
    public static class Chat {
        /**
         * Not final, unlike the constants below. Assigning it changes the module name passed to
         * set for every Chat station created afterwards.
         */
        public static String MODULE_NAME = "Chat";
        /**
         * 目标 Activity 类名
         */
        public static final String ACTIVITY_CHAT = "com.ixvirio.app.classes.chat.ChatActivity";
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
            // This method never calls set, so module, scheme, path and activity are not filled in
            // here. Whatever the returned station holds comes from setDataFromIntent alone.
            ChatStation chatStation = new ChatStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createChangeBgStation() {
            // Pages without a station class of their own use BaseStation directly. The
            // no-argument, URI and Intent factories of one page must all return the same type.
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
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createChatConnectionFailedStation() {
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
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static DisposablePhotoPreviewStation createDisposablePhotoPreviewStation() {
            // Returns the page's own station class, so callers get its type from the factory
            // without a cast.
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
            DisposablePhotoPreviewStation chatStation = new DisposablePhotoPreviewStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createRecordStation() {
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
            ChatHisEditStation chatStation = new ChatHisEditStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static GifPlayerStation createGifPlayerStation() {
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
            GifPlayerStation chatStation = new GifPlayerStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createFaceCollectionManagerStation() {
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
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

    }

    /**
     * Routes for third-party entry points. The single page here shares its activity with Common's
     * web view.
     */
    public static class Third {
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
         * This page accepts two path styles: the dotted form and the slash form
         * "/router/miniprogram". The no-argument factory always uses the dotted one at index 0.
         */
        public static final String[] PATH_MINIPROGRAM = {
                "ixvirio.third.wechat.miniprogram",
                "/router/miniprogram"
        };


        /**
         * 创建前往该页面的 Station
         */
        public static MiniProgramStation createMiniProgramStation() {
            // ACTIVITY_MINIPROGRAM holds the same class name as Common.ACTIVITY_WEBVIEW, so this
            // station opens the web view activity. Only the station type and the module name
            // differ from a web view station.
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
            // The dotted or the slash path may arrive here, and it is stored unchanged. The target
            // is ACTIVITY_MINIPROGRAM in both cases.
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
            MiniProgramStation chatStation = new MiniProgramStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Holds only a module name; no activity, scheme, path or factory is defined for this module.
     */
    public static class Feedback {
        public static String MODULE_NAME = "Feedback";

    }

    public static class Common {
        public static String MODULE_NAME = "Common";
        /**
         * 目标 Activity 类名
         */
        public static final String ACTIVITY_WEBVIEW = "com.ixvirio.app.classes.common.webview.WebViewActivity";
        public static final String ACTIVITY_COLORPICKER = "com.ixvirio.app.classes.common.ColorPickerActivity";
        public static final String ACTIVITY_DEBUG = "com.ixvirio.app.classes.common.DebugActivity";
        public static final String ACTIVITY_PUBLICFRAGMENT = "com.ixvirio.app.common.view.activity.PublicFragmentActivity";
        public static final String ACTIVITY_NOTIFICATION = "com.ixvirio.app.service.NotificationCenterActivity";

        /**
         * Scheme 协议头
         */
        public static final String SCHEME_WEBVIEW = "ixvirio://";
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
         * Only the slash form exists here, so createNotificationStation uses
         * "/router/common/notification" as its path instead of a dotted one like the other pages.
         */
        public static final String[] PATH_NOTIFICATION = {
                "/router/common/notification"
        };


        /**
         * 创建前往该页面的 Station
         */
        public static WebViewStation createWebViewStation() {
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
            // Any of the four PATH_WEBVIEW entries may arrive as path. The station keeps the one
            // given and always targets ACTIVITY_WEBVIEW.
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
            // As in every get factory, set is not called, so the route fields come only from the
            // Intent.
            WebViewStation chatStation = new WebViewStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static ColorPickerStation createColorPickerStation() {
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
            ColorPickerStation chatStation = new ColorPickerStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static BaseStation createDebugStation() {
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
            BaseStation chatStation = new BaseStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static PublicFragmentStation createPublicFragmentStation() {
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
            PublicFragmentStation chatStation = new PublicFragmentStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * 创建前往该页面的 Station
         */
        public static NotificationStation createNotificationStation() {
            NotificationStation chatStation = new NotificationStation();
            // The Common module name and the notification activity are fixed here. Only the path
            // comes from PATH_NOTIFICATION[0].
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
            // The incoming path is stored as given. It is not compared with
            // "/router/common/notification" here.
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
            NotificationStation chatStation = new NotificationStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }
    }

    /**
     * Routes for the singleton module. Its create factories follow the same pattern as the other
     * modules.
     */
    public static class Singleton {
        public static String MODULE_NAME = "Singleton";

        /**
         * The spouse search constant names SingleMainActivity, and every SpouseSearchStation built
         * below launches that activity.
         */
        public static final String ACTIVITY_SPOUSESEARCH = "com.ixvirio.app.singleton.home.view.activity.SingleMainActivity";
        public static final String ACTIVITY_GUIDEVIDEO = "com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity";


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
            // The path may be either PATH_SPOUSESEARCH entry. It is stored as given, and the
            // target stays SingleMainActivity.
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
            SpouseSearchStation chatStation = new SpouseSearchStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

        /**
         * Builds a station with the only guide video path, so there is no alias to choose from.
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
            GuideVideoStation chatStation = new GuideVideoStation();
            chatStation.setDataFromIntent(intent);
            return chatStation;
        }

    }


}
