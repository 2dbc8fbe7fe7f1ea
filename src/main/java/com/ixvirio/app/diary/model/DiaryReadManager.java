/*
 * Tracks which diary entries the user has read. It keeps, per diary id, the last-modified
 * timestamp seen when the entry was marked read, plus a baseline time recorded on first use. Every
 * public method calls init() first, which makes sure the baseline exists and loads the
 * id-to-timestamp map from the user cache store once. setHasRead and delete then rewrite the whole
 * map as JSON under the same cache key.
 */
package com.ixvirio.app.diary.model;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.diary.constant.CacheKeys;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.utils.cachestore.Cache;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DiaryReadManager {
    /**
     * Static, so all instances share it and it is loaded from the cache only once per process.
     */
    private static Map<Long, Long> idTsMap;
    private long fistInstallOrUpdateAppTime;
    private AppSettingsRepository settingsRepository;

    public DiaryReadManager(AppSettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;

    }

    /**
     * 该日记是否已读
     *
     * @param updatedTs 该日记的最后修改时间
     */
    public boolean hasRead(long id, long updatedTs) {
        init();

        // Entries modified before the baseline count as read. For example, with a baseline of
        // 1000, an updatedTs of 900 gives true, but an updatedTs of 1000 falls through to the map.
        if (fistInstallOrUpdateAppTime > updatedTs) {
            return true;
        }

        if (idTsMap.containsKey(id)) {
            // The entry counts as read only if the stored timestamp is at least updatedTs. A
            // stored 1200 with an updatedTs of 1500 means the diary changed after it was read.
            if (idTsMap.get(id) < updatedTs) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }


    /**
     * 设置该日记为已读
     */
    public void setHasRead(long id, long updatedTs) {
        init();
        idTsMap.put(id, updatedTs);
        String json = AppTools.getGson().toJson(idTsMap);
        CacheManager.getUserCacheStore().save(CacheKeys.DIARY_IDS_TS, json);
    }

    /**
     * 设置该日记为已读
     */
    public void setHasRead(DiaryModel diaryModel) {
        setHasRead(diaryModel.getId(), diaryModel.getUpdatedTs());
    }

    public void delete(long id) {
        init();
        idTsMap.remove(id);
        String json = AppTools.getGson().toJson(idTsMap);
        CacheManager.getUserCacheStore().save(CacheKeys.DIARY_IDS_TS, json);
    }


    private void init() {
        long currentTs = TimeTools.getAdjustCurrentSeconds();
        //首次使用时记录初始化时间，在此之前修改过的日记都视为已读
        fistInstallOrUpdateAppTime = settingsRepository.getLong("key_first_diary_read_init_ts", -1l);
        if (fistInstallOrUpdateAppTime < 0) {
            settingsRepository.setLong("key_first_diary_read_init_ts", currentTs);
            fistInstallOrUpdateAppTime = currentTs;
        }

        if (idTsMap != null) {
            return;
        }
        try {
            Cache cache = CacheManager.getUserCacheStore().getCache(CacheKeys.DIARY_IDS_TS);
            if (cache != null) {
                // The TypeToken makes Gson build Long keys and values, so containsKey with a long
                // id matches.
                Type t = new TypeToken<Map<Long, Long>>() {
                }.getType();
                idTsMap = AppTools.getGson().fromJson(cache.getContent(), t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (idTsMap == null) {
            idTsMap = new HashMap<>();
        }
    }

}
