/*
 * Shows a top banner that explains why a permission is needed, but only on the 华为 and VIVO
 * channels. showAlert maps a permission code to a title and a description, fills the caller's
 * feature name into some description templates, and inflates a custom Alerter layout over the
 * current activity. showQueryInstallAppTips shows the installed-apps notice once on 华为 devices
 * reporting Harmony 3.1.0, and records a flag in app preferences so it is not shown again. dismiss
 * closes the banner.
 */
package com.dorrotro.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.dorrotro.common.lib.R;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.tapadoo.alerter.Alerter;

public class PermissionAlerterUtils {

    //权限用途
    public static final String COUPLE_PHOTO_SETTING = "合影设置";
    public static final String LOVE_DIARY = "恋爱日记";
    public static final String LOVE_GARDEN_AND_LIST = "恩爱果园、恋爱清单";
    public static final String ANNIVERSARY = "纪念日";
    public static final String BEING_UPSET = "生你气";
    public static final String SET_AVATAR = "设置头像";
    public static final String SUBMIT_FEEDBACK = "提交反馈";
    public static final String UPDATE_CHAT_BG = "修改聊天背景";
    public static final String POST_NEW = "发新帖";
    public static final String SAVE_PHOTO = "图片";
    public static final String SAVE_VIDEO = "视频";
    public static final String UPLOAD_PHOTO = "上传照片";
    public static final String SEND_PHOTO = "发送照片";
    public static final String SEND_VIDEO = "短视频";



    /**
     * Codes accepted by showAlert. Any other value leaves title and desc empty, so nothing is
     * shown.
     */
    public static final int PERMISSION_FOR_PHOTO = 1;
    public static final int PERMISSION_FOR_CAMERA = 2;
    public static final int PERMISSION_FOR_AUDIO = 3;
    public static final int PERMISSION_FOR_NOTIFICATION = 4;
    public static final int PERMISSION_FOR_LOCATION = 5;
    public static final int PERMISSION_FOR_QUERY_INSTALL_APP = 6;
    public static final int PERMISSION_FOR_SAVE = 7;
    public static final int PERMISSION_FOR_BATTERY = 8;

    /**
     * 获取相册权限Desc
     */
    private static String getPhotoPermissionDesc(String func) {
        // replace swaps every occurrence, so the feature name appears in both places. For example,
        // func 发新帖 produces a text naming 发新帖 twice.
        String affected = "为了实现{功能名称}图片选择功能，小恩爱需要申请您的媒体文件访问权限。如果不允许，将无法正常使用{功能名称}功能。";
        return affected.replace("{功能名称}", func);
    }

    /**
     * 获取相机权限Desc
     */
    private static String getCameraPermissionDesc(String func) {
        String affected = "为了实现{功能名称}拍照功能，小恩爱需要申请您的相机访问权限。如果不允许，将无法正常使用{功能名称}功能。";
        return affected.replace("{功能名称}", func);
    }


    /**
     * 获取录音权限Desc
     */
    private static String getAudioPermissionDesc() {
        return "为了实现语音消息、短视频录制功能，小恩爱需要申请您的麦克风访问权限。如果不允许，将无法正常使用语音消息、短视频录制功能。";
    }

    private static String getBatteryDesc() {
        return "允许小恩爱始终在后台运行，聊天消息接收将会更及时哦。";
    }

    /**
     * 获取地理位置权限Desc
     */
    private static String getLocationPermissionDesc() {
        return "为了实现发送距离功能，小恩爱需要申请打开您的地理位置权限。如果不允许，将无法正常使用发送距离功能。";
    }

    /**
     * 获取消息通知权限Desc
     */
    private static String getNotificationPermissionDesc() {
        return "为了实现消息通知功能，小恩爱需要申请打开您的通知权限。如果不允许，将无法正常使用消息通知功能。";
    }


    /**
     * 获取 查询所有安装应用列表的权限
     */
    private static String getQueryInstallAppDesc() {
        return "为了实现商品购买跳转、消息通知服务连接功能，小恩爱需要申请您的已安装应用列表访问权限。";
    }

    /**
     * 获取存储权限Desc
     */
    private static String getSaveDesc(String func) {
        String affected = "为了实现{功能名称}存储功能，小恩爱需要申请您的存储空间权限。如果不允许，将无法正常使用{功能名称}存储功能。";
        return affected.replace("{功能名称}", func);
    }

    public static void showQueryInstallAppTips() {
        // This notice applies only to the 华为 channel, even though showAlert also accepts VIVO.
        if (!AppTools.getAppInfo().getChannel().equals("华为"))
            return;
        String version = HarmonyUtils.getHarmonyVersionForBig();
        // The version must match the string 3.1.0 exactly; other Harmony versions and non-Harmony
        // systems return here.
        if (!version.equals("3.1.0"))
            return;
        if (SPTools.getAppSP().getBoolean("harmony_310_query_app_permission"))
            //已提示
            return;

        //标记并提示
        SPTools.getAppSP().put("harmony_310_query_app_permission", true);
        // An empty func is enough here because the installed-apps description takes no feature
        // name.
        showAlert(PERMISSION_FOR_QUERY_INSTALL_APP, "");

    }


    /**
     * 显示权限提示框
     *
     * @param permissionCode 权限枚举
     * @param func           功能名称 参考常量
     */
    public static void showAlert(int permissionCode, String func) {
        // Every channel other than 华为 and VIVO returns here without showing anything.
        if (!AppTools.getAppInfo().getChannel().equals("华为")
                && !AppTools.getAppInfo().getChannel().equals("VIVO")) {
            return;
        }

        if (Alerter.isShowing()) {
            //避免同时显示多个
            return;
        }

        String title = "";
        String desc = "";
        // A code with no matching case leaves title and desc empty.
        switch (permissionCode) {
            case PERMISSION_FOR_PHOTO: {//获取相册权限Desc
                title = "相册权限（存储权限）";
                desc = getPhotoPermissionDesc(func);
                break;
            }
            case PERMISSION_FOR_CAMERA: {//获取相机权限Desc
                title = "相机权限";
                desc = getCameraPermissionDesc(func);
                break;
            }
            case PERMISSION_FOR_AUDIO: {//获取录音权限Desc
                title = "麦克风权限";
                desc = getAudioPermissionDesc();
                break;
            }
            case PERMISSION_FOR_NOTIFICATION: {
                title = "通知权限";
                desc = getNotificationPermissionDesc();
                break;
            }
            case PERMISSION_FOR_LOCATION: {
                title = "地理位置权限";
                desc = getLocationPermissionDesc();
                break;
            }
            case PERMISSION_FOR_QUERY_INSTALL_APP: {//查询所有已安装应用的权限
                title = "读取已安装应用列表";
                desc = getQueryInstallAppDesc();
                break;
            }
            case PERMISSION_FOR_SAVE: {
                title = "存储权限";
                desc = getSaveDesc(func);
                break;
            }
            case PERMISSION_FOR_BATTERY: {
                title = "后台运行权限";
                desc = getBatteryDesc();
                break;
            }

        }

        // Every known code yields a non-empty title and description, so this check only filters
        // out unknown codes.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            LogUtil.d("currentActivityName:{}",
                    AppUtils.currentActivity().getLocalClassName());
            // Inflates view_permission_alter into the current activity with a transparent
            // background so the layout supplies its own look. Click animation is off, and the
            // banner hides itself after 10000 ms (10 s).
            Alerter alerter = Alerter.create(
                    AppUtils.currentActivity(), R.layout.view_permission_alter)
                    .setBackgroundColorRes(R.color.transparent)
                    .enableClickAnimation(false)
                    .setDuration(10000L);

            // The views are looked up in the container after create so their text can be set
            // before show.
            TextView tv_title = alerter.getLayoutContainer().findViewById(R.id.tv_title);
            TextView tv_desc = alerter.getLayoutContainer().findViewById(R.id.tv_desc);
            tv_title.setText(title);
            tv_desc.setText(desc);
            alerter.show();


        }
    }

    /**
     * Hides the currently shown banner, which lets a caller close the notice before its 10-second
     * timeout.
     */
    public static void dismiss() {
        Alerter.hide();
    }
}
