/*
 * Fetches park data through a ParkRepository and hands each result to a ParkIndexView. setView
 * must be called before any request's result arrives, because every onNext calls mView directly.
 * Asset, config and game-list results are shown and then cached through ParkHelper. Popup counts,
 * the activity popup list and exchange data are only shown, not cached. Only onNext is overridden,
 * so errors go to DefaultSubscriber's own handling.
 */
package com.ixvirio.app.presentation.home.playpark;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexConfigEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;
import com.ixvirio.app.presentation.home.playpark.view.ParkIndexView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能: 游戏乐园数据契约层
 */
public class ParkIndexPresenter {

    /**
     * Built once per presenter as a repository over a datasource over an API object, and shared by
     * every fetch method.
     */
    private final ParkRepository parkRepository;
    /**
     * Stays null until setView is called.
     */
    private ParkIndexView mView;

    public ParkIndexPresenter() {
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
    }

    public void setView(ParkIndexView view) {
        this.mView = view;
    }

    /**
     * 获取园区顶部等级数据
     */
    public void getParkAsset() {
        parkRepository.getParkAsset(new DefaultSubscriber<ParkAssetEntity>() {
            @Override
            public void onNext(ParkAssetEntity entity) {
                super.onNext(entity);
                // Shown with the flag false, then saved so that ParkHelper.getParkAsset can return
                // this entity later.
                mView.showParkAssAsset(entity, false);
                ParkHelper.saveParkAsset(entity);
            }
        });
    }


    /**
     * 获取游戏配置
     */
    public void getParkIndexConfig() {
        parkRepository.getParkIndexConfig(new DefaultSubscriber<ParkIndexConfigEntity>() {
            @Override
            public void onNext(ParkIndexConfigEntity entity) {
                super.onNext(entity);
                mView.showParkIndexConfig(entity, false);
                // Same show-then-save order as the asset fetch, with the flag false.
                ParkHelper.saveParkConfig(entity);
            }
        });
    }

    /**
     * 获取游戏列表
     */
    public void getParkIndexGame() {
        parkRepository.getParkIndexGame(new DefaultSubscriber<ParkIndexGameEntity>() {
            @Override
            public void onNext(ParkIndexGameEntity entity) {
                super.onNext(entity);
                // The list is cached after display, so ParkHelper.getParkGame keeps the latest
                // successful response.
                mView.showParkGameList(entity, false);
                ParkHelper.saveParkGame(entity);
            }
        });
    }

    /**
     * 检查活动消息
     */
    public void checkNewPopup() {
        //游戏乐园 积分商城新上线的活动 气泡提示
        parkRepository.checkNewPopup(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                try {
                    // The value is raw JSON text rather than an entity; text that is not a JSON
                    // object throws here and is only logged.
                    JSONObject object = new JSONObject(value);
                    // optInt yields 0 when a key is missing or not numeric, so a partial response
                    // reports zero counts instead of failing.
                    int curActiveNum = object.optInt("current_cnt");
                    int newActiveNum = object.optInt("new_cnt");
                    mView.updateActiveNum(curActiveNum,newActiveNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取活动弹窗列表
     */
    public void getPopList(){
        parkRepository.getPopList(new DefaultSubscriber<PopListEntity>() {
            @Override
            public void onNext(PopListEntity entity) {
                super.onNext(entity);
                // Activity popup data goes straight to the view with nothing cached.
                mView.showActivityDialog(entity);
            }
        });
    }

    /**
     * 获取兑换弹窗数据
     */
    public void getExchangeIndex(){
        parkRepository.getExchangeIndex(new DefaultSubscriber<ExchangeIndexEntity>() {
            @Override
            public void onNext(ExchangeIndexEntity exchangeIndexEntity) {
                super.onNext(exchangeIndexEntity);
                // Exchange data is shown in a dialog and not cached either.
                mView.showExchangeIndexDialog(exchangeIndexEntity);
            }
        });
    }

}
