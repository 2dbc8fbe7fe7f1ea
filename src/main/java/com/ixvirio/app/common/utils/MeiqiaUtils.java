package com.ixvirio.app.common.utils;

import android.content.Context;

import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.repository.UserRepository;

import java.util.HashMap;

/**
 * What the customer-service chat is told of the user: who they are and which app and device they
 * write from.
 */
public class MeiqiaUtils {

    public static HashMap<String, String> getClientInfo(Context context, UserRepository userRepository, AppInfo appInfo) {
        HashMap<String, String> info = new HashMap<>();
        User user = userRepository.syncUser();
        if (user != null) {
            info.put("name", user.getNickname());
            info.put("avatar", user.getAvatar());
            info.put("tel", user.getPhoneNum());
            info.put("email", user.getEmail());
            info.put("uid", String.valueOf(user.getUserId()));
        }
        info.put("app_version", appInfo.getAppVer());
        info.put("channel", appInfo.getChannel());
        info.put("device", appInfo.getDevice() + " " + appInfo.getDeviceVersion());
        return info;
    }
}
