package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.home.HomeIconSortStation;
import com.dorrotro.common.router.home.HomeNewsListStation;
import com.dorrotro.common.router.home.HomeReplyListStation;
import com.dorrotro.common.router.home.NewsDetailStation;
import com.dorrotro.common.router.home.SettingAvatarPreviewActivityStation;
import com.dorrotro.common.router.home.TrackDetailStation;
import com.dorrotro.common.router.home.TransactionRecordsStation;
import com.dorrotro.common.router.home.VideoPreviewStation;
import com.dorrotro.common.router.home.YiQiTingActivityStation;
import com.dorrotro.common.router.party.PartyRoomFansActivityStation;
import com.dorrotro.common.router.party.PartyRoomPeopleActivityStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Static entry point for routes, grouped by module in nested classes. Each route has up to three
 * factories: a public no-argument create for outgoing navigation on the default path, a
 * package-private create that takes a Uri for an incoming link, and a get that takes an Intent to
 * rebuild the station inside the target activity.
 */
public class Router {





    public static class Home {
        /**
         * This is not final. Every create method reads it at call time, so reassigning it changes
         * the module name of all stations built afterwards in this class.
         */
        public static String MODULE_NAME = "Home";
        /**
         * The no-argument creator takes the first element of each PATH_ array as its path. Only
         * the array reference is final, so writing to index 0 changes the path of every station
         * built after that.
         */
        public static final String[] PATH_THEME = {"ixvirio.home.Theme"};
        public static final String[] PATH_TRACKDETAIL = {"ixvirio.home.TrackDetail"};
        public static final String[] PATH_NEWSDETAIL = {"ixvirio.home.NewsDetail"};
        public static final String[] PATH_HOMEREPLYLIST = {"ixvirio.home.HomeReplyList"};
        public static final String[] PATH_HOMENEWSLIST = {"ixvirio.home.homenewslist"};
        /**
         * Unlike the dotted paths in this class, this one begins with a slash. The creator passes
         * it to set exactly as written.
         */
        public static final String[] PATH_VIDEOPREVIEW = {"/router/video"};
        public static final String[] PATH_HOMEICONSORT = {"ixvirio.home.IconSort"};
        public static final String[] PATH_TRANSACTIONRECORDS = {"ixvirio.trans"};
        public static final String[] PATH_YIQITINGACTIVITY = {"ixvirio.listen"};

        /**
         * This station is only read here. Home has no PATH_ constant or create method for it, so
         * this class cannot build it for outgoing navigation.
         */
        public static SettingAvatarPreviewActivityStation getSettingAvatarPreviewActivityStation(Intent intent){
                SettingAvatarPreviewActivityStation baseStation = new SettingAvatarPreviewActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Builds an outgoing Theme station on the default path. No URI parameters are parsed. It
         * returns a plain BaseStation, so there are no route-specific setters.
         */
        public static BaseStation createThemeStation(){
                BaseStation baseStation = new BaseStation();
                String scheme = "ixvirio://";
                String path = PATH_THEME[0];
                // The destination is a fully qualified class name held as a string, so the
                // compiler does not check it. Renaming or moving the activity means updating both
                // Theme create overloads, which repeat the same literal. It sits in a settings
                // package although the route is registered under the Home module.
                String destination = "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Package-private overload for a link being resolved. The path is whatever the caller
         * matched, not necessarily PATH_THEME[0], so any further entry added to PATH_THEME can
         * arrive here. set runs before setDataFromUri, so the station already holds module,
         * scheme, path and destination when the URI parameters are read into it.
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
         * Receiving side of the Theme route. set is never called here, so the returned station
         * holds only what setDataFromIntent takes from the intent. This method does not fill in
         * module, scheme, path or destination.
         */
        public static BaseStation getThemeStation(Intent intent){
                BaseStation baseStation = new BaseStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Outgoing TrackDetail station on PATH_TRACKDETAIL[0]. Its destination literal must match
         * the one in the Uri overload below.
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
         * Same order as the Theme overload: set first, then parameters from the Uri. The path
         * comes from the caller.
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
         * Receiving side. Only intent data is loaded, and set is not called.
         */
        public static TrackDetailStation getTrackDetailStation(Intent intent){
                TrackDetailStation baseStation = new TrackDetailStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static NewsDetailStation createNewsDetailStation(){
                NewsDetailStation baseStation = new NewsDetailStation();
                String scheme = "ixvirio://";
                String path = PATH_NEWSDETAIL[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, and the destination is repeated from the no-argument creator. Keep
         * the two in step.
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
         * Rebuilds the NewsDetail station from the intent that opened the activity. set is not
         * called.
         */
        public static NewsDetailStation getNewsDetailStation(Intent intent){
                NewsDetailStation baseStation = new NewsDetailStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static HomeReplyListStation createHomeReplyListStation(){
                HomeReplyListStation baseStation = new HomeReplyListStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMEREPLYLIST[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static HomeReplyListStation getHomeReplyListStation(Intent intent){
                HomeReplyListStation baseStation = new HomeReplyListStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static HomeNewsListStation createHomeNewsListStation(){
                HomeNewsListStation baseStation = new HomeNewsListStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMENEWSLIST[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static HomeNewsListStation getHomeNewsListStation(Intent intent){
                HomeNewsListStation baseStation = new HomeNewsListStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * The destination lives in a singleton package, unlike the other Home activities. The
         * string must change with the class.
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
         * Path from the caller, which may differ from "/router/video" if more entries are added to
         * the array.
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
         * Receiving side. Only intent data is loaded.
         */
        public static VideoPreviewStation getVideoPreviewStation(Intent intent){
                VideoPreviewStation baseStation = new VideoPreviewStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static HomeIconSortStation createHomeIconSortStation(){
                HomeIconSortStation baseStation = new HomeIconSortStation();
                String scheme = "ixvirio://";
                String path = PATH_HOMEICONSORT[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.HomeIconSortActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static HomeIconSortStation getHomeIconSortStation(Intent intent){
                HomeIconSortStation baseStation = new HomeIconSortStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static TransactionRecordsStation createTransactionRecordsStation(){
                TransactionRecordsStation baseStation = new TransactionRecordsStation();
                String scheme = "ixvirio://";
                String path = PATH_TRANSACTIONRECORDS[0];
                String destination = "com.ixvirio.app.presentation.home.view.activity.TransactionRecordsActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static TransactionRecordsStation getTransactionRecordsStation(Intent intent){
                TransactionRecordsStation baseStation = new TransactionRecordsStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        public static YiQiTingActivityStation createYiQiTingActivityStation(){
                YiQiTingActivityStation baseStation = new YiQiTingActivityStation();
                String scheme = "ixvirio://";
                String path = PATH_YIQITINGACTIVITY[0];
                String destination = "com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                return baseStation;
        }

        /**
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static YiQiTingActivityStation getYiQiTingActivityStation(Intent intent){
                YiQiTingActivityStation baseStation = new YiQiTingActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

    }


    /**
     * Party module routes. The factory methods repeat the scheme and destination literals instead
     * of reading the SCHEME_ and ACTIVITY_ constants, so changing a constant does not change what
     * a station is built with. Both must be edited together.
     */
    public static class Party {
        /**
         * This is not final, and it is read at call time by every Party factory.
         */
        public static String MODULE_NAME = "Party";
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
        public static final String ACTIVITY_TEENAGERMODEACTIVITY = "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity";
        public static final String SCHEME_TEENAGERMODEEDITACTIVITY = "ixvirio://";
        public static final String ACTIVITY_TEENAGERMODEEDITACTIVITY = "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeEditActivity";
        public static final String SCHEME_SCOREMALL = "ixvirio://";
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
        public static final String[] PATH_PARTYROOMFANSACTIVITY = {"ixvirio.party.room.fans"};
        public static final String[] PATH_PARTYROOMPEOPLEACTIVITY = {"ixvirio.party.room.people"};
        public static final String[] PATH_PARTYROOMACTIVITY = {"ixvirio.party.room"};
        public static final String[] PATH_PARTYCREATEROOMACTIVITY = {"ixvirio.party.create"};
        public static final String[] PATH_PARTYLABELACTIVITY = {"ixvirio.party.label"};
        public static final String[] PATH_PARTYSELECTROOMNUMACTIVITY = {"ixvirio.party.create.pro"};
        public static final String[] PATH_PARTYROOMSETTINGSACTIVITY = {"ixvirio.party.room.setting"};
        /**
         * These paths use the slash form rather than the dotted form. Each is passed to set as
         * written.
         */
        public static final String[] PATH_PARTYROOMUPDATENAMEACTIVITY = {"/router/room/update/name"};
        public static final String[] PATH_PARTYROOMUPDATENOTICEACTIVITY = {"/router/room/update/notice"};
        public static final String[] PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY = {"/router/room/update/background"};
        public static final String[] PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY = {"/router/room/update/intimate.seat"};
        public static final String[] PATH_PARTYROOMUPDATEPASSWORDACTIVITY = {"/router/room/update/password"};
        public static final String[] PATH_PARTYROOMUPDATEADMINSACTIVITY = {"/router/room/update/admins"};
        public static final String[] PATH_PARTYROOMUPDATEBLACKLISTACTIVITY = {"/router/room/update/black.list"};
        public static final String[] PATH_PARTYROOMADDADMINSACTIVITY = {"/router/room/update/admins.add"};
        public static final String[] PATH_PARTYMUSICSONGACTIVITY = {"/router/room/music/request.songs"};
        public static final String[] PATH_PARTYMUSICSONGSEARCHACTIVITY = {"/router/room/music/search.songs"};
        public static final String[] PATH_TEENAGERMODEACTIVITY = {"ixvirio.party.teenager.mode"};
        public static final String[] PATH_TEENAGERMODEEDITACTIVITY = {"/router/teenager/edit"};
        public static final String[] PATH_SCOREMALL = {"ixvirio.party.shop"};
        public static final String[] PATH_SCORERECORD = {"ixvirio.party.shop.record"};
        public static final String[] PATH_SCOREPRODUCTDETAIL = {"ixvirio.party.shop.detail"};

        /**
         * Outgoing station for the party home page on PATH_HOMEPARTYACTIVITY[0]. It returns a
         * plain BaseStation with no route-specific setters.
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
         * Path from the caller, then URI parameters parsed after set. The destination matches
         * ACTIVITY_HOMEPARTYACTIVITY only as long as both literals stay equal.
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
         * Receiving side. Only intent data is loaded, and set is not called.
         */
        public static BaseStation getHomePartyActivityStation(Intent intent){
                BaseStation baseStation = new BaseStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * The destination is the NewPartyRoomFansActivity class, which is the same string as
         * ACTIVITY_PARTYROOMFANSACTIVITY.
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
         * Path from the caller, then URI parameters parsed after set.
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
         * Receiving side. Only intent data is loaded.
         */
        public static PartyRoomFansActivityStation getPartyRoomFansActivityStation(Intent intent){
                PartyRoomFansActivityStation baseStation = new PartyRoomFansActivityStation();
                baseStation.setDataFromIntent(intent);
                return baseStation;
        }

        /**
         * Outgoing station for the room people list on PATH_PARTYROOMPEOPLEACTIVITY[0].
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
         * Path from the caller, then URI parameters parsed after set. There is no matching get
         * method for this route in this class.
         */
        static PartyRoomPeopleActivityStation createPartyRoomPeopleActivityStation(Uri uri, String path, UriParamsParser uriParamsParser){
                PartyRoomPeopleActivityStation baseStation = new PartyRoomPeopleActivityStation();
                String scheme = "ixvirio://";
                String destination = "com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity";
                baseStation.set(MODULE_NAME, scheme, path, destination);
                baseStation.setDataFromUri(uri, uriParamsParser);
                return baseStation;
        }

    }

}
