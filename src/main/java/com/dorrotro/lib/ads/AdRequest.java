/*
 * Runs ad HTTP calls on AdManager's executor and hands results to callbacks on the main thread
 * through a Handler on the main Looper. It draws the OkHttpClient, Gson and HttpExecutor from the
 * AdManager singleton. The callback variants need the HttpExecutor and fail with "http executor =
 * null" when it is unset; their replies are parsed as an ad list, parsed as a config entity, or
 * ignored for a delete. Every error path goes through onError, which also posts to the main
 * thread.
 */
package com.dorrotro.lib.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.lib.ads.entity.AdConfigEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.http.HttpCall;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ThreadUtils;

import java.net.URL;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

final class AdRequest {

    /**
     * Bound to the main Looper, so every callback runs on the UI thread, whichever worker thread
     * finished the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Fire-and-forget: the body is parsed into an AdEntity only to be logged, and failures are
     * logged too; try-with-resources closes the response.
     */
    void get(String url) {
        AdManager.getInstance().getExecutor().execute(() -> {
            Request request = new Request.Builder().url(url).build();
            Call call = AdManager.getInstance().getOkHttpClient().newCall(request);
            try (Response response = call.execute()) {
                LogUtil.d("code:{} message:{}", response.code(), response.toString());
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String result = body.string();
                        AdEntity entity = AdManager.getInstance().getGson().fromJson(result, AdEntity.class);
                        LogUtil.d("result = {}", entity);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        });
    }

    void get(String url, Map<String, ?> params, final AdsResponse response) {
        if (AdManager.getInstance().getHttpExecutor() != null) {
            AdManager.getInstance().getExecutor().execute(() -> {
                HttpCall httpCall = AdManager.getInstance().getHttpExecutor().encryptGet(url, params, 0);
                try {
                    LogUtil.d("httpCall start execute");
                    final String result = httpCall.execute();
                    LogUtil.d("httpCall end execute");
                    LogUtil.i("result:{}", result);
                    // With a null response, the call still runs but its result is not parsed.
                    if (response != null) {
                        JSONObject object = new JSONObject(result);
                        // A missing "list" array, or one that parses to null or empty, becomes an
                        // "AdEntity = null" error; network, JSON and URL failures reach the catch
                        // below.
                        JSONArray ads = object.optJSONArray("list");
                        LogUtil.i("ads:{}", ads);
                        if (ads != null) {
                            List<AdEntity> entity = AdManager.getInstance().getGson().fromJson(ads.toString(), new TypeToken<List<AdEntity>>() {}.getType());
                            LogUtil.d("result = {}", entity);
                            if (entity != null && !entity.isEmpty()) {
                                for (AdEntity ad : entity) {
                                    ad.setRequestApi(new URL(url).getPath());
                                }
                                handler.post(() -> response.onSuccess(entity));
                            } else {
                                onError(response, 0, new Exception("AdEntity = null"));
                            }
                        } else {
                            onError(response, 0, new Exception("AdEntity = null"));
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    onError(response, 0, e);
                }
            });
        } else {
            onError(response, 0, new Exception("http executor = null"));
        }
    }

    void get(String url, Map<String, ?> params, final AdConfigResponse response) {
        if (AdManager.getInstance().getHttpExecutor() != null) {
            Runnable runnable = () -> {
                HttpCall httpCall = AdManager.getInstance().getHttpExecutor().encryptGet(url, params, 0);
                try {
                    LogUtil.d("httpCall start execute");
                    String result = httpCall.execute();
                    LogUtil.d("httpCall end execute");
                    LogUtil.i("result:{}", result);
                    if (response != null) {
                        AdConfigEntity entity;
                        JSONObject object = new JSONObject(result);
                        // When "changed" is false or absent, only the next-update time is read
                        // into a fresh entity, defaulting to 0 when the key is missing; a changed
                        // reply is parsed whole.
                        if (object.optBoolean("changed", false)) {
                            entity = AdManager.getInstance().getGson().fromJson(result, AdConfigEntity.class);
                        } else {
                            entity = new AdConfigEntity();
                            entity.setChanged(false);
                            entity.setNextUpdateTs(object.optLong("next_update_ts", 0));
                        }
                        LogUtil.d("result = {} {}", entity, entity.getNextUpdateTs());
                        handler.post(() -> response.onSuccess(entity));
                    }
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    onError(response, 0, e);
                }
            };
            // Called off the main thread, as from requestAdConfig's executor task, the request
            // runs inline; only a main-thread call is moved to the executor.
            if (ThreadUtils.isMainThread()) {
                AdManager.getInstance().getExecutor().execute(runnable);
            } else {
                runnable.run();
            }
        } else {
            onError(response, 0, new Exception("http executor = null"));
        }
    }

    void post(String url, Map<String, ?> params, final AdDeleteResponse response) {
        if (AdManager.getInstance().getHttpExecutor() != null) {
            AdManager.getInstance().getExecutor().execute(() -> {
                HttpCall httpCall = AdManager.getInstance().getHttpExecutor().encryptPost(url, params, 0);
                try {
                    LogUtil.d("httpCall start execute");
                    String result = httpCall.execute();
                    LogUtil.d("httpCall end execute");
                    LogUtil.i("result:{}", result);
                    if (response != null) {
                        // Success is reported as true whenever the call returns without throwing;
                        // the body is logged but not inspected.
                        handler.post(() -> response.onSuccess(true));
                    }
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    onError(response, 0, e);
                }
            });
        } else {
            onError(response, 0, new Exception("http executor = null"));
        }
    }

    /**
     * Logs first, then posts the error to the main thread; the null check sits inside the posted
     * task, so the log line is written even without a callback.
     */
    private void onError(AdBaseResponse response, int code, Exception error) {
        LogUtil.d("response:{} code:{} error:{}", response, code, error.getMessage());
        handler.post(() -> {
            if (response != null) {
                response.onError(0, error);
            }
        });
    }
}
