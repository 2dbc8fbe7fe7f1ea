/*
 * Builds the HTTP calls for the love-record feature. Each public method fills a parameter map and
 * passes it, with a full URL from createUrl, to the inherited httpExecutor. The result is an rx
 * Observable that yields the response parsed into the class given. The methods do not depend on
 * one another and can be called in any order. The int constants are codes shared with callers; no
 * method in this class reads them.
 */
package com.ixvirio.app.presentation.record.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.record.model.AnalyseDataModel;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveConditionEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveGetListResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveLatelyStateResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveOpenResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveSyncLatelyResultEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RecordLoveApi extends BaseApi {

    /**
     * Record action codes grouped by hundreds digit: 101 to 108 form the "TO" series, 201 stands
     * alone, and 301 to 302 form a third group.
     */
    public static final int RECORD_BY_HAPPY_TO = 101;
    public static final int RECORD_BY_CARE_TO  = 102;
    public static final int RECORD_BY_THANK_TO = 103;
    public static final int RECORD_BY_PRAISE_TO       = 104;
    public static final int RECORD_BY_SURPRISE_TO     = 105;
    public static final int RECORD_BY_SCHEDULE_TO     = 106;
    public static final int RECORD_BY_SHARE_TO        = 107;
    public static final int RECORD_BY_KISS_TO         = 108;
    public static final int RECORD_BY_LOVE_ALL        = 201;
    public static final int RECORD_BY_BAD_ATTITUDE    = 301;
    public static final int RECORD_BY_ANGRE_TO        = 302;


    /**
     * These two paths are static but not final, so they can be reassigned at runtime; the five
     * below are fixed.
     */
    private static String API_OPEN_RECORD_LOVE                   = "/forecast/v1/open/do";
    private static String API_OPEN_RECORD_LOVE_RESULT_CHECK      = "/forecast/v1/open/check";
    private static final String API_RECORD_LOVE_REPORT           = "/forecast/v1/record/report";
    private static final String API_RECORD_LOVE_LIST             = "/forecast/v1/record/list";
    private static final String API_RECORD_LOVE_LATELY_STATE     = "/forecast/v1/state/lately";
    private static final String API_RECORD_LOVE_V1_LATELY_SYNC   = "/forecast/v1/record/sync";
    private static final String API_ANALYSE_DATA_PATH            = "/forecast/v1/analyse/get_data";

    /**
     * Joins the server address and the path with no separator, so it relies on each path starting
     * with "/", as every path here does.
     */
    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }


    /**
     * Copies the entity's seven int fields into form keys of the same names and parses the reply
     * as a plain String. A null entity throws NullPointerException while its fields are read,
     * before any request is made.
     */
    public Observable openRecordLove(RecordLoveConditionEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("age", entity.age);
        params.put("angry", entity.angry);
        params.put("feeling", entity.feeling);
        params.put("love", entity.love);
        params.put("relation", entity.relation);
        params.put("sex", entity.sex);
        params.put("wangle", entity.wangle);
        return httpExecutor.postWithObservable(createUrl(API_OPEN_RECORD_LOVE), params, String.class, false, true);
    }


    /**
     * Posts an empty parameter map; the reply is parsed into RecordLoveOpenResultEntity, whose
     * isOpen tells the caller the result.
     */
    public Observable checkRecordLoveOpen() {
        Map<String, Object> params = new HashMap<>();
        return httpExecutor.postWithObservable(createUrl(API_OPEN_RECORD_LOVE_RESULT_CHECK),
                params,
                RecordLoveOpenResultEntity.class,
                false,
                true);
    }


    /**
     * Sends the whole report list under the single key "datas". The last flag is false here, as in
     * getRecordLoveLatelyState, while the other calls pass true.
     */
    public Observable reportRecordLoveData(RecordLoveReportEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("datas", entity.datas);
        return httpExecutor.postWithObservable(createUrl(API_RECORD_LOVE_REPORT), params, RecordLoveReportResultEntity.class, false, false);
    }


    /**
     * A GET whose only parameter is the timestamp "ts"; the reply holds per-day entries with their
     * action records.
     */
    public Observable getRecordLoveListData(long ts) {
        Map<String, Object> params = new HashMap<>();
        params.put("ts", ts);
        return httpExecutor.getWithObservable(createUrl(API_RECORD_LOVE_LIST), params, RecordLoveGetListResultEntity.class, false, true);
    }


    public Observable getRecordLoveLatelyState() {
        Map<String, Object> params = new HashMap<>();
        return httpExecutor.getWithObservable(createUrl(API_RECORD_LOVE_LATELY_STATE), params, RecordLoveLatelyStateResultEntity.class, false, false);
    }


    /**
     * Status codes 1 to 8, matching the int love_status and status fields of the result entities.
     */
    public static final int LOVE_STATUS_INTIMATE = 1;
    public static final int LOVE_STATUS_SWEET    = 2;
    public static final int LOVE_STATUS_INSIPID  = 3;
    public static final int LOVE_STATUS_RUNNING  = 4;
    public static final int LOVE_STATUS_COLDNESS = 5;
    public static final int LOVE_STATUS_CRISIS   = 6;
    public static final int LOVE_STATUS_WEAL     = 7;
    public static final int LOVE_STATUS_DIM      = 8;

    /**
     * Analysis level codes, running from 1 (low) to 3.
     */
    public static final int ANALYSE_LEVEL_LOW    = 1;
    public static final int ANALYSE_LEVEL_MIDDLE = 2;
    public static final int ANALYSE_LEVEL_HIGHT  = 3;


    /**
     * The only method that passes null instead of a map for the parameters, and the only one whose
     * Observable is typed.
     */
    public Observable<AnalyseDataModel> getAnalyseData() {
        return httpExecutor.getWithObservable(createUrl(API_ANALYSE_DATA_PATH), null, AnalyseDataModel.class, false, true);

    }

    /**
     * Takes the same "ts" parameter as getRecordLoveListData but calls the sync path, and parses
     * into an entity that also carries need_sync.
     */
    public Observable syncRecordLoveLatelyState(long ts) {
        Map<String, Object> params = new HashMap<>();
        params.put("ts", ts);
        return httpExecutor.getWithObservable(createUrl(API_RECORD_LOVE_V1_LATELY_SYNC), params, RecordLoveSyncLatelyResultEntity.class, false, true);
    }

}
