package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.diary.Diary;

import java.util.List;

import rx.Observable;

/**
 * The couple's diary notes.
 */
public interface DiaryRepository {

    Observable<List<Diary>> getDiaryList(int offset, int limit);

    Observable<Diary> getDiaryDetail(long diaryId);

    Observable<Boolean> delete(long diaryId);

    Observable<Diary> add(String content, String extInfoJson);

    Observable<Diary> update(long diaryId, String content, String extInfoJson);

    Observable<List<Diary>> getDiaryListTrash(int pageIndex);

    Observable deleteAndUnrecoverable(long diaryId);

    Observable restoreWithId(long diaryId);

    Observable restoreAll();
}
