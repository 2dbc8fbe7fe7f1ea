/*
 * Fetches home street content from the network and passes the task and forum-count calls straight
 * to their APIs. homeStreetEntityDetails wraps the street API so each emitted list is logged and
 * scanned by getIcon before it goes downstream, while errors are logged and forwarded; nothing is
 * cached.
 */
package com.ixvirio.app.data.repository.datasource.home.street;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.BaseDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetsDataEntity;
import com.ixvirio.app.data.net.forum.ForumUpdateCountApi;
import com.ixvirio.app.data.net.street.HomeStreetApi;
import com.ixvirio.app.data.net.street.TaskAPI;
import com.ixvirio.app.data.net.street.TaskCompleteApi;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * 街道数据
 */

public class CloudHomeStreetDataStore implements HomeStreetDataStore {

    private final HomeStreetApi mHomeStreetApi;
    private final TaskAPI mTaskAPI;
    private final TaskCompleteApi mTaskCompleteApi;
    private final ForumUpdateCountApi mForumUpdateCountApi;

    /**
     * The first argument becomes mHomeStreetApi and the forum count API comes second, which
     * matches the order HomeStreetDataStoreFactory.createCloud uses.
     */
    public CloudHomeStreetDataStore(final HomeStreetApi streetDetailsApi,
                                    final ForumUpdateCountApi forumUpdateCountApi,
                                    final TaskAPI taskAPI,
                                    final TaskCompleteApi taskCompleteApi) {
        this.mHomeStreetApi = streetDetailsApi;
        this.mTaskAPI = taskAPI;
        this.mTaskCompleteApi = taskCompleteApi;
        this.mForumUpdateCountApi = forumUpdateCountApi;
    }

    @Override
    public List<BaseDataEntity> syncHomeStreetEntityDetails() {
        // Returns null rather than a list; street data in this store is only available through
        // homeStreetEntityDetails.
        return null;
    }

    @Override
    public Observable<List<BaseDataEntity>> homeStreetEntityDetails() {
        // Observable.create runs the lambda for every subscriber, so each subscription issues its
        // own street request.
        return Observable.create(subscriber -> mHomeStreetApi.getHomeStreetEntity().subscribe(new Observer<List<BaseDataEntity>>() {

            @Override
            public void onCompleted() {
                subscriber.onCompleted();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("onError {}", e.getMessage());
                subscriber.onError(e);
            }

            @Override
            public void onNext(List<BaseDataEntity> BaseDataEntityList) {
                // Because size() is called, a null list would throw here before it reaches the
                // subscriber.
                LogUtil.d("onNext {}", BaseDataEntityList.size());
                getIcon(BaseDataEntityList);
                subscriber.onNext(BaseDataEntityList);
            }
        }));
    }

    @Override
    public Observable<Integer> getForumUpdateCount(final long lastTs) {
        return mForumUpdateCountApi.getUpdateCount(lastTs);
    }

    @Override
    public Observable<Boolean> hasNewTask() {
        return mTaskAPI.hasNewTask();
    }

    @Override
    public Observable<Boolean> completeTask(int taskId, int taskDone) {
        return mTaskCompleteApi.completeTask(taskId, taskDone);
    }

    /**
     * For every element of data type 2, casts it to HomeStreetsDataEntity and appends its inner
     * list. Entries of type 1, type 2 with 3 streets and type 2 with 1 street give 4 items. A null
     * or empty input gives an empty list, and a type-2 element of another class throws
     * ClassCastException.
     */
    private List<HomeStreetDataEntity> getIcon(List<BaseDataEntity> baseDataList) {
        List<HomeStreetDataEntity> list = new ArrayList<>();
        if (baseDataList != null && baseDataList.size() > 0) {
            for (BaseDataEntity entity : baseDataList) {
                // data type 2 marks a street list entry
                if (2 == entity.getDataType()) {
                    list.addAll(((HomeStreetsDataEntity) entity).getList());
                }
            }
        }
        return list;
    }
}
