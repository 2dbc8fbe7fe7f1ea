/*
 * Appends common parameters to each request that goes through the shared HTTP executor. These are
 * device and app details, network type, ids and a clock-adjusted timestamp. For a logged-in
 * account it also adds the access token and a signature. The signature is computed over the
 * parameters already added, so it must stay the last parameter.
 */
package com.dorrotro.common.executor.net;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.http.ParamsProcessor;
import com.dorrotro.lib.http.tpmcro.RequestParams;
import com.dorrotro.lib.http.tpmcro.TPMicroHttpExecutor;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

class ParamsProcessorImpl implements ParamsProcessor {
    @Override
    public void processParams(String url, String method, RequestParams paramsResult, String rawBody) {
        String mod = AppTools.getAppInfo().getDevice();
        // Models longer than 64 characters are cut to their first 64; a null model is added as it
        // is.
        if (mod != null && mod.length() > 64)
            mod = mod.substring(0, 64);
        paramsResult.add("device_mod_", mod);
        paramsResult.add("device_pf_", AppTools.getAppInfo().getOS());
        paramsResult.add("device_ver_", AppTools.getAppInfo().getDeviceVersion());
        paramsResult.add("app_ver_", AppTools.getAppInfo().getAppVersionName());
        paramsResult.add("net_", NetworkTools.getNetworkType());
        paramsResult.add("device_id", AppTools.getAppInfo().getUUID());
        paramsResult.add("channel", AppTools.getAppInfo().getChannel());
        paramsResult.add("lang", AppTools.getAppInfo().getLang());
        paramsResult.add("jb", String.valueOf(AppTools.getAppInfo().isRoot()));
        String ts = String.valueOf(TimeTools.getAdjustCurrentSeconds());
        // URLs containing "ts_sync" get no ts_ parameter; every other request carries the adjusted
        // current time in seconds.
        if (!url.contains("ts_sync")) {
            paramsResult.add("ts_", ts);
        }
        paramsResult.add("auth_type_", "xea");
        if (AccountManager.isLogin()) {
            if (!StringUtils.isEmpty(AccountManager.getAccount().getAccessToken()))
                paramsResult.add("access_token_", AccountManager.getAccount().getAccessToken());
            // Signing needs both a logged-in account and a non-empty sig secret. Without a secret,
            // sign_ is absent, although access_token_ may still be sent.
            String secret = AccountManager.getAccount().getSigSecret();
            if (!StringUtils.isEmpty(secret)) { // 签名
                // Runs after every other add so the signature covers all of them together with the
                // raw body; anything added after sign_ would not be covered.
                String sign = TPMicroHttpExecutor.paramsSignature(paramsResult, secret, rawBody);
                paramsResult.add("sign_", sign);
            }
        }
        LogUtil.d("baseParams params:{}", paramsResult);
    }
}
