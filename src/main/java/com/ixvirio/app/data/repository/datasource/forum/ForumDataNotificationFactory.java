/*
 * Builds a disk-backed and a network-backed store for forum notifications once per factory, and
 * hands out those same two objects on every request.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.forum.ForumNotificationDatabase;
import com.ixvirio.app.data.database.forum.impl.ForumNotificationDatabaseImpl;
import com.ixvirio.app.data.net.forum.ForumNotificationApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ForumDataNotificationFactory {
    private final ForumNotificationApi mForumNotificationApi;
    private final DiskForumNotificationDataStore mDiskForumNotificationDataStore;
    private final ForumNotificationDataStore mCloudForumNotificationDataStore;
    private ForumNotificationDatabase forumNotificationDatabase;

    @Inject
    public ForumDataNotificationFactory(ForumNotificationApi forumNotificationApi,
                                        DatabaseFactory databaseFactory) {
        mForumNotificationApi = forumNotificationApi;
        // The database wrapper is created here from the injected DatabaseFactory rather than
        // injected itself, so each factory instance owns its own ForumNotificationDatabaseImpl and
        // disk store.
        forumNotificationDatabase=new ForumNotificationDatabaseImpl(databaseFactory);
        mDiskForumNotificationDataStore = new DiskForumNotificationDataStore(forumNotificationDatabase);
        mCloudForumNotificationDataStore = new CloudForumNotificationDataStore(forumNotificationApi);
    }

    /**
     * Returns the cloud store typed as the ForumNotificationDataStore interface; repeated calls
     * return the same object.
     */
    public ForumNotificationDataStore createClould() {
        return mCloudForumNotificationDataStore;
    }
    public DiskForumNotificationDataStore createDisk() {
        return mDiskForumNotificationDataStore;
    }
}
