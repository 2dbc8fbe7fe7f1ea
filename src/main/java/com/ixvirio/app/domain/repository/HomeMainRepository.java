package com.ixvirio.app.domain.repository;

import java.util.List;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;

import rx.Observable;

/**
 * The home screen's main data: couple info, alarms, app markers.
 */
public interface HomeMainRepository {

    Observable<HomeMainCoupleInfo> getCoupleInfo(boolean forceReturn);

    Observable<Boolean> sendAlarm();

    Observable<Boolean> goToSleep();


    Observable<List<BaseData>> getAppMarkers(boolean forceReturn);
}
