/*
 * Callbacks the park home screen implements to receive config, assets, the game list, the activity
 * popup, active counts and exchange page data. The first three also take an isCache flag beside
 * the entity, which the other three do not.
 */
package com.ixvirio.app.presentation.home.playpark.view;

import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexConfigEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;

/**
 * Description: 游戏园区首页界面回调接口
 */

public interface ParkIndexView {

    void showParkIndexConfig(ParkIndexConfigEntity config, boolean isCache);

    void showParkAssAsset(ParkAssetEntity parkAsset, boolean isCache);

    void showParkGameList(ParkIndexGameEntity game, boolean isCache);

    void showActivityDialog(PopListEntity activeDialogMode);

    /**
     * Takes two bare int counts; their relation is not enforced by this interface.
     */
    void updateActiveNum(int sizeCount, int activeSize);

    void showExchangeIndexDialog(ExchangeIndexEntity exchangeDialogEntity);
}
