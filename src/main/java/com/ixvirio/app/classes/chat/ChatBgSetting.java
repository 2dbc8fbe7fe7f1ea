package com.ixvirio.app.classes.chat;

import android.net.Uri;
import android.widget.ImageView;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;

/**
 * The chat background the user chose, kept per user as the path of its picture file.
 */
public class ChatBgSetting {

    static final String KEY_CHAT_BG = "chat_bg_path";

    /** Keeps path as the chosen picture; null goes back to the default. */
    public static void saveChatBg(String path) {
        if (path == null) {
            SPTools.getUserSP().remove(KEY_CHAT_BG);
        } else {
            SPTools.getUserSP().put(KEY_CHAT_BG, path);
        }
    }

    /** Shows the chosen background in view, or none when no picture is chosen or it is gone. */
    public static void setChatBg(ImageView view) {
        String path = SPTools.getUserSP().getString(KEY_CHAT_BG);
        if (!StringUtils.isEmpty(path) && new File(path).isFile()) {
            view.setImageURI(Uri.fromFile(new File(path)));
        } else {
            view.setImageDrawable(null);
        }
    }
}
