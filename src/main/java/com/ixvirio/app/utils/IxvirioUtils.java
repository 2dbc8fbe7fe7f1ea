/*
 * Static helpers for the app that keep no state of their own and reach the platform through the
 * application object from Ixvirio.getInstance() or Utils.getApp(). They cover short toasts and
 * tips, package lookups, free external storage, screen lock and foreground checks, the clipboard,
 * the fixed Simplified Chinese locale and the signing key hash. Help-page navigation and audio
 * focus are passed through to VoiceUtils, which adds device details from AppTools. Since the
 * application context is used, callers need no Activity for the toasts, but the application must
 * already exist.
 */
package com.ixvirio.app.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SDCardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.utils.extras.ProcessUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 小恩爱工具类
 */
public class IxvirioUtils {

    /**
     * Gravity.CENTER with zero offsets places the short toast in the middle of the screen rather
     * than at the default bottom position.
     */
    public static void showToastCenter(int textId) {
        Toast toast = Toast.makeText(Ixvirio.getInstance(), textId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(int textId) {
        Toast.makeText(Ixvirio.getInstance(), textId, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    /**
     * The installed package of that name, or null when it is not installed.
     */
    public static PackageInfo getAppInfo(Context context, String packageName) {
        // A null or empty name returns null without asking the package manager; flags 0 request
        // the basic PackageInfo only.
        if (StringUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True exactly when getAppInfo finds the package, so an empty name counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return getAppInfo(context, packageName) != null;
    }

    /**
     * Tags the crash reports with the signed-in user's id, or "unknown" when nobody is signed in.
     */
    public static void updateClientId() {
        CrashReport.setUserId(AccountManager.isLogin() ? String.valueOf(AccountManager.getAccount().getUid()) : "unknown");
    }

    /**
     * Downloads a photo into the app's photo folder and shows it to the gallery.
     */
    public static void startDownLoadPhoto(String url) {
        IxvirioFun.startDownLoadPhoto(url, IxvirioConst.PHOTOALBUM_PATH);
    }

    public static void showCantUseWithoutLover() {
        Toast.makeText(Ixvirio.getInstance(), R.string.cant_use_without_lover, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回外部存储可用空间大小
     *
     * @return 可用空间值(单位:byte)
     */
    public static long getExternalStorageAvailableSize() {
        // Measures the primary external storage volume, which can fail if that path is not
        // mounted.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long size;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            size = stat.getAvailableBytes();
        } else {
            // Both block values are kept as long before multiplying, so 4096-byte blocks times
            // 1,000,000 free blocks gives 4,096,000,000 without the int overflow a 32-bit product
            // would hit.
            long blockSize = stat.getBlockSize();

            long availableBlocks = stat.getAvailableBlocks();
            size = blockSize * availableBlocks;
        }
        return size;
    }

    public static boolean getExternalStorageState() {
        return SDCardUtils.isSDCardEnable();
    }

    /**
     * 弹出SDCard不可用的提示
     *
     * @param context
     */
    public static void showSDCardUnMountedToast(Context context) {
        TipDialogTools.showError(context, R.string.sdcard_unmounted_tip, 1500);
    }

    /**
     * 弹出SDCard可使用空间不足的提示
     *
     * @param context
     */
    public static void showSDCardNoEnoughToast(Context context) {
        TipDialogTools.showError(context, R.string.sdcard_no_enough, 1500);
    }

    /**
     * 设置View的OverScrollMode。
     *
     * @param view
     */
    public static void setViewOverScrollMode(View view) {
        // OVER_SCROLL_NEVER turns off the edge glow and bounce for this view whatever its content
        // size.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 判断屏幕是否被锁定
     *
     * @return
     */
    public static boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) Ixvirio.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the keyguard is showing, so a device
        // unlocked but with the lock screen up still counts as locked.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 验证是否开启青少年模式
     *
     * @return true 存在密码证明开启，否则未开启
     */
    public static boolean isTeenagerModeOpen() {
        // The mode counts as on exactly when a non-empty password is stored under
        // "teenager_mode_password" in the app preferences; a missing key defaults to "" and reads
        // as off.
        return !StringUtils.isEmpty(SPTools.getAppSP().getString("teenager_mode_password", ""));
    }

    /**
     * 验证是否设置了PIN码
     *
     * @return
     */
    public static boolean isSetPinScreenLockPwd() {
        return false;
    }

    /**
     * 判断聊天页面是否在前台显示
     *
     * @return true 在前台显示，false不在前台显示
     */
    public static boolean isChatOnForeground() {
        // All of these must hold: the app is in the foreground, a current activity exists, its
        // class name equals ChatActivity's exactly, and the static isChatIsShowing flag is set.
        boolean flag = false;
        if (AppUtils.isAppForeground()) {
            Activity cur = AppUtils.currentActivity();
            if (cur != null) {
                flag = cur.getClass().getName().equals(ChatActivity.class.getName())
                        && ChatActivity.isChatIsShowing;
            }
        }
        return flag;
    }

    /**
     * 判断页面是否在前台显示
     *
     * @return true 在前台显示，false不在前台显示
     */
    public static boolean isActivityOnForeground(String activityClassName) {
        boolean flag = false;
        if (AppUtils.isAppForeground()) {
            Activity cur = AppUtils.currentActivity();
            if (cur != null) {
                // The match is on the fully qualified class name, so callers must pass something
                // like SomeActivity.class.getName(), and a subclass never matches.
                flag = cur.getClass().getName().equals(activityClassName);
            }
        }
        return flag;
    }


    /**
     * 拷贝到剪切板中
     *
     * @param context 上下文
     * @param str     要拷贝的字符串
     * @return 是否拷贝成功
     */
    public static boolean copyToClipBoard(Context context, String str) {
        // Returns true whenever the clipboard write returns normally; a failure inside
        // setClipboardText11 is thrown, not turned into false.
        setClipboardText11(context, str);
        return true;
    }

    private static void setClipboardText11(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//系统粘贴板
        // setText places the string on the system clipboard as plain text, replacing whatever was
        // there.
        cm.setText(str);
    }

    public static int getProcessIdByName(String processName) {
        return ProcessUtils.getProcessIdByName(Ixvirio.getInstance(), processName);
    }

    public static String getLocalLanguage() {
        // getLanguageLocal is fixed to Locale.SIMPLIFIED_CHINESE, so this yields "zh" and
        // getLocalCountry yields "CN" whatever the device setting is.
        Locale locale = getLanguageLocal();
        return locale.getLanguage();
    }

    public static String getLocalCountry() {
        return getLanguageLocal().getCountry();
    }

    public static void goToWeb(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer; a malformed URL
            // or no app to handle it is printed and swallowed, so the caller gets no signal.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static Locale getLanguageLocal() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static void setLocalLanguageAndDefaultFontSize(Locale locale) {
        Resources resources = Utils.getApp().getResources();
        Configuration configuration = resources.getConfiguration();
        final DisplayMetrics dm = Ixvirio.getInstance().getResources().getDisplayMetrics();
        // Any locale other than Simplified Chinese is replaced by it, so the configuration always
        // ends up zh_CN.
        if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            configuration.locale = locale;
        } else {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // The change is applied to the application's base context resources, using display metrics
        // read from the Ixvirio instance.
        Utils.getApp().getBaseContext().getResources().updateConfiguration(configuration, dm);
    }

    public static String getKeyHash() {
        PackageInfo info;
        StringBuilder digests = new StringBuilder();
        try {
            // GET_SIGNATURES returns the certificates the app was signed with; a lookup failure
            // leaves the builder empty and the method returns "".
            info = Ixvirio.getInstance().getPackageManager().getPackageInfo(
                    Ixvirio.getInstance().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1, and Base64.DEFAULT adds a line break after each
                // encoding; trim drops only the final one, so with several signatures the hashes
                // stay separated by newlines.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                digests.append(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digests.toString().trim();
    }


    /**
     * 跳转到帮助页面
     *
     * @param context
     * @param helpPageUrl 帮助页面的url
     * @param permission  权限
     */
    public static void jump2WebViewActivityForPermission(Context context, String helpPageUrl, String permission) {
        // Device brand and version from AppTools are passed along so the help page can show
        // instructions for this device.
        VoiceUtils.jump2WebViewActivityForPermission(context,
                AppTools.getAppInfo().getBrand(),
                AppTools.getAppInfo().getDeviceVersion(),
                helpPageUrl, permission);
    }


    /**
     * @param context
     * @param pause   true 暂停后台音乐 false重新播放音乐
     * @return 是否成功获取或释放音频焦点
     */
    public static boolean controlBackgroudVoice(Context context, boolean pause) {
        // Passed straight through; a null context gives false without touching audio focus.
        return VoiceUtils.controlBackgroudVoice(context, pause);
    }

}
