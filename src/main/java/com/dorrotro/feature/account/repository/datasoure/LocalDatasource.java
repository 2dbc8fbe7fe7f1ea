/*
 * Runs third-party sign-in and turns each provider's result into a ThirdAuthData emitted by an
 * RxJava Observable. loginWithThirdPlatform compares the platform label with localized strings.
 * The Xiaomi label goes to loginWithXiaoMi, and every other label goes to loginWithShareSDK, which
 * maps QQ, WeChat and Weibo labels to ShareSDK platforms and fails for the rest. The Xiaomi path
 * makes three blocking calls in order on the network executor: access token, then openId, then
 * profile, with the token from the first call feeding the other two. Results are delivered on the
 * main-thread executor. The ShareSDK path emits from the platform listener callbacks, and
 * redirectUri is instance state that getXiaoMiAccessToken may overwrite from preferences.
 */
package com.dorrotro.feature.account.repository.datasoure;

import android.accounts.OperationCanceledException;
import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.dorrotro.common.framwork.BaseLocalDatasource;
import com.dorrotro.common.share.XiaoMiAuthorizedActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.repository.entity.ThirdAuthData;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.xiaomi.account.openauth.XMAuthericationException;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.observables.SyncOnSubscribe;
import rx.schedulers.Schedulers;

/**
 * Local half of the account repository, holding only the Xiaomi app id and the callback address
 * the Xiaomi flow uses.
 */
public class LocalDatasource extends BaseLocalDatasource {

    // Xiaomi open platform app id
    private final long xiaomiAppID = 0L;

    /**
     * Default callback address. getXiaoMiAccessToken replaces it with a non-empty stored value,
     * and because the field keeps the replacement, later logins on this instance start from it.
     */
    private String redirectUri = "https://api.lovers-app.example/v2/login_xiaomi_callback";

    /**
     * 第三方登录
     */
    public Observable<ThirdAuthData> loginWithThirdPlatform(String platform) {
        // The caller must pass exactly the localized label. A null platform is not equal to it, so
        // it goes to the ShareSDK path, which then reports that the platform was not found.
        if (!Utils.getApp().getString(R.string.account_login_xiaomi).equals(platform)) {
            return loginWithShareSDK(platform);
        } else {
            return loginWithXiaoMi();
        }
    }

    /**
     * 获取小米授权
     */
    private XiaomiOAuthResults getXiaoMiAccessToken() throws OperationCanceledException, IOException, XMAuthericationException {
        // A non-empty value stored under this preference key overrides the callback address, while
        // an empty or missing value keeps the current one.
        String xiaomi_callback = SPTools.getAppSP().getString("xiaomi_callback", "");
        LogUtil.d("getXiaoMiAccessToken url:{}", redirectUri);
        if (!StringUtils.isEmpty(xiaomi_callback)) {
            redirectUri = xiaomi_callback;
        }
        LogUtil.d("getXiaoMiAccessToken url:{}", redirectUri);
        // Authorization needs a current activity to host the Xiaomi page. With none, null is
        // returned, and loginWithXiaoMi ends that as a generic error because the later steps also
        // yield nothing.
        Activity activity = AppUtils.currentActivity();
        if (activity != null) {
            // getResult blocks until authorization finishes, so this must run off the main thread,
            // which loginWithXiaoMi arranges. The customized activity class hosts the page,
            // cookies are not kept and the confirm step is shown.
            return new XiaomiOAuthorize()
                    .setAppId(xiaomiAppID)
                    .setRedirectUrl(redirectUri)
                    .setScope(new int[]{1, 3})
                    .setKeepCookies(false)
                    .setSkipConfirm(false)
                    .setCustomizedAuthorizeActivityClass(XiaoMiAuthorizedActivity.class)
                    .startGetAccessToken(activity).getResult();
        }
        return null;
    }

    /**
     * 获取小米 openId
     */
    private String getXiaoMiOpenId(XiaomiOAuthResults results) throws OperationCanceledException, IOException, XMAuthericationException {
        // Stays null when there are no results or the body is not valid JSON, and both cases fall
        // through to the empty string.
        JSONObject openIdJson = null;
        String openIdStr;
        if (results != null) {
            // Blocking call to the openId endpoint, signed with the token together with its MAC
            // key and algorithm from the authorization results.
            openIdStr = new XiaomiOAuthorize().callOpenApi(Utils.getApp(),
                    xiaomiAppID,
                    "/user/openidV2",
                    results.getAccessToken(),
                    results.getMacKey(),
                    results.getMacAlgorithm()
            ).getResult();
            try {
                openIdJson = new JSONObject(openIdStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (openIdJson != null) {
            String result = openIdJson.optString("result");
            // Only a result of ok with a data object yields an id. For example,
            // {"result":"ok","data":{"openId":"x"}} gives x, and any other shape gives the empty
            // string, which loginWithXiaoMi treats as failure.
            if (result.equals("ok")) {
                JSONObject jsonData = openIdJson.optJSONObject("data");
                if (jsonData != null) {
                    return jsonData.optString("openId");
                }
            }
        }
        return "";
    }

    /**
     * 获取小米信息
     */
    private String[] getXiaoMiUserInfo(XiaomiOAuthResults results) throws OperationCanceledException, IOException, XMAuthericationException {
        JSONObject userInfoJson = null;
        String userInfoStr;
        if (results != null) {
            userInfoStr = new XiaomiOAuthorize().callOpenApi(Utils.getApp(),
                    xiaomiAppID,
                    "/user/profile",
                    results.getAccessToken(),
                    results.getMacKey(),
                    results.getMacAlgorithm()).getResult();
            try {
                userInfoJson = new JSONObject(userInfoStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stays null unless the profile call returns result ok, and null tells loginWithXiaoMi
        // that the login failed.
        String[] info = null;
        if (userInfoJson != null) {
            String result = userInfoJson.optString("result");
            if (result.equals("ok")) {
                JSONObject jsonData = userInfoJson.optJSONObject("data");
                String userName = jsonData.optString("miliaoNick");
                String avatar;
                // The avatar comes from the first key present in the order 120, 90, 320, then
                // plain miliaoIcon. For example, data holding only the 90 and 320 keys yields the
                // 90 value, and if even miliaoIcon is absent, optString gives an empty string.
                if (jsonData.has("miliaoIcon_120")) {
                    avatar = jsonData.optString("miliaoIcon_120");
                } else if (jsonData.has("miliaoIcon_90")) {
                    avatar = jsonData.optString("miliaoIcon_90");
                } else if (jsonData.has("miliaoIcon_320")) {
                    avatar = jsonData.optString("miliaoIcon_320");
                } else {
                    avatar = jsonData.optString("miliaoIcon");
                }
                // Index 0 holds the nickname and index 1 the avatar, which is the order
                // loginWithXiaoMi reads them in.
                info = new String[]{userName, avatar};
            }
        }
        return info;
    }


    private Observable<ThirdAuthData> loginWithXiaoMi() {
        // SyncOnSubscribe calls next on demand. Every branch below ends in onCompleted or onError,
        // so one pass ends the stream and the Integer state is only returned unchanged.
        return Observable.create(new SyncOnSubscribe<Integer, ThirdAuthData>() {

            @Override
            protected Integer generateState() {
                return 0;
            }

            @Override
            protected Integer next(Integer state, Observer<? super ThirdAuthData> observer) {
                try {
                    // The token from this step feeds both later calls, and all three calls block
                    // the network thread in turn.
                    XiaomiOAuthResults rs = getXiaoMiAccessToken();
                    LogUtil.d("loginWithXiaoMi results:{}", rs);
                    String xiaoMiOpenId = getXiaoMiOpenId(rs);
                    LogUtil.d("loginWithXiaoMi openID:{}", xiaoMiOpenId);
                    String[] xiaoMiUserInfo = getXiaoMiUserInfo(rs);
                    // Success needs a token, a non-empty openId and a two-element profile. If any
                    // of these is missing, a generic error is emitted instead.
                    if (rs != null && !StringUtils.isEmpty(xiaoMiOpenId) && xiaoMiUserInfo != null && xiaoMiUserInfo.length == 2) {
                        String userName = xiaoMiUserInfo[0];
                        String userAvatar = xiaoMiUserInfo[1];
                        LogUtil.d("loginWithXiaoMi name:{}", userName);
                        LogUtil.d("loginWithXiaoMi avatar:{}", userAvatar);
                        String accessToken = rs.getAccessToken();
                        // Xiaomi supplies no gender or union id here, so -1 and an empty string
                        // fill those slots, the same values the ShareSDK path uses when they are
                        // unknown.
                        ThirdAuthData authData = new ThirdAuthData(xiaoMiOpenId, accessToken, userAvatar, userName, null, -1, "");
                        LogUtil.d("loginWithXiaoMi result:{}", authData);
                        observer.onNext(authData);
                        observer.onCompleted();
                    } else {
                        observer.onError(new Exception("unknow error"));
                        LogUtil.e("unknow error");
                    }
                } catch (OperationCanceledException e) {
                    // Cancellation shows a toast before the error is forwarded, while the other
                    // two exception types are only forwarded and logged.
                    TipsToastTools.showLongToast("取消授权");
                    observer.onError(e);
                    LogUtil.e("error:{}", e.getMessage());
                } catch (IOException e) {
                    observer.onError(e);
                    LogUtil.e("error:{}", e.getMessage());
                } catch (XMAuthericationException e) {
                    observer.onError(e);
                    LogUtil.e("error:{}", e.getMessage());
                }
                return state;
            }
        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
    }

    //第三方登录
    private Observable<ThirdAuthData> loginWithShareSDK(String platform) {
        LogUtil.d("loginWithShareSDK :{}", platform);
        // The subscription runs on the main-thread executor. The outcome does not come from call
        // itself but later, through the listener.
        return Observable.create(new Observable.OnSubscribe<ThirdAuthData>() {
            @Override
            public void call(Subscriber<? super ThirdAuthData> subscriber) {
                Platform mPlatform = null;
                // An unrecognised label leaves mPlatform null, which ends in the
                // platform-not-found error below.
                if (Utils.getApp().getString(R.string.account_login_qq).equals(platform)) {
                    mPlatform = ShareSDK.getPlatform(QQ.NAME);
                } else if (Utils.getApp().getString(R.string.account_login_wechat).equals(platform)) {
                    mPlatform = ShareSDK.getPlatform(Wechat.NAME);
                } else if (Utils.getApp().getString(R.string.account_login_weibo).equals(platform)) {
                    mPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                }

                if (mPlatform != null) {
                    mPlatform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                            PlatformDb db = platform.getDb();
                            String userGender = db.getUserGender();
                            int sex = -1;
                            // Gender maps m to 1 and f to 0, and anything else, including null,
                            // becomes -1.
                            if ("m".equals(userGender)) {
                                sex = 1;
                            } else if ("f".equals(userGender)) {
                                sex = 0;
                            }
                            // Read from the platform's stored data. A null or empty value is
                            // normalised to an empty string before it goes into ThirdAuthData.
                            String union_id = db.get("union_id");
                            LogUtil.d("union_id:{}", union_id);
                            ThirdAuthData thirdAuthData = new ThirdAuthData(db.getUserId(), db.getToken(),
                                    db.getUserIcon(), db.getUserName(), "", sex, StringUtils.isEmpty(union_id) ? "" : union_id);
                            // The stored account is removed only after its values have been copied
                            // into thirdAuthData, which is why the copy comes first.
                            platform.removeAccount(true);
                            subscriber.onNext(thirdAuthData);
                            subscriber.onCompleted();
                            LogUtil.d("loginWithShareSDK success result:{}", thirdAuthData);
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            // The error is forwarded first, and a missing WeChat client gets an
                            // extra toast explaining that WeChat is needed.
                            subscriber.onError(throwable);
                            if (throwable instanceof WechatClientNotExistException) {
                                TipsToastTools.showLongToast("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                            }
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            TipsToastTools.showLongToast("取消授权");
                            // Cancellation becomes an error, so subscribers handle it on the same
                            // path as other failures.
                            subscriber.onError(new Exception("user cancel"));
                        }
                    });
                    // Starts authorization. The listener is set before this call so that it
                    // receives the outcome.
                    mPlatform.showUser(null);
                } else {
                    subscriber.onError(new Exception("platform no found"));
                }
            }
        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
    }

}
