/*
 * Flattens street data into one list of view models, tagged by type. A street with children
 * becomes a type 12 header followed by its type 13 children. An odd number of children gets a type
 * 10 filler. A childless street gets type 14 only when its item type is 0. Two transformItem
 * overloads copy fields from either the data entity or the domain object. defaultInfo supplies six
 * placeholders.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import com.ixvirio.app.common.model.ImageInfoModel;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.home.street.HomeDataStreet;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public final class HomeStreetInfoMapper {

    @Inject
    public HomeStreetInfoMapper() {
    }

    /**
     * Transform a list of {@link HomeDataStreet} into a flat list of {@link HomeStreetModel}.
     *
     * @param streetList Objects to be transformed.
     * @return list of {@link HomeStreetModel}.
     */
    public List<HomeStreetModel> transform(List<HomeDataStreet> streetList) {
        List<HomeStreetModel> homeStreetModels = new ArrayList<>();
        HomeStreetModel homeStreetModel;
        HomeStreetModel homeStreetItemModel;
        // A null streetList throws here; an empty one yields an empty list.
        for (HomeDataStreet street : streetList) {
            homeStreetModel = transformItem(street);
            // Example: a street with 3 sub items yields a header, three type 13 items and one type
            // 10 filler, five entries in all.
            if (street.getSubList() != null && street.getSubList().size() > 0) {
                homeStreetModel.setType(12);
                homeStreetModels.add(homeStreetModel);
                // 添加子列表数据
                for (HomeDataStreet entity : street.getSubList()) {
                    homeStreetItemModel = transformItem(entity);
                    homeStreetItemModel.setType(13);
                    homeStreetModels.add(homeStreetItemModel);
                }
                // Pad an odd number of sub items with an empty cell
                if (street.getSubList().size() % 2 > 0) {
                    homeStreetItemModel = new HomeStreetModel();
                    homeStreetItemModel.setType(10);
                    homeStreetModels.add(homeStreetItemModel);
                }
            } else {
                // Childless streets with any nonzero item type keep the type HomeStreetModel
                // starts with.
                if (homeStreetModel.getItemType() == 0) {
                    homeStreetModel.setType(14);
                }
                homeStreetModels.add(homeStreetModel);
            }
        }
        return homeStreetModels;
    }

    /**
     * Entity variant: coupleOnly arrives as an int where only 1 means true, and item type is not
     * copied, so models built here keep the default item type.
     */
    public HomeStreetModel transformItem(HomeStreetDataEntity entity) {
        HomeStreetModel homeStreetModel = new HomeStreetModel();
        homeStreetModel.setId(entity.getId());
        homeStreetModel.setModuleId(entity.getModuleId());
        homeStreetModel.setTitle(entity.getTitle());
        homeStreetModel.setSubTitle(entity.getSubTitle());
        homeStreetModel.setXeaUrl(entity.getXeaUrl());
        homeStreetModel.setCoupleOnly(1 == entity.isCoupleOnly());
        // The icon is copied into a new ImageInfoModel only when present; otherwise the model's
        // icon stays unset.
        if (entity.getIcon() != null) {
            ImageInfoModel infoModel = new ImageInfoModel();
            infoModel.setUrl(entity.getIcon().getUrl());
            infoModel.setHeight(entity.getIcon().getHeight());
            infoModel.setWidth(entity.getIcon().getWidth());
            homeStreetModel.setIcon(infoModel);
        }
        return homeStreetModel;
    }

    /**
     * Domain variant: copies coupleOnly as a boolean and also carries the item type that transform
     * checks for type 14.
     */
    public HomeStreetModel transformItem(HomeDataStreet data) {
        HomeStreetModel homeStreetModel = new HomeStreetModel();
        homeStreetModel.setId(data.getId());
        homeStreetModel.setModuleId(data.getModuleId());
        homeStreetModel.setTitle(data.getTitle());
        homeStreetModel.setSubTitle(data.getSubTitle());
        homeStreetModel.setCoupleOnly(data.isCoupleOnly());
        homeStreetModel.setXeaUrl(data.getXeaUrl());
        homeStreetModel.setItemType(data.getItemType());
        if (data.getIcon() != null) {
            ImageInfoModel infoModel = new ImageInfoModel();
            infoModel.setUrl(data.getIcon().getUrl());
            infoModel.setHeight(data.getIcon().getHeight());
            infoModel.setWidth(data.getIcon().getWidth());
            homeStreetModel.setIcon(infoModel);
        }
        return homeStreetModel;
    }


    /**
     * Returns six placeholder models with ids 1 to 6 and every other field left at its default.
     */
    public List<HomeStreetModel> defaultInfo() {
        List<HomeStreetModel> listModel = new ArrayList<>();
        HomeStreetModel homeStreetModel;
        for (int i = 0; i < 6; i++) {
            homeStreetModel = new HomeStreetModel();
            homeStreetModel.setId(i + 1);
            listModel.add(homeStreetModel);
        }
        return listModel;
    }


}
