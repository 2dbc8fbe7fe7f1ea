/*
 * Passes each call straight to RecordLoveApi with no caching or mapping and returns the Observable
 * unchanged. Typed return values come from raw Observables through an unchecked conversion, so the
 * element type is not checked at compile time. It must match the class the API method gives the
 * executor.
 */
package com.ixvirio.app.presentation.record.repository.dataresource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.record.model.AnalyseDataModel;
import com.ixvirio.app.presentation.record.repository.api.RecordLoveApi;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveConditionEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveGetListResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveLatelyStateResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveOpenResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveSyncLatelyResultEntity;

import rx.Observable;

public class RecordLoveRemoteDataSource extends BaseRemoteDatasource {

    /**
     * The same instance is handed to the base class and kept here for the delegating calls.
     */
    private final RecordLoveApi api;

    public RecordLoveRemoteDataSource(RecordLoveApi recordLoveApi) {
        super(recordLoveApi);
        this.api = recordLoveApi;
    }


    /**
     * Stays a raw Observable because the API parses this reply as a String, not as an entity.
     */
    public Observable openRecordLove(RecordLoveConditionEntity conditionEntity) {
        return api.openRecordLove(conditionEntity);
    }


    public Observable<RecordLoveOpenResultEntity> checkRecordLoveOpen() {
        return api.checkRecordLoveOpen();
    }


    /**
     * Calls reportRecordLoveData; the result lists any entries the server reports under
     * failed_datas.
     */
    public Observable<RecordLoveReportResultEntity> reportRecordLoveOpen(RecordLoveReportEntity entity) {
        return api.reportRecordLoveData(entity);
    }


    public Observable<RecordLoveGetListResultEntity> getRecordLoveList(long ts) {
        return api.getRecordLoveListData(ts);
    }

    public Observable<RecordLoveLatelyStateResultEntity> getRecordLoveLatelyState() {
        return api.getRecordLoveLatelyState();
    }

    public Observable<AnalyseDataModel> getAnalyseData() {
        return api.getAnalyseData();
    }

    /**
     * Forwards the timestamp unchanged to the sync endpoint.
     */
    public Observable<RecordLoveSyncLatelyResultEntity> syncRecordLoveLatelyState(long ts) {
        return api.syncRecordLoveLatelyState(ts);
    }

}
