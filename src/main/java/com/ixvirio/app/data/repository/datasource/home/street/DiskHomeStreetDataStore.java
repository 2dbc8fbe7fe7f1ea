/*
 * Local street store whose reads produce no data: the synchronous call returns a fresh empty list,
 * the task calls complete without emitting, and the observable street and forum calls return null.
 * insertStreetList shows how street entries are grouped: a non-empty list is wrapped in one
 * HomeStreetsDataEntity and appended to the result list.
 */
package com.ixvirio.app.data.repository.datasource.home.street;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.BaseDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetsDataEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DiskHomeStreetDataStore implements HomeStreetDataStore {

    @Override
    public List<BaseDataEntity> syncHomeStreetEntityDetails() {
        List<BaseDataEntity> list = new ArrayList<>();
        LogUtil.d("syncHomeStreetEntityDetails list = {}", list.size());
        return list;
    }

    private void insertStreetList(List<BaseDataEntity> list,
                                  List<HomeStreetDataEntity> streetList) {
        // A null or empty street list adds nothing, so the result never gains an empty group.
        if (streetList == null || streetList.isEmpty()) {
            return;
        }

        LogUtil.d("syncHomeStreetEntityDetails streetList = {} list = {}", streetList.size(), list.size());
        HomeStreetsDataEntity streetsDataEntity = new HomeStreetsDataEntity();
        streetsDataEntity.addAll(streetList);
        list.add(streetsDataEntity);
    }

    @Override
    public Observable<List<BaseDataEntity>> homeStreetEntityDetails() {
        return null;
    }

    @Override
    public Observable<Integer> getForumUpdateCount(final long lastTs) {
        return null;
    }

    @Override
    public Observable<Boolean> hasNewTask() {
        // Completes without emitting, so no task is reported from local storage.
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> completeTask(int taskId, int taskDone) {
        return Observable.empty();
    }
}
