/*
 * Hands out the one CloudForumTopicStore injected at construction. create returns that same object
 * on every call, typed as ForumTopicStore, instead of building a new store.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class ForumTopicStoreFactory {

    private final CloudForumTopicStore mCloudForumTopicStore;

    @Inject
    public ForumTopicStoreFactory(CloudForumTopicStore cloudForumTopicStore) {
        mCloudForumTopicStore = cloudForumTopicStore;
    }

    public ForumTopicStore create() {
        return mCloudForumTopicStore;
    }

}
