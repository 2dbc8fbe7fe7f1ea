package com.ixvirio.app.data.net;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.net.http.base.ConstructParamsProcessor;

import java.util.Map;

import javax.inject.Inject;

/**
 * Adds the common parameters of the app's ("xea") servers to each request: device, OS and app
 * versions, network, device id, channel, language, time stamp, auth type and, once logged in,
 * the access token.
 */
public class XeaHttpParamsProcessor implements ConstructParamsProcessor {

    protected final AppSettingsRepository mAppSettingsRepository;

    @Inject
    public XeaHttpParamsProcessor(AppSettingsRepository appSettingsRepository) {
        mAppSettingsRepository = appSettingsRepository;
    }

    @Override
    public void constructParams(String url, String method, Map<String, String> params, String body) {
        String mod = AppTools.getAppInfo().getDevice();
        if (mod != null && mod.length() > 64) {
            mod = mod.substring(0, 64);
        }
        params.put("device_mod_", mod);
        params.put("device_pf_", AppTools.getAppInfo().getOS());
        params.put("device_ver_", AppTools.getAppInfo().getDeviceVersion());
        params.put("app_ver_", AppTools.getAppInfo().getAppVersionName());
        params.put("net_", NetworkTools.getNetworkType());
        params.put("device_id", AppTools.getAppInfo().getUUID());
        params.put("channel", AppTools.getAppInfo().getChannel());
        params.put("lang", AppTools.getAppInfo().getLang());
        params.put("ts_", String.valueOf(TimeTools.getAdjustCurrentSeconds()));
        params.put("auth_type_", authType());
        if (AccountManager.isLogin() && !StringUtils.isEmpty(AccountManager.getAccount().getAccessToken())) {
            params.put("access_token_", AccountManager.getAccount().getAccessToken());
        }
    }

    protected String authType() {
        return "xea";
    }
}
