/*
 * Converts Gson-decoded ad entities into domain AdInfo objects. transformList runs transformItem
 * on each element. transformItem copies the scalar fields and URL lists, then builds the provider,
 * effect and material sub-objects, calling transformImage for every image. A null input at list,
 * item or image level gives null. A missing nested entity gives an empty sub-object rather than
 * null, so getProvider, getEffect and getMaterial on the result are never null.
 */
package com.ixvirio.app.data.entity.mapper.ad;

import com.ixvirio.app.data.entity.ImageInfoEntity;
import com.ixvirio.app.data.entity.ad.AdEffectEntity;
import com.ixvirio.app.data.entity.ad.AdEntity;
import com.ixvirio.app.data.entity.ad.AdMaterialEntity;
import com.ixvirio.app.data.entity.ad.AdProviderEntity;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.ad.AdEffect;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.ad.AdMaterial;
import com.ixvirio.app.domain.model.ad.AdProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdEntityDataMapper {

    @Inject
    public AdEntityDataMapper() {

    }

    /**
     * 转换列表数据
     *
     * @param adEntityList entity list
     * @return info list
     */
    public List<AdInfo> transformList(List<AdEntity> adEntityList) {
        // Returns null, not an empty list, for a null input list. A null element inside the list
        // becomes a null entry, because transformItem returns null for it.
        List<AdInfo> adInfoList = null;
        if (null != adEntityList) {
            adInfoList = new ArrayList<>();
            for (AdEntity adEntity : adEntityList) {
                adInfoList.add(transformItem(adEntity));
            }
        }
        return adInfoList;
    }

    /**
     * 转换单条数据
     *
     * @param adEntity entity
     * @return info
     */
    public AdInfo transformItem(AdEntity adEntity) {
        AdInfo adInfo = null;
        if (null != adEntity) {
            adInfo = new AdInfo();
            adInfo.setDeletedId(adEntity.getDeletedId());
            adInfo.setId(adEntity.getId());
            adInfo.setMid(adEntity.getMid());
            adInfo.setAdSeat(adEntity.getAdSeat());
            adInfo.setAdType(adEntity.getAdType());
            adInfo.setClickUrls(adEntity.getClickUrls());
            adInfo.setReportUrls(adEntity.getReportUrls());

            AdProvider adProvider = new AdProvider();
            if (null != adEntity.getProvider()) {
                AdProviderEntity adProviderEntity = adEntity.getProvider();
                // transformImage returns null for a missing icon, so the provider icon can be null
                // even when the provider entity exists.
                adProvider.setIcon(transformImage(adProviderEntity.getIcon()));
                adProvider.setName(adProviderEntity.getName());
            }
            adInfo.setProvider(adProvider);

            AdEffect adEffect = new AdEffect();
            if (null != adEntity.getEffect()) {
                AdEffectEntity adEffectEntity = adEntity.getEffect();
                adEffect.setLandingUrl(adEffectEntity.getLandingUrl());
                adEffect.setAction(adEffectEntity.getAction());
                adEffect.setDuration(adEffectEntity.getDuration());
                adEffect.setDeepLink(adEffectEntity.getDeepLink());
            }
            adInfo.setEffect(adEffect);

            AdMaterial adMaterial = new AdMaterial();
            if (null != adEntity.getMaterial()) {
                AdMaterialEntity adMaterialEntity = adEntity.getMaterial();
                List<ImageInfo> imagesList = new ArrayList<>();

                // A single image takes precedence over the list. For example, an entity with image
                // A and images [B, C] maps to [A], and one with only images [B, C] maps to [B, C].
                // When both are null, the list stays empty but is still set on the material.
                ImageInfoEntity adMaterialImage = adMaterialEntity.getImage();
                if (null != adMaterialImage) {
                    imagesList.add(transformImage(adMaterialImage));
                } else if (null != adMaterialEntity.getImages()) {
                    for (ImageInfoEntity adMaterialImageEntity : adMaterialEntity.getImages()) {
                        // A null element in images becomes a null entry here, since transformImage
                        // returns null for it.
                        imagesList.add(transformImage(adMaterialImageEntity));
                    }
                }
                adMaterial.setImages(imagesList);
                adMaterial.setShowType(adMaterialEntity.getShowType());
                adMaterial.setTitle(adMaterialEntity.getTitle());
                // The description is stored on AdInfo itself rather than on AdMaterial. It stays
                // unset when the entity has no material.
                adInfo.setDesc(adMaterialEntity.getDesc());
            }

            adInfo.setMaterial(adMaterial);
        }
        return adInfo;
    }

    public ImageInfo transformImage(ImageInfoEntity entity) {
        ImageInfo image = null;
        if (null != entity) {
            image = new ImageInfo();
            image.setHeight(entity.getHeight());
            image.setWidth(entity.getWidth());
            image.setUrl(entity.getUrl());
        }
        return image;
    }

}
