/*
 * Calls the diary recycle-bin endpoints over the inherited httpExecutor: each method fills an
 * Object-valued parameter map and posts it to a path that createUrl joins to the server address,
 * returning the executor's Observable.
 */
package com.ixvirio.app.data.net.diary;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.data.entity.diary.DiaryGeneralEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class DiaryNewApi extends BaseApi {

    @Inject
    public DiaryNewApi() {

    }

    @Override
    protected String createUrl(String api) {
        // Joins with a single slash, so api must not begin with one; e.g. address A and api
        // recycle/v1/note/note_list give A/recycle/v1/note/note_list.
        return httpExecutor.getServerAddress() + "/" + api;
    }


    public Observable<DiaryGeneralEntity> getDiaryListTrash(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_index", pageIndex);
        return httpExecutor.postWithObservable(createUrl("recycle/v1/note/note_list"), params, DiaryGeneralEntity.class,false,true);
    }

    public Observable deleteAndUnrecoverable(long noteId) {
        Map<String, Object> params = new HashMap<>();
        params.put("note_id", noteId);
        return httpExecutor.postWithObservable(createUrl("recycle/v1/note/del_note"), params, String.class,false,true);
    }

    /**
     * 恢复日记
     */
    public Observable restoreWithId(long noteId) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", 1);
        // action 1 pairs with a one-element long array holding noteId, whereas restoreAll sends
        // action 2 with an empty array.
        params.put("note_ids", new long[]{noteId});
        return httpExecutor.postWithObservable(createUrl("recycle/v1/note/re_note"), params, String.class,false,true);
    }

    /**
     * 全部恢复日记
     */
    public Observable restoreAll() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", 2);
        // The id array is sent empty rather than left out, so note_ids is still among the
        // parameters.
        params.put("note_ids", new long[0]);
        return httpExecutor.postWithObservable(createUrl("recycle/v1/note/re_note"), params, String.class,false,true);
    }


}
