package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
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
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * Holds the route tables for the app's feature modules. Each module is a nested class that pairs
 * its route paths with the activity class names they open.
 */
public class Router {

    /**
     * Each page has up to three factories. The no-argument create builds an outgoing station on
     * the page's first path. The package-private create(Uri, String, UriParamsParser) builds a
     * station from an incoming URI. get(Intent) reads the values back out on the receiving side.
     */
    public static class Forum {
        /**
         * This field is not final, and every factory below reads it at call time. A value assigned
         * here changes the module of every station created afterwards, but not of stations already
         * built.
         */
        public static String MODULE_NAME = "Forum";

        /**
         * Only index 0 of each PATH_ array is read in this class, as the path for the no-argument
         * creators. Any extra entries are aliases, and callers reach them only by passing that
         * string in as the path argument.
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
        public static final String[] PATH_FORUMPOST = new String[]{
            "ixvirio.forum.ForumPost"
        };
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
        public static final String[] PATH_FORUMREPLIES = new String[]{
            "ixvirio.forum.ForumReplies"
        };
        public static final String[] PATH_FORUMEVENTDETAIL = new String[]{
            "ixvirio.forum.event"
        };
        public static final String[] PATH_FORUMEVENTLIST = new String[]{
            "ixvirio.forum.event.list"
        };
        public static final String[] PATH_FORUMREPLY = new String[]{
            "ixvirio.forum.ForumReply"
        };
        public static final String[] PATH_FORUMSETTING = new String[]{
            "ixvirio.forum.setting"
        };
        public static final String[] PATH_FORUMREGISTER = new String[]{
            "ixvirio.forum.register"
        };
        public static final String[] PATH_FORUMEDITUSERINFO = new String[]{
            "ixvirio.forum.ForumEditUserInfo"
        };
        public static final String[] PATH_FORUMCOLLECTION = new String[]{
            "ixvirio.forum.ForumCollection"
        };
        public static final String[] PATH_FORUMEDITNICKNAME = new String[]{
            "ixvirio.forum.ForumEditNickname"
        };
        /**
         * Only the URI-based creator and get(Intent) exist for ForumStation, so this array is not
         * read anywhere in this class.
         */
        public static final String[] PATH_FORUM = new String[]{
            "ixvirio.forum.index"
        };
        public static final String[] PATH_FORUMUSER = new String[]{
            "ixvirio.forum.ForumUser"
        };

        /**
         * 创建 ForumGroupDetail 的页面通道
         */
        public static ForumGroupDetailStation createForumGroupDetailStation() {
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            // The activity is named by a string rather than a class literal. Renaming or moving
            // ForumGroupDetailActivity will not fail compilation here, so the string must be
            // updated by hand.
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
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            // Uses the caller's path instead of PATH_FORUMGROUPDETAIL[0]. A station built for any
            // alias keeps the exact path it was created with.
            forumGroupDetailStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity"
            );
            // Runs after set(), so the URI data is applied to a station that already carries its
            // module, scheme, path and target class.
            forumGroupDetailStation.setDataFromUri(uri, paramsParser);
            return forumGroupDetailStation;
        }

        /**
         * 创建 ForumGroupDetail 的跳转参数
         */
        public static ForumGroupDetailStation getForumGroupDetailStation(Intent intent) {
            ForumGroupDetailStation forumGroupDetailStation = new ForumGroupDetailStation();
            // The station is never given module, scheme, path or activity here. Only the fields
            // that setDataFromIntent fills are meaningful on the returned object.
            forumGroupDetailStation.setDataFromIntent(intent);
            return forumGroupDetailStation;
        }

        /**
         * 创建 ForumNotification 的页面通道
         */
        public static BaseStation createForumNotificationStation() {
            // Notification, event list, register and edit-user-info use a plain BaseStation and
            // have no page-specific station class. Unlike the other pages, they also have no
            // get(Intent) reader in this class.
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
            BaseStation forumNotificationStation = new BaseStation();
            // The path comes from the caller, so a URI on either notification alias produces a
            // station with that alias, not always index 0.
            forumNotificationStation.set(
                MODULE_NAME,
                "ixvirio://",
                path,
                "com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity"
            );
            // Only what BaseStation.setDataFromUri itself reads from the URI is kept, because
            // there is no page-specific subclass to hold extra parameters.
            forumNotificationStation.setDataFromUri(uri, paramsParser);
            return forumNotificationStation;
        }

        /**
         * 创建 ForumPost 的页面通道
         */
        public static ForumPostStation createForumPostStation() {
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
            ForumPostStation forumPostStation = new ForumPostStation();
            forumPostStation.setDataFromIntent(intent);
            return forumPostStation;
        }

        /**
         * 创建 ForumGroupSelect 的页面通道
         */
        static ForumGroupSelectStation createForumGroupSelectStation(Uri uri, String path, UriParamsParser paramsParser) {
            // ForumGroupSelect has no no-argument creator in this class, so PATH_FORUMGROUPSELECT
            // is not read here. A station for this page is built either from a URI or by the
            // caller with set().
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
            TopicStation topicStation = new TopicStation();
            topicStation.setDataFromIntent(intent);
            return topicStation;
        }

        /**
         * 创建 ForumReplies 的页面通道
         */
        public static ForumRepliesStation createForumRepliesStation() {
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
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.setDataFromIntent(intent);
            return forumEventDetailStation;
        }

        /**
         * 创建 ForumEventList 的页面通道
         */
        public static BaseStation createForumEventListStation() {
            // The event list has a path constant and both creators, but no get(Intent). Any values
            // it receives must be read through BaseStation by the activity itself.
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
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            // ForumReply and ForumReplies are separate routes with separate stations and
            // activities. Their path strings differ by a single trailing "s".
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
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.setDataFromIntent(intent);
            return forumReplyStation;
        }

        /**
         * 创建 ForumSetting 的页面通道
         */
        public static ForumSettingStation createForumSettingStation() {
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
            // ForumEditUserInfo uses a plain BaseStation, while the related ForumEditNickname page
            // has its own ForumEditNicknameStation with a matching get(Intent).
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
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.setDataFromIntent(intent);
            return forumCollectionStation;
        }

        /**
         * 创建 ForumEditNickname 的页面通道
         */
        public static ForumEditNicknameStation createForumEditNicknameStation() {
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
            // The forum home receives its initial data only through the URI parameters parsed
            // here, or through what setDataFromIntent later reads.
            forumStation.setDataFromUri(uri, paramsParser);
            return forumStation;
        }

        /**
         * 创建 Forum 的跳转参数
         */
        public static ForumStation getForumStation(Intent intent) {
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
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.setDataFromIntent(intent);
            return forumUserStation;
        }

    }
}
