/*
 * Holds the fixed metadata for the remote-vibration extension, such as its id, identifier, icon
 * name, access tier and description, and offers a launcher that opens VibrationActivity.
 */
package com.ixvirio.app.classes.extentions.vibration;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.classes.extentions.base.Extention;

/**
 * 应用插件(远程震动)的静态属性
 */
public class Vibration {
    public final static Integer ID = 6;
    public final static String NAME = "远程震动";
    public final static String INDETIFY = "vibration";
    public final static String ICON = "extention_icon_vebration";
    public final static Integer VIP = Extention.TYPE_VIP;
    public final static String DESCRIPTION = "可以持续向另一半发送震动，感受彼此的存在，持续震动一分钟仅需要10Kb流量。";
    
    /**
     * Uses an explicit Intent with no extras, so VibrationActivity starts with no input and builds
     * its whole state itself.
     */
    public static void start(FragmentActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, VibrationActivity.class);
        activity.startActivity(intent);
    }
}
