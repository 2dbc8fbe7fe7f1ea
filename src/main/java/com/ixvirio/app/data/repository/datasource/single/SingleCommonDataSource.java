package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.single.GameGrayControlEntity;

import rx.Observable;

/**
 * Where the single user's home reads whether there are new notices and whether the game is shown.
 */
public interface SingleCommonDataSource {

    Observable<Boolean> hasNewNotification();

    Observable<GameGrayControlEntity> getGameGrayControlData();
}
