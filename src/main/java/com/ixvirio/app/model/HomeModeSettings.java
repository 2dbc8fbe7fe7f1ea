package com.ixvirio.app.model;

import android.app.Activity;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity;
import com.ixvirio.app.utils.extras.DiskUtil;
import com.ixvirio.router.Router;

import org.json.JSONObject;

import java.io.File;

/**
 * The home's sleep mode: the sleep message of the user ("home_mode.msg") and of the lover
 * ("home_lover_mode.msg") is kept, encrypted, in the user's folder while that one sleeps.
 */
public final class HomeModeSettings {

    private static final String USER_MODE = "home_mode.msg";
    private static final String LOVER_MODE = "home_lover_mode.msg";
    private static final int STATUS_SLEEP = Integer.parseInt(StatusMessage.STATUS_SLEEP_TYPE);

    /** Whether the sleep screen was already opened for the stored sleep mode. */
    public static boolean isAlreadyOpened;

    private HomeModeSettings() {
    }

    private static File getFile(String name) {
        return DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(), name);
    }

    public static void saveMessage(String name, Message message) {
        DiskUtil.encryptJsonToFile(message.createJson(), getFile(name));
    }

    /** The stored message, or null when none is stored or it can't be read. */
    public static StatusMessage getMessage(String name) {
        File file = getFile(name);
        JSONObject json = file.exists() ? DiskUtil.decryptJsonFromFile(file) : null;
        if (json == null) {
            return null;
        }
        StatusMessage message = new StatusMessage();
        message.loadFromJson(json);
        return message;
    }

    public static void removeMessage(String name) {
        File file = getFile(name);
        if (file.exists()) {
            file.delete();
        }
    }

    /** Takes the sleep state of the user and the lover from the account's fun status. */
    public static void handleFunStatus(com.dorrotro.common.account.FunStatus funStatus) {
        applySleep(StatusMessage.STATUS_SLEEP_TYPE.equals(funStatus.getUserStatus()),
                funStatus.getUserStartTs(), USER_MODE, Message.USERTYPE_USER);
        applySleep(StatusMessage.STATUS_SLEEP_TYPE.equals(funStatus.getLoverStatus()),
                funStatus.getLoverStartTs(), LOVER_MODE, Message.USERTYPE_LOVER);
    }

    public static void handleFunStatus(com.ixvirio.app.domain.model.account.FunStatus funStatus) {
        applySleep(funStatus.getUserStatus() == STATUS_SLEEP, funStatus.getUserStartTs(), USER_MODE,
                Message.USERTYPE_USER);
        applySleep(funStatus.getLoverStatus() == STATUS_SLEEP, funStatus.getLoverStartTs(), LOVER_MODE,
                Message.USERTYPE_LOVER);
    }

    /** A sleeper without a stored message gets one from the time the sleep began; a waker loses it. */
    private static void applySleep(boolean sleeping, long startTs, String name, int userType) {
        if (!sleeping) {
            removeMessage(name);
        } else if (getMessage(name) == null) {
            StatusMessage message = StatusMessage.createSleepMsg();
            message.setUserType(userType);
            message.setStatus(Message.STATUS_READ);
            message.setTs(startTs);
            saveMessage(name, message);
        }
    }

    /** Opens the sleep screen when the user is in sleep mode and it isn't showing. */
    public static void getHomeMode(Activity activity) {
        if (activity != null && !(activity instanceof ModeSleepActivity) && getMessage(USER_MODE) != null) {
            isAlreadyOpened = true;
            Router.Home.createModeSleepStation().start(activity);
        }
    }
}
