/*
 * Handles 'app/clearCache' by resetting the home dynamic-list cache kept in user preferences and
 * in HomeNewsCacheUtils. It then posts memory-clear and disk-clear events and reports success.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.CacheEvent;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.utils.HomeNewsCacheUtils;

/**
 * 说明
 *
 * <p>bridge.call('app/clearCache',{}, function (error) { alert(error) })</p>
 */
public class JsClearAppCacheApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> sparseArray) {
        super.action(context, params, jsBridgeCallback, sparseArray);
        // Unlike some sibling bridge APIs, both guard failures also send an error result before
        // returning false.
        if (!(context instanceof BaseCompatActivity)) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("clear cache error")));
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("clear cache error")));
            return false;
        }

        //清主页动态列表缓存
        SPTools.getUserSP().put("home_opt_id", 0);
        // Resets the stored home list state to 0 and an empty key, then clears the in-memory
        // dynamic list cache.
        SPTools.getUserSP().put("home_dynamic_list_key", "");
        HomeNewsCacheUtils.getInstance().clearDynamicListCache();

        //清内存、清缓存
        EventBus.postMain(CacheEvent.class).onClearMemory(context);
        // Memory clearing is posted to the main thread and disk clearing is posted asynchronously.
        EventBus.postAsync(CacheEvent.class).onClearDisk(context);

        // Success is sent right after the events are posted, without waiting for any listener to
        // finish.
        jsBridgeCallback.onResult(createCallbackData(createSuccessJson("clear cache success")));
        return true;
    }

    @Override
    public String apiName() {
        return "app/clearCache";
    }
}
