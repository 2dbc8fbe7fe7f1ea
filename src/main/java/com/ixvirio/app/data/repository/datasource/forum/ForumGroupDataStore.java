package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumGroupEntity;

import java.util.List;

import rx.Observable;

/**
 * The forum's groups and the topic lists of a group, of the user and of the users followed.
 */
public interface ForumGroupDataStore {

    Observable<List<ForumGroupEntity>> getGroupList(int limit, int offset);

    Observable<List<ForumDataBaseEntity>> getGroupTopicList(int categoryId, int limit, long lastUpdated_at);

    Observable<List<ForumDataBaseEntity>> getGroupDetail(int categoryId, int limit, long lastUpdated_at);

    Observable<List<ForumDataBaseEntity>> getMyTopicList(int limit, int offset);

    Observable<List<ForumDataBaseEntity>> getFavorList(int limit, int offset);

    Observable<List<ForumDataBaseEntity>> getFollowTopicList(int limit, long lastUpdatedAt);
}
