package com.ixvirio.app.classes.extentions.menses;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;

import java.lang.ref.WeakReference;

/**
 * The user's period settings, kept in the user's preferences: the server's last start (seconds),
 * cycle and duration in days, the times the start and the end were last reported (seconds), the
 * help text, the reminder switch and the sex the page is shown for. The start picked on this
 * device is kept apart, in milliseconds.
 */
public class MensesSetting {

    public enum MENSES_STATUS {
        /** Between periods: the page counts down to the next start. */
        MENSES_STATUS_NORMAL,
        /** The expected start has passed and none was reported yet. */
        MENSES_STATUS_COME,
        /** A start was reported and no end since. */
        MENSES_STATUS_COMING
    }

    private static final long DAY_SECONDS = 24 * 60 * 60;

    private static final String KEY_LAST_MENSTRUATION_TS = "menses_last_menstruation_ts";
    private static final String KEY_INTERNAL_DAY = "menses_internal_day";
    private static final String KEY_CYCLE_DAY = "menses_cycle_day";
    private static final String KEY_NOTIFY_TS = "menses_noti_ts";
    private static final String KEY_LEAVE_TS = "menses_leave_ts";
    private static final String KEY_HELP = "menses_help";
    private static final String KEY_STOP = "menses_is_stop";
    private static final String KEY_SEX = "menses_sex";
    private static final String KEY_LAST_MENS_TS = "menses_last_mens_ts";

    private static WeakReference<Object> callBackContext = new WeakReference<>(null);

    private MensesSetting() {
    }

    /** Reads the stored settings once, so a later change of account reads its own store. */
    public static void initMensesData() {
        SPTools.getUserSP();
    }

    /** Forgets every stored setting, as when the couple parts or the account changes. */
    public static void release() {
        String[] keys = {KEY_LAST_MENSTRUATION_TS, KEY_INTERNAL_DAY, KEY_CYCLE_DAY, KEY_NOTIFY_TS,
                KEY_LEAVE_TS, KEY_HELP, KEY_STOP, KEY_SEX, KEY_LAST_MENS_TS};
        for (String key : keys) {
            SPTools.getUserSP().remove(key);
        }
        callBackContext = new WeakReference<>(null);
    }

    /** Stores the settings; false when there is no start to store. */
    public static boolean saveSettingsData(long lastMenstruationTs, int internalDay, int cycleDay,
                                           long notifyTs, long leaveTs, String mensHelp) {
        if (lastMenstruationTs <= 0) {
            return false;
        }
        SPTools.getUserSP().put(KEY_LAST_MENSTRUATION_TS, lastMenstruationTs);
        SPTools.getUserSP().put(KEY_INTERNAL_DAY, internalDay);
        SPTools.getUserSP().put(KEY_CYCLE_DAY, cycleDay);
        SPTools.getUserSP().put(KEY_NOTIFY_TS, notifyTs);
        SPTools.getUserSP().put(KEY_LEAVE_TS, leaveTs);
        SPTools.getUserSP().put(KEY_HELP, mensHelp == null ? "" : mensHelp);
        return true;
    }

    public static boolean hasSet() {
        return getLastMenstruationTs() > 0 && getInternalDay() > 0;
    }

    public static long getLastMenstruationTs() {
        return SPTools.getUserSP().getLong(KEY_LAST_MENSTRUATION_TS, 0L);
    }

    public static int getInternalDay() {
        return SPTools.getUserSP().getInt(KEY_INTERNAL_DAY, 0);
    }

    public static int getCycleDay() {
        return SPTools.getUserSP().getInt(KEY_CYCLE_DAY, 0);
    }

    public static long getNotifyTs() {
        return SPTools.getUserSP().getLong(KEY_NOTIFY_TS, 0L);
    }

    public static long getLeaveTs() {
        return SPTools.getUserSP().getLong(KEY_LEAVE_TS, 0L);
    }

    public static String getMensHelp() {
        return SPTools.getUserSP().getString(KEY_HELP, "");
    }

    public static boolean isStop() {
        return SPTools.getUserSP().getBoolean(KEY_STOP, false);
    }

    public static void setIsStop(boolean stop) {
        SPTools.getUserSP().put(KEY_STOP, stop);
    }

    /** -1 unknown, 0 the page for her, 1 the page for him. */
    public static int getMensSex() {
        return SPTools.getUserSP().getInt(KEY_SEX, -1);
    }

    public static void setMensSex(int sex) {
        SPTools.getUserSP().put(KEY_SEX, sex);
    }

    /** The start picked on this device, in milliseconds; 0 when none. */
    public static long getLastMensTs() {
        return SPTools.getUserSP().getLong(KEY_LAST_MENS_TS, 0L);
    }

    public static void setLastMensTs(long millis) {
        SPTools.getUserSP().put(KEY_LAST_MENS_TS, millis);
    }

    /**
     * The stored start moved forward by whole cycles to the latest one not after now, in seconds.
     * With 28 days and a start 60 days ago this gives the start 4 days ago.
     */
    public static long getRealLastMensTs() {
        long ts = getLastMenstruationTs();
        long cycle = getInternalDay() * DAY_SECONDS;
        long now = TimeTools.getAdjustCurrentSeconds();
        if (cycle > 0 && ts > 0 && now - ts >= cycle) {
            ts += (now - ts) / cycle * cycle;
        }
        return ts;
    }

    /** The next expected start, in seconds. */
    public static long getNextMensesTs() {
        return getRealLastMensTs() + getInternalDay() * DAY_SECONDS;
    }

    public static MENSES_STATUS getMensesStatus() {
        if (getNotifyTs() > getLeaveTs()) {
            return MENSES_STATUS.MENSES_STATUS_COMING;
        }
        long realLast = getRealLastMensTs();
        int days = getCycleDay() > 0 ? getCycleDay() : 7;
        long now = TimeTools.getAdjustCurrentSeconds();
        if (realLast > 0 && realLast <= now && now < realLast + days * DAY_SECONDS
                && getLeaveTs() < realLast) {
            return MENSES_STATUS.MENSES_STATUS_COME;
        }
        return MENSES_STATUS.MENSES_STATUS_NORMAL;
    }

    /** The screen told when fresh settings arrive from the server. */
    public static void setCallBackContext(Object context) {
        callBackContext = new WeakReference<>(context);
    }

    public static void removeCallBackContext(Object context) {
        if (callBackContext.get() == context) {
            callBackContext = new WeakReference<>(null);
        }
    }

    public static void onGetDataCallBack(boolean ret) {
        Object context = callBackContext.get();
        if (context instanceof MensesSettingActivity) {
            ((MensesSettingActivity) context).onGetDataCallBack(ret);
        } else if (context instanceof MensesActivity) {
            ((MensesActivity) context).onGetDataCallBack(ret);
        }
    }
}
