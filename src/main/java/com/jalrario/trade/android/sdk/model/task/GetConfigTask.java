package com.jalrario.trade.android.sdk.model.task;

import android.text.TextUtils;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.http.HttpUtils;
import com.jalrario.trade.android.sdk.model.data.BarItem;
import com.jalrario.trade.android.sdk.model.data.Config;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fetches the trade config. The local config's digest goes with the request; a reply without a
 * "config" object means the local one is current and is returned as it is. A new config is saved
 * as plain JSON under "key_config_json".
 */
public class GetConfigTask implements ITask<Config> {

    static final String PATH = "/dragonfish/conf/v1/config";

    private final Config local;

    public GetConfigTask(Config local) {
        this.local = local;
    }

    @Override
    public Config execute(ProgressSender sender) throws Exception {
        JSONObject json = HttpUtils.parseHttpResponse(HttpUtils.getWithSignParam(PATH)
                .addParam("digest", local == null || local.getDigest() == null ? "" : local.getDigest())
                .executeSync());
        return readConfig(json.optJSONObject("data"), local);
    }

    @Override
    public void cancel() {
    }

    /** The config in data's "config" object, saved; or local when data holds none. */
    static Config readConfig(JSONObject data, Config local) {
        JSONObject configJson = data == null ? null : data.optJSONObject("config");
        if (configJson == null) {
            return local;
        }
        JuTradeSDK.getAppSettings().setString("key_config_json", configJson.toString());
        return parseConfig(configJson);
    }

    public static Config parseConfig(JSONObject json) {
        Config config = new Config();
        config.setDigest(json.optString("digest"));
        config.setUpdateInterval(json.optInt("update_interval"));
        config.setIndex(json.optString("index"));
        config.setIndexTitle(json.optString("index_title"));
        config.setMainMode(json.optString("main_mode"));
        config.setProductDetail(json.optString("product_detail"));
        config.setTbCartUrl(json.optString("tb_cart_url"));
        config.setTbOrderUrl(json.optString("tb_order_url"));
        config.setTbProductLink(json.optString("tb_product_link"));
        config.setJobToggle(json.optBoolean("job_toggle", config.isJobToggle()));
        config.setJobWifiPreLoadToggle(json.optBoolean("job_toggle_wifi", config.getJobWifiPreLoadToggle()));

        JSONArray buttons = json.optJSONArray("title_bar_buttons");
        if (buttons != null) {
            String[] keys = new String[buttons.length()];
            for (int i = 0; i < keys.length; i++) {
                keys[i] = buttons.optString(i);
            }
            config.setTitleBarButtons(keys);
        }

        JSONObject toolbar = json.optJSONObject("toolbar_config");
        if (toolbar != null) {
            Map<String, BarItem> items = new HashMap<>();
            Iterator<String> it = toolbar.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONObject item = toolbar.optJSONObject(key);
                if (item != null) {
                    items.put(key, new BarItem(item.optString("type"), item.optString("text"), item.optString("url"),
                            item.optBoolean("must_auth_tb"), item.optBoolean("disable_fresh")));
                }
            }
            config.setToolbarConfig(items);
        }

        JSONArray plugins = json.optJSONArray("js_plugin");
        if (plugins != null) {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < plugins.length(); i++) {
                JSONObject plugin = plugins.optJSONObject(i);
                if (plugin == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<>();
                Iterator<String> it = plugin.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (!TextUtils.isEmpty(key)) {
                        map.put(key, plugin.optString(key));
                    }
                }
                list.add(map);
            }
            config.setJsPlugin(list);
        }
        return config;
    }
}
