package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;

import java.util.List;

import rx.Observable;

/**
 * The forum's home list.
 */
public interface ForumIndexListDataStore {

    Observable<List<ForumDataBaseEntity>> getIndexList(int limit, long lastImportTs);
}
