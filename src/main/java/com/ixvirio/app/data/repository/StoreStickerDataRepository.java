/*
 * Sticker store repository that pairs a disk store and a network store from one factory and maps
 * entities to domain data. getStoreStickerList emits the disk list at once, then merges the
 * network list into it. Stickers already on disk keep their local update time, download state, zip
 * URL and new flag, and unseen ones are flagged new. The merged list replaces the disk table and
 * is emitted again. The other methods read disk synchronously, write mapped entities to disk, or
 * pass network calls through a mapper.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper;
import com.ixvirio.app.data.entity.store.StickerEntity;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory;
import com.ixvirio.app.domain.model.DownloadResult;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.model.store.StickerItemData;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class StoreStickerDataRepository implements StoreStickerRepository {
    /**
     * creatorDisk() gives the disk store and creator() the network store. Both are asked for again
     * at every use.
     */
    private final StoreStickerDataFactory mFactory;
    private final StickerEntityDataMapper mMapper;
    private final DownloadResultDataMapper mDownloadResultMapper;

    @Inject
    public StoreStickerDataRepository(StoreStickerDataFactory factory, StickerEntityDataMapper mapper, DownloadResultDataMapper downloadResultMapper) {
        mFactory = factory;
        mMapper = mapper;
        mDownloadResultMapper = downloadResultMapper;
    }

    @Override
    public Observable<List<StickerData>> getStoreStickerList() {

        // Read synchronously when getStoreStickerList is called, not at subscription, so the disk
        // list is the one present at call time.
        List<StickerEntity> list = mFactory.creatorDisk().syncGetStoreStickerList();
        /**
         * 先返回本地数据，再从网络获取数据，网络数据有更新则将最新数据存库并返回
         */
        return Observable.create(subscriber -> subscriber.add(mFactory.creator().getStoreStickerList().subscribe(new Subscriber<List<StickerEntity>>() {
            @Override
            public void onCompleted() {
                // Completion is forwarded only here and from onError. onNext never completes.
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the disk list is emitted a second time and the stream
                // completes, so subscribers never see the error.
                if (list != null && !list.isEmpty()) {
                    sortDefault(list);
                }
                subscriber.onNext(mMapper.transformStickerList(list));
                subscriber.onCompleted();
            }

            @Override
            public void onNext(List<StickerEntity> stickerEntityList) {
                List<StickerEntity> dataList = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    if (stickerEntityList != null && !stickerEntityList.isEmpty()) {
                        // Disk entries are matched by id. If the disk list held duplicate ids, the
                        // later one wins in the map.
                        Map<Integer, StickerEntity> map = getMap(list);
                        for (StickerEntity entity : stickerEntityList) {
                            LogUtil.d("sticker sort = {}", entity.getSort());
                            if (map.containsKey(entity.getId())) {
                                // Local state wins for these four fields. For example, a sticker
                                // already downloaded on disk stays downloaded after the refresh.
                                updateSticker(entity, map.get(entity.getId()));
                            } else {
                                entity.setNew(true);
                            }
                        }
                        sortDefault(stickerEntityList);
                        // The table is cleared before the insert, so stickers the server no longer
                        // lists also disappear from disk.
                        mFactory.creatorDisk().deleteAll();
                        mFactory.creatorDisk().insertOrReplaceList(stickerEntityList);
                        dataList = stickerEntityList;
                    }
                } else {
                    // With no disk list there is nothing to merge or delete. The network list is
                    // sorted and stored as it is.
                    if (stickerEntityList != null && !stickerEntityList.isEmpty()) {
                        sortDefault(stickerEntityList);
                        mFactory.creatorDisk().insertOrReplaceList(stickerEntityList);
                        dataList = stickerEntityList;
                    }
                }
                // A null or empty network list emits nothing, so the disk list sent from onStart
                // remains the last value.
                if (!dataList.isEmpty()) {
                    /**
                     * 将更新后的数据返回
                     */
                    subscriber.onNext(mMapper.transformStickerList(dataList));
                }
            }

            @Override
            public void onStart() {
                // onStart runs before the network subscription starts, so the disk list goes out
                // first, even when it is null or empty.
                super.onStart();
                // 先返回本地数据
                if (list != null && !list.isEmpty()) {
                    sortDefault(list);
                }
                subscriber.onNext(mMapper.transformStickerList(list));

            }
        })));
    }

    @Override
    public List<StickerData> getDownloadedStickerList() {
        // Synchronous disk read on the caller's thread, with no network step.
        List<StickerEntity> list = mFactory.creatorDisk().syncGetDownLoadedStickerList();
        return mMapper.transformStickerList(list);
    }

    @Override
    public Observable<List<StickerItemData>> getAllStickerItem(int idType) {
        return mFactory.creator().getAllStickerItem(idType)
                .map(mMapper::transformStickerItemList);
    }

    @Override
    public Observable<String> getFaceZip(int idType) {
        return mFactory.creator().getFaceZip(idType);
    }

    @Override
    public void insertOrReplaceList(List<StickerData> dataList) {
        // Writes the mapped entities with insert-or-replace. The two update methods below use the
        // disk store's update calls instead.
        mFactory.creatorDisk().insertOrReplaceList(mMapper.transformToEntityList(dataList));

    }

    @Override
    public void updateSticker(StickerData data) {
        mFactory.creatorDisk().updateItem(mMapper.transformToEntity(data));
    }

    @Override
    public void updateStickerList(List<StickerData> dataList) {
        mFactory.creatorDisk().updateList(mMapper.transformToEntityList(dataList));

    }

    @Override
    public Observable<DownloadResult> downloadZip(String zipUrl, String zipName) {
        return mFactory.creator().downloadZip(zipUrl, zipName)
                .map(mDownloadResultMapper::transform);
    }

    /**
     * A null or empty list gives an empty map.
     */
    private Map<Integer, StickerEntity> getMap(List<StickerEntity> entityList) {
        Map<Integer, StickerEntity> map = new HashMap<>();
        if (entityList != null && !entityList.isEmpty()) {
            for (StickerEntity entity : entityList) {
                map.put(entity.getId(), entity);
            }
        }
        return map;
    }

    private void updateSticker(StickerEntity entity, StickerEntity localEntity) {
        entity.setUpdateTs(localEntity.getUpdateTs());
        entity.setDownload(localEntity.getDownload());
        entity.setZipUrl(localEntity.getZipUrl());
        entity.setNew(localEntity.getNew());
    }

    private void sortDefault(List<StickerEntity> stickerEntityList) {
        // Sorts in place, ascending by sort value. Equal values keep their order because
        // Collections.sort is stable. For example, sort values 3, 1, 1 become 1, 1, 3, with the
        // two 1s in their old order.
        Collections.sort(stickerEntityList, (o1, o2) -> {
            if (o1.getSort() > o2.getSort()) {
                return 1;
            } else if (o1.getSort() < o2.getSort()) {
                return -1;
            } else {
                return 0;
            }
        });
    }
}
