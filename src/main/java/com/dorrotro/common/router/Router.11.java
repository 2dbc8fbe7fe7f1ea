package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.forum.ForumCollectionStation;
import com.dorrotro.common.router.forum.ForumEditNicknameStation;
import com.dorrotro.common.router.forum.ForumEventDetailStation;
import com.dorrotro.common.router.forum.ForumGroupSelectStation;
import com.dorrotro.common.router.forum.ForumPostStation;
import com.dorrotro.common.router.forum.ForumRepliesStation;
import com.dorrotro.common.router.forum.ForumReplyStation;
import com.dorrotro.common.router.forum.ForumSettingStation;
import com.dorrotro.common.router.forum.ForumStation;
import com.dorrotro.common.router.forum.ForumUserStation;
import com.dorrotro.common.router.forum.ReviewStation;
import com.dorrotro.common.router.forum.TopicStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route groups with the path constants and the station factory and
 * intent-reading methods for each route.
 */
public class Router {

    /**
     * 论坛模块
     */
    public static class Forum {

        /**
         * Every factory in this group reads this value when it calls set. Because it is not final,
         * whatever it holds at that moment is what a station receives.
         */
        public static String MODULE_NAME = "Forum";
        /**
         * Each route keeps its paths in an array. The no-argument factories read only element 0,
         * so a station built in code always carries the first entry. Reordering an array changes
         * which path those stations use.
         */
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
        public static final String[] PATH_FORUMEDITNICKNAME = {
                "ixvirio.forum.ForumEditNickname",
        };
        public static final String[] PATH_FORUM = {"ixvirio.forum.index"};
        public static final String[] PATH_FORUMUSER = {"ixvirio.forum.ForumUser"};
        public static final String[] PATH_FORUMCOLLEGE = {
                "ixvirio.university",
        };
        public static final String[] PATH_SHOWLOVEACTIVITY = {"ixvirio.loveshow"};

        /**
         * 发表帖子
         **/
        static ForumPostStation createForumPostStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            // The path comes from the caller rather than from a path constant, so a station built
            // here carries whatever path the caller passes. The page's parameters are then filled
            // from the URI by the given parser.
            ForumPostStation forumPostStation = new ForumPostStation();
            // The activity is named by a string, not a class literal, so the compiler does not
            // catch a renamed or moved activity. The same string appears again in each route's
            // factories and must be kept in step by hand.
            forumPostStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumPostActivity");
            forumPostStation.setDataFromUri(uri, uriParamsParser);
            return forumPostStation;
        }

        /**
         * This builds a station from the intent's data alone. set is never called here, so module,
         * scheme, path and activity are left as a new station starts. The result is for reading
         * the parameters on the receiving side.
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
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMGROUPSELECT[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity");
            return forumGroupSelectStation;
        }

        /**
         * This is package-private, so only code in this package builds stations from a URI. It
         * stores the given path, not PATH_FORUMGROUPSELECT[0], and the two can differ when the
         * array holds more than one entry.
         */
        static ForumGroupSelectStation createForumGroupSelectStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity");
            forumGroupSelectStation.setDataFromUri(uri, uriParamsParser);
            return forumGroupSelectStation;
        }

        public static ForumGroupSelectStation getForumGroupSelectStation(Intent intent) {
            ForumGroupSelectStation forumGroupSelectStation = new ForumGroupSelectStation();
            forumGroupSelectStation.setDataFromIntent(intent);
            return forumGroupSelectStation;
        }


        /**
         * 话题详情
         **/
        public static TopicStation createTopicStation() {
            TopicStation topicStation = new TopicStation();
            // The activity string here must match the one in the URI factory below. Otherwise the
            // same route opens different pages depending on how it was built.
            topicStation.set(MODULE_NAME, "ixvirio://", PATH_TOPIC[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity");
            return topicStation;
        }

        static TopicStation createTopicStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            TopicStation topicStation = new TopicStation();
            topicStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity");
            topicStation.setDataFromUri(uri, uriParamsParser);
            return topicStation;
        }

        public static TopicStation getTopicStation(Intent intent) {
            TopicStation topicStation = new TopicStation();
            topicStation.setDataFromIntent(intent);
            return topicStation;
        }


        /**
         * 发表点评
         **/
        public static ReviewStation createReviewStation() {
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.set(MODULE_NAME, "ixvirio://", PATH_REVIEW[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity");
            return reviewStation;
        }

        static ReviewStation createReviewStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity");
            reviewStation.setDataFromUri(uri, uriParamsParser);
            return reviewStation;
        }

        public static ReviewStation getReviewStation(Intent intent) {
            ReviewStation reviewStation = new ReviewStation();
            reviewStation.setDataFromIntent(intent);
            return reviewStation;
        }

        /**
         * 帖子回复详情
         **/
        public static ForumRepliesStation createForumRepliesStation() {
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREPLIES[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity");
            return forumRepliesStation;
        }

        static ForumRepliesStation createForumRepliesStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity");
            forumRepliesStation.setDataFromUri(uri, uriParamsParser);
            return forumRepliesStation;
        }

        public static ForumRepliesStation getForumRepliesStation(Intent intent) {
            ForumRepliesStation forumRepliesStation = new ForumRepliesStation();
            forumRepliesStation.setDataFromIntent(intent);
            return forumRepliesStation;
        }

        /**
         * 活动详情
         **/
        public static ForumEventDetailStation createForumEventDetailStation() {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEVENTDETAIL[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity");
            return forumEventDetailStation;
        }

        static ForumEventDetailStation createForumEventDetailStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity");
            forumEventDetailStation.setDataFromUri(uri, uriParamsParser);
            return forumEventDetailStation;
        }

        public static ForumEventDetailStation getForumEventDetailStation(Intent intent) {
            ForumEventDetailStation forumEventDetailStation = new ForumEventDetailStation();
            forumEventDetailStation.setDataFromIntent(intent);
            return forumEventDetailStation;
        }

        /**
         * 活动列表
         **/
        public static BaseStation createForumEventListStation() {
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEVENTLIST[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity");
            return forumEventListStation;
        }

        static BaseStation createForumEventListStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumEventListStation = new BaseStation();
            forumEventListStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity");
            forumEventListStation.setDataFromUri(uri, uriParamsParser);
            return forumEventListStation;
        }

        /**
         * This returns the base type too, so the receiving page reads its values through
         * BaseStation's own accessors.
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
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREPLY[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity");
            return forumReplyStation;
        }

        static ForumReplyStation createForumReplyStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity");
            forumReplyStation.setDataFromUri(uri, uriParamsParser);
            return forumReplyStation;
        }

        public static ForumReplyStation getForumReplyStation(Intent intent) {
            ForumReplyStation forumReplyStation = new ForumReplyStation();
            forumReplyStation.setDataFromIntent(intent);
            return forumReplyStation;
        }


        /**
         * 论坛设置
         **/
        public static ForumSettingStation createForumSettingStation() {
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMSETTING[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity");
            return forumSettingStation;
        }

        static ForumSettingStation createForumSettingStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity");
            forumSettingStation.setDataFromUri(uri, uriParamsParser);
            return forumSettingStation;
        }

        public static ForumSettingStation getForumSettingStation(Intent intent) {
            ForumSettingStation forumSettingStation = new ForumSettingStation();
            forumSettingStation.setDataFromIntent(intent);
            return forumSettingStation;
        }


        /**
         * This opens the forum registration page with the first register path. Like the other
         * no-argument factories, it reads no URI.
         */
        public static BaseStation createForumRegisterStation() {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMREGISTER[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity");
            return forumRegisterStation;
        }

        static BaseStation createForumRegisterStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity");
            forumRegisterStation.setDataFromUri(uri, uriParamsParser);
            return forumRegisterStation;
        }

        public static BaseStation getForumRegisterStation(Intent intent) {
            BaseStation forumRegisterStation = new BaseStation();
            forumRegisterStation.setDataFromIntent(intent);
            return forumRegisterStation;
        }

        /**
         * 编辑用户信息页
         **/
        public static BaseStation createForumEditUserInfoStation() {
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEDITUSERINFO[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity");
            return forumEditUserInfoStation;
        }

        static BaseStation createForumEditUserInfoStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity");
            forumEditUserInfoStation.setDataFromUri(uri, uriParamsParser);
            return forumEditUserInfoStation;
        }

        public static BaseStation getForumEditUserInfoStation(Intent intent) {
            BaseStation forumEditUserInfoStation = new BaseStation();
            forumEditUserInfoStation.setDataFromIntent(intent);
            return forumEditUserInfoStation;
        }


        /**
         * 帖子收藏列表
         **/
        public static ForumCollectionStation createForumCollectionStation() {
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMCOLLECTION[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity");
            return forumCollectionStation;
        }

        static ForumCollectionStation createForumCollectionStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity");
            forumCollectionStation.setDataFromUri(uri, uriParamsParser);
            return forumCollectionStation;
        }

        public static ForumCollectionStation getForumCollectionStation(Intent intent) {
            ForumCollectionStation forumCollectionStation = new ForumCollectionStation();
            forumCollectionStation.setDataFromIntent(intent);
            return forumCollectionStation;
        }


        /**
         * 编辑呢称
         **/
        public static ForumEditNicknameStation createForumEditNicknameStation() {
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMEDITNICKNAME[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity");
            return forumEditNicknameStation;
        }

        static ForumEditNicknameStation createForumEditNicknameStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity");
            forumEditNicknameStation.setDataFromUri(uri, uriParamsParser);
            return forumEditNicknameStation;
        }

        public static ForumEditNicknameStation getForumEditNicknameStation(Intent intent) {
            ForumEditNicknameStation forumEditNicknameStation = new ForumEditNicknameStation();
            forumEditNicknameStation.setDataFromIntent(intent);
            return forumEditNicknameStation;
        }


        /**
         * 版块列表
         **/
        public static ForumStation createForumStation() {
            ForumStation forumStation = new ForumStation();
            forumStation.set(MODULE_NAME, "ixvirio://", PATH_FORUM[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumActivity");
            return forumStation;
        }

        static ForumStation createForumStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumStation forumStation = new ForumStation();
            forumStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumActivity");
            forumStation.setDataFromUri(uri, uriParamsParser);
            return forumStation;
        }

        public static ForumStation getForumStation(Intent intent) {
            ForumStation forumStation = new ForumStation();
            forumStation.setDataFromIntent(intent);
            return forumStation;
        }


        /**
         * 他人信息中心
         **/
        public static ForumUserStation createForumUserStation() {
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMUSER[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity");
            return forumUserStation;
        }

        static ForumUserStation createForumUserStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumUserActivity");
            forumUserStation.setDataFromUri(uri, uriParamsParser);
            return forumUserStation;
        }

        public static ForumUserStation getForumUserStation(Intent intent) {
            ForumUserStation forumUserStation = new ForumUserStation();
            forumUserStation.setDataFromIntent(intent);
            return forumUserStation;
        }


        /**
         * 高校列表
         **/
        public static BaseStation createForumCollegeStation() {
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.set(MODULE_NAME, "ixvirio://", PATH_FORUMCOLLEGE[0],
                    "com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity");
            return forumCollegeStation;
        }

        static BaseStation createForumCollegeStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity");
            forumCollegeStation.setDataFromUri(uri, uriParamsParser);
            return forumCollegeStation;
        }

        public static BaseStation getForumCollegeStation(Intent intent) {
            BaseStation forumCollegeStation = new BaseStation();
            forumCollegeStation.setDataFromIntent(intent);
            return forumCollegeStation;
        }


        /**
         * This opens ShowLoveActivity under the forum module. As with the college list, the path
         * sits outside the forum prefix while the module name stays "Forum".
         */
        public static BaseStation createShowLoveActivityStation() {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.set(MODULE_NAME, "ixvirio://", PATH_SHOWLOVEACTIVITY[0],
                    "com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity");
            return showLoveActivityStation;
        }

        static BaseStation createShowLoveActivityStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity");
            showLoveActivityStation.setDataFromUri(uri, uriParamsParser);
            return showLoveActivityStation;
        }

        public static BaseStation getShowLoveActivityStation(Intent intent) {
            BaseStation showLoveActivityStation = new BaseStation();
            showLoveActivityStation.setDataFromIntent(intent);
            return showLoveActivityStation;
        }

    }

    /**
     * 甜蜜录
     */
    public static class Record {

        public static String MODULE_NAME = "Record";
        /**
         * The two routes read separate scheme constants that hold the same value. Changing one
         * affects only its own route's stations.
         */
        public static final String SCHEME_RECORDLOVE = "ixvirio://";
        public static final String SCHEME_RECORDLOVEMAIN = "ixvirio://";
        public static final String[] PATH_RECORDLOVE = {
                "ixvirio.record_love",
        };
        public static final String[] PATH_RECORDLOVEMAIN = {
                "ixvirio.record_love_main",
        };
        /**
         * The short name ACTIVITY_RECORDLOVE opens the open-condition activity, and the "main"
         * route opens RecordLoveActivity. Check the activity string, not the constant name, when
         * changing where a route lands.
         */
        public static final String ACTIVITY_RECORDLOVE = "com.ixvirio.app.presentation.record.view.activity.RecordLoveOpenConditionActivity";
        public static final String ACTIVITY_RECORDLOVEMAIN = "com.ixvirio.app.presentation.record.view.activity.RecordLoveActivity";

        /**
         * This builds the record-love station from code with the first path and no parameters.
         */
        public static BaseStation createRecordLoveStation() {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.set(MODULE_NAME, SCHEME_RECORDLOVE, PATH_RECORDLOVE[0], ACTIVITY_RECORDLOVE);
            return loveRecordStation;
        }

        /**
         * This uses the caller's path with the record-love scheme and activity, then fills data
         * from the URI. The path must be one the caller has already matched to this route.
         */
        static BaseStation createRecordLoveStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.set(MODULE_NAME, SCHEME_RECORDLOVE, path, ACTIVITY_RECORDLOVE);
            loveRecordStation.setDataFromUri(uri, uriParamsParser);
            return loveRecordStation;
        }

        /**
         * As with the Forum getters, only intent data is read here. Module, scheme, path and
         * activity are not set on the result.
         */
        public static BaseStation getRecordLoveStation(Intent intent) {
            BaseStation loveRecordStation = new BaseStation();
            loveRecordStation.setDataFromIntent(intent);
            return loveRecordStation;
        }

        /**
         * This builds the main record station from code. It shares the scheme value with the route
         * above but uses its own path and activity.
         */
        public static BaseStation createRecordLoveMainStation() {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.set(MODULE_NAME, SCHEME_RECORDLOVEMAIN, PATH_RECORDLOVEMAIN[0], ACTIVITY_RECORDLOVEMAIN);
            return loveRecordMainStation;
        }

        static BaseStation createRecordLoveMainStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.set(MODULE_NAME, SCHEME_RECORDLOVEMAIN, path, ACTIVITY_RECORDLOVEMAIN);
            loveRecordMainStation.setDataFromUri(uri, uriParamsParser);
            return loveRecordMainStation;
        }

        public static BaseStation getRecordLoveMainStation(Intent intent) {
            BaseStation loveRecordMainStation = new BaseStation();
            loveRecordMainStation.setDataFromIntent(intent);
            return loveRecordMainStation;
        }
    }

    /**
     * This is a single-route group for the couple location map. It keeps scheme, path and activity
     * in constants, as Record does.
     */
    public static class CoupleLocation {

        public static String MODULE_NAME = "CoupleLocation";
        public static final String SCHEME_COUPLELOCATION = "ixvirio://";
        public static final String[] PATH_COUPLELOCATION = {
                "ixvirio.map",
        };
        public static final String ACTIVITY_COUPLELOCATION = "com.ixvirio.app.presentation.couplelocation.view.activity.CoupleLocationActivity";


        /**
         * This builds the map station from code with the first path and no parameters.
         */
        public static BaseStation createCoupleLocationStation() {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.set(MODULE_NAME, SCHEME_COUPLELOCATION, PATH_COUPLELOCATION[0], ACTIVITY_COUPLELOCATION);
            return coupleLocationStation;
        }

        /**
         * This uses the caller's path and reads the map's parameters from the URI with the given
         * parser.
         */
        static BaseStation createCoupleLocationStation(Uri uri, String path, UriParamsParser uriParamsParser) {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.set(MODULE_NAME, SCHEME_COUPLELOCATION, path, ACTIVITY_COUPLELOCATION);
            coupleLocationStation.setDataFromUri(uri, uriParamsParser);
            return coupleLocationStation;
        }

        /**
         * This reads only intent data. The result carries no module, scheme, path or activity from
         * this method.
         */
        public static BaseStation getCoupleLocationStation(Intent intent) {
            BaseStation coupleLocationStation = new BaseStation();
            coupleLocationStation.setDataFromIntent(intent);
            return coupleLocationStation;
        }
    }

    /**
     * This group holds only a module name. No paths or station factories are defined for it.
     */
    public static class Ads {

        public static String MODULE_NAME = "Ads";
    }
}
