/*
 * Builds a HomeMainCoupleInfo domain object from its entity by copying header, footer, counters
 * and the last-update timestamp. The nested item list is converted through the list overload of
 * transform. Because the two overloads share a name, the call in the single-object method resolves
 * by parameter type to the list version.
 */
package com.ixvirio.app.data.entity.mapper.home.main;

import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;
import com.ixvirio.app.data.entity.home.main.HomeMainCoupleItemInfoEntity;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleItemInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeMainCoupleInfoEntityDataMapper {

    @Inject
    public HomeMainCoupleInfoEntityDataMapper() {
    }

    /**
     * The entity must be non-null, and so must its item list, because the list overload calls
     * size() on it.
     */
    public HomeMainCoupleInfo transform(HomeMainCoupleInfoEntity coupleInfoEntity) {
        HomeMainCoupleInfo coupleInfo = new HomeMainCoupleInfo();
        coupleInfo.setFooter(coupleInfoEntity.getFooter());
        coupleInfo.setHeader(coupleInfoEntity.getHeader());
        coupleInfo.setCoupleItemInfoList(transform(coupleInfoEntity.getCoupleItemInfoList()));
        coupleInfo.setLastUpdateTs(coupleInfoEntity.getLastUpdateTs());
        coupleInfo.setMessageCount(coupleInfoEntity.getMessageCount());
        coupleInfo.setPhotoCount(coupleInfoEntity.getPhotoCount());
        coupleInfo.setAnniversaryCount(coupleInfoEntity.getAnniversaryCount());
        coupleInfo.setDairyCount(coupleInfoEntity.getDairyCount());
        coupleInfo.setDistanceCount(coupleInfoEntity.getDistanceCount());
        return coupleInfo;
    }

    /**
     * Creates one HomeMainCoupleItemInfo per entity with count, name and unit copied, in the same
     * order; an empty list skips the loop and returns a new empty list.
     */
    public List<HomeMainCoupleItemInfo> transform(List<HomeMainCoupleItemInfoEntity> coupleItemInfoEntityList) {

        List<HomeMainCoupleItemInfo> coupleItemInfoList = new ArrayList<>();

        if (coupleItemInfoEntityList.size() > 0) {
            for (int i = 0; i < coupleItemInfoEntityList.size(); i++) {
                HomeMainCoupleItemInfo itemInfo = new HomeMainCoupleItemInfo();
                itemInfo.setCount(coupleItemInfoEntityList.get(i).getCount());
                itemInfo.setName(coupleItemInfoEntityList.get(i).getName());
                itemInfo.setUnit(coupleItemInfoEntityList.get(i).getUnit());
                coupleItemInfoList.add(itemInfo);
            }
        }
        return coupleItemInfoList;
    }
}
