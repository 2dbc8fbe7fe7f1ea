/*
 * Adjusts router stations just before they start. A NativeGameStation gets the build flavor as
 * channel, the time offset, the current account's token, signing secret and uid, the app version,
 * the "gameURL" server address, the application id as source and the launcher category as intent
 * action. A MiniProgramStation is launched through the WeChat SDK instead. Game stations and all
 * other station types return false, while mini-program stations return whatever startMiniProgram
 * decides.
 */
package com.dorrotro.app.router;

import com.dorrotro.app.R;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.game.NativeGameStation;
import com.dorrotro.common.router.third.MiniProgramStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.router.StationInterpolator;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.MetaDataUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 自定义跳转拦截，加入游戏的跳转，加入游戏所需的Token等
 */

public class IxvirioInterpolator implements StationInterpolator<BaseStation> {
    @Override
    public boolean start(Object context, BaseStation station, int i) {
        // The account values are read from AccountManager at each call, so a game started after
        // login or logout carries the token, secret and uid current at that moment.
        if (station instanceof NativeGameStation) {
            ((NativeGameStation) station)
                    .setChannel(AppTools.getFlavor())
                    .setAdjustTs(TimeTools.getAdjustSeconds())
                    .setToken(AccountManager.getAccount().getAccessToken())
                    .setSecret(AccountManager.getAccount().getSigSecret())
                    .setVersion(AppUtils.getAppVersionName())
                    .setUid(AccountManager.getAccount().getUid())
                    .setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL"))
                    .setFrom(AppTools.getApplicationId())
                    .setIntentAction("android.intent.category.LAUNCHER");
        } else if (station instanceof MiniProgramStation) {
            return startMiniProgram(station);
        }
        return false;
    }

    /**
     * Builds a WXLaunchMiniProgram request from the station, sends it and records the attempt in
     * analytics before choosing the return value.
     */
    private boolean startMiniProgram(BaseStation station) {
        MiniProgramStation miniProgramStation = (MiniProgramStation) station;
        // The WeChat app id comes from the app's manifest meta-data, and a fresh IWXAPI is created
        // against the application context on every call.
        String appId = MetaDataUtils.getMetaDataInApp("WECHAT_APPID");
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramStation.getUserName(); // 填小程序原始id
        req.path = miniProgramStation.getPath();              // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        req.miniprogramType = miniProgramStation.getType();// 可选打开 开发版，体验版和正式版
        // The boolean from sendReq drives both the analytics record and the return value below.
        boolean result = api.sendReq(req);
        LogUtil.d("startMiniProgram result :{}", result);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", miniProgramStation.getUserName());
        map.put("path", miniProgramStation.getPath());
        map.put("type", String.valueOf(miniProgramStation.getType()));
        map.put("result", String.valueOf(result));
        // The event carries user name, path, type and result as strings, so failed launches are
        // counted as well as successful ones.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.wechat.miniprogram", map);
        // Outcomes: success returns true; failure with no fallback url shows the no-WeChat toast
        // and also returns true; failure with a non-empty url returns false.
        if (!result && StringUtils.isEmpty(miniProgramStation.getUrl())) {
            //没有安装微信,且URL为空不跳转
            TipsToastTools.showToast(R.string.open_no_weixin);
            return true;
        } else {
            return result;
        }
    }
}
