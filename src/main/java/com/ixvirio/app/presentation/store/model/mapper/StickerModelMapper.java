/*
 * Copies sticker records field by field between the domain StickerData and the presentation
 * StickerModel in both directions, and converts domain StickerItemData into StickerItemModel in
 * one direction only. Three overloads of transformItem do the per-object copy, and each list
 * method loops over its input and calls the matching overload. No state is kept between calls, so
 * one instance can serve any number of callers.
 */
package com.ixvirio.app.presentation.store.model.mapper;

import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.model.store.StickerItemData;
import com.ixvirio.app.presentation.store.model.StickerItemModel;
import com.ixvirio.app.presentation.store.model.StickerModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerModelMapper {


    @Inject
    public StickerModelMapper() {
    }

    /**
     * Always returns a new ArrayList, empty for a null or empty input, so callers can iterate
     * without a null check; a null element in the input becomes a null entry in the result because
     * transformItem returns null for it.
     */
    public List<StickerModel> transformStickerList(List<StickerData> dataList){
        List<StickerModel> result = new ArrayList<>();
        if(null != dataList && !dataList.isEmpty()){
            for (StickerData data : dataList){
                result.add(transformItem(data));
            }
        }
        return result;
    }

    /**
     * Returns null for null input; otherwise builds a new StickerModel and copies sixteen fields:
     * id, text, artwork URLs, count, prices, purchase and flag state, sort order, update time and
     * archive URL.
     */
    public StickerModel transformItem(StickerData stickerData){
        StickerModel stickerModel = null;
        if(null != stickerData){
            stickerModel = new StickerModel();
            stickerModel.setId(stickerData.getId());
            stickerModel.setName(stickerData.getName());
            stickerModel.setIntro(stickerData.getIntro());
            stickerModel.setThumbUrl(stickerData.getThumbUrl());
            stickerModel.setCount(stickerData.getCount());
            stickerModel.setCoverUrl(stickerData.getCoverUrl());
            stickerModel.setCoverBgUrl(stickerData.getCoverBgUrl());
            stickerModel.setPrice(stickerData.getPrice());
            stickerModel.setVipPrice(stickerData.getVipPrice());
            stickerModel.setPurchased(stickerData.isPurchased());
            stickerModel.setFree(stickerData.getFree());
            stickerModel.setSort(stickerData.getSort());
            // The new and download values are read here through getNew and getDownload, while the
            // reverse mapping reads isNew and isDownload from the model; a field added to one
            // direction must also be added to the other to keep the round trip complete.
            stickerModel.setNew(stickerData.getNew());
            stickerModel.setDownload(stickerData.getDownload());
            stickerModel.setUpdateTs(stickerData.getUpdateTs());
            stickerModel.setZipUrl(stickerData.getZipUrl());
        }
        return stickerModel;
    }

    /**
     * Reverse of transformStickerList with the same rules: null or empty input gives an empty
     * list, and null elements map to null entries. The loop variable's static type selects the
     * StickerModel overload of transformItem.
     */
    public List<StickerData> transformStickerDataList(List<StickerModel> modelList){
        List<StickerData> result = new ArrayList<>();
        if(null != modelList && !modelList.isEmpty()){
            for (StickerModel model : modelList){
                result.add(transformItem(model));
            }
        }
        return result;
    }

    /**
     * Mirrors transformItem(StickerData) field for field, copying the same sixteen fields back
     * into a new StickerData, or returning null when the model is null.
     */
    public StickerData transformItem(StickerModel model){
        StickerData stickerData = null;
        if(null != model){
            stickerData = new StickerData();
            stickerData.setId(model.getId());
            stickerData.setName(model.getName());
            stickerData.setIntro(model.getIntro());
            stickerData.setThumbUrl(model.getThumbUrl());
            stickerData.setCount(model.getCount());
            stickerData.setCoverUrl(model.getCoverUrl());
            stickerData.setCoverBgUrl(model.getCoverBgUrl());
            stickerData.setPrice(model.getPrice());
            stickerData.setVipPrice(model.getVipPrice());
            stickerData.setPurchased(model.isPurchased());
            stickerData.setFree(model.getFree());
            stickerData.setSort(model.getSort());
            stickerData.setNew(model.isNew());
            stickerData.setDownload(model.isDownload());
            stickerData.setUpdateTs(model.getUpdateTs());
            stickerData.setZipUrl(model.getZipUrl());
        }
        return stickerData;
    }

    /**
     * Sticker items map only from domain to presentation; the null, empty and null-element rules
     * match the other list methods.
     */
    public List<StickerItemModel> transformStickerItemList(List<StickerItemData> dataList){
        List<StickerItemModel> result = new ArrayList<>();
        if(null != dataList && !dataList.isEmpty()){
            for (StickerItemData data : dataList){
                result.add(transformItem(data));
            }
        }
        return result;
    }

    /**
     * Copies id, sticker id, rank and URL into a new StickerItemModel; a null input yields null.
     */
    public StickerItemModel transformItem(StickerItemData data){
        StickerItemModel itemModel = null;
        if(null != data){
            itemModel = new StickerItemModel();
            itemModel.setId(data.getId());
            itemModel.setStickerId(data.getStickerId());
            itemModel.setRank(data.getRank());
            itemModel.setUrl(data.getUrl());
        }
        return itemModel;
    }

}
