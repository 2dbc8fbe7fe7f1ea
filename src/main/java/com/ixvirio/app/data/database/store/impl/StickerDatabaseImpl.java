/*
 * Keeps sticker entities in the per-user database. Lists are read in two ways: all stickers
 * ordered by Sort descending, and downloaded ones ordered by UpdateTs descending. Bulk
 * insert-or-replace matches each sticker on StickerId and copies catalogue fields onto the stored
 * row, which keeps its local UpdateTs, IsDownload, IsNew and ZipUrl. Update also copies those four
 * fields, but only rewrites rows that already exist.
 */
package com.ixvirio.app.data.database.store.impl;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.database.bean.StickerDBEntity;
import com.ixvirio.app.database.bean.StickerDBEntityDao;

import java.util.List;

import javax.inject.Inject;

public class StickerDatabaseImpl implements StickerDatabase {
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public StickerDatabaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public List<StickerDBEntity> queryStickerList() {
        // Ordered by Sort descending.
        return mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).queryAllOrderDesc(StickerDBEntity.class, StickerDBEntityDao.Properties.Sort);
    }

    @Override
    public List<StickerDBEntity> queryDownloadedStickerList() {
        // Keeps rows whose IsDownload equals true and orders them by UpdateTs descending.
        return mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).queryOrderDesc(StickerDBEntity.class, true, StickerDBEntityDao.Properties.IsDownload, StickerDBEntityDao.Properties.UpdateTs);
    }

    @Override
    public void insertOrReplaceList(List<StickerDBEntity> stickerDBEntityList) {
        LogUtil.d("insertOrReplaceList");
        // A null or empty list returns without touching the database.
        if (stickerDBEntityList == null || stickerDBEntityList.isEmpty()) {
            return;
        }
        LogUtil.d("insertOrReplaceList list size = {}", stickerDBEntityList.size());
        for (StickerDBEntity stickerDBEntity : stickerDBEntityList) {
            // Each sticker is merged and written one at a time, with a lookup per item.
            insertOrReplaceItem(stickerDBEntity);
        }
    }

    /**
     * 插入或更新
     *
     * @param stickerDBEntity 表情实体
     */
    private void insertOrReplaceItem(StickerDBEntity stickerDBEntity) {
        // Matches on StickerId; when several rows share it, only the first is merged into.
        List<StickerDBEntity> findLocalStickerList = mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).query(StickerDBEntity.class, stickerDBEntity.getStickerId(), StickerDBEntityDao.Properties.StickerId);
        if (findLocalStickerList != null && findLocalStickerList.size() > 0) {
            StickerDBEntity findLocalSticker = findLocalStickerList.get(0);
            // UpdateTs, IsDownload, IsNew and ZipUrl are not copied, so a re-imported sticker
            // keeps its stored values for them.
            findLocalSticker.setName(stickerDBEntity.getName());
            findLocalSticker.setIntro(stickerDBEntity.getIntro());
            findLocalSticker.setThumbUrl(stickerDBEntity.getThumbUrl());
            findLocalSticker.setCount(stickerDBEntity.getCount());
            findLocalSticker.setCoverUrl(stickerDBEntity.getCoverUrl());
            findLocalSticker.setCoverBgUrl(stickerDBEntity.getCoverBgUrl());
            findLocalSticker.setPrice(stickerDBEntity.getPrice());
            findLocalSticker.setVipPrice(stickerDBEntity.getVipPrice());
            findLocalSticker.setPurchased(stickerDBEntity.getPurchased());
            findLocalSticker.setFree(stickerDBEntity.getFree());
            findLocalSticker.setSort(stickerDBEntity.getSort());
            // The stored entity, with its own id, is written below instead of the incoming one.
            stickerDBEntity = findLocalSticker;

        }
        // With no match the incoming entity is written unchanged as a new row.
        mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).insertOrReplace(stickerDBEntity);

    }

    @Override
    public void updateList(List<StickerDBEntity> stickerDBEntityList) {
        LogUtil.d("updateList");
        // A null or empty list returns without touching the database.
        if (stickerDBEntityList == null || stickerDBEntityList.isEmpty()) {
            return;
        }
        LogUtil.d("updateList list size = {}", stickerDBEntityList.size());
        for (StickerDBEntity stickerDBEntity : stickerDBEntityList) {
            updateItem(stickerDBEntity);
        }
    }

    @Override
    public void updateItem(StickerDBEntity stickerDBEntity) {

        LogUtil.d("updateItem entity = {}", stickerDBEntity.getStickerId());
        LogUtil.d("updateItem entity isDownload= {}", stickerDBEntity.getIsDownload());

        List<StickerDBEntity> findLocalStickerList = mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).query(StickerDBEntity.class, stickerDBEntity.getStickerId(), StickerDBEntityDao.Properties.StickerId);
        LogUtil.d("updateItem find list count = {}", findLocalStickerList.size());
        // When no stored row has this StickerId nothing is written, so this path never inserts.
        if (findLocalStickerList != null && findLocalStickerList.size() > 0) {
            StickerDBEntity findLocalSticker = findLocalStickerList.get(0);
            LogUtil.d("updateItem result isDownload = {}", findLocalSticker.getIsDownload());
            findLocalSticker.setName(stickerDBEntity.getName());
            findLocalSticker.setIntro(stickerDBEntity.getIntro());
            findLocalSticker.setThumbUrl(stickerDBEntity.getThumbUrl());
            findLocalSticker.setCount(stickerDBEntity.getCount());
            findLocalSticker.setCoverUrl(stickerDBEntity.getCoverUrl());
            findLocalSticker.setCoverBgUrl(stickerDBEntity.getCoverBgUrl());
            findLocalSticker.setPrice(stickerDBEntity.getPrice());
            findLocalSticker.setVipPrice(stickerDBEntity.getVipPrice());
            findLocalSticker.setPurchased(stickerDBEntity.getPurchased());
            findLocalSticker.setFree(stickerDBEntity.getFree());
            findLocalSticker.setSort(stickerDBEntity.getSort());
            // Unlike insertOrReplaceItem, these four fields also come from the caller. For
            // example, passing IsDownload true here makes the row appear in
            // queryDownloadedStickerList.
            findLocalSticker.setUpdateTs(stickerDBEntity.getUpdateTs());
            findLocalSticker.setIsDownload(stickerDBEntity.getIsDownload());
            findLocalSticker.setIsNew(stickerDBEntity.getIsNew());
            findLocalSticker.setZipUrl(stickerDBEntity.getZipUrl());
            stickerDBEntity = findLocalSticker;
            LogUtil.d("updateItem result isDownload = {}", findLocalSticker.getIsDownload());
            // Written with update on the stored entity, so it targets the existing row.
            mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).update(stickerDBEntity);
        }
    }

    @Override
    public void deleteAll() {
        // Empties the whole sticker table.
        mDatabaseOperatorFactory.createUserDatabaseOperator(StickerDBEntity.class).deleteAll(StickerDBEntity.class);

    }
}
