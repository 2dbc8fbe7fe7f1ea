/*
 * Answers the page's 'event/config' bridge call with the current title-bar color as a
 * "theme_color" string. Which color resource is read depends on whether the skin manager reports
 * the default skin.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.skinlib.SkinManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明
 *
 * <p>bridge.call('event/config', {}, function (result) { alert(result) });</p>
 */
public class JsAppThemeApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        // Returns false without calling back when the context is not a live BaseCompatActivity, so
        // the page gets no result in that case.
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }

        JSONObject themeConfigJson = new JSONObject();
        String themeColor;
        // The default skin reads new_bg_title_bar and any other skin reads bg_title_bar;
        // intColorToRGBA turns the int color into the string that is sent.
        if (SkinManager.getInstance().isDefaultSkin()) {
            themeColor = SkinManager.getInstance().intColorToRGBA(SkinManager.getInstance().getSkinCompatResources().getColor(R.color.new_bg_title_bar));
        } else {
            themeColor = SkinManager.getInstance().intColorToRGBA(SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar));
        }
        try {
            themeConfigJson.put("theme_color", themeColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsBridgeCallback.onResult(createCallbackData(createSuccessJson(themeConfigJson)));
        return true;
    }

    @Override
    public String apiName() {
        return "event/config";
    }
}
