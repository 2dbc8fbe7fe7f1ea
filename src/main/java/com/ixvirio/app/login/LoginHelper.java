/*
 * Sends a login request down one of two asynchronous paths chosen by an integer platform code, and
 * reports the outcome through a single LoginListener. Code 4 uses the Xiaomi OAuth flow. Every
 * other code uses ShareSDK authorization: 1 is QZone, 2 is WeChat, and anything else is Sina
 * Weibo. Results arrive later through callbacks, not as return values. The ShareSDK path reports
 * user id, token and icon. The Xiaomi path puts the openId in the user id slot and passes no icon.
 */
package com.ixvirio.app.login;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvirio.app.share.ShareManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.SystemUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.HashMap;

public final class LoginHelper {

    /**
     * The xiaomiCallbackUrl is only used when platform is 4; for example, platform 2 ignores it
     * and goes to ShareSDK as WeChat.
     */
    public static void login(Activity activity, int platform, LoginListener loginListener, String xiaomiCallbackUrl) {
        if (4 == platform) {
            loginByXiaomi(activity, loginListener, xiaomiCallbackUrl);
        } else {
            loginByShareSDK(activity, platform, loginListener);
        }
    }

    private static void loginByXiaomi(Activity activity, LoginListener listener, String xiaomiCallbackUrl) {
        // The MIUI flag comes from a plain string comparison on the value SystemUtils reports, and
        // is handed on to XiaomiLoginHelper unchanged.
        final boolean isMIUI = SystemUtils.getSystem().equals("sys_miui"); //是否是miui系统
        LogUtil.d("loginByXiaomi miui = {}", isMIUI);
        XiaomiLoginHelper xiaomiLoginHelper = new XiaomiLoginHelper(activity, new XiaomiLoginHelper.LoginStatueListener() {
            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onSuccess(String accessToken, String openId) {
                LogUtil.d("accessToken = {} openId = {}", accessToken, openId);
                // The order differs from the Xiaomi callback: openId fills the userId slot and
                // accessToken fills the token slot, while the icon is always null here.
                listener.onComplete(openId, accessToken, null);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        }, isMIUI, xiaomiCallbackUrl);
        xiaomiLoginHelper.login();
    }

    private static void loginByShareSDK(Context context, int platform, final LoginListener loginListener) {
        //进行登录授权、获取userId token
        ShareManager.init(context);
        Platform plat;
        if (1 == platform) {
            plat = ShareSDK.getPlatform(QZone.NAME);
        } else if (2 == platform) {
            // If WeChat is not installed, only onPackageUnavailable is called and no authorization
            // starts.
            if(!AndroidUtils.isPackageAvailable(context, "com.tencent.mm")){
                loginListener.onPackageUnavailable();
                return;
            }
            plat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        }

        // When no platform object is returned, the method returns without calling any listener
        // method.
        if (null != plat) {
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    LogUtil.d("onComplete");
                    loginListener.onComplete(platform.getDb().getUserId(), platform.getDb().getToken(), platform.getDb().getUserIcon());
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    LogUtil.e(throwable, "onError {}", action);
                    if (platform != null) {
                        // Removes the platform's stored account after a failure, so the next
                        // attempt does not reuse the failed authorization.
                        platform.removeAccount(true);
                    }

                    // The Throwable is wrapped because LoginListener.onError only accepts an
                    // Exception.
                    loginListener.onError(new Exception(throwable));
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    LogUtil.e("onCancel {}", action);
                    loginListener.onCancel();
                }
            });

            // The action listener is set before authorize is called so that every callback from
            // this attempt reaches loginListener.
            plat.authorize();
        }
    }

    public interface LoginListener {
        void onComplete(String userId, String token, String icon);
        void onError(Exception e);
        void onCancel();
        /**
         * Only the WeChat branch of the ShareSDK path calls this method.
         */
        void onPackageUnavailable();
    }
}
