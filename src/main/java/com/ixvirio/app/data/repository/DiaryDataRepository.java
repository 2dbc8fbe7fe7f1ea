/*
 * Passes diary reads and writes, including the trash operations, to the cloud store that
 * DiaryDataFactory creates. Each method asks the factory for that store again, and keeps no cache
 * of its own. Diary entities are converted to domain Diary objects by one mapper owned by the
 * repository, and list results become List of Diary. The delete-forever and restore calls return
 * the store's untyped observable unchanged.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.diary.DiaryGeneralEntity;
import com.ixvirio.app.data.entity.mapper.diary.DiaryEntityMapper;
import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory;
import com.ixvirio.app.domain.model.diary.Diary;
import com.ixvirio.app.domain.repository.DiaryRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DiaryDataRepository implements DiaryRepository {

    /**
     * A single mapper instance is shared by every call on this repository.
     */
    private final DiaryEntityMapper mDiaryEntityMapper = new
            DiaryEntityMapper();
    private final DiaryDataFactory
            mDiaryDataFactory;



    @Inject
    public DiaryDataRepository(DiaryDataFactory factory) {
        this.mDiaryDataFactory = factory;
    }

    @Override
    public Observable<List<Diary>> getDiaryList(int offset, int limit) {
        // offset and limit go to the cloud store unchanged. The mapped list is turned into an
        // Observable only after the mapping.
        return this.mDiaryDataFactory.createDiaryCloud().getDiaryList(offset, limit)
                .map(mDiaryEntityMapper::transformList).toObservable();
    }

    @Override
    public Observable<Diary> getDiaryDetail(long diaryId) {
        return this.mDiaryDataFactory.createDiaryCloud().getDiaryDetail(diaryId)
                .map(mDiaryEntityMapper::transform).toObservable();
    }

    @Override
    public Observable<Boolean> delete(long diaryId) {
        // Emits the store's boolean reply directly, with no mapping.
        return this.mDiaryDataFactory.createDiaryCloud().delete(diaryId).toObservable();
    }

    @Override
    public Observable<Diary> add(String content, String extInfoJson) {
        return this.mDiaryDataFactory.createDiaryCloud().add(content, extInfoJson)
                .map(mDiaryEntityMapper::transform).toObservable();
    }

    @Override
    public Observable<Diary> update(long diaryId, String content, String extInfoJson) {
        return this.mDiaryDataFactory.createDiaryCloud().update(diaryId, content, extInfoJson)
                .map(mDiaryEntityMapper::transform).toObservable();
    }

    @Override
    public Observable<List<Diary>> getDiaryListTrash(int pageIndex) {
        // This store method already returns an Observable, so it uses flatMap with just() rather
        // than toObservable.
        return this.mDiaryDataFactory.createDiaryCloud().getDiaryListTrash(pageIndex)
                .flatMap(new Func1<DiaryGeneralEntity, Observable<List<Diary>>>() {
                    @Override
                    public Observable<List<Diary>> call(DiaryGeneralEntity diaryGeneralEntity) {
                        // Only the entity's list field is converted; the other fields of the trash
                        // reply are dropped.
                        return Observable.just(mDiaryEntityMapper.transformList(diaryGeneralEntity.list));
                    }
                });
    }

    /**
     * Passes the raw Observable through, so the element type is left to the caller.
     */
    @Override
    public Observable deleteAndUnrecoverable(long diaryId) {
        return this.mDiaryDataFactory.createDiaryCloud().deleteAndUnrecoverable(diaryId);
    }

    @Override
    public Observable restoreWithId(long diaryId) {
        return this.mDiaryDataFactory.createDiaryCloud().restoreWithId(diaryId);
    }

    @Override
    public Observable restoreAll() {
        return this.mDiaryDataFactory.createDiaryCloud().restoreAll();
    }
}
