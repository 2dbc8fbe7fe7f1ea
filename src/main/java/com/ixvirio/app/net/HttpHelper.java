package com.ixvirio.app.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the older screens to the app's default server. Each sends its params and gives
 * the answer to the helper's response (see {@link NewBaseHttpHelper}); a request that cannot be
 * built reports error 0.
 */
public class HttpHelper extends NewBaseHttpHelper {

    public HttpHelper() {
        super(Ixvirio.getInstance());
    }

    public HttpHelper(Context context) {
        super(context);
    }

    public HttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    /**
     * Gives the answers to a {@link NetResponse}: its start, success with the data, and error.
     */
    public HttpHelper(final NetResponse netResponse) {
        super(new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                netResponse.start();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                netResponse.success(data);
            }

            @Override
            public void onError(int errCode) {
                netResponse.error();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                netResponse.error();
            }
        });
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
     * Logs in with an email and a password.
     */
    public void login(String email, String password) {
        try {
            JSONObject params = new JSONObject();
            params.put("username", email);
            params.put("password", password);
            post("v2/login", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Signs up with an email and a password.
     */
    public void signup(String email, String password) {
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);
            params.put("password", password);
            post("v2/signup", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sends the mail that resets the password of the email's account.
     */
    public void findPassword(String email) {
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);
            post("v2/password/find", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sets the user's nickname.
     */
    public void setNickname(String name) {
        try {
            JSONObject params = new JSONObject();
            params.put("nickname", name);
            post("v2/profile/nickname", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the profile of the user and the lover.
     */
    public void getProfile() {
        try {
            JSONObject params = new JSONObject();
            get("v2/profile", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks the person of that email, phone or user name to be the lover.
     */
    public void connect(String loverIdentifier) {
        try {
            JSONObject params = new JSONObject();
            params.put("lover", loverIdentifier);
            post("v2/connect/request", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Accepts the connection asked of the user.
     */
    public void connectAccept() {
        try {
            JSONObject params = new JSONObject();
            post("v2/connect/accept", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Rejects the connection asked of the user.
     */
    public void connectReject() {
        try {
            JSONObject params = new JSONObject();
            post("v2/connect/reject", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Cancels the connection the user asked for.
     */
    public void connectCancel() {
        try {
            JSONObject params = new JSONObject();
            post("v2/connect/cancel", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks the former lover to connect again.
     */
    public void reconnect() {
        try {
            JSONObject params = new JSONObject();
            post("v2/connect/reconnect", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks to end the connection with the lover.
     */
    public void release(String password) {
        try {
            JSONObject params = new JSONObject();
            params.put("password", password);
            post("v2/release/request", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Ends the connection with the lover at once.
     */
    public void forceRelease(String password) {
        try {
            JSONObject params = new JSONObject();
            params.put("password", password);
            post("v2/release/force", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Confirms the end of the connection.
     */
    public void releaseConfirm() {
        try {
            JSONObject params = new JSONObject();
            post("v2/release/confirm", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Rejects the end of the connection the lover asked for.
     */
    public void releaseReject() {
        try {
            JSONObject params = new JSONObject();
            post("v2/release/reject", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Cancels the end of the connection the user asked for.
     */
    public void releaseCancel() {
        try {
            JSONObject params = new JSONObject();
            post("v2/release/cancel", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Wakes the sleeping lover.
     */
    public void awake() {
        try {
            JSONObject params = new JSONObject();
            post("v2/awake", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Unlocks the couple's info.
     */
    public void unlock() {
        try {
            JSONObject params = new JSONObject();
            post("v2/couple/unlock", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Adds a to-do.
     */
    public void addTodo(String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("content", content);
            post("v2/todo/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Deletes a to-do.
     */
    public void delTodo(int id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            post("v2/todo/delete", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Changes a to-do: its text or whether it is done (a null value is left as it is).
     */
    public void updateTodo(int id, String content, Boolean done) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            if (content != null) {
                params.put("content", content);
            }
            if (done != null) {
                params.put("done", done);
            }
            post("v2/todo/update", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the stickers of a sticker set.
     */
    public void getAllstickerList(int id) {
        try {
            JSONObject params = new JSONObject();
            params.put("sticker_id", id);
            get("v2/sticker/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads what sharing the app shows.
     */
    public void getAppShareInfo() {
        try {
            JSONObject params = new JSONObject();
            get("v2/share/app", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads what sharing an invitation shows.
     */
    public void getInviteShareInfo() {
        try {
            JSONObject params = new JSONObject();
            get("v2/share/invite", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads what sharing a single user's page shows.
     */
    public void getSingleShareInfo() {
        try {
            JSONObject params = new JSONObject();
            get("v2/share/single", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the Weibo accounts bound to the user.
     */
    public void getWeiboInfo() {
        try {
            JSONObject params = new JSONObject();
            get("v2/weibo/info", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Unbinds the QQ Weibo account.
     */
    public void delQqWeibo() {
        try {
            JSONObject params = new JSONObject();
            post("v2/weibo/qq/delete", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Unbinds the Sina Weibo account.
     */
    public void delSinaWeibo() {
        try {
            JSONObject params = new JSONObject();
            post("v2/weibo/sina/delete", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads whose menses the couple tracks.
     */
    public void getMensUserSex() {
        try {
            JSONObject params = new JSONObject();
            get("v2/menses/sex", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sets whose menses the couple tracks.
     */
    public void setMensUserSex(int sex) {
        try {
            JSONObject params = new JSONObject();
            params.put("sex", sex);
            post("v2/menses/sex/set", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the id of the product to buy.
     */
    public void getProductId() {
        try {
            JSONObject params = new JSONObject();
            get("v2/pay/product", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the recommended apps.
     */
    public void getReconmandApps() {
        try {
            JSONObject params = new JSONObject();
            get("apps/apprecommend/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the address of the chat server.
     */
    public void getServer() {
        try {
            JSONObject params = new JSONObject();
            get("v2/server", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the user's feedback and its answers.
     */
    public void getFeedback() {
        try {
            JSONObject params = new JSONObject();
            get("v2/feedback/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sends feedback: a text or an image.
     */
    public void postFeedback(String content, String type) {
        try {
            JSONObject params = new JSONObject();
            params.put("content", content);
            params.put("type", type);
            post("v2/feedback/post", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the server's time, to adjust the app's clock.
     */
    public void syncTimestamp() {
        try {
            JSONObject params = new JSONObject();
            get("v2/ts_sync", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sends the device's info (model, OS, app version, channel) and whether the user just logged in.
     */
    public void updateDeviceInfo(boolean isLogin) {
        try {
            JSONObject params = new JSONObject();
            params.put("device_mod_", AppTools.getAppInfo().getDevice());
            params.put("device_ver_", AppTools.getAppInfo().getDeviceVersion());
            params.put("device_id", AppTools.getAppInfo().getUUID());
            params.put("is_login", isLogin);
            post("v2/device/update", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Tells the lover that the user goes to sleep.
     */
    public void startSleep() {
        try {
            JSONObject params = new JSONObject();
            post("v2/sleep/start", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Wakes the lover with an alarm.
     */
    public void sendAlarm() {
        try {
            JSONObject params = new JSONObject();
            post("v2/sleep/alarm", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the user's tasks.
     */
    public void getTaskList() {
        try {
            JSONObject params = new JSONObject();
            get("v2/task/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the rewards of a task.
     */
    public void getRewardList(int id) {
        try {
            JSONObject params = new JSONObject();
            params.put("task_id", id);
            get("v2/task/rewards", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Resets the user name to the one the server gives.
     */
    public void resetUserName() {
        try {
            JSONObject params = new JSONObject();
            post("v2/profile/username/reset", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sets the password (the old one may be null when there is none).
     */
    public void setPassword(String oldPassword, String newPassword) {
        try {
            JSONObject params = new JSONObject();
            if (oldPassword != null) {
                params.put("old_password", oldPassword);
            }
            params.put("password", newPassword);
            post("v2/password/set", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Tells the server that the user added photos to the album.
     */
    public void addPhotos(int count) {
        try {
            JSONObject params = new JSONObject();
            params.put("count", count);
            post("v2/album/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
