package com.ixvirio.router;

import android.content.Intent;
import android.net.Uri;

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
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 路由器：为各模块页面创建路由站，并从 Uri 或 Intent 中装载数据
 */
public class Router {

    /**
     * 游戏
     */
    public static class Game {
        /**
         * This field is not final and every factory reads it at call time. Assigning it changes
         * the module name of all Game stations built afterwards, from either overload.
         */
        public static String MODULE_NAME = "Game";

        /**
         * Each PATH_ array lists the path strings for one screen. Element 0 is the only one the
         * no-argument factories read, and a one-entry array has no alternative spellings. Editing
         * element 0 changes the path of every station built without a Uri.
         */
        public static final String[] PATH_GAMECENTER = new String[]{"ixvirio.game.index"};
        public static final String[] PATH_GAMEITEM = new String[]{"ixvirio.game.detail"};
        public static final String[] PATH_WEBGAMEACTIVITY = new String[]{"ixvirio.game.WebGame"};
        public static final String[] PATH_OURHOMEGAME = new String[]{"ixvirio.ourhome.index"};
        public static final String[] PATH_NATIVEGAME = new String[]{"ixvirio.entertainment.index"};


        /**
         * ixvirio.game.index
         * 游戏列表
         * com.ixvirio.app.classes.gameCenter.GameCenterActivity
         */
        static BaseStation createGameCenterStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            // Router has no public factory for the game list, so this screen is built only by
            // package code calling this Uri form. It returns a plain BaseStation, which has no
            // screen-specific fields.
            BaseStation station = new BaseStation();

            // The target activity is a plain class-name string. Moving or renaming that activity
            // still compiles, so this string has to be changed with it. The same holds for every
            // set(...) call in this class.
            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.gameCenter.GameCenterActivity");

            // This runs after set(...), so module, scheme, path and target are already in place
            // when Uri parameters are applied. Every Uri factory in this class keeps that order.
            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * ixvirio.game.detail
         * 游戏
         * com.ixvirio.app.classes.gameCenter.GameItemActivity
         */
        public static GameItemStation createGameItemStation() {
            // The no-argument form is for routes built in code. The path is fixed to
            // PATH_GAMEITEM[0] and nothing is read from a Uri, so the station starts with only the
            // values passed to set(...).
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

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.gameCenter.GameItemActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * This builds a station purely from an incoming Intent. set(...) is never called here, so
         * this method does not assign module name, scheme, path or target activity. The station
         * holds only what setDataFromIntent loads.
         */
        public static GameItemStation getGameItemStation(Intent intent) {
            GameItemStation station = new GameItemStation();

            station.setDataFromIntent(intent);

            return station;
        }

        /**
         * ixvirio.game.WebGame
         * 网页游戏
         * com.ixvirio.app.classes.gameCenter.WebGameActivity
         */
        public static WebGameActivityStation createWebGameActivityStation() {
            WebGameActivityStation station = new WebGameActivityStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_WEBGAMEACTIVITY[0]
                    , "com.ixvirio.app.classes.gameCenter.WebGameActivity");

            return station;
        }

        static WebGameActivityStation createWebGameActivityStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            WebGameActivityStation station = new WebGameActivityStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.classes.gameCenter.WebGameActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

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
            NativeGameStation station = new NativeGameStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_NATIVEGAME[0]
                    , "com.ixvirio.app.feature.game.AppGameActivity");

            return station;
        }

        /**
         * defaultPath replaces PATH_NATIVEGAME[0] here, so a station built from a Uri can carry a
         * different path than one from createNativeGameStation() while targeting the same
         * AppGameActivity.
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
         * This is the receiving-side counterpart of the two factories above. Like every
         * get*Station(Intent) in this class, it leaves module, scheme, path and target unset and
         * only loads Intent data.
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
         * This is read at call time by every Account factory, so reassigning it renames the module
         * for all Account stations built afterwards.
         */
        public static String MODULE_NAME = "Account";

        public static final String[] PATH_REGISTER = new String[]{"ixvirio.account.register"};
        public static final String[] PATH_THIRDREGISTER = new String[]{"ixvirio.account.third.register"};
        public static final String[] PATH_OLDACCOUNTSUBMITSINGLEINFO = new String[]{"ixvirio.account.oldAccountSubmitSingleInfo"};
        public static final String[] PATH_LOGIN = new String[]{"ixvirio.account.login"};
        /**
         * This holds the same string as PATH_LOGIN, so a path value alone cannot tell
         * LoginAccountActivity from LoginByPhoneActivity. The target a station gets is fixed by
         * the factory method that built it, not by this path.
         */
        public static final String[] PATH_LOGINBYPHONE = new String[]{"ixvirio.account.login"};
        public static final String[] PATH_BINDPHONE = new String[]{"ixvirio.account.bindphone"};

        public static final String[] PATH_FINDBACKPASSWORD = new String[]{"ixvirio.account.findbackpassword"};
        public static final String[] PATH_CHANGEPASSWORD = new String[]{"ixvirio.account.changepassword"};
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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_REGISTER[0]
                    , "com.ixvirio.app.account.controller.RegisterActivity");

            return station;
        }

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
            ThirdRegisterStation station = new ThirdRegisterStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_THIRDREGISTER[0]
                    , "com.ixvirio.app.account.controller.ThirdRegisterActivity");

            return station;
        }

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
         * The station holds only Intent data. Module, scheme, path and target stay as
         * ThirdRegisterStation's constructor leaves them.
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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_OLDACCOUNTSUBMITSINGLEINFO[0]
                    , "com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity");

            return station;
        }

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
            LoginStation station = new LoginStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LOGIN[0]
                    , "com.ixvirio.app.account.controller.LoginAccountActivity");

            return station;
        }

        /**
         * The path stored is whatever the caller passes, even though PATH_LOGIN and
         * PATH_LOGINBYPHONE share one string. Calling this method rather than
         * createLoginByPhoneStation is what selects LoginAccountActivity.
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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LOGINBYPHONE[0]
                    , "com.ixvirio.app.account.controller.LoginByPhoneActivity");

            return station;
        }

        /**
         * This has the same path string as the login Uri form above, but it targets
         * LoginByPhoneActivity and returns a plain BaseStation. A caller matching on path must
         * pick between the two factories by its own rule.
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
            BindPhoneStation station = new BindPhoneStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_BINDPHONE[0]
                    , "com.ixvirio.app.account.controller.BindPhoneActivity");

            return station;
        }

        static BindPhoneStation createBindPhoneStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BindPhoneStation station = new BindPhoneStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.BindPhoneActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_FINDBACKPASSWORD[0]
                    , "com.ixvirio.app.account.controller.FindBackPasswordActivity");

            return station;
        }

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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_CHANGEPASSWORD[0]
                    , "com.ixvirio.app.account.controller.ChangePasswordActivity");

            return station;
        }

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
            SelectPatternStation station = new SelectPatternStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_SELECTPATTERN[0]
                    , "com.ixvirio.app.account.controller.SelectPatternActivity");

            return station;
        }

        static SelectPatternStation createSelectPatternStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            SelectPatternStation station = new SelectPatternStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.account.controller.SelectPatternActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_SINGLEDESC[0]
                    , "com.ixvirio.app.account.controller.SingleDescActivity");

            return station;
        }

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
        public static String MODULE_NAME = "LocalAlbum";

        public static final String[] PATH_PICKPHOTO = new String[]{"ixvirio.localalbum.localalbum"};
        public static final String[] PATH_CROPIMAGE = new String[]{"ixvirio.localalbum.cropimage"};


        /**
         * ixvirio.localalbum.localalbum
         * 图片选择
         * com.ixvirio.localalbum.view.activity.LocalAlbumActivity
         */
        public static PickPhotoStation createPickPhotoStation() {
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
            // CropImageActivity in the cropper package, not the view.activity package of
            // LocalAlbumActivity.
            CropImageStation station = new CropImageStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.localalbum.cropper.CropImageActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }

        /**
         * This only loads Intent data into a fresh CropImageStation. Because no set(...) call is
         * made, the station does not get the CropImageActivity target from this method.
         */
        public static CropImageStation getCropImageStation(Intent intent) {
            CropImageStation station = new CropImageStation();

            station.setDataFromIntent(intent);

            return station;
        }
    }

    /**
     * 相册
     */
    public static class Album {
        /**
         * "Album" is a module name separate from LocalAlbum's "LocalAlbum". Photo-album stations
         * carry this one even though both modules deal with images.
         */
        public static String MODULE_NAME = "Album";

        public static final String[] PATH_PHOTOALBUM = new String[]{"ixvirio.album"};


        /**
         * ixvirio.album
         * 好事成双/甜蜜相册
         * com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity
         */
        public static BaseStation createPhotoAlbumStation() {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_PHOTOALBUM[0]
                    , "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");

            return station;
        }

        static BaseStation createPhotoAlbumStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity");

            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }
    }

    /**
     * 美期
     */
    public static class Menses {
        /**
         * This is read at call time by every Menses factory. Reassigning it changes the module of
         * all Menses stations built afterwards.
         */
        public static String MODULE_NAME = "Menses";

        /**
         * Both spellings name the same Menses screen. createMensesStation() always stamps element
         * 0, "ixvirio.mens", so reordering this array changes the path that code-built Menses
         * stations carry.
         */
        public static final String[] PATH_MENSES = new String[]{"ixvirio.mens", "ixvirio.menses"};
        public static final String[] PATH_MENSESSETTING = new String[]{"ixvirio.menses.MensesSetting"};
        public static final String[] PATH_MENSESEDITSEX = new String[]{"ixvirio.menses.MensesEditSex"};


        /**
         * ixvirio.mens
         * 美期-Tab
         * com.ixvirio.app.classes.extentions.menses.MensesActivity
         */
        public static BaseStation createMensesStation() {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSES[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesActivity");

            return station;
        }

        /**
         * defaultPath may be either spelling from PATH_MENSES or any other string. The station
         * records it as given, while the target stays MensesActivity.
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
            MensesSettingStation station = new MensesSettingStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSESSETTING[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesSettingActivity");

            return station;
        }

        /**
         * The station keeps defaultPath rather than PATH_MENSESSETTING[0], so two setting stations
         * for the same activity can differ in path.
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
         * This loads only Intent data. Module, scheme, path and target are not assigned by this
         * method.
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
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_MENSESEDITSEX[0]
                    , "com.ixvirio.app.classes.extentions.menses.MensesEditSexActivity");

            return station;
        }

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
         * This is read at call time by Home's factories. Reassigning it changes the module name of
         * all Home stations built afterwards.
         */
        public static String MODULE_NAME = "Home";

        public static final String[] PATH_LAUNCHER = new String[]{"ixvirio.launcher"};
        /**
         * Both paths open HomeActivity. createHomeStation() always uses element 0,
         * "ixvirio.home". A station records "ixvirio.home.notification" only when a caller
         * passes it as defaultPath to the Uri form.
         */
        public static final String[] PATH_HOME = new String[]{"ixvirio.home", "ixvirio.home.notification"};
        public static final String[] PATH_AD = new String[]{"ixvirio.home.ad"};
        public static final String[] PATH_NEWVERSIONINTRO = new String[]{"ixvirio.home.NewVersionIntro"};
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
        public static final String[] PATH_THEME = new String[]{"ixvirio.home.Theme"};
        public static final String[] PATH_XEAAUTH = new String[]{"ixvirio.home.XeaAuth"};
        public static final String[] PATH_XEABROWSERAUTH = new String[]{"ixvirio.home.XeaBrowserAuth"};
        public static final String[] PATH_TRACKDETAIL = new String[]{"ixvirio.home.TrackDetail"};
        public static final String[] PATH_SHOPPINGAUTHORIZATION = new String[]{"ixvirio.home.ShoppingAuthorization"};
        public static final String[] PATH_HOMEREPLYLIST = new String[]{"ixvirio.home.HomeReplyList"};


        /**
         * ixvirio.launcher
         * 开屏画面
         * com.ixvirio.app.presentation.launcher.LauncherActivity
         */
        public static BaseStation createLauncherStation() {
            // The launcher station is a plain BaseStation fixed to PATH_LAUNCHER[0]. Nothing is
            // read from a Uri, so it holds only the values given to set(...).
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , PATH_LAUNCHER[0]
                    , "com.ixvirio.app.presentation.launcher.LauncherActivity");

            return station;
        }

        /**
         * The recorded path is the caller's defaultPath, not PATH_LAUNCHER[0]. A Uri-built
         * launcher station can therefore carry any path string while still targeting
         * LauncherActivity.
         */
        static BaseStation createLauncherStation(Uri uri, String defaultPath, UriParamsParser uriParamsParser) {
            BaseStation station = new BaseStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.presentation.launcher.LauncherActivity");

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
            HomeStation station = new HomeStation();

            station.set(MODULE_NAME
                    , "ixvirio://"
                    , defaultPath
                    , "com.ixvirio.app.presentation.home.view.activity.HomeActivity");

            // Uri parameters are applied after set(...), so they are loaded into a station whose
            // target is already HomeActivity.
            station.setDataFromUri(uri, uriParamsParser);

            return station;
        }


    }


}
