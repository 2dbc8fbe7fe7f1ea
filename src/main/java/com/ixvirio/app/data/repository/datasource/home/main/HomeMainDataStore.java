package com.ixvirio.app.data.repository.datasource.home.main;

import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;

import rx.Observable;

/**
 * Where the couple's home reads the couple's info and sends the alarm and the good night.
 */
public interface HomeMainDataStore {

    Observable<Boolean> sendAlarm();

    Observable<HomeMainCoupleInfoEntity> getCoupleInfo();

    Observable<Boolean> goToSleep();
}
