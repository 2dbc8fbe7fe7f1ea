/*
 * Lazily created singleton that fronts the ad API: request, report and delete calls check their
 * input and then go to one AdApi instance. Shared helpers (HTTP client, executor, Gson, SPUtils)
 * can each be injected once before first use, and most getters fall back to a default. Ad
 * configuration is held in memory and persisted either through SPUtils or as a JSON file in the
 * app data path. requestAdConfig serves the held copy unless it is forced or stale; otherwise it
 * reloads the persisted copy on the executor, sends its digest, merges the reply and saves the
 * result, with the instance lock guarding the held config.
 */
package com.dorrotro.lib.ads;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.dorrotro.lib.ads.entity.AdConfigEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.AdRequestEntity;
import com.dorrotro.lib.http.HttpExecutor;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileIOUtils;
import com.dorrotro.lib.utils.PathUtils;
import com.dorrotro.lib.utils.SPUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public class AdManager {

    private static AdManager instance = null;

    /**
     * Double-checked creation: the inner check stops two threads that both saw null from each
     * building an instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    private  final String CACHE_FILENAME = "ads.j";
    private  final String KEY_AD_CONFIG_DATA = "key_ad_config_data";
    private  final String KEY_AD_CONFIG_NEXT_UPDATE_TS = "key_ad_config_next_update_ts";

    /**
     * Resolved once when the singleton is built; readConfig and saveConfig use it only when no
     * SPUtils has been set.
     */
    private  final String cacheFilePath = PathUtils.getAppDataPath(CACHE_FILENAME);
    private  final AdApi adApi = new AdApi();
    private  OkHttpClient okHttpClient = null;
    private  Executor executor = null;
    private  Gson gson = null;
    private  HttpExecutor httpExecutor = null;
    private  AdConfigEntity adConfigEntity = null;
    private SPUtils spUtils = null;

    private AdManager() {
    }

    OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return okHttpClient;
    }

    /**
     * Only the first assignment sticks, and once getOkHttpClient has built a default, later calls
     * are ignored; setExecutor, setGson and setSpUtils follow the same rule.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        if (this.okHttpClient == null) {
            this.okHttpClient = okHttpClient;
        }
    }

    public void setExecutor(Executor executor) {
        if (this.executor == null) {
            this.executor = executor;
        }
    }

    Executor getExecutor() {
        if (executor == null) {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        }
        return executor;
    }

    /**
     * An empty url or null entity fails at once with code 0 on the caller's thread and sends
     * nothing; the overload below differs only in its callback type.
     */
    public void requestAds(String url, AdRequestEntity entity, AdResponse response) {
        if (StringUtils.isEmpty(url) || entity == null) {
            if (response != null) {
                response.onError(0, new Exception("url = null or entity = null"));
            }
            return;
        }
       adApi.requestAds(url, entity, response);
    }

    public void requestAds(String url, AdRequestEntity entity, AdsResponse response) {
        if (StringUtils.isEmpty(url) || entity == null) {
            if (response != null) {
                response.onError(0, new Exception("url = null or entity = null"));
            }
            return;
        }
        adApi.requestAds(url, entity, response);
    }

    /**
     * The flag is set before the report is sent, so each entity is reported as shown at most once,
     * however often this is called; reportClick works the same way.
     */
    public void reportShow(AdEntity entity) {
        LogUtil.d("reportShow:{} {}", entity, (entity != null && entity.isReportShow()));
        if (entity != null && !entity.isReportShow()) {
            entity.setReportShow(true);
            adApi.reportShow(entity);
        }
    }


    public void reportClick(AdEntity entity) {
        LogUtil.d("reportClick:{} {}", entity, (entity != null && entity.isReportClick()));
        if (entity != null && !entity.isReportClick()) {
            entity.setReportClick(true);
            adApi.reportClick(entity);
        }
    }

    /**
     * Unlike show and click, install, download and video-play reports carry no flag, so each call
     * with a non-null entity is sent.
     */
    public void reportInstall(AdEntity entity, boolean isDownload) {
        LogUtil.d("reportInstall:{} {}", entity, isDownload);
        if (entity != null) {
            adApi.reportInstall(entity, isDownload);
        }
    }

    public void reportDownload(AdEntity entity, boolean isDownload) {
        LogUtil.d("reportDownload:{} {}", entity, isDownload);
        if (entity != null) {
            adApi.reportDownload(entity, isDownload);
        }
    }

    public void reportPlayVideo(AdEntity entity, int sec) {
        LogUtil.d("reportPlayVideo:{} {}", entity, sec);
        if (entity != null) {
            adApi.reportPlayVideo(entity, sec);
        }
    }

    public Map<String, ?> buildRequestParams(AdRequestEntity entity) {
        return adApi.buildRequestParams(entity);
    }

    /**
     * A null entity is dropped without calling the response; the url is passed on unchecked.
     */
    public void deleteAd(String url, AdEntity entity, AdDeleteResponse response) {
        if (entity != null) {
            adApi.deleteAd(url, entity, response);
        }
    }

    public void requestAdConfig(String url, long nextUpdateTs,boolean forceRequest, AdConfigResponse response) {
        LogUtil.d("requestAdConfig:{} {} {}", url, nextUpdateTs, response);
        final AdConfigEntity cached;
        // Snapshot under the lock so the decision below uses one consistent value; forceRequest
        // clears the held config so a fetch is bound to follow.
        synchronized (this) {
            if (forceRequest) {
                adConfigEntity = null;
            }
            cached = adConfigEntity;
        }
        // && binds tighter than ||: fetch when nothing is held, or when the held next-update time
        // is nonzero and the caller's is later. Example: held 1000, caller 1500 fetches; caller
        // 900, or held 0, serves the cache.
        if (cached == null  || cached.getNextUpdateTs() != 0 && nextUpdateTs > cached.getNextUpdateTs()) {
            getExecutor().execute(() -> {
                final String digest;
                // readConfig assigns adConfigEntity, so it runs under the lock; the digest falls
                // back to an empty string when the config, its conf or its digest is missing.
                synchronized (AdManager.this) {
                    readConfig();
                    digest = adConfigEntity == null || adConfigEntity.getConf() == null || adConfigEntity.getConf().getDigest() == null ?  "" : adConfigEntity.getConf().getDigest();
                }
                LogUtil.d("从网络获取 digest:{}", digest);
                adApi.getAdConfig(url, digest, new AdConfigResponse() {
                    @Override
                    public void onSuccess(AdConfigEntity entity) {
                        final AdConfigEntity result;
                        synchronized (AdManager.this) {
                            // A server config marked changed, or one arriving when nothing is
                            // held, replaces the held object whole; otherwise the held config is
                            // kept and only its next-update time is taken from the reply.
                            if (adConfigEntity == null || entity.isChanged()) {
                                adConfigEntity = entity;
                            } else{
                                adConfigEntity.setChanged(false);
                                adConfigEntity.setNextUpdateTs(entity.getNextUpdateTs());
                            }
                            result = adConfigEntity;
                        }
                        // Saved outside the lock; saveConfig then writes on the executor, so it
                        // may finish after the callback below has run.
                        saveConfig(result);
                        if (response != null) {
                            response.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(int code, Exception error) {
                        if (response != null) {
                            response.onError(code, error);
                        }
                    }
                });
            });
        } else {
            // Served synchronously on the caller's thread; clearing the flag on the shared held
            // object marks the config as unchanged.
            if (response != null) {
                LogUtil.d("从缓存获取 {}", cached);
                cached.setChanged(false);
                response.onSuccess(cached);
            }
        }
    }

    Gson getGson() {
        if (gson == null) {
            gson = new Gson().newBuilder().create();
        }
        return gson;
    }

    public void setGson(Gson gson) {
        if (this.gson == null) {
            this.gson = gson;
        }
    }

    HttpExecutor getHttpExecutor() {
        // No default here: when this is unset, AdRequest reports "http executor = null" to the
        // callback.
        return httpExecutor;
    }

    public void setHttpExecutor(HttpExecutor httpExecutor) {
        this.httpExecutor = httpExecutor;

    }

    public void setSpUtils(SPUtils spUtils) {
        if (this.spUtils == null) {
            this.spUtils = spUtils;
        }
    }

    /**
     * With SPUtils, the JSON is rewritten only when the config is marked changed, while the
     * next-update time is always stored under its own key; without SPUtils, the whole entity is
     * written to the file each time.
     */
    private void saveConfig(AdConfigEntity adConfigEntity) {
        LogUtil.d("use SpUtils:{}", spUtils != null);
        getExecutor().execute(() -> {
            if (spUtils != null) {
                if (adConfigEntity.isChanged()) {
                    spUtils.put(KEY_AD_CONFIG_DATA, getInstance().getGson().toJson(adConfigEntity));
                }
                spUtils.put(KEY_AD_CONFIG_NEXT_UPDATE_TS, adConfigEntity.getNextUpdateTs());
            } else {
                // 写入文件
                FileIOUtils.writeFileFromString(cacheFilePath, getInstance().getGson().toJson(adConfigEntity));
            }
        });
    }

    /**
     * Caller must hold the instance lock. Empty or absent data leaves the held config as it is;
     * with SPUtils, the separately stored next-update time overrides the one inside the JSON,
     * matching saveConfig, which updates only that key when nothing changed.
     */
    private void readConfig() {
        String data;
        if (spUtils != null) {
            LogUtil.d("read SharedPreferences");
            data = spUtils.getString(KEY_AD_CONFIG_DATA, "");
        } else {
            LogUtil.d("read File:{}", cacheFilePath);
            data = FileIOUtils.readFile2String(cacheFilePath);
        }
        if (!StringUtils.isEmpty(data)) {
            adConfigEntity = getInstance().getGson().fromJson(data, AdConfigEntity.class);
            if (spUtils != null) {
                adConfigEntity.setNextUpdateTs(spUtils.getLong(KEY_AD_CONFIG_NEXT_UPDATE_TS));
            }
        }
        LogUtil.d("readConfig:{}", data);
    }
}
