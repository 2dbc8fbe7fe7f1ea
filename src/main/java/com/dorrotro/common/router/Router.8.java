package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;
import com.dorrotro.common.router.party.PartyLabelActivityStation;
import com.dorrotro.common.router.party.PartyMusicSongActivityStation;
import com.dorrotro.common.router.party.PartyMusicSongSearchActivityStation;
import com.dorrotro.common.router.party.PartyRoomActivityStation;
import com.dorrotro.common.router.party.PartyRoomAddAdminsActivityStation;
import com.dorrotro.common.router.party.PartyRoomPeopleActivityStation;
import com.dorrotro.common.router.party.PartyRoomSettingsActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateAdminsActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateBackgroundActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateBlackListActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateIntimateSeatActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateNameActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdateNoticeActivityStation;
import com.dorrotro.common.router.party.PartyRoomUpdatePasswordActivityStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Each destination gets three factories: a no-arg create for outgoing navigation, a
 * package-private create that parses an incoming Uri, and a get that reads a received Intent.
 */
public class Router {
    public static class Party {
        /**
         * This field is not final. Assigning it changes the module of every station created after
         * the assignment. Stations already built keep the old value.
         */
        public static String MODULE_NAME = "Party";

        /**
         * Each path is a one-element array, and only element 0 is read here. The array reference
         * is final but its elements are writable, so storing into [0] changes the path of every
         * later no-arg create.
         */
        public static final String[] PATH_PARTYROOMACTIVITY = new String[]{"ixvirio.party.room"};
        public static final String[] PATH_PARTYCREATEROOMACTIVITY = new String[]{"ixvirio.party.create"};
        public static final String[] PATH_PARTYLABELACTIVITY = new String[]{"ixvirio.party.label"};
        /**
         * This value starts with the create-room path plus ".pro", but it is a separate
         * destination that opens PartySelectRoomNumActivity.
         */
        public static final String[] PATH_PARTYSELECTROOMNUMACTIVITY = new String[]{"ixvirio.party.create.pro"};

        //派对房设置
        public static final String[] PATH_PARTYROOMSETTINGSACTIVITY = new String[]{"ixvirio.party.room.setting"};
        public static final String[] PATH_PARTYROOMUPDATENAMEACTIVITY = new String[]{"/router/room/update/name"};
        public static final String[] PATH_PARTYROOMUPDATENOTICEACTIVITY = new String[]{"/router/room/update/notice"};
        public static final String[] PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY = new String[]{"/router/room/update/background"};
        public static final String[] PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY = new String[]{"/router/room/update/intimate.seat"};
        public static final String[] PATH_PARTYROOMUPDATEPASSWORDACTIVITY = new String[]{"/router/room/update/password"};
        public static final String[] PATH_PARTYROOMUPDATEADMINSACTIVITY = new String[]{"/router/room/update/admins"};
        public static final String[] PATH_PARTYROOMUPDATEBLACKLISTACTIVITY = new String[]{"/router/room/update/black.list"};
        /**
         * This shares the "admins" stem with the update-admins path, but it opens a different
         * activity. Keep the two strings distinct.
         */
        public static final String[] PATH_PARTYROOMADDADMINSACTIVITY = new String[]{"/router/room/update/admins.add"};


        //派对房歌曲
        public static final String[] PATH_PARTYMUSICSONGACTIVITY = new String[]{"/router/room/music/request.songs"};
        /**
         * This sits beside request.songs under the same "/router/room/music/" prefix and opens the
         * search activity instead.
         */
        public static final String[] PATH_PARTYMUSICSONGSEARCHACTIVITY = new String[]{"/router/room/music/search.songs"};

        //青少年模式
        public static final String[] PATH_TEENAGERMODEACTIVITY = new String[]{"ixvirio.party.teenager.mode"};

        /**
         * Only the Intent reader is defined for this destination. It copies the Intent's data into
         * a fresh station and never calls set.
         */
        public static PartyRoomPeopleActivityStation getPartyRoomPeopleActivityStation(Intent intent) {
            PartyRoomPeopleActivityStation station = new PartyRoomPeopleActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Sets the route only. Parameters are left for the caller to fill before navigating.
         */
        public static PartyRoomActivityStation createPartyRoomActivityStation() {
            PartyRoomActivityStation station = new PartyRoomActivityStation();
            // The target activity is named by a string, so the compiler does not check it.
            // Renaming or moving the activity must be mirrored here and in the Uri variant below.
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
         * This reads the Intent into a new station without calling set. Whatever the route fields
         * hold afterwards depends on setDataFromIntent alone.
         */
        public static PartyRoomActivityStation getPartyRoomActivityStation(Intent intent) {
            PartyRoomActivityStation station = new PartyRoomActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * A plain BaseStation is used here because this destination has no station type of its
         * own. Only base station data can be carried.
         */
        public static BaseStation createPartyCreateRoomActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYCREATEROOMACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartyCreateRoomActivity");
            return station;
        }

        /**
         * Like the other Uri variants, this uses the caller's path rather than
         * PATH_PARTYCREATEROOMACTIVITY[0].
         */
        static BaseStation createPartyCreateRoomActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartyCreateRoomActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * This returns a BaseStation, so callers get only the base data read from the Intent.
         */
        public static BaseStation getPartyCreateRoomActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PartyLabelActivityStation createPartyLabelActivityStation() {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYLABELACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartyLabelActivity");
            return station;
        }

        /**
         * The class string must stay identical to the one in the no-arg factory above, or the two
         * entry points would open different activities.
         */
        static PartyLabelActivityStation createPartyLabelActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartyLabelActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyLabelActivityStation getPartyLabelActivityStation(Intent intent) {
            PartyLabelActivityStation station = new PartyLabelActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * This is a plain BaseStation, as with create-room. The destination has no typed
         * parameters here.
         */
        public static BaseStation createPartySelectRoomNumActivityStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYSELECTROOMNUMACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.PartySelectRoomNumActivity");
            return station;
        }

        /**
         * The path is supplied by the caller; PATH_PARTYSELECTROOMNUMACTIVITY is not consulted.
         */
        static BaseStation createPartySelectRoomNumActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.PartySelectRoomNumActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation getPartySelectRoomNumActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }
        //======派对房设置模块==================/

        public static PartyRoomSettingsActivityStation createPartyRoomSettingsActivityStation() {
            // Activities in the settings group are named under the ".settings" subpackage. Each
            // class string in this group must carry that segment.
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMSETTINGSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomSettingsActivity");
            return station;
        }

        /**
         * The path comes from the caller, and the Uri is parsed after the route is set, as in
         * every Uri variant.
         */
        static PartyRoomSettingsActivityStation createPartyRoomSettingsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomSettingsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomSettingsActivityStation getPartyRoomSettingsActivityStation(Intent intent) {
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Name, notice, background, intimate-seat, password, admins, black-list and add-admins all
         * follow the same three-factory pattern. Only the path constant, station type and class
         * string differ.
         */
        public static PartyRoomUpdateNameActivityStation createPartyRoomUpdateNameActivityStation() {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATENAMEACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNameActivity");
            return station;
        }

        /**
         * The class string here must match the no-arg factory's string exactly.
         */
        static PartyRoomUpdateNameActivityStation createPartyRoomUpdateNameActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNameActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateNameActivityStation getPartyRoomUpdateNameActivityStation(Intent intent) {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static PartyRoomUpdateNoticeActivityStation createPartyRoomUpdateNoticeActivityStation() {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATENOTICEACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNoticeActivity");
            return station;
        }

        static PartyRoomUpdateNoticeActivityStation createPartyRoomUpdateNoticeActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateNoticeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateNoticeActivityStation getPartyRoomUpdateNoticeActivityStation(Intent intent) {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PartyRoomUpdateBackgroundActivityStation createPartyRoomUpdateBackgroundActivityStation() {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEBACKGROUNDACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBackgroundActivity");
            return station;
        }

        static PartyRoomUpdateBackgroundActivityStation createPartyRoomUpdateBackgroundActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBackgroundActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateBackgroundActivityStation getPartyRoomUpdateBackgroundActivityStation(Intent intent) {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        public static PartyRoomUpdateIntimateSeatActivityStation createPartyRoomUpdateIntimateSeatActivityStation() {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEINTIMATESEATACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateIntimateSeatActivity");
            return station;
        }

        static PartyRoomUpdateIntimateSeatActivityStation createPartyRoomUpdateIntimateSeatActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateIntimateSeatActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateIntimateSeatActivityStation getPartyRoomUpdateIntimateSeatActivityStation(Intent intent) {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }


        /**
         * The route is set here without any password data. Any value must be placed on the
         * returned station by the caller.
         */
        public static PartyRoomUpdatePasswordActivityStation createPartyRoomUpdatePasswordActivityStation() {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEPASSWORDACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdatePasswordActivity");
            return station;
        }

        static PartyRoomUpdatePasswordActivityStation createPartyRoomUpdatePasswordActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdatePasswordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdatePasswordActivityStation getPartyRoomUpdatePasswordActivityStation(Intent intent) {
            PartyRoomUpdatePasswordActivityStation station = new PartyRoomUpdatePasswordActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PartyRoomUpdateAdminsActivityStation createPartyRoomUpdateAdminsActivityStation() {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEADMINSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateAdminsActivity");
            return station;
        }

        static PartyRoomUpdateAdminsActivityStation createPartyRoomUpdateAdminsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateAdminsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateAdminsActivityStation getPartyRoomUpdateAdminsActivityStation(Intent intent) {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PartyRoomUpdateBlackListActivityStation createPartyRoomUpdateBlackListActivityStation() {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMUPDATEBLACKLISTACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBlackListActivity");
            return station;
        }

        static PartyRoomUpdateBlackListActivityStation createPartyRoomUpdateBlackListActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomUpdateBlackListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomUpdateBlackListActivityStation getPartyRoomUpdateBlackListActivityStation(Intent intent) {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * The path constant is PATH_PARTYROOMADDADMINSACTIVITY, not the update-admins one. The two
         * activities differ only by "Add" versus "Update" in the class string.
         */
        public static PartyRoomAddAdminsActivityStation createPartyRoomAddAdminsActivityStation() {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYROOMADDADMINSACTIVITY[0], "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomAddAdminsActivity");
            return station;
        }

        static PartyRoomAddAdminsActivityStation createPartyRoomAddAdminsActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.activity.settings.PartyRoomAddAdminsActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyRoomAddAdminsActivityStation getPartyRoomAddAdminsActivityStation(Intent intent) {
            PartyRoomAddAdminsActivityStation station = new PartyRoomAddAdminsActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //======派对房歌曲模块 ============/
        public static PartyMusicSongActivityStation createPartyMusicSongActivityStation() {
            // Music activities are named under the ".music.activity" package, not "party.activity"
            // like the room screens.
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYMUSICSONGACTIVITY[0], "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongActivity");
            return station;
        }

        static PartyMusicSongActivityStation createPartyMusicSongActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyMusicSongActivityStation getPartyMusicSongActivityStation(Intent intent) {
            PartyMusicSongActivityStation station = new PartyMusicSongActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //======歌曲搜索模块 ============/
        public static PartyMusicSongSearchActivityStation createPartyMusicSongSearchActivityStation() {
            // The search path and the song-list path share a prefix. Check that the constant used
            // here is the search one when editing.
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PARTYMUSICSONGSEARCHACTIVITY[0], "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongSearchActivity");
            return station;
        }

        static PartyMusicSongSearchActivityStation createPartyMusicSongSearchActivityStation(Uri uri, String path, UriParamsParser parser) {
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.music.activity.PartyMusicSongSearchActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PartyMusicSongSearchActivityStation getPartyMusicSongSearchActivityStation(Intent intent) {
            PartyMusicSongSearchActivityStation station = new PartyMusicSongSearchActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        //==============teenager mode==========/

        public static BaseStation createTeenagerModeActivityStation() {
            // The teenager-mode activity is named under "party.teenager", without an "activity"
            // segment. It uses a plain BaseStation.
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_TEENAGERMODEACTIVITY[0], "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity");
            return station;
        }

        /**
         * The caller-supplied path is used unchanged; PATH_TEENAGERMODEACTIVITY is not read here.
         */
        static BaseStation createTeenagerModeActivityStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME,"ixvirio://", path, "com.ixvirio.app.presentation.home.party.teenager.TeenagerModeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * This returns a BaseStation built only from the Intent's data, as with the other
         * BaseStation destinations.
         */
        public static BaseStation getTeenagerModeActivityStation(Intent intent) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(intent);
            return station;
        }

    }
}
