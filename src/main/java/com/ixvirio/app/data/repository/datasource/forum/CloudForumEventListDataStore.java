/*
 * Network-backed forum event list source that forwards each request to one of two injected API
 * objects. It returns each API's Observable as is, adding no caching, mapping or error handling of
 * its own.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumEventEntity;
import com.ixvirio.app.data.net.forum.ForumEventListApi;
import com.ixvirio.app.data.net.forum.ForumHasNewEventApi;

import java.util.List;

import rx.Observable;

/**
 * 论坛活动列表网络接口
 */
public class CloudForumEventListDataStore implements ForumEventListDataStore {

    private final ForumEventListApi mForumEventListApi;
    private final ForumHasNewEventApi mForumHasNewEventApi;

    public CloudForumEventListDataStore(ForumEventListApi forumEventListApi, ForumHasNewEventApi forumHasNewEventApi) {
        this.mForumEventListApi = forumEventListApi;
        this.mForumHasNewEventApi = forumHasNewEventApi;
    }

    /**
     * 获取活动列表
     *
     * @param limit  数量
     * @param offset 偏移
     * @return 活动列表
     */
    @Override
    public Observable<List<ForumEventEntity>> getEventList(int limit, int offset) {
        // Paging values are passed through unchanged and are not checked for bounds here.
        return mForumEventListApi.getEventList(limit, offset);
    }

    /**
     * 是否有新活动
     *
     * @param last_scan_ts 用户上次浏览活动的时间
     * @return 返回true表示有新活动，否则表示没有
     */
    @Override
    public Observable<Boolean> hasNewEvent(long last_scan_ts) {
        // The last scan timestamp goes to a separate API from the list call, so checking for new
        // events never fetches the list itself.
        return mForumHasNewEventApi.hasNewEvent(last_scan_ts);
    }
}
