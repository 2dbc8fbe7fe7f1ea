/*
 * Converts home street entries in both directions, entity to domain and domain back to entity,
 * each with a single-item method and a list method. The item methods recurse through the list
 * methods for nested sub-lists, so a tree of entries is converted to any depth in one call. The
 * couple-only flag is an int on the entity side and a boolean on the domain side. The two item
 * methods translate it with 1 as true.
 */
package com.ixvirio.app.data.entity.mapper.home.street;

import com.ixvirio.app.data.entity.ImageInfoEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.home.street.HomeDataStreet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class HomeStreetEntityDataMapper {

    @Inject
    public HomeStreetEntityDataMapper() {
    }

    /**
     * Converts entries in input order and needs a non-null list; each element goes through
     * transformItem, which calls back here for its children.
     */
    public List<HomeDataStreet> transform(List<HomeStreetDataEntity> homeStreetEntityList) {
        List<HomeDataStreet> homeStreetInfos = new ArrayList<>();
        for (HomeStreetDataEntity homeStreetDataEntity : homeStreetEntityList) {
            homeStreetInfos.add(transformItem(homeStreetDataEntity));
        }
        return homeStreetInfos;
    }

    /**
     * Only an entity couple-only value of exactly 1 becomes true; 0, 2 or -1 all become false. A
     * null icon, or a null or empty sub-list, leaves the matching setter uncalled, so nothing is
     * built for them.
     */
    public HomeDataStreet transformItem(HomeStreetDataEntity homeStreetEntity) {
        HomeDataStreet homeDataStreet = new HomeDataStreet();
        homeDataStreet.setId(homeStreetEntity.getId());
        homeDataStreet.setModuleId(homeStreetEntity.getModuleId());
        homeDataStreet.setTitle(homeStreetEntity.getTitle());
        homeDataStreet.setSubTitle(homeStreetEntity.getSubTitle());
        //网络 0 false 1 true
        homeDataStreet.setCoupleOnly((1 == homeStreetEntity.isCoupleOnly()));
        homeDataStreet.setXeaUrl(homeStreetEntity.getXeaUrl());
        homeDataStreet.setItemType(homeStreetEntity.getItemType());
        if (homeStreetEntity.getIcon() != null) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setUrl(homeStreetEntity.getIcon().getUrl());
            imageInfo.setHeight(homeStreetEntity.getIcon().getHeight());
            imageInfo.setWidth(homeStreetEntity.getIcon().getWidth());
            homeDataStreet.setIcon(imageInfo);
        }
        if (null != homeStreetEntity.getSubList() && homeStreetEntity.getSubList().size() > 0) {
            homeDataStreet.setSubList(transform(homeStreetEntity.getSubList()));
        }
        return homeDataStreet;
    }

    /**
     * domain to data
     */

    public HomeStreetDataEntity transformItem(HomeDataStreet homeDataStreet) {
        // Reverses the entity-to-domain transformItem: true is stored as 1 and false as 0, so an
        // entity value of 2 read in earlier comes back as 0 after a round trip.
        HomeStreetDataEntity homeStreetDataEntity = new HomeStreetDataEntity();
        homeStreetDataEntity.setId(homeDataStreet.getId());
        homeStreetDataEntity.setModuleId(homeDataStreet.getModuleId());
        homeStreetDataEntity.setTitle(homeDataStreet.getTitle());
        homeStreetDataEntity.setSubTitle(homeDataStreet.getSubTitle());
        //本地 0 false 1 true
        homeStreetDataEntity.setCoupleOnly((homeDataStreet.isCoupleOnly()) ? 1 : 0);
        homeStreetDataEntity.setXeaUrl(homeDataStreet.getXeaUrl());
        homeStreetDataEntity.setItemType(homeDataStreet.getItemType());
        if (homeDataStreet.getIcon() != null) {
            ImageInfoEntity imageInfo = new ImageInfoEntity();
            imageInfo.setUrl(homeDataStreet.getIcon().getUrl());
            imageInfo.setHeight(homeDataStreet.getIcon().getHeight());
            imageInfo.setWidth(homeDataStreet.getIcon().getWidth());
            homeStreetDataEntity.setIcon(imageInfo);
        }
        // Children go through transformToHomeStreetEntity, which calls this method for each child;
        // an empty domain sub-list is left off the entity rather than stored as an empty list.
        if (null != homeDataStreet.getSubList() && homeDataStreet.getSubList().size() > 0) {
            homeStreetDataEntity.setSubList(transformToHomeStreetEntity(homeDataStreet.getSubList()));
        }
        return homeStreetDataEntity;
    }

    /**
     * Domain-to-entity counterpart of transform; it keeps order and needs a non-null list.
     */
    public List<HomeStreetDataEntity> transformToHomeStreetEntity(List<HomeDataStreet> homeStreetInfoList) {
        List<HomeStreetDataEntity> homeStreetEntities = new ArrayList<>();
        for (HomeDataStreet homeDataStreet : homeStreetInfoList) {
            homeStreetEntities.add(transformItem(homeDataStreet));
        }
        return homeStreetEntities;
    }
}
