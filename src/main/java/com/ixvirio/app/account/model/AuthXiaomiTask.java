/*
 * Signs in with a Xiaomi account and produces an AuthTokenData. AuthTask runs the OAuth
 * authorization and blocks until it has a XiaomiOAuthResults. Those results, holding the access
 * token and MAC credentials, feed two open-API calls: one for the open id and one for the profile
 * name and avatar. Their outputs are combined into the final data, with birthday null and gender
 * unknown (-1).
 */
package com.ixvirio.app.account.model;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.shizhefei.mvc.ProgressSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.ITask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.function.Func2;
import com.shizhefei.task.tasks.LinkTask;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.exception.CancelException;
import com.dorrotro.common.share.XiaoMiAuthorizedActivity;
import com.ixvirio.app.utils.log.LogUtil;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import org.json.JSONObject;

public class AuthXiaomiTask extends ProxyTask<AuthTokenData> {

    private static final Long APP_ID = 0L;
    /**
     * Default redirect, used when app settings hold no non-empty xiaomi_callback value.
     */
    private String mRedirectUri = "http://gwapi.example/v2/login_xiaomi_callback";

    private final BaseActivity mActivity;

    public AuthXiaomiTask(BaseActivity activity) {
        mActivity = activity;

        // Read once at construction, so a setting changed later does not affect this instance.
        String xiaomiCallbackUrl = activity.getComponent().appSettingsRepository().getString("xiaomi_callback", "");
        if (!TextUtils.isEmpty(xiaomiCallbackUrl)) {
            mRedirectUri = xiaomiCallbackUrl;
        }
        LogUtil.d("AuthXiaomiTask mRedirectUri={}", mRedirectUri);
    }

    @Override
    protected IAsyncTask<AuthTokenData> getTask() {
        // AuthTask is constructed here, and its constructor already starts the authorization UI.
        // The flow therefore begins when getTask builds the chain, not when the chain executes.
        return Tasks.create(new AuthTask(mActivity, mRedirectUri))
                .concatMap(new Func1<XiaomiOAuthResults, IAsyncTask<AuthTokenData>>() {
                    @Override
                    public IAsyncTask<AuthTokenData> call(final XiaomiOAuthResults data) throws Exception {
                        // getNameTask wraps GetOpenIdTask and yields the open id, while
                        // getOpenIdTask wraps GetInfoTask and yields the name/avatar array.
                        // combine passes the array first and the open id second, matching the
                        // Func2 parameters.
                        LinkTask<String> getNameTask = Tasks.async(new GetOpenIdTask(mActivity, data));
                        LinkTask<String[]> getOpenIdTask = Tasks.async(new GetInfoTask(mActivity, data));
                        return Tasks.combine(getOpenIdTask, getNameTask, new Func2<String[], String, AuthTokenData>() {
                            @Override
                            public AuthTokenData call(String[] info, String openId) throws Exception {
                                String name = info[0];
                                String avatar = info[1];
                                String accessToken = data.getAccessToken();
                                return new AuthTokenData(openId, accessToken, avatar, name, null, -1);
                            }
                        });
                    }
                });
    }

    private static class AuthTask implements ITask<XiaomiOAuthResults> {

        private final XiaomiOAuthFuture<XiaomiOAuthResults> future;
        private Activity mActivity;

        public AuthTask(Activity activity, String redirectUri) {
            mActivity = activity;
            // startGetAccessToken runs in the constructor and returns a future, and execute later
            // blocks on that future. Constructing an AuthTask is therefore what launches the
            // authorization screen.
            future = new XiaomiOAuthorize()
                    .setAppId(APP_ID)
                    .setRedirectUrl(redirectUri)
                    .setScope(getScope())
                    .setKeepCookies(false)
                    .setSkipConfirm(false)
                    .setCustomizedAuthorizeActivityClass(XiaoMiAuthorizedActivity.class)
                    .startGetAccessToken(mActivity);
        }

        private int[] getScope() {
            // Scope ids requested from Xiaomi, passed unchanged to setScope.
            return new int[]{1, 3};
        }

        @Override
        public XiaomiOAuthResults execute(ProgressSender progressSender) throws Exception {
            // getResult blocks until the user finishes. An OperationCanceledException is turned
            // into the same CancelException that the ShareSDK path sends on cancel.
            try {
                XiaomiOAuthResults result = future.getResult();
                LogUtil.d("XiaomiOAuthResults ={}", result);
                return result;
            } catch (OperationCanceledException e) {
                throw new CancelException("取消", e);
            }
        }

        @Override
        public void cancel() {
        }
    }

    private static class GetOpenIdTask implements ITask<String> {

        private XiaomiOAuthResults results;
        private Context context;

        public GetOpenIdTask(Context context, XiaomiOAuthResults results) {
            this.context = context;
            this.results = results;
        }

        @Override
        public String execute(ProgressSender progressSender) throws Exception {
            // The request uses the access token together with the MAC key and algorithm from the
            // authorization results.
            XiaomiOAuthFuture<String> future = new XiaomiOAuthorize()
                    .callOpenApi(context, APP_ID, "/user/openidV2", results.getAccessToken(),
                            results.getMacKey(), results.getMacAlgorithm());

            String result = future.getResult();
            JSONObject jsonObject = new JSONObject(result);

            // optString yields an empty string when result is absent, so a missing field and any
            // value other than "ok" both throw, with the raw response as the message.
            if (!jsonObject.optString("result").equals("ok")) {
                throw new Exception(result);
            }
            return jsonObject.optJSONObject("data").optString("openId");
        }

        @Override
        public void cancel() {

        }
    }

    private static class GetInfoTask implements ITask<String[]> {
        private XiaomiOAuthResults results;
        private Context context;

        public GetInfoTask(Context context, XiaomiOAuthResults results) {
            this.context = context;
            this.results = results;
        }

        @Override
        public String[] execute(ProgressSender progressSender) throws Exception {
            XiaomiOAuthFuture<String> future = new XiaomiOAuthorize()
                    .callOpenApi(context, APP_ID, "/user/profile", results.getAccessToken(),
                            results.getMacKey(), results.getMacAlgorithm());

            String result = future.getResult();
            JSONObject jsonObject = new JSONObject(result);

            if (!jsonObject.optString("result").equals("ok")) {
                throw new Exception(result);
            }

            JSONObject data = jsonObject.optJSONObject("data");
            String name = data.optString("miliaoNick");
            String avatar;
            // Avatar preference order is the 120 size, then 90, then 320, then the plain
            // miliaoIcon key; for example, a profile holding only the 90 and 320 keys yields the
            // 90 icon.
            if (data.has("miliaoIcon_120")) {
                avatar = data.optString("miliaoIcon_120");
            } else if (data.has("miliaoIcon_90")) {
                avatar = data.optString("miliaoIcon_90");
            } else if (data.has("miliaoIcon_320")) {
                avatar = data.optString("miliaoIcon_320");
            } else {
                // With none of the sized keys present, this falls back to miliaoIcon, which is
                // empty if that key is absent too.
                avatar = data.optString("miliaoIcon");
            }
            // Index 0 is the name and index 1 the avatar; the combining function in getTask reads
            // them in that order.
            return new String[]{name, avatar};
        }

        @Override
        public void cancel() {

        }
    }
}
