package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the couple's small apps (album, menses, games) to the app's default server. Each
 * sends its params and gives the answer to the helper's response (see {@link NewBaseHttpHelper}); a
 * request that cannot be built reports error 0.
 */
public class AppsHttpHelper extends NewBaseHttpHelper {

    public AppsHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), path);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    /**
     * Deletes photos of the couple's album; photos is their keys, joined by commas.
     */
    public void delPhotos(String photos) {
        try {
            JSONObject params = new JSONObject();
            params.put("photos", photos);
            post("apps/album/photos/del", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Adds an uploaded photo to the couple's album: its key, its size and whether it is the original.
     */
    public void addPhotos(String key, int width, int height, int isOrigin) {
        try {
            JSONObject params = new JSONObject();
            params.put("key", key);
            params.put("width", width);
            params.put("height", height);
            params.put("is_origin", isOrigin);
            post("apps/album/photos/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the couple's menses settings.
     */
    public void selectMensesInfo() {
        try {
            JSONObject params = new JSONObject();
            get("apps/menses/info", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Saves the menses settings: the start of the last period (seconds), its length and the cycle's length in days.
     */
    public void updateMensesInfo(long lastMenstruationTs, int cycleDay, int internalDay) {
        try {
            JSONObject params = new JSONObject();
            params.put("last_menstruation_ts", lastMenstruationTs);
            params.put("cycle_day", cycleDay);
            params.put("internal_day", internalDay);
            post("apps/menses/info/update", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Turns the menses reminders off (1) or on (0).
     */
    public void closeMenses(int open) {
        try {
            JSONObject params = new JSONObject();
            params.put("open", open);
            post("apps/menses/close", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Tells the lover that the period comes or goes.
     */
    public void sendMensesNotification(String pushType) {
        try {
            JSONObject params = new JSONObject();
            params.put("push_type", pushType);
            post("apps/menses/notify", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the game centre's games ("list") and its banner ("banners").
     */
    public void getGamesList() {
        try {
            get("apps/games/list", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads a game of the game centre.
     */
    public void getGamesInfo(int gameId) {
        try {
            JSONObject params = new JSONObject();
            params.put("game_id", gameId);
            get("apps/games/info", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
