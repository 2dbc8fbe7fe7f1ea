/*
 * Implements the diary store by forwarding each call unchanged to one of two network API objects
 * given at construction, with no caching, mapping or error handling of its own. List, detail, add,
 * update and delete go to the first API and return Single results. Trash listing, permanent
 * deletion and the restore operations go to the second API and return Observable streams. Because
 * each method returns the API's reactive object as is, the caller decides when and on which
 * scheduler the work runs.
 */
package com.ixvirio.app.data.repository.datasource.diary;

import com.ixvirio.app.data.entity.diary.DiaryEntity;
import com.ixvirio.app.data.entity.diary.DiaryGeneralEntity;
import com.ixvirio.app.data.net.diary.DiaryApi;
import com.ixvirio.app.data.net.diary.DiaryNewApi;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * A data store for talking with the network
 */
public class CloudDiaryDataStore implements DiaryStore {

    /**
     * Serves the list, detail, add, update and delete calls, which all return Single.
     */
    private final DiaryApi mDiaryApi;
    /**
     * Serves the trash-related calls, which all return Observable.
     */
    private final DiaryNewApi mDirayNewApi;

    /**
     * Both APIs are stored as given, so a null one fails only when a method that uses it is
     * called.
     */
    public CloudDiaryDataStore(DiaryApi diaryApi, DiaryNewApi diaryNewApi) {
        mDiaryApi = diaryApi;
        mDirayNewApi = diaryNewApi;
    }

    @Override
    public Single<List<DiaryEntity>> getDiaryList(int offset, int limit) {
        return mDiaryApi.getDiaryList(offset, limit);
    }

    @Override
    public Single<DiaryEntity> getDiaryDetail(long id) {
        return mDiaryApi.getDiaryDetail(id);
    }

    @Override
    public Single<Boolean> delete(long diaryId) {
        return mDiaryApi.delete(diaryId);
    }

    @Override
    public Single<DiaryEntity> add(String content, String extFieldsStr) {
        return mDiaryApi.add(content, extFieldsStr);
    }

    @Override
    public Single<DiaryEntity> update(long id, String content, String extFieldsStr) {
        return mDiaryApi.update(id, content, extFieldsStr);
    }

    @Override
    public Observable<DiaryGeneralEntity> getDiaryListTrash(int offset) {
        return mDirayNewApi.getDiaryListTrash(offset);
    }

    @Override
    public Observable deleteAndUnrecoverable(long id) {
        return mDirayNewApi.deleteAndUnrecoverable(id);
    }

    @Override
    public Observable restoreWithId(long id) {
        return mDirayNewApi.restoreWithId(id);
    }

    @Override
    public Observable restoreAll() {
        return mDirayNewApi.restoreAll();
    }

}
