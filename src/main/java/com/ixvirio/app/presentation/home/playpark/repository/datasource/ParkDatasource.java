/*
 * Gives the park screens one object for account, home config, game list, popups, shop, coin
 * exchange, bills and in-room game actions. Each method passes its arguments unchanged to the
 * ParkApi method of the same name and returns that Observable as it is. Nothing here subscribes,
 * retries, caches or parses, so all of that is left to the caller. The same ParkApi instance is
 * both handed to the superclass and kept here.
 */
package com.ixvirio.app.presentation.home.playpark.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.model.BillListModel;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeListEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkGamePlanEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexConfigEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ProductListEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.RecordListEntity;

import rx.Observable;

/**
 * des: ParkDatasource
 **/
public class ParkDatasource extends BaseRemoteDatasource {
    /**
     * Typed reference to the ParkApi the methods below call; it is the same object passed to the
     * superclass constructor.
     */
    private ParkApi mApi;
    public ParkDatasource(ParkApi parkApi) {
        super(parkApi);
        mApi = parkApi;
    }

    /**
     * @description: 获取游戏园区首页账户信息
     **/
    public Observable<ParkAssetEntity> getParkAsset(){
        // Returned without any operators, so the caller picks the threads and handles errors on
        // subscription.
        return mApi.getParkAsset();
    }

    /**
     * @description: 获取游戏园区首页配置
     **/
    public Observable<ParkIndexConfigEntity> getParkIndexConfig(){
        return mApi.getParkIndexConfig();
    }

    /**
     * @description: 获取游戏园区首页游戏列表
     **/
    public Observable<ParkIndexGameEntity> getParkIndexGame(){
        return mApi.getParkIndexGame();
    }

    /**
     * @description: 是否有新的弹窗
     **/
    public Observable<String> checkNewPopup(){
        // Answer comes back as a raw String rather than an entity, so the caller must interpret
        // its contents.
        return mApi.checkNewPopup();
    }

    /**
     * @description: 获取活动弹窗
     **/
    public Observable<PopListEntity> getPopList(){
        return mApi.getPopList();
    }

    /**
     * @description:  获取兑换商城配置
     *
     **/
    public Observable<String> getShopIndexConfig(){
        return mApi.getShopIndexConfig();
    }

    /**
     * @description: 获取兑换商城列表
     *
     **/
    public Observable<ProductListEntity> getShopList(){
        return mApi.getShopList();
    }

    /**
     * @description: 兑换商城
     * @param: pid 商品id
     **/
    public Observable<String> exchangeProduct(int pid){
        // pid goes through as given; no range or existence check happens here.
        return mApi.exchangeProduct(pid);
    }

    /**
     * @description:  获取兑换商城兑换记录
     * @param: last_id 上次返回的最后一个值
     **/
    public Observable<RecordListEntity> getRecordList(int last_id){
        // Paged by the last id of the previous result; getBillList instead pages by limit and page
        // number.
        return mApi.getRecordList(last_id);
    }

    /**
     * @description:  获取游戏币兑换页信息
     **/
    public Observable<ExchangeIndexEntity> getExchangeIndex(){
        return mApi.getExchangeIndex();
    }

    /**
     * @description: 获取游戏币兑换列表
     **/
    public Observable<ExchangeListEntity> getExchangeList(int mode){
        // mode is forwarded without validation; any int reaches the api.
        return mApi.getExchangeList(mode);
    }

    /**
     * @description: 游戏币兑换
     **/
    public Observable<String> exchangeDo(int coin, String sign){
        // sign is not computed here; the caller must supply a value matching coin.
        return mApi.exchangeDo(coin,sign);
    }

    /**
     * @description: 获取订单明细
     **/
    public Observable<BillListModel> getBillList(int limit, int page){
        return mApi.getBillList(limit,page);
    }

    /**
     * @description: 游戏币游戏匹配
     **/
    public Observable<String> gameMatch(long ts, int bord_score){
        return mApi.gameMatch(ts,bord_score);
    }

    /**
     * @description: 用户加入房间
     **/
    public Observable<String> gameJoin(int gameId, long ts){
        return mApi.gameJoin(gameId,ts);
    }

    /**
     * @description: 用户离开房间
     **/
    public Observable<String> gameExit(int gameId, long ts){
        return mApi.gameExit(gameId,ts);
    }

    /**
     * @description: 用户请求本局策略
     **/
    public Observable<ParkGamePlanEntity> gamePlan(int gameId, long ts){
        return mApi.gamePlan(gameId,ts);
    }

    /**
     * @description: 取消本局策略
     **/
    public Observable<String> gamePlanCancel(int gameId, long ts){
        return mApi.gamePlanCancel(gameId,ts);
    }

    /**
     * @description: 游戏双倍操作
     **/
    public Observable<String> gameDouble(int gameId, long ts, int doubleNum){
        // doubleNum is passed through with no bounds check.
        return mApi.gameDouble(gameId,ts,doubleNum);
    }

    /**
     * @description: 房间结算
     **/
    public Observable<GameSettlingEntity> gameSettling(String game_round_id){
        // Keyed by the round id string instead of gameId, unlike the other room calls.
        return mApi.gameSettling(game_round_id);
    }

    /**
     * @description: 游戏结束状态
     **/
    public Observable<String> gameFinished(int gameId, long ts){
        return mApi.gameFinished(gameId,ts);
    }

    /**
     * @description: 离开房间
     **/
    public Observable<String> minLeaveRoom(int gameId,  long ts,String game_round_id){
        // The only room call that takes gameId, ts and game_round_id together.
        return mApi.minLeaveRoom(gameId,ts,game_round_id);
    }
}
