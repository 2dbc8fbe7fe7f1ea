package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user for the page: uid, nickname, avatar and whether they have a lover. An app
 * page only (internal): its token and secret are not handed out.
 */
public class JsGetAccountApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_GETACCOUNT;
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        if (!AccountManager.isLogin()) {
            callback.onResult(createCallbackData(createErrorJson("not login")));
            return true;
        }
        Account account = AccountManager.getAccount();
        JSONObject result = new JSONObject();
        try {
            result.put("uid", account.getUid());
            result.put("nickname", account.getCoupleInfo().getNickname());
            result.put("avatar", account.getCoupleInfo().getAvatar());
            result.put("has_lover", account.getCoupleInfo().hasLover());
            callback.onResult(createCallbackData(createSuccessJson(result)));
        } catch (JSONException e) {
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
