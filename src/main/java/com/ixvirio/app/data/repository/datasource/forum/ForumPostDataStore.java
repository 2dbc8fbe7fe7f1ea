package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;

import rx.Observable;

/**
 * Posting a new topic.
 */
public interface ForumPostDataStore {

    Observable<Boolean> addCheck();

    Observable<ForumDataTopicEntity> addTopic(String title, String content, String extInfoJson, int loverId,int groupId);
}
