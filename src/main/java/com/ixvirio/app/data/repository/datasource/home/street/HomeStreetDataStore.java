package com.ixvirio.app.data.repository.datasource.home.street;

import com.ixvirio.app.data.entity.BaseDataEntity;

import java.util.List;

import rx.Observable;

/**
 * Where the home street's entries, the forum's update count and the street's tasks are read from.
 */
public interface HomeStreetDataStore {

    List<BaseDataEntity> syncHomeStreetEntityDetails();

    Observable<List<BaseDataEntity>> homeStreetEntityDetails();

    Observable<Integer> getForumUpdateCount(long lastTs);

    Observable<Boolean> hasNewTask();

    Observable<Boolean> completeTask(int taskId, int taskDone);
}
