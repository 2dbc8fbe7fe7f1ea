/*
 * Logs in with Xiaomi OAuth in two stages. The first stage gets an access token through
 * startGetAccessToken. The second stage calls the "/user/openidV2" open API with that token and
 * its MAC key to fetch the openId. Both stages share ResultTask, which blocks on the future in the
 * background and then branches on the main thread. An XiaomiOAuthResults result starts the second
 * stage, and any other result is parsed as JSON. The access token travels into the second task so
 * it can be reported together with the openId.
 */
package com.ixvirio.app.login;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dorrotro.common.share.XiaoMiAuthorizedActivity;
import com.ixvirio.app.utils.log.LogUtil;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiLoginHelper {

    // Xiaomi OAuth app id
    private static final Long APP_ID = 0L;

    private Activity mActivity;

    private LoginStatueListener mLoginStatueListener;

    private boolean mIsMiui;

    /**
     * The default redirect URI, which stays in place when the constructor receives a null or empty
     * redirectUri.
     */
    private String mRedirectUri = "http://api.example/v2/login_xiaomi_callback";

    public XiaomiLoginHelper(Activity activity, LoginStatueListener loginStatueListener, boolean isMiui, String redirectUri) {
        this.mActivity = activity;
        this.mLoginStatueListener = loginStatueListener;
        this.mIsMiui = isMiui;
        // TextUtils.isEmpty is true for both null and "", so either one keeps the default.
        if(!TextUtils.isEmpty(redirectUri)){
            mRedirectUri = redirectUri;
        }
    }

    /**
     * Each call starts a fresh OAuth flow with the values captured by the constructor.
     */
    public void login() {
        authorize(mActivity, mLoginStatueListener, mIsMiui);
    }

    // Starts the OAuth flow and waits for the access token in the background
    private void authorize(final Activity activity, final LoginStatueListener loginStatueListener, boolean isMiui) {
        LogUtil.d("authorize is MIUI {} activity = {} url = {}", isMiui, activity, mRedirectUri);
        LogUtil.d("app id = {}", getAppId());

        XiaomiOAuthFuture<XiaomiOAuthResults> future = new XiaomiOAuthorize()
                .setAppId(getAppId())
                .setRedirectUrl(mRedirectUri)
                .setScope(getScope())
                .setKeepCookies(false)
                .setSkipConfirm(false)
                .setCustomizedAuthorizeActivityClass(XiaoMiAuthorizedActivity.class)
                .startGetAccessToken(activity);
        // The token is null at this stage because it only becomes known once this future resolves.
        waitAndShowFutureResult(activity, future, loginStatueListener, null);
    }

    /**
     * Builds a new two-element scope array on each call and passes it to setScope.
     */
    private int[] getScope() {
        int[] scopes = new int[2];
        scopes[0] = 1;
        scopes[1] = 3;
        return scopes;
    }

    /**
     * The generic V lets one task type serve both stages: XiaomiOAuthResults for the token, and
     * String for the openId API reply.
     */
    private <V> void waitAndShowFutureResult(Context context, XiaomiOAuthFuture<V> future,
                                             LoginStatueListener loginStatueListener, String accessToken) {
        ResultTask<V> task = new ResultTask<V>(context, future, loginStatueListener, accessToken);
        task.execute();
    }

    /**
     * Each stage's outcome reaches the listener through this AsyncTask, which takes one of three
     * routes: a result, a stored exception, or an error when neither is present.
     */
    private class ResultTask<V> extends AsyncTask<Void, Void, V> {

        private Context mContext;
        private XiaomiOAuthFuture<V> mFuture;
        private LoginStatueListener mLoginStatueListener;
        private Exception mException;
        private String mAccessToken;

        public ResultTask(Context context, XiaomiOAuthFuture<V> future, LoginStatueListener loginStatueListener, String accessToken) {
            this.mContext = context;
            this.mFuture = future;
            this.mLoginStatueListener = loginStatueListener;
            this.mAccessToken = accessToken;
        }

        @Override
        protected V doInBackground(Void... params) {
            V result = null;
            try {
                // getResult blocks, which is why it runs in doInBackground. A failure is kept in
                // mException rather than thrown, so onPostExecute can report it on the main
                // thread.
                result = mFuture.getResult();
                LogUtil.d("result = {}", result);
            } catch (Exception e) {
                LogUtil.d("exception = {}", e.getMessage());
                mException = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(V result) {
            // A non-null result is checked first, so an exception is only consulted when no result
            // came back.
            if (result != null) {
                // A first-stage result does not reach the listener directly; it starts the openId
                // request instead.
                if (result instanceof XiaomiOAuthResults) {
                    getOpenId(mContext, (XiaomiOAuthResults) result, mLoginStatueListener);
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result.toString());
                        // For example, {"result":"ok","data":{"openId":"abc"}} leads to
                        // onSuccess(mAccessToken, "abc"). Any other "result" value reports
                        // "request error".
                        if(jsonObject.optString("result").equals("ok")){
                            JSONObject data = jsonObject.optJSONObject("data");
                            String openId = data.optString("openId");
                            mLoginStatueListener.onSuccess(mAccessToken, openId);
                        }else{
                            mLoginStatueListener.onError(new Exception("request error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mLoginStatueListener.onError(e);
                    }

                }
            } else if (mException != null) {
                // A cancelled authorization is reported as onCancel rather than as an error.
                if (mException instanceof OperationCanceledException) {
                    mLoginStatueListener.onCancel();
                } else {
                    mLoginStatueListener.onError(mException);
                }
            } else {
                // A null result without an exception is still reported, as an error with the
                // message "null".
                mLoginStatueListener.onError(new Exception("null"));
            }
        }
    }

    private void getOpenId(Context context, XiaomiOAuthResults result, LoginStatueListener loginStatueListener) {
        XiaomiOAuthFuture<String> future = new XiaomiOAuthorize()
                .callOpenApi(context, getAppId(), "/user/openidV2", result.getAccessToken(),
                        result.getMacKey(), result.getMacAlgorithm());
        // The token is passed on so the second task can deliver it with the openId.
        waitAndShowFutureResult(context, future, loginStatueListener, result.getAccessToken());
    }


    /**
     * Unboxes APP_ID for the SDK calls that take a primitive long.
     */
    private long getAppId() {
        return APP_ID;
    }

    interface LoginStatueListener{
        void onSuccess(String accessToken, String openId);
        void onError(Exception e);
        void onCancel();
    }
}
