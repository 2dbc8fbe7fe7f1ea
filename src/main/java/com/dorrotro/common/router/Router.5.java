package com.dorrotro.common.router;

import android.content.Intent;
import android.net.Uri;

import com.dorrotro.common.router.account.AccountStation;
import com.dorrotro.common.router.account.AuthStation;
import com.dorrotro.common.router.account.CheckPasswdStation;
import com.dorrotro.common.router.account.ResetPasswdStation;
import com.dorrotro.common.router.anniversary.AddAnniversaryActivityStation;
import com.dorrotro.common.router.anniversary.AnniversaryChangeBackgroundStation;
import com.dorrotro.common.router.anniversary.AnniversaryDetailStation;
import com.dorrotro.common.router.anniversary.AnniversaryRepeatStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Groups route constants and station factories by feature module. Each route gets three static
 * methods: create...() built from constants, a package-private create...(Uri, String,
 * UriParamsParser) built from an incoming URI, and get...(Intent) that reads a station back out of
 * an Intent.
 */
public class Router {

    public static class Account {

        /**
         * Not final, so every station factory in Account uses whatever value this field holds at
         * the moment it is called.
         */
        public static String MODULE_NAME = "Account";

        /**
         * Each SCHEME_, PATH_ and ACTIVITY_ group feeds one trio of factories below. Every scheme
         * in this class is the same string.
         */
        public static final String SCHEME_ACCOUNT = "ixvirio://";
        public static final String[] PATH_ACCOUNT = {"/router/account"};
        /**
         * Target activities are named by fully qualified class-name strings rather than class
         * references. If an activity is renamed or moved, the compiler will not catch it, and the
         * string must be updated by hand.
         */
        public static final String ACTIVITY_ACCOUNT = "com.dorrotro.feature.account.view.activity.AccountActivity";
        public static final String SCHEME_ONELOGIN = "ixvirio://";
        public static final String[] PATH_ONELOGIN = {"/router/onelogin"};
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
        public static final String ACTIVITY_RESETBYEMAIL = "com.dorrotro.feature.account.view.activity.RestByEmailActivity";
        public static final String SCHEME_AUTH = "ixvirio://";
        public static final String[] PATH_AUTH = {"/router/auth"};
        public static final String ACTIVITY_AUTH = "com.dorrotro.feature.account.view.activity.AuthActivity";
        public static final String SCHEME_LOGOFF = "ixvirio://";
        public static final String[] PATH_LOGOFF = {"/router/logoff"};
        public static final String ACTIVITY_LOGOFF = "com.dorrotro.feature.account.view.activity.LogoffActivity";
        public static final String SCHEME_PHONELOGIN = "ixvirio://";
        public static final String[] PATH_PHONELOGIN = {"/router/logoff/phonelogin"};
        public static final String ACTIVITY_PHONELOGIN = "com.dorrotro.feature.account.view.activity.PhoneLoginActivity";
        public static final String SCHEME_PWDLOGIN = "ixvirio://";
        public static final String[] PATH_PWDLOGIN = {"/router/logoff/phonelogin"};
        public static final String ACTIVITY_PWDLOGIN = "com.dorrotro.feature.account.view.activity.PwdLoginActivity";

        /**
         * Builds an outgoing route from constants only and uses the first entry of PATH_ACCOUNT.
         * No factory here reads any later entry of a PATH_ array.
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
         * Unlike both create methods, this never calls set. The station holds only what
         * setDataFromIntent reads from the Intent, so its module, scheme, path and activity come
         * from there or stay unset.
         */
        public static AccountStation getAccountStation(Intent i) {
            AccountStation station = new AccountStation();
            station.setDataFromIntent(i);
            return station;
        }

        /**
         * Routes without a station subclass of their own use BaseStation. The URI and Intent
         * variants follow the same pattern as the AccountStation methods above.
         */
        public static BaseStation createOneLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ONELOGIN, PATH_ONELOGIN[0], ACTIVITY_ONELOGIN);
            return station;
        }

        static BaseStation createOneLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ONELOGIN, scheme, ACTIVITY_ONELOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getOneLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createLogoutStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOUT, PATH_LOGOUT[0], ACTIVITY_LOGOUT);
            return station;
        }

        static BaseStation createLogoutStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOUT, scheme, ACTIVITY_LOGOUT);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getLogoutStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static CheckPasswdStation createCheckPasswdStation() {
            CheckPasswdStation station = new CheckPasswdStation();
            station.set(MODULE_NAME, SCHEME_CHECKPASSWD, PATH_CHECKPASSWD[0], ACTIVITY_CHECKPASSWD);
            return station;
        }

        static CheckPasswdStation createCheckPasswdStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            CheckPasswdStation station = new CheckPasswdStation();
            station.set(MODULE_NAME, SCHEME_CHECKPASSWD, scheme, ACTIVITY_CHECKPASSWD);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static CheckPasswdStation getCheckPasswdStation(Intent i) {
            CheckPasswdStation station = new CheckPasswdStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static ResetPasswdStation createResetPasswdStation() {
            ResetPasswdStation station = new ResetPasswdStation();
            station.set(MODULE_NAME, SCHEME_RESETPASSWD, PATH_RESETPASSWD[0], ACTIVITY_RESETPASSWD);
            return station;
        }

        static ResetPasswdStation createResetPasswdStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            ResetPasswdStation station = new ResetPasswdStation();
            station.set(MODULE_NAME, SCHEME_RESETPASSWD, scheme, ACTIVITY_RESETPASSWD);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static ResetPasswdStation getResetPasswdStation(Intent i) {
            ResetPasswdStation station = new ResetPasswdStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createUpdateNicknameStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_UPDATENICKNAME, PATH_UPDATENICKNAME[0], ACTIVITY_UPDATENICKNAME);
            return station;
        }

        static BaseStation createUpdateNicknameStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_UPDATENICKNAME, scheme, ACTIVITY_UPDATENICKNAME);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getUpdateNicknameStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createResetByEmailStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_RESETBYEMAIL, PATH_RESETBYEMAIL[0], ACTIVITY_RESETBYEMAIL);
            return station;
        }

        static BaseStation createResetByEmailStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_RESETBYEMAIL, scheme, ACTIVITY_RESETBYEMAIL);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getResetByEmailStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static AuthStation createAuthStation() {
            AuthStation station = new AuthStation();
            station.set(MODULE_NAME, SCHEME_AUTH, PATH_AUTH[0], ACTIVITY_AUTH);
            return station;
        }

        static AuthStation createAuthStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AuthStation station = new AuthStation();
            station.set(MODULE_NAME, SCHEME_AUTH, scheme, ACTIVITY_AUTH);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static AuthStation getAuthStation(Intent i) {
            AuthStation station = new AuthStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createLogoffStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOFF, PATH_LOGOFF[0], ACTIVITY_LOGOFF);
            return station;
        }

        static BaseStation createLogoffStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_LOGOFF, scheme, ACTIVITY_LOGOFF);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getLogoffStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createPhoneLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHONELOGIN, PATH_PHONELOGIN[0], ACTIVITY_PHONELOGIN);
            return station;
        }

        static BaseStation createPhoneLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PHONELOGIN, scheme, ACTIVITY_PHONELOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getPhoneLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static BaseStation createPwdLoginStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PWDLOGIN, PATH_PWDLOGIN[0], ACTIVITY_PWDLOGIN);
            return station;
        }

        static BaseStation createPwdLoginStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_PWDLOGIN, scheme, ACTIVITY_PWDLOGIN);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static BaseStation getPwdLoginStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }
    }

    /**
     * Holds only activity class names. There is no module name, scheme, path or factory here, so
     * nothing in this class builds a station for these screens.
     */
    public static class Home{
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
    }

    /**
     * Five anniversary routes, built with the same three-factory pattern as Account. Each uses
     * either BaseStation or its own anniversary station type.
     */
    public static class Anniversary {
        /**
         * Not final, like Account.MODULE_NAME, and read by every Anniversary factory when it is
         * called. Stations built here carry "Anniversary" as their module, not "Account".
         */
        public static String MODULE_NAME = "Anniversary";

        public static final String SCHEME_ANNIVERSARY = "ixvirio://";
        /**
         * Paths in this class are dotted names with no leading slash, unlike the "/router/..."
         * paths in Account. Code that compares paths across modules must not assume either form.
         */
        public static final String[] PATH_ANNIVERSARY = {"ixvirio.anniversary"};
        public static final String ACTIVITY_ANNIVERSARY = "com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity";
        public static final String SCHEME_ANNIVERSARYREPEAT = "ixvirio://";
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


        public static BaseStation createAnniversaryStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARY, PATH_ANNIVERSARY[0], ACTIVITY_ANNIVERSARY);
            return station;
        }

        /**
         * Same argument layout as the Account URI factories: the scheme argument fills the path
         * slot, and set runs before setDataFromUri.
         */
        static BaseStation createAnniversaryStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARY, scheme, ACTIVITY_ANNIVERSARY);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        /**
         * Does not call set. As with the Account get...(Intent) methods, everything comes from
         * setDataFromIntent.
         */
        public static BaseStation getAnniversaryStation(Intent i) {
            BaseStation station = new BaseStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static AnniversaryRepeatStation createAnniversaryRepeatStation() {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYREPEAT, PATH_ANNIVERSARYREPEAT[0], ACTIVITY_ANNIVERSARYREPEAT);
            return station;
        }

        static AnniversaryRepeatStation createAnniversaryRepeatStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYREPEAT, scheme, ACTIVITY_ANNIVERSARYREPEAT);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static AnniversaryRepeatStation getAnniversaryRepeatStation(Intent i) {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static AnniversaryDetailStation createAnniversaryDetailStation() {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYDETAIL, PATH_ANNIVERSARYDETAIL[0], ACTIVITY_ANNIVERSARYDETAIL);
            return station;
        }

        static AnniversaryDetailStation createAnniversaryDetailStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYDETAIL, scheme, ACTIVITY_ANNIVERSARYDETAIL);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static AnniversaryDetailStation getAnniversaryDetailStation(Intent i) {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static AddAnniversaryActivityStation createAddAnniversaryActivityStation() {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, SCHEME_ADDANNIVERSARYACTIVITY, PATH_ADDANNIVERSARYACTIVITY[0], ACTIVITY_ADDANNIVERSARYACTIVITY);
            return station;
        }

        static AddAnniversaryActivityStation createAddAnniversaryActivityStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.set(MODULE_NAME, SCHEME_ADDANNIVERSARYACTIVITY, scheme, ACTIVITY_ADDANNIVERSARYACTIVITY);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static AddAnniversaryActivityStation getAddAnniversaryActivityStation(Intent i) {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.setDataFromIntent(i);
            return station;
        }

        public static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation() {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYCHANGEBACKGROUND, PATH_ANNIVERSARYCHANGEBACKGROUND[0], ACTIVITY_ANNIVERSARYCHANGEBACKGROUND);
            return station;
        }

        static AnniversaryChangeBackgroundStation createAnniversaryChangeBackgroundStation(Uri uri, String scheme , UriParamsParser uriParamsParser) {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.set(MODULE_NAME, SCHEME_ANNIVERSARYCHANGEBACKGROUND, scheme, ACTIVITY_ANNIVERSARYCHANGEBACKGROUND);
            station.setDataFromUri(uri, uriParamsParser);
            return station;
        }

        public static AnniversaryChangeBackgroundStation getAnniversaryChangeBackgroundStation(Intent i) {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.setDataFromIntent(i);
            return station;
        }
    }
}
