package com.ixvirio.app.widget.remindButton;

import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.model.RedHintsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The red dots ("new") of the app's modules for the signed-in user, one manager at a time. A hint
 * marks a module such as "ixvirio.mine.face", or one item under it ("ixvirio.mine.face.12"); once
 * seen it stays hidden for that user. The manager is released when the account or the couple
 * changes, so that the next user's dots are read afresh. Nothing in this tree hands it the server's
 * hints yet, so its list starts empty.
 */
public class RedHintManager {

    private static final String KEY_SEEN = "red_hint_seen_";

    private static RedHintManager sInstance;

    private final List<RedHintsInfo> mHints = new ArrayList<>();

    public static synchronized RedHintManager getInstance() {
        if (sInstance == null) {
            sInstance = new RedHintManager();
        }
        return sInstance;
    }

    public static synchronized void release() {
        sInstance = null;
    }

    private static boolean isUnder(RedHintsInfo info, String module) {
        return info.getModule() != null && (info.getModule().equals(module) || info.getModule().startsWith(module + "."));
    }

    private static boolean isSeen(RedHintsInfo info) {
        return SPTools.getUserSP().getBoolean(KEY_SEEN + info.getModule(), false);
    }

    /** The first dot to show on the module's entry: the module's own, or one of its items'. */
    public RedHintsInfo getHeadRedHintsInfo(String module) {
        for (RedHintsInfo info : mHints) {
            if (isUnder(info, module) && info.isShow() && !isSeen(info)) {
                return info;
            }
        }
        return null;
    }

    /** The unseen dots of the module's items. */
    public List<RedHintsInfo> getRedHintsInfoListByModule(String module) {
        List<RedHintsInfo> result = new ArrayList<>();
        for (RedHintsInfo info : mHints) {
            if (info.getModule() != null && info.getModule().startsWith(module + ".") && !isSeen(info)) {
                result.add(info);
            }
        }
        return result;
    }

    /** The user has seen the dot: it shows no more. */
    public void updateRedhintShowData(RedHintsInfo info) {
        if (info != null && info.getModule() != null) {
            SPTools.getUserSP().put(KEY_SEEN + info.getModule(), true);
        }
    }
}
