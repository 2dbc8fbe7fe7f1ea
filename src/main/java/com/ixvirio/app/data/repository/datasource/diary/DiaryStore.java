package com.ixvirio.app.data.repository.datasource.diary;

import com.ixvirio.app.data.entity.diary.DiaryEntity;
import com.ixvirio.app.data.entity.diary.DiaryGeneralEntity;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Where diary entries are read from and written to.
 */
public interface DiaryStore {

    Single<List<DiaryEntity>> getDiaryList(int offset, int limit);

    Single<DiaryEntity> getDiaryDetail(long id);

    Single<Boolean> delete(long diaryId);

    Single<DiaryEntity> add(String content, String extFieldsStr);

    Single<DiaryEntity> update(long id, String content, String extFieldsStr);

    Observable<DiaryGeneralEntity> getDiaryListTrash(int offset);

    Observable deleteAndUnrecoverable(long id);

    Observable restoreWithId(long id);

    Observable restoreAll();
}
