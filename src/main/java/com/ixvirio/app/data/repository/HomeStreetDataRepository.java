/*
 * Serves the home street screen's remote calls: new-task checks, task completion, the forum update
 * count, the task center address and the street module list. Each remote call asks the injected
 * store factory for a fresh cloud store. The field-injected user config and app settings are read
 * only by homeStreet, to decide whether a request is due yet. homeStreet turns the mixed entity
 * list into domain objects, keeping the server's order and dropping entity kinds it does not
 * handle.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.BaseDataEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetsDataEntity;
import com.ixvirio.app.data.entity.mapper.MarkEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.home.street.HomeStreetEntityDataMapper;
import com.ixvirio.app.data.entity.mark.MarksEntity;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.model.home.street.HomeDataStreets;
import com.ixvirio.app.domain.model.mark.MarksData;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerActivity
public class HomeStreetDataRepository implements HomeStreetRepository {

    /**
     * Only createCloud() is used here, called again on every request rather than holding one
     * store.
     */
    private final HomeStreetDataStoreFactory mHomeStreetDataStoreFactory;

    /**
     * Field-injected after the constructor returns, so it is null inside the constructor.
     * homeStreet reads the next update time from it.
     */
    @Inject
    UserConfigRepository mUserConfigRepository;

    @Inject
    AppSettingsRepository mAppSettingsRepository;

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
        // Read synchronously from the HTTP executor under the key taskURL, and logged before it is
        // returned.
        String taskCenterUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("taskURL");
        LogUtil.d("getTaskCenterUrl {}", taskCenterUrl);
        return taskCenterUrl;
    }

    @Override
    public Observable<Integer> getForumUpdateCount(long lastTs) {
        return mHomeStreetDataStoreFactory.createCloud().getForumUpdateCount(lastTs);
    }

    /**
     * The street's modules and red marks from the server. Unless forceReturn, nothing is asked
     * (and nothing emitted) before the next update time the server gave, on the server's clock.
     */
    @Override
    public Observable<List<BaseData>> homeStreet(boolean forceReturn) {
        // Local seconds shifted by the stored client-server offset. For example, local 1000 with
        // an adjust of 30 gives 1030, and a stored next update of 1050 makes a non-forced call
        // return empty.
        long serverNow = System.currentTimeMillis() / 1000 + mAppSettingsRepository.getInt("client_server_adjust", 0);
        if (!forceReturn && serverNow < mUserConfigRepository.getLong("home_street_next_update_ts", 0)) {
            return Observable.empty();
        }
        // Each list the store emits is mapped into a new result list. An entity of neither known
        // kind is skipped, so the result can be shorter than the input, or empty.
        return mHomeStreetDataStoreFactory.createCloud().homeStreetEntityDetails().map(entities -> {
            List<BaseData> result = new ArrayList<>();
            for (BaseDataEntity entity : entities) {
                if (entity instanceof HomeStreetsDataEntity) {
                    HomeDataStreets streets = new HomeDataStreets();
                    streets.addAll(new HomeStreetEntityDataMapper().transform(((HomeStreetsDataEntity) entity).getList()));
                    result.add(streets);
                } else if (entity instanceof MarksEntity) {
                    MarksData marks = new MarksData();
                    marks.addAll(new MarkEntityDataMapper().transformListEntityToMarkData(((MarksEntity) entity).getList()));
                    result.add(marks);
                }
            }
            return result;
        });
    }
}
