package com.ixvirio.app.domain.repository;

import rx.Observable;

/**
 * The home screen's street (shop) data.
 */
public interface HomeStreetRepository {

    Observable<Boolean> hasNewTask();

    Observable<Boolean> completeTask(int task_id,int action_id);

    String getTaskCenterUrl();

    Observable<Integer> getForumUpdateCount(long lastTs);


    Observable homeStreet(boolean forceReturn);
}
