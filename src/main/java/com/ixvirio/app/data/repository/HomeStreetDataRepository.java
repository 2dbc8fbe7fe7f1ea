package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * One instance per activity scope. Every call asks the factory for a new cloud store, so no state
 * is kept between calls.
 */
@PerActivity
public class HomeStreetDataRepository implements HomeStreetRepository {

    private final HomeStreetDataStoreFactory mHomeStreetDataStoreFactory;

    @Inject
    public HomeStreetDataRepository(HomeStreetDataStoreFactory homeStreetDataStoreFactory) {
        mHomeStreetDataStoreFactory = homeStreetDataStoreFactory;
    }

    @Override
    public Observable<Boolean> hasNewTask() {
        return mHomeStreetDataStoreFactory.createCloud().hasNewTask();
    }

    @Override
    public Observable<Boolean> completeTask(int task_id,int action_id) {
    	return mHomeStreetDataStoreFactory.createCloud().completeTask(task_id,action_id);
    }

    @Override
    public String getTaskCenterUrl() {
        // The URL comes from the HTTP executor's server address table under the key "taskURL". It
        // is logged and returned as is, even if empty.
        String taskCenterUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("taskURL");
        LogUtil.d("getTaskCenterUrl {}", taskCenterUrl);
        return taskCenterUrl;
    }

    @Override
    public Observable<Integer> getForumUpdateCount(long lastTs) {
        return mHomeStreetDataStoreFactory.createCloud().getForumUpdateCount(lastTs);
    }
}
