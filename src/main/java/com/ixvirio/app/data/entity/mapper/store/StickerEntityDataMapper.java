/*
 * Moves sticker-pack records between the domain StickerData, the data-layer StickerEntity and the
 * database bean StickerDBEntity. It also makes a one-way conversion from StickerItemEntity to
 * StickerItemData. Each list method returns a new ArrayList: it is empty for null or empty input,
 * and otherwise it holds one result per element in order. Null elements map to null entries. Three
 * overloads share the name transformItem, and the compiler chooses among them by the argument's
 * static type. The database bean differs from the other two shapes only in names: stickerId for
 * id, isNew for new and isDownload for download.
 */
package com.ixvirio.app.data.entity.mapper.store;

import com.ixvirio.app.data.entity.store.StickerEntity;
import com.ixvirio.app.data.entity.store.StickerItemEntity;
import com.ixvirio.app.database.bean.StickerDBEntity;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.model.store.StickerItemData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerEntityDataMapper {
    @Inject
    public StickerEntityDataMapper() {
    }

    /**
     * Domain read path. Every element goes through transformItem(StickerEntity).
     */
    public List<StickerData> transformStickerList(List<StickerEntity> datas) {
        List<StickerData> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (StickerEntity data : datas) {
                result.add(transformItem(data));
            }
        }
        return result;
    }

    /**
     * Returns null for null input. Otherwise it copies all sixteen pack fields, including both
     * prices, the purchased, free and new flags, sort order, download state and update timestamp.
     */
    public StickerData transformItem(StickerEntity entity) {
        StickerData item = null;
        if (entity != null) {
            item = new StickerData();
            item.setId(entity.getId());
            item.setName(entity.getName());
            item.setIntro(entity.getIntro());
            item.setThumbUrl(entity.getThumbUrl());
            item.setCount(entity.getCount());
            item.setCoverUrl(entity.getCoverUrl());
            item.setCoverBgUrl(entity.getCoverBgUrl());
            item.setPrice(entity.getPrice());
            item.setVipPrice(entity.getVipPrice());
            item.setPurchased(entity.isPurchased());
            item.setFree(entity.getFree());
            item.setSort(entity.getSort());
            item.setNew(entity.getNew());
            item.setDownload(entity.getDownload());
            item.setUpdateTs(entity.getUpdateTs());
            item.setZipUrl(entity.getZipUrl());
        }
        return item;
    }

    /**
     * Loads database beans into entities through transformItem(StickerDBEntity).
     */
    public List<StickerEntity> transformDBList(List<StickerDBEntity> datas) {
        List<StickerEntity> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (StickerDBEntity data : datas) {
                result.add(transformItem(data));
            }
        }
        return result;
    }

    /**
     * The bean's stickerId becomes the entity id, and isNew and isDownload fill new and download.
     * This is the inverse of transformToDB, so those three name pairs must stay matched in both
     * methods.
     */
    public StickerEntity transformItem(StickerDBEntity data) {
        StickerEntity item = null;
        if (data != null) {
            item = new StickerEntity();
            item.setId(data.getStickerId());
            item.setName(data.getName());
            item.setIntro(data.getIntro());
            item.setThumbUrl(data.getThumbUrl());
            item.setCount(data.getCount());
            item.setCoverUrl(data.getCoverUrl());
            item.setCoverBgUrl(data.getCoverBgUrl());
            item.setPrice(data.getPrice());
            item.setVipPrice(data.getVipPrice());
            item.setPurchased(data.getPurchased());
            item.setFree(data.getFree());
            item.setSort(data.getSort());
            item.setNew(data.getIsNew());
            item.setDownload(data.getIsDownload());
            item.setUpdateTs(data.getUpdateTs());
            item.setZipUrl(data.getZipUrl());
        }
        return item;
    }

    /**
     * Prepares entities for saving. It uses transformToDB on each element.
     */
    public List<StickerDBEntity> transformToDBList(List<StickerEntity> datas) {
        List<StickerDBEntity> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (StickerEntity data : datas) {
                result.add(transformToDB(data));
            }
        }
        return result;
    }

    /**
     * Takes domain objects back down to the data layer through transformToEntity.
     */
    public List<StickerEntity> transformToEntityList(List<StickerData> datas) {
        List<StickerEntity> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (StickerData data : datas) {
                result.add(transformToEntity(data));
            }
        }
        return result;
    }

    /**
     * Field-for-field inverse of transformItem(StickerEntity). A pack that goes to the domain and
     * back keeps all sixteen values.
     */
    public StickerEntity transformToEntity(StickerData data) {
        StickerEntity item = null;
        if (data != null) {
            item = new StickerEntity();
            item.setId(data.getId());
            item.setName(data.getName());
            item.setIntro(data.getIntro());
            item.setThumbUrl(data.getThumbUrl());
            item.setCount(data.getCount());
            item.setCoverUrl(data.getCoverUrl());
            item.setCoverBgUrl(data.getCoverBgUrl());
            item.setPrice(data.getPrice());
            item.setVipPrice(data.getVipPrice());
            item.setPurchased(data.isPurchased());
            item.setFree(data.getFree());
            item.setSort(data.getSort());
            item.setNew(data.getNew());
            item.setDownload(data.getDownload());
            item.setUpdateTs(data.getUpdateTs());
            item.setZipUrl(data.getZipUrl());
        }
        return item;
    }

    /**
     * Writes id into stickerId, and new and download into isNew and isDownload. Other fields keep
     * their names.
     */
    public StickerDBEntity transformToDB(StickerEntity data) {
        StickerDBEntity item = null;
        if (data != null) {
            item = new StickerDBEntity();
            item.setStickerId(data.getId());
            item.setName(data.getName());
            item.setIntro(data.getIntro());
            item.setThumbUrl(data.getThumbUrl());
            item.setCount(data.getCount());
            item.setCoverUrl(data.getCoverUrl());
            item.setCoverBgUrl(data.getCoverBgUrl());
            item.setPrice(data.getPrice());
            item.setVipPrice(data.getVipPrice());
            item.setPurchased(data.isPurchased());
            item.setFree(data.getFree());
            item.setSort(data.getSort());
            item.setIsNew(data.getNew());
            item.setIsDownload(data.getDownload());
            item.setUpdateTs(data.getUpdateTs());
            item.setZipUrl(data.getZipUrl());
        }
        return item;
    }

    /**
     * Converts the individual stickers inside a pack. Only the domain direction exists for this
     * type.
     */
    public List<StickerItemData> transformStickerItemList(List<StickerItemEntity> datas) {
        List<StickerItemData> result = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (StickerItemEntity data : datas) {
                result.add(transformItem(data));
            }
        }
        return result;
    }

    /**
     * Copies the sticker's own id, the id of its owning pack, its rank and its url. It returns
     * null for null input.
     */
    public StickerItemData transformItem(StickerItemEntity entity) {
        StickerItemData item = null;
        if (entity != null) {
            item = new StickerItemData();
            item.setId(entity.getId());
            item.setStickerId(entity.getStickerId());
            item.setRank(entity.getRank());
            item.setUrl(entity.getUrl());
        }
        return item;
    }
}
