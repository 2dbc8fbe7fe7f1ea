/*
 * Runs a third-party sign-in and yields an AuthTokenData for the given platform code. Code 4 goes
 * to AuthXiaomiTask. Any other code first resolves a ShareSDK Platform, then concatMaps into a
 * task that registers a listener, opens the platform's user flow and turns the callback into data
 * or an error. The resolved Platform is the only state passed between the two steps.
 */
package com.ixvirio.app.account.model;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.shizhefei.mvc.ProgressSender;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.ITask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.account.exception.UninstallException;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.exception.CancelException;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.HashMap;

public class AuthThirdPlatformTask extends ProxyTask<AuthTokenData> {

    private int platform;

    private BaseActivity activity;

    public AuthThirdPlatformTask(BaseActivity activity, int platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    protected IAsyncTask<AuthTokenData> getTask() {
        // Code 4 bypasses ShareSDK entirely; every other code, including unknown ones, goes
        // through the ShareSDK chain below.
        if (platform == 4) {
            return new AuthXiaomiTask(activity);
        }

        return Tasks.create(new GetShareSdkPlatformTask(activity, platform))
                .concatMap(new Func1<Platform, IAsyncTask<AuthTokenData>>() {
                        @Override
                        public IAsyncTask<AuthTokenData> call(Platform loginPlatform) throws Exception {
                            return new GetShareSdkAuthTokenDataTask(loginPlatform);
                        }
                    });
    }

    private static class GetShareSdkPlatformTask implements ITask<Platform> {

        private int platform;

        private Context context;

        public GetShareSdkPlatformTask(Context context, int platform) {
            this.platform = platform;
            this.context = context;
        }

        @Override
        public Platform execute(ProgressSender progressSender) throws Exception {
            Platform loginPlatform;
            // Mapping: 1 gives QQ, 2 gives WeChat, and any other value falls to Sina Weibo, so
            // code 3 and also an unexpected 0 both resolve to Weibo.
            if (1 == platform) {
                loginPlatform = ShareSDK.getPlatform(QQ.NAME);
            } else if (2 == platform) {
                // The WeChat package is checked first, so the chain fails with UninstallException
                // instead of starting a flow with no app to open.
                if (!AndroidUtils.isPackageAvailable(context, "com.tencent.mm")) {
                    throw new UninstallException();
                }
                loginPlatform = ShareSDK.getPlatform(Wechat.NAME);
            } else {
                loginPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
            }
            return loginPlatform;
        }

        @Override
        public void cancel() {

        }
    }

    private static class GetShareSdkAuthTokenDataTask implements IAsyncTask<AuthTokenData> {

        private Platform loginPlatform;

        public GetShareSdkAuthTokenDataTask(Platform loginPlatform) {
            this.loginPlatform = loginPlatform;
        }

        /**
         * The result arrives asynchronously through the listener's calls to sender. The method
         * itself returns a null RequestHandle, so it offers no handle for cancelling the platform
         * flow.
         */
        @Override
        public RequestHandle execute(final ResponseSender<AuthTokenData> sender) throws Exception {
            LogUtil.d("GetUserInfoDataTask loginPlatform.showUser");
            // The listener must be registered before showUser below, because that call starts the
            // flow whose callbacks report back through sender.
            loginPlatform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
                    LogUtil.d("GetUserInfoDataTask onComplete");
                    PlatformDb db = platform.getDb();
                    // Gender starts as unknown (-1) and becomes 1 for "m" or 0 for "f"; any other
                    // text, including null, keeps -1.
                    int gender = -1;
                    String text = db.getUserGender();
                    if ("m".equals(text)) {
                        gender = 1;
                    } else if ("f".equals(text)) {
                        gender = 0;
                    }
                    // Birthday is always an empty string on this path. The other values are copied
                    // out of the PlatformDb into the new object before removeAccount runs.
                    AuthTokenData authTokenData = new AuthTokenData(db.getUserId(), db.getToken(), db.getUserIcon(),
                            db.getUserName(), "", gender);
                    // 删除后台信息
                    platform.removeAccount(true);
                    sender.sendData(authTokenData);
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    LogUtil.e(throwable, "onError {}", action);
                    // The platform argument is null-checked before removal, and the throwable is
                    // wrapped in a plain Exception for the sender.
                    if (platform != null) {
                        platform.removeAccount(true);
                    }
                    sender.sendError(new Exception(throwable));
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    LogUtil.e("onCancel {}", action);
                    // A user cancel is reported as CancelException, and unlike onError it leaves
                    // the stored account untouched.
                    sender.sendError(new CancelException("取消"));
                }

            });
            loginPlatform.showUser(null);
            return null;
        }
    }
}
