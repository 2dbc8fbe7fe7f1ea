/*
 * Serves the 'funcRouter' bridge call, which reads a routerUrl from the JSON params. A URL
 * containing "userInfoAlert" opens a user-info card: a loading popup appears, the user is fetched
 * from the party repository, and an UserInfoDialog is shown when a user comes back. Any other URL
 * is handed to Router to open a page. The page never receives a callback result from this API.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：统一函数路由
 *
 * <p>
 * bridge.call('funcRouter',
 * {
 * "routerUrl":"/gamePartyMixer/userInfoAlert?uid=123"
 * },
 * function(profile) {
 * console.log(profile)
 * })
 * </p>
 */
public class JsFuncRouterApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }
        // Empty params do nothing but still return true. Otherwise Gson maps the JSON onto
        // JsFuncRouter to get routerUrl.
        if (!StringUtils.isEmpty(this.params)) {
            JsFuncRouter jsFuncRouter = AppTools.getGson().fromJson(this.params, JsFuncRouter.class);
            String routerUrl = jsFuncRouter.routerUrl;
            LogUtil.d("api routerUrl:{}", routerUrl);
            //通过判断是否含有userInfoAlert来判断是否显示用户信息卡片
            if (routerUrl.contains("userInfoAlert")) {
                // The match is a plain substring test, so "userInfoAlert" anywhere in the URL,
                // path or query, picks the dialog path.
                jumpUserInfoDialog(routerUrl);
            } else {
                // Any exception from building or starting the route is caught and logged, so a bad
                // URL fails silently.
                try {
                    Router.createStationWithUri(routerUrl).start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 显示用户信息卡片
     *
     * @param routerUrl
     */
    private void jumpUserInfoDialog(String routerUrl) {
        // For "/gamePartyMixer/userInfoAlert?uid=123" the uid query parameter is "123", which
        // becomes 123 after parseInt.
        Uri uri = Uri.parse(routerUrl);
        // The loading popup cannot be closed by an outside touch or by back, so only onNext or
        // onError below dismisses it.
        String uid = uri.getQueryParameter("uid");
        //加载框
        BasePopupView basePopupView = new XPopup.Builder(AppUtils.currentActivity())
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading()
                .setTitle("请稍等...")
                .show();
        // A new repository chain is built on each call, and no state is kept between calls.
        PartyMixerRepository repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        repository.getUserInfo(Integer.parseInt(uid), 0, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                //取消加载特效
                basePopupView.dismiss();
                try {
                    // The response is JSON whose "user_info" field is read as a string and mapped
                    // to UserInfo. A missing field gives "", and if Gson yields null no card is
                    // shown.
                    JSONObject jsonObject = new JSONObject(s);
                    String userInfoJson = jsonObject.optString("user_info");
                    UserInfo userInfo = AppTools.getGson().fromJson(userInfoJson, UserInfo.class);
                    if (userInfo != null) {
                        // The card and its popup are attached to AppUtils.currentActivity(), not
                        // to the context passed to action.
                        UserInfoDialog userInfoDialog = new UserInfoDialog(AppUtils.currentActivity(), false, userInfo);
                        new XPopup.Builder(AppUtils.currentActivity())
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(userInfoDialog)
                                .show();
                    }
                } catch (JSONException e) {
                    // The loading popup was already dismissed above, so a parse failure just
                    // leaves nothing on screen.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a request error the loading popup is closed and nothing else is shown.
                basePopupView.dismiss();
            }
        });
    }


    @Override
    public String apiName() {
        return "funcRouter";
    }


    @Override
    public boolean isInternal() {
        // Marks the API as internal, matching the other routing and payment bridge APIs here.
        return true;
    }

    /**
     * Gson target for the params, and only routerUrl is read from them.
     */
    static class JsFuncRouter {
        public String routerUrl;
    }
}
