/*
 * Declares two reactive queries: a Boolean new-notification flag and GameGrayControlModel data.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.GameGrayControlModel;

import rx.Observable;

public interface SingleCommonRepository {

    Observable<Boolean> hasNewNotification();

    Observable<GameGrayControlModel> getGameGrayControlData();
}
