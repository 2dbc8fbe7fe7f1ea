package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;
import com.ixvirio.router.home.AdStation;
import com.ixvirio.router.home.HomeReplyListStation;
import com.ixvirio.router.home.HomeStation;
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
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * Groups path constants and station factories by module. Only the Home module is declared in this
 * class.
 */
public class Router {

    /**
     * Path constants of the home module and the factory methods that create and
     * read the stations for each home screen.
     */
    public static class Home {
        /**
         * Not final. Every factory below reads this field at the moment it is called. Assigning a
         * new value changes the module name of stations created afterwards, but not of stations
         * already built.
         */
        public static String MODULE_NAME = "Home";
        /**
         * Each path array holds exactly one entry, and the no-argument factories read only element
         * 0. The array reference is final, but its element can still be reassigned.
         */
        public static final String[] PATH_AD = new String[]{"ixvirio.home.ad"};
        public static final String[] PATH_MODEWAKE = new String[]{"ixvirio.home.ModeWake"};
        public static final String[] PATH_PHONEREGISTER = new String[]{"ixvirio.phoneRegister"};
        public static final String[] PATH_PHONEREGISTERVERIFY = new String[]{"ixvirio.phoneRegisterVerify"};
        public static final String[] PATH_RESETPASSWORD = new String[]{"ixvirio.ResetPassword"};
        public static final String[] PATH_RESETPASSWORDBYPHONENUM = new String[]{"ixvirio.ResetPasswordByPhoneNum"};
        public static final String[] PATH_PHONEREGISTERSETTINGPW = new String[]{"ixvirio.PhoneRegisterSettingPW"};
        public static final String[] PATH_MODESLEEP = new String[]{"ixvirio.modeSleep"};
        public static final String[] PATH_LOCKSCREEN = new String[]{"ixvirio.home.LockScreen"};
        public static final String[] PATH_LOCKSETTINGOPEN = new String[]{"ixvirio.home.LockSettingOpen"};
        public static final String[] PATH_LOCKSETTINGCLOSE = new String[]{"ixvirio.home.LockSettingClose"};
        public static final String[] PATH_RESETBYEMAIL = new String[]{"ixvirio.home.ResetByEmail"};
        public static final String[] PATH_SETTINGAVATARPREVIEWACTIVITY = new String[]{"ixvirio.home.SettingAvatarPreview"};
        public static final String[] PATH_SETTINGNAMEORMAIL = new String[]{"ixvirio.home.SettingNameOrMail"};
        public static final String[] PATH_SETTINGPHONEINPUT = new String[]{"ixvirio.home.SettingPhoneInput"};
        public static final String[] PATH_TRACKDETAIL = new String[]{"ixvirio.home.TrackDetail"};
        public static final String[] PATH_SHOPPINGAUTHORIZATION = new String[]{"ixvirio.home.ShoppingAuthorization"};
        public static final String[] PATH_HOMEREPLYLIST = new String[]{"ixvirio.home.HomeReplyList"};

        /**
         * Reads a station on the receiving side. HomeStation has no create method in this class,
         * and set is never called on it. The station holds only what setDataFromIntent takes from
         * the intent.
         */
        public static HomeStation getHomeStation(final Intent intent) {
            HomeStation station = new HomeStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static AdStation createAdStation() {
            AdStation station = new AdStation();
            // The target activity is named by a string, not a class literal, so the compiler does
            // not check it. Renaming or moving the activity means updating this string and the
            // identical one in the Uri overload of the same screen.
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
            // Every Uri factory calls setDataFromUri after set. Keep that order when adding a
            // screen, so the uri data is applied to a station whose module, scheme, path and
            // target are already filled in.
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Builds a fresh station from the intent alone. set is not called, so MODULE_NAME, the
         * scheme and the class string above are not applied by this method.
         */
        public static AdStation getAdStation(final Intent intent) {
            AdStation station = new AdStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * This screen is reachable only through a Uri. It has no path constant and no no-argument
         * factory. It returns a plain BaseStation, so there is no typed getter for it either.
         */
        static BaseStation createNewVersionIntroStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.guide.NewVersionIntroActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * The mode and lock screens use a plain BaseStation. Unlike the typed screens, they have
         * no get...Station(Intent) reader in this class.
         */
        public static BaseStation createModeWakeStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MODEWAKE[0], "com.ixvirio.app.classes.home.mode.ModeWakeActivity");
            return station;
        }

        static BaseStation createModeWakeStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.home.mode.ModeWakeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PhoneRegisterStation createPhoneRegisterStation() {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTER[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity");
            return station;
        }

        static PhoneRegisterStation createPhoneRegisterStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PhoneRegisterStation getPhoneRegisterStation(final Intent intent) {
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PhoneRegisterVerifyStation createPhoneRegisterVerifyStation() {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTERVERIFY[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity");
            return station;
        }

        static PhoneRegisterVerifyStation createPhoneRegisterVerifyStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PhoneRegisterVerifyStation getPhoneRegisterVerifyStation(final Intent intent) {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static ResetPasswordStation createResetPasswordStation() {
            ResetPasswordStation station = new ResetPasswordStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETPASSWORD[0], "com.ixvirio.app.classes.settings.account.ResetPasswordActivity");
            return station;
        }

        static ResetPasswordStation createResetPasswordStation(Uri uri, String path, UriParamsParser parser) {
            ResetPasswordStation station = new ResetPasswordStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetPasswordActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ResetPasswordStation getResetPasswordStation(final Intent intent) {
            ResetPasswordStation station = new ResetPasswordStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static ResetPasswordByPhoneNumStation createResetPasswordByPhoneNumStation() {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETPASSWORDBYPHONENUM[0], "com.ixvirio.app.classes.settings.account.ResetPasswordByPhoneNumActivity");
            return station;
        }

        static ResetPasswordByPhoneNumStation createResetPasswordByPhoneNumStation(Uri uri, String path, UriParamsParser parser) {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetPasswordByPhoneNumActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ResetPasswordByPhoneNumStation getResetPasswordByPhoneNumStation(final Intent intent) {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static PhoneRegisterSettingPWStation createPhoneRegisterSettingPWStation() {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_PHONEREGISTERSETTINGPW[0], "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterSettingPWActivity");
            return station;
        }

        static PhoneRegisterSettingPWStation createPhoneRegisterSettingPWStation(Uri uri, String path, UriParamsParser parser) {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.newRegister.phone.PhoneRegisterSettingPWActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static PhoneRegisterSettingPWStation getPhoneRegisterSettingPWStation(final Intent intent) {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static BaseStation createModeSleepStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_MODESLEEP[0], "com.ixvirio.app.classes.home.mode.ModeSleepActivity");
            return station;
        }

        static BaseStation createModeSleepStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.home.mode.ModeSleepActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation createLockScreenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSCREEN[0], "com.ixvirio.app.classes.lock.LockScreenActivity");
            return station;
        }

        static BaseStation createLockScreenStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockScreenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation createLockSettingOpenStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSETTINGOPEN[0], "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            return station;
        }

        static BaseStation createLockSettingOpenStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockSettingOpenActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static BaseStation createLockSettingCloseStation() {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_LOCKSETTINGCLOSE[0], "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            return station;
        }

        static BaseStation createLockSettingCloseStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.lock.LockSettingCloseActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ResetByEmailStation createResetByEmailStation() {
            ResetByEmailStation station = new ResetByEmailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_RESETBYEMAIL[0], "com.ixvirio.app.classes.settings.account.ResetByEmailActivity");
            return station;
        }

        static ResetByEmailStation createResetByEmailStation(Uri uri, String path, UriParamsParser parser) {
            ResetByEmailStation station = new ResetByEmailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.ResetByEmailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ResetByEmailStation getResetByEmailStation(final Intent intent) {
            ResetByEmailStation station = new ResetByEmailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation() {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGAVATARPREVIEWACTIVITY[0], "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            return station;
        }

        static SettingAvatarPreviewActivityStation createSettingAvatarPreviewActivityStation(Uri uri, String path, UriParamsParser parser) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingAvatarPreviewActivityStation getSettingAvatarPreviewActivityStation(final Intent intent) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static SettingNameOrMailStation createSettingNameOrMailStation() {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGNAMEORMAIL[0], "com.ixvirio.app.classes.settings.account.SettingNameOrMailActivity");
            return station;
        }

        static SettingNameOrMailStation createSettingNameOrMailStation(Uri uri, String path, UriParamsParser parser) {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingNameOrMailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingNameOrMailStation getSettingNameOrMailStation(final Intent intent) {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static SettingPhoneInputStation createSettingPhoneInputStation() {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SETTINGPHONEINPUT[0], "com.ixvirio.app.classes.settings.account.SettingPhoneInputActivity");
            return station;
        }

        static SettingPhoneInputStation createSettingPhoneInputStation(Uri uri, String path, UriParamsParser parser) {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.settings.account.SettingPhoneInputActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static SettingPhoneInputStation getSettingPhoneInputStation(final Intent intent) {
            SettingPhoneInputStation station = new SettingPhoneInputStation();
            station.setDataFromIntent(intent);
            return station;
        }

        /**
         * Like the new version intro screen, the theme screen has only a Uri factory and no path
         * constant.
         */
        static BaseStation createThemeStation(Uri uri, String path, UriParamsParser parser) {
            BaseStation station = new BaseStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.settings.view.activity.ThemeActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Both auth screens can be created only from a Uri. Each still has a typed getter below
         * for reading its station back from an intent.
         */
        static XeaAuthStation createXeaAuthStation(Uri uri, String path, UriParamsParser parser) {
            XeaAuthStation station = new XeaAuthStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.auth.XeaAuthActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        /**
         * Returns a station type that this class creates only from a Uri, never through a
         * no-argument factory.
         */
        public static XeaAuthStation getXeaAuthStation(final Intent intent) {
            XeaAuthStation station = new XeaAuthStation();
            station.setDataFromIntent(intent);
            return station;
        }

        static XeaBrowserAuthStation createXeaBrowserAuthStation(Uri uri, String path, UriParamsParser parser) {
            XeaBrowserAuthStation station = new XeaBrowserAuthStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.classes.auth.XeaBrowserAuthActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static XeaBrowserAuthStation getXeaBrowserAuthStation(final Intent intent) {
            XeaBrowserAuthStation station = new XeaBrowserAuthStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static TrackDetailStation createTrackDetailStation() {
            TrackDetailStation station = new TrackDetailStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_TRACKDETAIL[0], "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity");
            return station;
        }

        static TrackDetailStation createTrackDetailStation(Uri uri, String path, UriParamsParser parser) {
            TrackDetailStation station = new TrackDetailStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static TrackDetailStation getTrackDetailStation(final Intent intent) {
            TrackDetailStation station = new TrackDetailStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static ShoppingAuthorizationStation createShoppingAuthorizationStation() {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_SHOPPINGAUTHORIZATION[0], "com.ixvirio.app.presentation.shopping.view.activity.ShoppingAuthorizationActivity");
            return station;
        }

        static ShoppingAuthorizationStation createShoppingAuthorizationStation(Uri uri, String path, UriParamsParser parser) {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.shopping.view.activity.ShoppingAuthorizationActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static ShoppingAuthorizationStation getShoppingAuthorizationStation(final Intent intent) {
            ShoppingAuthorizationStation station = new ShoppingAuthorizationStation();
            station.setDataFromIntent(intent);
            return station;
        }

        public static HomeReplyListStation createHomeReplyListStation() {
            HomeReplyListStation station = new HomeReplyListStation();
            station.set(MODULE_NAME, "ixvirio://", PATH_HOMEREPLYLIST[0], "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity");
            return station;
        }

        static HomeReplyListStation createHomeReplyListStation(Uri uri, String path, UriParamsParser parser) {
            HomeReplyListStation station = new HomeReplyListStation();
            station.set(MODULE_NAME, "ixvirio://", path, "com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity");
            station.setDataFromUri(uri, parser);
            return station;
        }

        public static HomeReplyListStation getHomeReplyListStation(final Intent intent) {
            HomeReplyListStation station = new HomeReplyListStation();
            station.setDataFromIntent(intent);
            return station;
        }
    }

}
