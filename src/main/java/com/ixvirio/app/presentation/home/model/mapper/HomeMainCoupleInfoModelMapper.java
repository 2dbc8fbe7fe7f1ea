/*
 * Builds the home screen's couple model from two sources. Names, avatars, ids, the loving time and
 * the couple photo come from the current account through AccountManager. The header, footer,
 * timestamp, counters and item list come from the HomeMainCoupleInfo argument. The list overload
 * turns each domain item into a view item, and the single-object transform calls it for the item
 * list.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleItemInfo;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleItemInfoModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds no state, so one instance can serve any number of calls; the injectable constructor lets
 * the dependency graph create it.
 */
public class HomeMainCoupleInfoModelMapper {
    @Inject
    public HomeMainCoupleInfoModelMapper() {

    }

    public HomeMainCoupleInfoModel transform(HomeMainCoupleInfo homeMainCoupleInfo) {
        HomeMainCoupleInfoModel homeMainCoupleInfoModel = new HomeMainCoupleInfoModel();
        // Every account read goes through AccountManager.getAccount() and getCoupleInfo(), so both
        // must be non-null when transform runs, or a NullPointerException is thrown.
        homeMainCoupleInfoModel.setLoverId(AccountManager.getAccount().getCoupleInfo().getLoverUsername());
        homeMainCoupleInfoModel.setUid(AccountManager.getAccount().getUsername());
        homeMainCoupleInfoModel.setLoverName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
        homeMainCoupleInfoModel.setMyName(AccountManager.getAccount().getCoupleInfo().getNickname());
        homeMainCoupleInfoModel.setMyAvatar(AccountManager.getAccount().getCoupleInfo().getAvatar());
        homeMainCoupleInfoModel.setLoverAvatar(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
        homeMainCoupleInfoModel.setHomeMainCoupleItemInfoModelList(transform(homeMainCoupleInfo.getCoupleItemInfoList()));
        homeMainCoupleInfoModel.setFooter(homeMainCoupleInfo.getFooter());
        homeMainCoupleInfoModel.setHeader(homeMainCoupleInfo.getHeader());
        homeMainCoupleInfoModel.setLovingTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        homeMainCoupleInfoModel.setCouplePhotoUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        homeMainCoupleInfoModel.setLastUpdateTs(homeMainCoupleInfo.getLastUpdateTs());

        homeMainCoupleInfoModel.setMessageCount(homeMainCoupleInfo.getMessageCount());
        homeMainCoupleInfoModel.setPhotoCount(homeMainCoupleInfo.getPhotoCount());
        homeMainCoupleInfoModel.setAnniversaryCount(homeMainCoupleInfo.getAnniversaryCount());
        homeMainCoupleInfoModel.setDairyCount(homeMainCoupleInfo.getDairyCount());
        homeMainCoupleInfoModel.setDistanceCount(homeMainCoupleInfo.getDistanceCount());

        return homeMainCoupleInfoModel;
    }


    /**
     * Copies count, name and unit for each item in order, so three domain items give three view
     * items at the same indices; an empty list gives a new empty list, and a null list throws a
     * NullPointerException at size().
     */
    public List<HomeMainCoupleItemInfoModel> transform(List<HomeMainCoupleItemInfo> homeMainCoupleItemInfoList) {
        List<HomeMainCoupleItemInfoModel> list = new ArrayList<>();
        if (homeMainCoupleItemInfoList.size() > 0) {
            HomeMainCoupleItemInfoModel homeMainCoupleItemInfoModel;
            for (int i = 0; i < homeMainCoupleItemInfoList.size(); i++) {
                homeMainCoupleItemInfoModel = new HomeMainCoupleItemInfoModel();
                homeMainCoupleItemInfoModel.setCount(homeMainCoupleItemInfoList.get(i).getCount());
                homeMainCoupleItemInfoModel.setName(homeMainCoupleItemInfoList.get(i).getName());
                homeMainCoupleItemInfoModel.setUnit(homeMainCoupleItemInfoList.get(i).getUnit());
                list.add(homeMainCoupleItemInfoModel);
            }
        }
        return list;

    }
}
