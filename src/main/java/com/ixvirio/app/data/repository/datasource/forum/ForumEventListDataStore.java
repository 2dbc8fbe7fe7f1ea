package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumEventEntity;

import java.util.List;

import rx.Observable;

/**
 * Where the forum's events are read from.
 */
public interface ForumEventListDataStore {

    Observable<List<ForumEventEntity>> getEventList(int limit, int offset);

    Observable<Boolean> hasNewEvent(long last_scan_ts);
}
