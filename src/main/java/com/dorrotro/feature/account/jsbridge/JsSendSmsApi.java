/*
 * Bridges a JS request to send an SMS verify code to the logged-in account's phone. It builds a
 * repository, asks getVerifyCode for that phone with type 710, and answers JS asynchronously
 * through the subscriber. A success answer carries the phone, the type and the server's platform
 * value; a failure answer carries the error message. action returns true as soon as the request is
 * issued, before any answer arrives.
 */
package com.dorrotro.feature.account.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsSendSmsApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return "utils/sendSms";
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String action, JsBridgeCallback jsBridgeCallback, SparseArray<Object> values) {
        super.action(context, action, jsBridgeCallback, values);
        if (context instanceof BaseCompatActivity && !((BaseCompatActivity) context).isFinishing()) {
            // A new repository with remote and local data sources is built on every call, and
            // nothing is kept between calls.
            final AccountRepository accountRepository = new AccountRepository(
                    new RemoteDatasource(new AccountApi()),
                    new LocalDatasource()
            );
            final String phone = AccountManager.getAccount().getPhone();
            LogUtil.e("phone ={}", phone);
            // An empty or missing phone never reaches the network and is answered with an error at
            // once.
            if (!StringUtils.isEmpty(phone)) {
                accountRepository.getVerifyCode(phone, 710, false, new DefaultSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        jsBridgeCallback.onResult(createCallbackData(createErrorJson(t.getMessage())));
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LogUtil.e("verifyCode result={}", s);
                        // If the reply is not valid JSON, the exception is logged and JS
                        // receives an error result.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing "platform" key falls back to 0. For example, a reply of
                            // {"platform":2} gives data with the phone, verify_type 710 and
                            // platform 2, while a reply of {} gives platform 0.
                            int platform = jsonObject.optInt("platform", 0);

                            JSONObject data = new JSONObject();
                            data.put("phone", phone);
                            // This must stay the same 710 that is passed to getVerifyCode above,
                            // or JS is told a different type than the one requested.
                            data.put("verify_type", 710);
                            data.put("platform", platform);
                            jsBridgeCallback.onResult(createCallbackData(createSuccessJson(data)));
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage());
                            jsBridgeCallback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                        }
                    }
                });
            } else {
                jsBridgeCallback.onResult(createCallbackData(createErrorJson("phone is null")));
            }
            // On the non-empty path this returns before the subscriber fires, so the JS result
            // arrives later.
            return true;
        }
        return false;
    }
}
