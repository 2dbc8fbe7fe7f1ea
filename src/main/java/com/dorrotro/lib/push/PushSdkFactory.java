/*
 * Picks the push manager for the running device. It first switches on the ROM name reported by
 * RomUtils, and then a manufacturer-plus-system-property check can override that choice. It falls
 * back to DefaultPushManager, so it never returns null. The property is read from
 * android.os.SystemProperties by reflection, and any failure yields an empty string.
 */
package com.dorrotro.lib.push;

import android.os.Build;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.manager.DefaultPushManager;
import com.dorrotro.lib.push.manager.EMPushManager;
import com.dorrotro.lib.push.manager.FuntouchOSPushManager;
import com.dorrotro.lib.push.manager.HeyTapPushManager;
import com.dorrotro.lib.push.manager.HonorPushManager;
import com.dorrotro.lib.push.manager.IPushManager;
import com.dorrotro.lib.push.manager.MiPushManager;
import com.dorrotro.lib.utils.RomUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 推送消息提供者工厂
 */
public final class PushSdkFactory {

    /**
     * Phone type codes. PushSdkManager.register treats type 0, the value of TYPE_UNKNOW, as having
     * no push service and reports success at once.
     */
    public static final int TYPE_UNKNOW = 0;
    public static final int TYPE_MIUI = 1;
    public static final int TYPE_EMUI = 2;
    public static final int TYPE_FLYME = 3;
    public static final int TYPE_COLOROS = 4;
    public static final int TYPE_FUNTOUCH = 5;
    public static final int TYPE_HONOR = 6;

    /**
     * 创建消息推送接收类
     */
    static IPushManager createPushManager() {
        String room = RomUtils.getRom().getRomName();
        boolean isHonorDevices = isHonorNewDevice();
        LogUtil.v("XEA PUSH createPushManager, room name-> {}, isHonorDevices-> {}", room, isHonorDevices);
        IPushManager provider = null;
        // ROM names are matched exactly and case-sensitively, so any spelling not listed leaves
        // provider null.
        switch (room) {
            case "OPPO":
            case "oppo":
            case "colorOs": {
                provider = new HeyTapPushManager();
                break;
            }
            case "miui": {
                provider = new MiPushManager();
                break;
            }
            case "emui": {
                // When isHonorNewDevice is true this case sets nothing, and the check below
                // assigns HonorPushManager instead.
                if (!isHonorDevices) {
                    provider = new EMPushManager();
                }
                break;
            }
            case "Funtouch": {//vivo
                provider = new FuntouchOSPushManager();
                break;
            }
            default: {
                break;
            }
        }
        // Overrides the switch for every ROM name, so a "miui" device passing isHonorNewDevice
        // still gets HonorPushManager. For example, an unlisted name on a device that fails the
        // check leaves provider null and returns DefaultPushManager.
        if (isHonorDevices) {
            provider = new HonorPushManager();
        }
        return provider != null ? provider : new DefaultPushManager();
    }

    /**
     * 是否荣耀新机型
     */
    public static boolean isHonorNewDevice() {
        // True only when the manufacturer matches and the emui property contains neither marker. A
        // value containing "MagicOS" makes it false.
        return isHonorDevice() && !isHonorOldDevice();
    }

    /**
     * 是否荣耀设备
     */
    private static boolean isHonorDevice() {
        //Build.MANUFACTURER为HONOR表示荣耀设备
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * ro.build.version.emui 中含有 MagicUI 或 MagicOS 时视为荣耀旧设备
     */
    public static boolean isHonorOldDevice() {
        String honorVersion = getBuildVersion("ro.build.version.emui");
        // An empty or null value, including the empty result of a failed read, counts as not old.
        if (!TextUtils.isEmpty(honorVersion)) {
            return honorVersion.contains("MagicUI") || honorVersion.contains("MagicOS");
        }
        return false;
    }

    /**
     * 获取系统属性，失败时返回空字符串
     */
    public static String getBuildVersion(String property) {
        String result = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            // The get method is static, so the receiver passed to invoke is ignored. A non-String
            // result throws ClassCastException, which the final catch handles.
            Method getMethod = clazz.getDeclaredMethod("get", String.class);
            result = (String) getMethod.invoke(clazz, property);
        } catch (ClassNotFoundException e) {
            LogUtil.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            LogUtil.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtil.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtil.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            LogUtil.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        } finally {
            LogUtil.d("HONOR", "getBuildVersion: " + result);
        }
        return result;
    }
}
