package com.ixvirio.app.data.database.store;

import com.ixvirio.app.database.bean.StickerDBEntity;

import java.util.List;

/**
 * The store's sticker packs kept in the user's database.
 */
public interface StickerDatabase {

    List<StickerDBEntity> queryStickerList();

    List<StickerDBEntity> queryDownloadedStickerList();

    void insertOrReplaceList(List<StickerDBEntity> stickerDBEntityList);

    void updateList(List<StickerDBEntity> stickerDBEntityList);

    void updateItem(StickerDBEntity stickerDBEntity);

    void deleteAll();
}
