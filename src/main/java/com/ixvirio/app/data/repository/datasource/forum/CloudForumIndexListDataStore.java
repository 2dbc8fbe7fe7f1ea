/*
 * Home feed source for the forum that hands the page size and the last imported topic timestamp
 * straight to the index list API and returns its Observable unchanged.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.net.forum.ForumIndexListApi;

import java.util.List;

import rx.Observable;

/**
 * 社区首页数据网络请求
 */
public class CloudForumIndexListDataStore implements ForumIndexListDataStore {

    private final ForumIndexListApi mForumIndexListApi;

    public CloudForumIndexListDataStore(ForumIndexListApi api) {
        this.mForumIndexListApi = api;
    }

    /**
     * 获取首页数据
     *
     * @param limit         长度
     * @param lastImportTs  最后主题发帖时间戳
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getIndexList(int limit, long lastImportTs) {
        // Paging is by timestamp, not offset, and no local check is made.
        return mForumIndexListApi.getIndexList(limit, lastImportTs);
    }

}
