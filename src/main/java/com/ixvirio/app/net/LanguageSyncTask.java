package com.ixvirio.app.net;

import android.content.Context;

import com.ixvirio.app.prefs.AppSettings;

/**
 * Tells the server the language the user picked (its position in the language settings: 0 follows
 * the device), so that its messages and pushes come in that language.
 */
public class LanguageSyncTask {

    private final Context context;

    public LanguageSyncTask(Context context) {
        this.context = context;
    }

    /**
     * Sends the stored language; unless forced, only when it changed since the last sync.
     */
    public void sync(boolean force) {
        final int position = AppSettings.getInt("language_position", 0);
        if (!force && AppSettings.getInt("language_position_synced", -1) == position) {
            return;
        }
        new AccountApi(new NetResponse() {
            @Override
            public void success(org.json.JSONObject respose) {
                AppSettings.setInt("language_position_synced", position);
            }
        }).request(true, "v2/profile/language", "language", position);
    }
}
