/*
 * Keeps one process-wide Account and loads it from the "account" SharedPreferences file, where it
 * is stored as encrypted JSON. On first run it migrates data left by older storage layouts. Login,
 * update and logout all merge new data into that single Account instance, persist it with save and
 * post an event on the main thread. The access token is also mirrored, encrypted with a
 * device-derived key, to a hidden file on external storage for getLastLoginInfo to read back.
 * Avatar helpers swap default avatar paths for bundled drawables.
 */
package com.dorrotro.common.account;

import android.Manifest;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrotro.common.event.account.AccountLoginEvent;
import com.dorrotro.common.event.account.AccountLogoutEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.lib.R;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.DeviceUtils;
import com.dorrotro.lib.utils.FileIOUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.PathUtils;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.SPUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

import permissions.dispatcher.PermissionUtils;

public class AccountManager {

    /**
     * Stored under the "version" key; a missing value, read as -1, means no current-format account
     * is stored and sends the constructor down the migration branch.
     */
    private static final int CUR_VERSION = 1;
    private static final String FILE_NAME = "account";
    private static final String VERSION = "version";
    private static final String KEY_ACCOUNT_NAME = "data";
    /**
     * Name of the external-storage file holding the mirrored access token.
     */
    private static final String KEY_HISTORY_FILE_NAME = ".a";

    private final Gson gson = AppTools.getGson();
    private final SPUtils sharedPreferences = SPUtils.getInstance(FILE_NAME);

    /**
     * Final, so login, update and logout change this instance in place rather than replacing it.
     */
    private final Account account;

    private static AccountManager accountManager;

    /**
     * The stored version picks the source. With none, legacy data is read from the old "account"
     * preference string or the old "app.dat" file, or a new empty account is made on a fresh
     * install. With any version, the current encrypted "data" entry is parsed.
     */
    private AccountManager() {
        int lastVersion = sharedPreferences.getInt(VERSION, -1);
        LogUtil.d("AccountManager version:{}", lastVersion);
        if (lastVersion < 0) {
            String lastAccount = sharedPreferences.getString(FILE_NAME);
            if (StringUtils.isEmpty(lastAccount)) {
                File oldAccountFile = FileTools.getCommonFile("app.dat");
                if (FileUtils.isFileExists(oldAccountFile)) {
                    // The legacy file is converted by TransformTools.fromOldV1, while the older
                    // preference string below goes through fromOldV2.
                    account = TransformTools.fromOldV1(FileIOUtils.readFile2String(oldAccountFile));
                } else {
                    //全新安装，不需要处理
                    account = new Account();
                }
            } else {
                account = TransformTools.fromOldV2(lastAccount);
            }
            // The rewrite and cleanup run on the disk IO executor, so the constructor returns at
            // once. save writes the migrated account in the current format before legacy files and
            // keys are removed. The per-uid legacy path uses the account's uid, which is -1 for a
            // fresh account.
            AppTools.getAppExecutors().diskIO().execute(() -> {
                //重新统一保存为最新版
                save();
                //删除旧版本文件
                FileUtils.deleteFile(FileTools.getCommonFile("app.dat"));
                FileUtils.deleteFile(FileTools.getUserPath("user.dat"));
                FileUtils.deleteFile(PathUtils.getDataPath()
                        + File.separator + "shared_prefs" + File.separator + "share_user_" + account.getUid());
                sharedPreferences.remove(FILE_NAME);
                sharedPreferences.remove("lastTimeLoginUserName");
                sharedPreferences.remove("loginMethod", true);
            });
            // Written on the calling thread right away; save in the background task removes the
            // version again when the migrated account has no access token.
            sharedPreferences.put(VERSION, CUR_VERSION);
            LogUtil.d("AccountManager account:{}", account);
        } else {
            // Any other stored version is simply overwritten with CUR_VERSION; no format
            // conversion happens in this branch.
            if (CUR_VERSION != lastVersion) {
                sharedPreferences.put(VERSION, CUR_VERSION);
            }
            // An empty stored value yields a new empty Account through parse.
            account = parse(sharedPreferences.getString(KEY_ACCOUNT_NAME, ""));
            LogUtil.d("AccountManager account:{}", account);
        }
    }

    /**
     * Persists only a logged-in account. A non-empty token writes the version, the encrypted JSON
     * and the external token copy. Otherwise the stored data and version are erased, which sends
     * the next construction through the migration branch again.
     */
    private void save() {
        LogUtil.d("save account:{}", account);
        if (account != null && !StringUtils.isEmpty(account.getAccessToken())) {
            sharedPreferences.put(VERSION, CUR_VERSION);
            sharedPreferences.put(KEY_ACCOUNT_NAME, XCrypto.encrypt2local(gson.toJson(account)), true);
            saveAccessToken(account.getAccessToken());
        } else {
            sharedPreferences.remove(KEY_ACCOUNT_NAME, true);
            sharedPreferences.remove(VERSION);
        }
    }

    /**
     * 初始化账号
     */
    public static void init() {
        // Double-checked creation under the class lock, so concurrent first calls build a single
        // manager; every public static entry point reaches it through getInstance.
        if (accountManager == null) {
            synchronized (AccountManager.class) {
                if (accountManager == null) {
                    accountManager = new AccountManager();
                }
            }
        }
    }

    /**
     * 获取管理类，外部不需要使用，需要时用 #AccountManager.init() 代替
     *
     * @return
     */
    private static AccountManager getInstance() {
        init();
        return accountManager;
    }

    /**
     * 解密并解析用户数据
     *
     * @return 返回用户数据
     */
    private Account parse(String originData) {
        LogUtil.d("data before: {}", originData);
        if (StringUtils.isEmpty(originData)) {
            return new Account();
        }
        // Input is expected in XCrypto's encrypted form; Gson maps the decrypted JSON onto a new
        // Account, separate from the managed instance.
        String jsItem = XCrypto.decrypt(originData);
        LogUtil.d("data after:{}", jsItem);
        return gson.fromJson(jsItem, Account.class);
    }

    /**
     * 账号登陆
     *
     * @param data 服务器登陆后返回的JSON数据
     */
    public static void login(String data) {
        LogUtil.d("login: {}", data);
        // The string goes through parse, so it is decrypted before Gson reads it, and an empty
        // string yields a new blank Account.
        login(getInstance().parse(data));
    }

    public static void login(Account account) {
        LogUtil.d("login: {}", account);
        // Reference comparison: when the caller passes the managed instance itself, for example
        // after editing getAccount() directly, the copy is skipped and only save and the event
        // run.
        if (AccountManager.getAccount() != account) {
            TransformTools.copy(account, AccountManager.getAccount());
        }
        getInstance().save();
        // The login event is posted only after save has run on the merged account.
        EventBus.postMain(AccountLoginEvent.class).onLogin();
    }

    /**
     * 账号更新
     *
     * @param data 服务器更新后返回的JSON数据
     */
    public static void update(String data) {
        LogUtil.d("update: {}", data);
        update(getInstance().parse(data));
    }

    public static void update(Account account) {
        LogUtil.d("update: {}", account);
        if (AccountManager.getAccount() != account) {
            TransformTools.copy(account, AccountManager.getAccount());
        }
        getInstance().save();
        EventBus.postMain(AccountUpdateEvent.class).onUpdate();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        LogUtil.d("logout");
        // The logout event is posted before the account is reset, saved and the external token
        // file deleted.
        EventBus.postMain(AccountLogoutEvent.class).onLogout();
        // The managed instance is reset from a blank Account rather than replaced, because the
        // field is final.
        TransformTools.copy(new Account(), getAccount());
        getInstance().save();
        delSdcardAccessToken();
    }

    /**
     * 当前账号信息
     *
     * @return
     */
    public static Account getAccount() {
        return getInstance().account;
    }

    /**
     * 是否登陆状态
     *
     * @return
     */
    public static boolean isLogin() {
        // Logged in means only that the access token is non-empty.
        return getAccount() != null && !StringUtils.isEmpty(getAccount().getAccessToken());
    }

    /**
     * 是否有情侣
     *
     * @return
     */
    public static boolean hasLover() {
        // getCoupleInfo creates an empty CoupleInfo when none exists, so this also answers for
        // accounts without couple data.
        return getAccount() != null && getAccount().getCoupleInfo().hasLover();
    }

    /**
     * 保存登录信息到sd卡
     *
     * @param accessToken 需要存到SD卡中的accessToken
     */
    public static void saveAccessToken(String accessToken) {
        // Writes only when WRITE_EXTERNAL_STORAGE is granted; otherwise nothing is stored and no
        // error is raised.
        LogUtil.d("saveAccessToken");
        //保存到外部文件,保证卸载后也能记住上一个登陆账号
        //Android6
        if (PermissionUtils.hasSelfPermissions(Utils.getApp(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The key is the MD5 of the locally encrypted device model, ROM name and application
            // id; getLastLoginInfo rebuilds it with identical steps before decrypting.
            String key = XCrypto.encrypt2local(DeviceUtils.getModel() + RomUtils.getRom().getRomName() + AppTools.getApplicationId());
            key = Md5Utils.encrypt(key);
            FileIOUtils.writeFileFromString(new File(AppTools.getExtStoragePath(), KEY_HISTORY_FILE_NAME),
                    XCrypto.customEncrypt(key, accessToken));
        }
    }

    /**
     * Reads the mirrored token back without a permission check; returns null when the file is
     * missing or empty, otherwise whatever customDecrypt yields with the rebuilt key.
     */
    public static String getLastLoginInfo() {
        LogUtil.d("getLastLoginInfo");
        String accessToken = null;
        //获取上次登录用户信息
        File accessTokenFile = new File(AppTools.getExtStoragePath(), KEY_HISTORY_FILE_NAME);
        if (accessTokenFile.exists()) {
            String content = FileIOUtils.readFile2String(accessTokenFile);
            if (!StringUtils.isEmpty(content)) {
                String key = XCrypto.encrypt2local(DeviceUtils.getModel() + RomUtils.getRom().getRomName() + AppTools.getApplicationId());
                key = Md5Utils.encrypt(key);
                accessToken = XCrypto.customDecrypt(key, content);
            }
        }
        // Logs only whether a token was found, never its value.
        LogUtil.d("getSdcardAccessToken found :{}", accessToken != null);
        return accessToken;
    }

    /**
     * 删除SD卡的AccessToken文件
     */
    private static void delSdcardAccessToken() {
        LogUtil.d("delSdcardAccessToken");
        //Android6
        if (PermissionUtils.hasSelfPermissions(Utils.getApp(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FileUtils.deleteFile(new File(AppTools.getExtStoragePath(), KEY_HISTORY_FILE_NAME));
            LogUtil.d("delSdcardAccessToken");
        }
    }

    /**
     * 获取drawable资源定位uri
     */
    public static Uri getDrawableUri(int drawableId) {
        Resources resources = Utils.getApp().getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(drawableId)
                + '/' + resources.getResourceTypeName(drawableId)
                + '/' + resources.getResourceEntryName(drawableId));
    }

    /**
     * 根据性别，头像信息 转换默认头像信息
     *
     * @param avatar
     * @param sex
     * @return
     */
    public static String transformAvatar(String avatar, int sex) {
        // Only empty avatars and the two built-in default image paths are replaced; any other
        // avatar string is returned unchanged.
        if (TextUtils.isEmpty(avatar) || avatar.contains("/5d1eb3316c377914w.png") || avatar.contains("/ae885fd0fa09f129m.png")) {
            // With unknown gender the path decides: an avatar containing the first default path
            // maps to the women drawable, while null, empty or the second path map to the man
            // drawable, so a null avatar with sex -1 gives the man drawable.
            if (sex == Account.GENDER_UNKNOWN) {
                if (avatar != null && avatar.contains("/5d1eb3316c377914w.png")) {
                    return AccountManager.getDrawableUri(R.drawable.icon_avatar_default_women).toString();
                } else {
                    return AccountManager.getDrawableUri(R.drawable.icon_avatar_default_man).toString();
                }
            } else {
                // A known gender decides alone: GENDER_FEMALE (0) gives the women drawable, and
                // any other value, including GENDER_MALE (1), gives the man drawable.
                return AccountManager.getDrawableUri(sex == Account.GENDER_FEMALE ? R.drawable.icon_avatar_default_women : R.drawable.icon_avatar_default_man).toString();
            }
        }
        return avatar;
    }
}
