/*
 * Caches two home lists as Gson JSON in per-user preferences: news replies under one key and
 * dynamic track items under another. News lists are either merged into the cache by reply id
 * through dataDeduplication before storing, or replace the cache outright through
 * clearCacheSaveNewList. Track lists are cut down to unique ids and to one newest item per certain
 * data types before storing. Reads return an empty list when nothing is stored, and every method
 * goes straight to preferences, so the instance holds no state of its own.
 */
package com.ixvirio.app.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel.TrackList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomeNewsCacheUtils {

    private static HomeNewsCacheUtils instance;

    private HomeNewsCacheUtils() {
    }

    public static HomeNewsCacheUtils getInstance() {
        if (instance == null) {
            synchronized (HomeNewsCacheUtils.class) {
                if (instance == null) {
                    instance = new HomeNewsCacheUtils();
                }
            }
        }
        return instance;
    }

    public void clearNewsCache() {
        SPTools.getUserSP().remove("home_dynamic_message_key");
    }

    /**
     * Sorts the list in place, newest createdTs first, by swapping into position i each later
     * element that is newer, and returns the same list. Example: timestamps [1, 3, 2] become [3,
     * 1, 2] and then [3, 2, 1]. An empty or one-element list comes back unchanged.
     */
    public List<LoveTrackReplyEntity> invertNewsList(List<LoveTrackReplyEntity> newsList) {
        for (int i = 0; i < newsList.size() - 1; i++) {// 最后一个数组已经寻找过
            for (int j = i + 1; j < newsList.size(); j++) {// 从后一个开始扫描
                if (new Date(newsList.get(i).getCreatedTs()).before(new Date(newsList.get(j).getCreatedTs()))) {
                    // 前面的时间早则交换
                    LoveTrackReplyEntity temp = newsList.get(i);
                    newsList.set(i, newsList.get(j));
                    newsList.set(j, temp);
                }
            }
        }
        return newsList;
    }


    public void clearDynamicListCache() {
        SPTools.getUserSP().remove("home_dynamic_list_key");
    }

    /**
     * Merges new replies into the cached list. A new item whose reply id is already cached
     * replaces that cached entry in its position, and any other new item is appended. With an
     * empty cache, the new list is returned as given.
     */
    public List<LoveTrackReplyEntity> dataDeduplication(List<LoveTrackReplyEntity> mNewList) {
        List<LoveTrackReplyEntity> mCacheList = getNewsCacheData();
        // Only the first size cached entries are compared, so items appended during the loop are
        // not matched against later new items.
        int size = mCacheList.size();
        if (mCacheList != null && size > 0) {
            for (int i = 0; i < mNewList.size(); i++) {
                LoveTrackReplyEntity mNewsListEntity = mNewList.get(i);
                boolean isNewData = false;
                for (int j = 0; j < size; j++) {
                    LoveTrackReplyEntity mCacheListEntity = mCacheList.get(j);
                    if (mNewsListEntity.getReplyId() == mCacheListEntity.getReplyId()) {
                        // Removing and then inserting at j keeps the cached order, with the new
                        // object in the old one's place.
                        mCacheList.remove(mCacheListEntity);
                        mCacheList.add(j, mNewsListEntity);
                        isNewData = true;
                    }
                }
                if (!isNewData) {
                    mCacheList.add(mNewsListEntity);
                }
            }
            return mCacheList;
        }
        return mNewList;
    }

    public List<LoveTrackReplyEntity> getNewsCacheData() {
        String json = SPTools.getUserSP().getString("home_dynamic_message_key");
        // Stored text that is null or empty gives a new empty list rather than null.
        if (!TextUtils.isEmpty(json)) {
            return AppTools.getGson().fromJson(json, new TypeToken<List<LoveTrackReplyEntity>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Replaces the cache with the given list without merging it with the old one.
     */
    public void clearCacheSaveNewList(List<LoveTrackReplyEntity> mNewList) {
        clearNewsCache();
        String json = AppTools.getGson().toJson(mNewList);
        SPTools.getUserSP().put("home_dynamic_message_key", json);
    }

    /**
     * Merges with the current cache before writing, so stored entries missing from mList are kept.
     */
    public void setDataToCache(List<LoveTrackReplyEntity> mList) {
        mList = dataDeduplication(mList);
        String json = AppTools.getGson().toJson(mList);
        SPTools.getUserSP().put("home_dynamic_message_key", json);
    }

    public void setDataDynamicList(List<TrackList> list) {

        // Drops later duplicates by id. j runs from the end down, so removing index j does not
        // shift elements still to be checked. Example: ids [4, 5, 4] become [4, 5].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getId() == list.get(i).getId()) {
                    list.remove(j);
                }
            }
        }

        Collections.sort(list, new Comparator<TrackList>() {
            @Override
            public int compare(TrackList o1, TrackList o2) {
                // Orders by created_ts descending, so the newest item comes first.
                return o2.getCreated_ts() > o1.getCreated_ts() ? 1 : (o2.getCreated_ts() < o1.getCreated_ts() ? -1 : 0);
            }
        });
        TrackList mailCard = null;
        TrackList schedule = null;
        TrackList loveNews = null;
        TrackList animatedExpression = null;
        TrackList passby = null;
        // Because the list is already sorted, the first item met for each of data types 8, 12, 13,
        // 14 and 15 is the newest, and later items of the same type are removed. The i-- makes the
        // loop re-read the element that slid into the freed index. Items of other types are all
        // kept.
        for (int i = 0; i < list.size(); i++) {
            TrackList trackList = list.get(i);
            if (trackList.getData_type() == 8) {
                if (mailCard == null) {
                    mailCard = trackList;
                } else {
                    list.remove(i--);
                }
            } else if (trackList.getData_type() == 12) {
                if (schedule == null) {
                    schedule = trackList;
                } else {
                    list.remove(i--);
                }
            } else if (trackList.getData_type() == 13) {
                if (loveNews == null) {
                    loveNews = trackList;
                } else {
                    list.remove(i--);
                }
            } else if (trackList.getData_type() == 14) {
                if (animatedExpression == null) {
                    animatedExpression = trackList;
                } else {
                    list.remove(i--);
                }
            } else if (trackList.getData_type() == 15) {
                if (passby == null) {
                    passby = trackList;
                } else {
                    list.remove(i--);
                }
            }
        }

        String json = SPTools.getUserSP().getString("home_dynamic_list_key");
        if (!TextUtils.isEmpty(json)) {
            SPTools.getUserSP().put("home_dynamic_list_key", AppTools.getGson().toJson(list));
        } else {
            SPTools.getUserSP().put("home_dynamic_list_key", AppTools.getGson().toJson(list));
        }
    }


    public List<TrackList> getHomeDynamicCacheList() {
        String json = SPTools.getUserSP().getString("home_dynamic_list_key");
        if (!TextUtils.isEmpty(json)) {
            return AppTools.getGson().fromJson(json, new TypeToken<List<TrackList>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Marks every cached reply with this track id as deleted and writes the list back. Nothing
     * happens when the cache is empty.
     */
    public void updateNewsDeleteStatus(long track_id) {
        List<LoveTrackReplyEntity> mCacheList = getNewsCacheData();
        if (mCacheList != null && mCacheList.size() > 0) {
            for (int i = 0; i < mCacheList.size(); i++) {
                LoveTrackReplyEntity loveTrackReplyEntity = mCacheList.get(i);
                if (loveTrackReplyEntity.getTrackId() == track_id) {
                    loveTrackReplyEntity.setDelete(true);
                }
            }
            // Clearing first makes setDataToCache merge against an empty cache, so the marked list
            // is stored as it is instead of being merged with its own earlier copy.
            clearNewsCache();
            setDataToCache(mCacheList);
        }
    }

}
