package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.DownloadResult;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.model.store.StickerItemData;

import java.util.List;

import rx.Observable;

/**
 * The sticker store: sticker sets, their details and downloads.
 */
public interface StoreStickerRepository {

    Observable<List<StickerData>> getStoreStickerList();

    List<StickerData> getDownloadedStickerList();

    Observable<List<StickerItemData>> getAllStickerItem(int idType);

    Observable<String> getFaceZip(int idType);

    void insertOrReplaceList(List<StickerData> dataList);

    void updateSticker(StickerData data);

    void updateStickerList(List<StickerData> dataList);

    Observable<DownloadResult> downloadZip(String zipUrl, String zipName);
}
