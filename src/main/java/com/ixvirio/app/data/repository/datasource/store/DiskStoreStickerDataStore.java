/*
 * Local side of the sticker store: every call goes synchronously through StickerDatabase, with
 * StickerEntityDataMapper converting between StickerEntity and the database type in both
 * directions. Reads query first and map the rows to entities (transformDBList); writes map the
 * entities first (transformToDBList, transformToDB) and pass the result to the matching database
 * call. Results come back directly rather than as Observables, so the work runs on the calling
 * thread.
 */
package com.ixvirio.app.data.repository.datasource.store;

import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper;
import com.ixvirio.app.data.entity.store.StickerEntity;

import java.util.List;

public class DiskStoreStickerDataStore {

    private final StickerDatabase mStickerDatabase;
    private final StickerEntityDataMapper mMapper;

    public DiskStoreStickerDataStore(StickerDatabase stickerDatabase, StickerEntityDataMapper mapper) {
        this.mStickerDatabase = stickerDatabase;
        this.mMapper = mapper;
    }

    /**
     * 获取所有已购买的表情包
     *
     * @return 已购买 表情包
     */
    public List<StickerEntity> syncGetStoreStickerList() {
        return mMapper.transformDBList(mStickerDatabase.queryStickerList());
    }

    /**
     * 获取所有已下载的表情包
     */
    public List<StickerEntity> syncGetDownLoadedStickerList() {
        // Same mapping as syncGetStoreStickerList, but over the query for downloaded stickers
        // only; callers get entities, never database rows.
        return mMapper.transformDBList(mStickerDatabase.queryDownloadedStickerList());
    }

    /**
     * 插入或替换给定的表情包列表
     *
     * @param stickerEntities 给定的表情包列表
     */
    public void insertOrReplaceList(List<StickerEntity> stickerEntities) {
        // Differs from updateList only in which database call receives the mapped list; how
        // existing and missing rows are treated is decided by StickerDatabase.
        mStickerDatabase.insertOrReplaceList(mMapper.transformToDBList(stickerEntities));
    }

    /**
     * 更新给定的表情包列表
     *
     * @param stickerEntities 给定的表情包列表
     */
    public void updateList(List<StickerEntity> stickerEntities) {
        mStickerDatabase.updateList(mMapper.transformToDBList(stickerEntities));
    }

    /**
     * 更新单个表情包
     *
     * @param stickerEntity 给定的表情包
     */
    public void updateItem(StickerEntity stickerEntity) {
        mStickerDatabase.updateItem(mMapper.transformToDB(stickerEntity));
    }

    /**
     * 删除所有表情信息
     */
    public void deleteAll() {
        // Goes straight to the database with no mapping, since there is nothing to convert.
        mStickerDatabase.deleteAll();
    }
}
