package com.ixvirio.app.data.repository.datasource.forum;

import rx.Observable;

/**
 * Replies to the articles of the forum's featured writers.
 */
public interface ForumKolDataStore {

    Observable<Boolean> addKolReply(int articleId,String content);
}
