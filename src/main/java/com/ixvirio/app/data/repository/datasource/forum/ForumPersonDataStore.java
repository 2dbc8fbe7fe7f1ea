package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumPersonInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;

import rx.Observable;

/**
 * A forum user's profile and topics.
 */
public interface ForumPersonDataStore {

    Observable<ForumPersonInfoEntity> getPersonInfo(int fuid);

    Observable<ForumTopicListEntity> getPersonTopicList(int fuid, int limit, int offset);

    Observable<ForumTopicListEntity> getPersonJoinTopicList(int fuid, int limit, int offset);
}
