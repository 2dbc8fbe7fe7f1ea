package com.ixvirio.app.data.config;

import com.ixvirio.app.model.UserConfig;

import javax.inject.Inject;

/**
 * The user's settings as the screens' components hand them out; the same file as
 * {@link UserConfig}.
 */
public class AppConfig {

    @Inject
    public AppConfig() {
    }

    public int getInt(String key, int defaultValue) {
        return UserConfig.getInt(key, defaultValue);
    }
}
