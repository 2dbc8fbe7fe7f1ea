/*
 * Builds the two street stores, scoped per activity. createDisk returns a new
 * DiskHomeStreetDataStore that needs no dependencies, and createCloud returns a new
 * CloudHomeStreetDataStore built from the four injected APIs. Neither call reuses an earlier
 * store.
 */
package com.ixvirio.app.data.repository.datasource.home.street;

import android.content.Context;

import com.ixvirio.app.data.net.forum.ForumUpdateCountApi;
import com.ixvirio.app.data.net.street.HomeStreetApi;
import com.ixvirio.app.data.net.street.TaskAPI;
import com.ixvirio.app.data.net.street.TaskCompleteApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class HomeStreetDataStoreFactory {

    private final Context mContext;
    private final HomeStreetApi mHomeStreetApi;
    private final TaskAPI mTaskAPI;
    private final TaskCompleteApi mTaskCompleteApi;
    private final ForumUpdateCountApi mForumUpdateCountApi;

    /**
     * Parameters arrive in the order context, street, task, task completion, forum count, which is
     * the order HomeStreetDataStoreFactory_Factory supplies them in.
     */
    @Inject
    public HomeStreetDataStoreFactory(final Context context,
                                      final HomeStreetApi streetDetailsApi,
                                      final TaskAPI taskAPI,
                                      final TaskCompleteApi taskCompleteApi,
                                      final ForumUpdateCountApi forumUpdateCountApi) {
        this.mContext = context;
        this.mHomeStreetApi = streetDetailsApi;
        this.mTaskAPI = taskAPI;
        this.mTaskCompleteApi = taskCompleteApi;
        this.mForumUpdateCountApi = forumUpdateCountApi;
    }

    public HomeStreetDataStore createDisk() {
        return new DiskHomeStreetDataStore();
    }

    public HomeStreetDataStore createCloud() {
        // The arguments follow CloudHomeStreetDataStore's constructor order (street, forum count,
        // task, task completion), not this constructor's order.
        return new CloudHomeStreetDataStore(this.mHomeStreetApi, this.mForumUpdateCountApi, this.mTaskAPI, this.mTaskCompleteApi);
    }
}
