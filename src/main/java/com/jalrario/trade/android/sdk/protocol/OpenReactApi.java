package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.navigation.Navigator;
import com.jalrario.trade.android.sdk.navigation.entity.ReactPageEntity;

import org.json.JSONObject;

/** jalrario://open_in_react: opens the React module params.module in a trade React page. */
public class OpenReactApi extends AsyncBridgeApi {

    public OpenReactApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            JSONObject params = params();
            String module = params.optString("module");
            if (TextUtils.isEmpty(module)) {
                return error("module is null");
            }
            ReactPageEntity entity = new ReactPageEntity();
            entity.setModule(module);
            entity.setTitle(params.optString("title"));
            entity.setHasNativeBar(params.optBoolean("has_native_bar", true));
            PageConfig pageConfig = new PageConfig();
            pageConfig.setDefaultTitle(params.optString("title"));
            entity.setPageConfig(pageConfig);
            Navigator.navigateToReactPage(mActivity, entity);
            return success(null);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
