/*
 * Fetches ad settings from the server and caches them in shared preferences for other code to
 * read. loadAdData sends two independent requests, for splash and interstitial config. Each
 * callback writes its own keys, and nothing orders one request before the other. postAdBill
 * reports a record by id and ignores the reply. queryAdFreeStatus stores the returned status
 * number in the user's preferences.
 */
package com.ixvirio.app.utils;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AdHelper {


    /**
     * 加载广告数据
     */
    public static void loadAdData() {

        // A new repository is created for each call, and both requests below share it. They
        // complete asynchronously, so this method returns before any preference is written.
        AccountRepository accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
        accountRepository.getSdkConfig(new DefaultSubscriber<SDKAdEntity>() {
            @Override
            public void onNext(SDKAdEntity sdkAdEntity) {
                // Only onNext is overridden, so on a failed request nothing here touches
                // "sdk_config" or "time", and the earlier values stay.
                super.onNext(sdkAdEntity);
                LogUtil.e("XAD 请求服务器开屏广告位={}", String.valueOf(sdkAdEntity));
                // When there is no list or the skip flag is set, "sdk_config" is stored as an
                // empty string, meaning no splash config. When an entity is present, "time" is stored as an expiry
                // in seconds: validity plus the adjusted current time, e.g. 600 + 1000 = 1600.
                if (sdkAdEntity == null || sdkAdEntity.getList() == null || sdkAdEntity.getList().size() <= 0 || sdkAdEntity.isSkip_screen()) {
                    SPTools.getAppSP().put("sdk_config", "");
                    if (sdkAdEntity != null) {
                        SPTools.getAppSP().put("time", sdkAdEntity.getSdk_tacits_indate() + TimeTools.getAdjustCurrentSeconds());
                    }
                } else {
                    // The whole entity is stored as Gson JSON so readers can rebuild it from the
                    // string.
                    SPTools.getAppSP().put("sdk_config", AppTools.getGson().toJson(sdkAdEntity));
                    SPTools.getAppSP().put("time", sdkAdEntity.getSdk_tacits_indate() + TimeTools.getAdjustCurrentSeconds());
                }
            }
        });

        accountRepository.getTacticsChp(new DefaultSubscriber<TacticsChpEntity>() {
            @Override
            public void onNext(TacticsChpEntity tacticsChpEntity) {
                super.onNext(tacticsChpEntity);
                LogUtil.e("XAD 请求服务器插屏广告位={}", String.valueOf(tacticsChpEntity));
                // Same emptiness check as the splash config but with no skip flag and no expiry.
                // An empty list stores an empty string under "sdk_config_chp", replacing any
                // earlier config.
                if (tacticsChpEntity == null || tacticsChpEntity.getList() == null || tacticsChpEntity.getList().size() <= 0) {
                    SPTools.getAppSP().put("sdk_config_chp", "");
                } else {
                    SPTools.getAppSP().put("sdk_config_chp", AppTools.getGson().toJson(tacticsChpEntity));
                }
            }
        });
    }


    public static void postAdBill(int ref_id){
        AdApi adApi = new AdApi();
        // Fire-and-forget: every callback is empty, so the reply and any error are both dropped.
        adApi.saveBill(ref_id).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    public static void queryAdFreeStatus(){
        AdApi adApi = new AdApi();
        adApi.queryAdFreeStatus().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                LogUtil.d("queryAdFreeStatus:{}", s);
                try {
                    JSONObject json = new JSONObject(s);
                    // optInt yields 0 when "status" is missing or not numeric, and 0 is then
                    // stored.
                    int status = json.optInt("status");
                    SPTools.getUserSP().put("sp_ad_free_status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
