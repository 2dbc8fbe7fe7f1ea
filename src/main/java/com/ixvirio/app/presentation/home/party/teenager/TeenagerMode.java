/*
 * Keeps teenager mode state in app shared preferences under two keys: a password, whose presence
 * means the mode is on, and the date the reminder dialog was last seen. checkTeenagerModeToday
 * combines both to decide whether teenagerModeDialogShow opens the reminder. The dialog's buttons
 * call saveTeenagerModeReadToday, so the reminder stays hidden for the rest of that day.
 */
package com.ixvirio.app.presentation.home.party.teenager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.tools.SPTools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeenagerMode {

    public static final String TEENAGER_MODE_RECORD = "teenager_mode_record";

    public static final String TEENAGER_MODE_PASSWORD = "teenager_mode_password";

    /**
     * 设置密码分支
     */
    public static final int TEENAGER_LOGIC_SET_PWD = 1;
    /**
     * 确认密码分支
     */
    public static final int TEENAGER_LOGIC_AFFIRM_PWD = 2;
    /**
     * 验证密码分支
     */
    public static final int TEENAGER_LOGIC_VERIFY_PWD = 3;

    /**
     * 保存今日打开过青少年弹窗
     */
    public static void saveTeenagerModeReadToday() {
        // Stores today as a yyyy-MM-dd string in the device's default time zone, so the record
        // stops matching at local midnight.
        SPTools.getAppSP().put(TEENAGER_MODE_RECORD, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /**
     * 检查今日是否已阅读青少年模式弹窗,如果今日未阅读则需要弹窗
     */
    public static boolean checkTeenagerModeToday() {
        //如果已经开启青少年模式，则不弹窗
        if (!getTeenagerModePwd().isEmpty()){
            return true;
        }
        String hadReadToday = SPTools.getAppSP().getString(TEENAGER_MODE_RECORD);
        String currentToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // True means no dialog is needed. The stored date must equal today's string exactly, so a
        // record from any earlier day, or no record at all, returns false.
        return !TextUtils.isEmpty(currentToday) && !TextUtils.isEmpty(hadReadToday) && hadReadToday.equals(currentToday);
    }

    /**
     *  保存青少年模式密码
     */
    public static void saveTeenagerModePwd(String pwd) {
        SPTools.getAppSP().put(TEENAGER_MODE_PASSWORD, pwd);
    }

    /**
     *  获取青少年模式密码
     */
    public static String getTeenagerModePwd() {
        return SPTools.getAppSP().getString(TEENAGER_MODE_PASSWORD);
    }


    /**
     * 清理青少年模式所有数据
     */
    public static void clearTeenagerModeInfo() {

        //今日阅读的日志记录
        SPTools.getAppSP().remove(TEENAGER_MODE_RECORD);

        //青少年模式密码
        SPTools.getAppSP().remove(TEENAGER_MODE_PASSWORD);
    }

    /**
     *  关闭青少年模式
     */
    public static void closeTeenagerMode() {
        //青少年模式密码
        SPTools.getAppSP().remove(TEENAGER_MODE_PASSWORD);
    }


    /**
     * The dialog cannot be closed by touching outside, pressing back or dragging, so it ends only
     * through its own buttons, and each of them records today.
     */
    public static void teenagerModeDialogShow(Context mContext) {
        if (!TeenagerMode.checkTeenagerModeToday()) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .shadowBgColor(Color.parseColor("#4D000000"))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .enableDrag(false)
                    .asCustom(new TeenagerModeDialog(mContext))
                    .show();
        }
    }
}
