/*
 * Builds the HTTP requests behind the park screens and returns each as an RxJava Observable. Every
 * method joins a fixed path to the server address through createUrl, packs its arguments into a
 * HashMap of request parameters, and returns what httpExecutor from BaseApi produces, typed to an
 * entity class or to String. The index, config, shop and bill readers use GET, and only
 * getBillList among them sends parameters. The exchange, record, shop-exchange and game calls use
 * POST. The only state the methods share is httpExecutor and the static path constants.
 */
package com.ixvirio.app.presentation.home.playpark.repository.api;

import com.meishu.sdk.core.AdSdk;
import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.model.BillListModel;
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

import java.util.HashMap;

import rx.Observable;

public class ParkApi extends BaseApi {
    /**
     * Paths under /xpark serve the asset, shop, exchange and bill calls, and paths under /xparty
     * serve the match, in-game, finish and room-leave calls. These fields are static and not
     * final, so reassigning one changes the URL for every instance.
     */
    private static String API_GET_PARK_ASSET = "/xpark/v1/index/asset";
    private static String API_GET_PARK_INDEX_CONFIG = "/xpark/v1/index/config";
    private static String API_GET_PARK_INDEX_GAME = "/xpark/v1/index/game_list";
    private static String API_CHECK_NEW_POPUP = "/xpark/v1/index/check_new_popup";
    private static String API_GET_POPUP_LIST = "/xpark/v1/index/get_popup_list";
    private static String API_GET_SHOP_INDEX_CONFIG = "/xpark/v1/shop/index";
    private static String API_GET_SHOP_LIST = "/xpark/v1/shop/list";
    private static String API_EXCHANGE_PRODUCT = "/xpark/v1/shop/exchange";
    private static String API_GET_RECORD_LIST = "/xpark/v1/shop/exchange_records";
    private static String API_GET_EXCHANGE_INDEX = "/xpark/v1/exchange/index";
    private static String API_GET_EXCHANGE_LIST = "/xpark/v1/exchange/list";
    private static String API_GET_EXCHANGE_DO = "/xpark/v1/exchange/do";
    private static String API_GET_BILL_LIST = "/xpark/v1/asset/bill_list";
    private static String API_MATCH_GAME = "/xparty/v1/park/match_game";
    private static String API_GAME_JOIN = "/xparty/v1/park/game_join";
    private static String API_GAME_EXIT = "/xparty/v1/park/game_exit";
    private static String API_GAME_PLAN = "/xparty/v1/park/game_plan";
    private static String API_GAME_PLAN_CANCEL = "/xparty/v1/park/game_plan_cancel";
    private static String API_GAME_SCORE_DOUBLE= "/xparty/v1/park/game_score_double";
    private static String API_GAME_WIND_RESULT = "/xparty/v1/park/game_wind_result";
    private static String API_GAME_FINISH = "/xparty/v1/game/finished";
    private static String API_MIN_LEAVE_ROOM = "/xparty/v1/room/leave";

    /**
     * Plain concatenation with no separator added, so each path constant must carry its own
     * leading slash. The server address is read from httpExecutor on every call instead of being
     * cached.
     */
    protected String createUrl(String partUrl) {
        return httpExecutor.getServerAddress() + partUrl;
    }

    /**
     * null means no request parameters. The two trailing booleans are false, false here, as in
     * every method of this class except gameMatch.
     */
    public Observable<ParkAssetEntity> getParkAsset() {
       return httpExecutor.getWithObservable(createUrl(API_GET_PARK_ASSET),
                null,
                ParkAssetEntity.class,
                false,
                false);
    }
    public Observable<ParkIndexConfigEntity> getParkIndexConfig() {
        return httpExecutor.getWithObservable(createUrl(API_GET_PARK_INDEX_CONFIG),
                null,
                ParkIndexConfigEntity.class,
                false,
                false);
    }
    public Observable<ParkIndexGameEntity> getParkIndexGame() {
        return httpExecutor.getWithObservable(createUrl(API_GET_PARK_INDEX_GAME),
                null,
                ParkIndexGameEntity.class,
                false,
                false);
    }
    /**
     * Asks httpExecutor for a String result instead of an entity class, so the subscriber gets a
     * String to interpret itself; getShopIndexConfig and most POST actions do the same.
     */
    public Observable<String> checkNewPopup() {
        return httpExecutor.getWithObservable(createUrl(API_CHECK_NEW_POPUP),
                null,
                String.class,
                false,
                false);
    }
    public Observable<PopListEntity> getPopList() {
        return httpExecutor.getWithObservable(createUrl(API_GET_POPUP_LIST),
                null,
                PopListEntity.class,
                false,
                false);
    }
    public Observable<String> getShopIndexConfig() {
        return httpExecutor.getWithObservable(createUrl(API_GET_SHOP_INDEX_CONFIG),
                null,
                String.class,
                false,
                false);
    }

    public Observable<ProductListEntity> getShopList() {
        return httpExecutor.getWithObservable(createUrl(API_GET_SHOP_LIST),
                null,
                ProductListEntity.class,
                false,
                false);
    }

    /**
     * pid is autoboxed to Integer when put into the map, and this action is sent by POST.
     */
    public Observable<String> exchangeProduct(int pid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        return httpExecutor.postWithObservable(
                createUrl(API_EXCHANGE_PRODUCT),
                params,
                String.class,
                false,
                false);
    }
    /**
     * Sent by POST even though it only reads records, and last_id is its sole parameter.
     */
    public Observable<RecordListEntity> getRecordList(int last_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("last_id", last_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_RECORD_LIST),
                params,
                RecordListEntity.class,
                false,
                false);
    }

    public Observable<ExchangeIndexEntity> getExchangeIndex() {
       return httpExecutor.getWithObservable(
                createUrl(API_GET_EXCHANGE_INDEX),
                null,
                 ExchangeIndexEntity.class,
                false,
                false);
    }

    /**
     * The logic value is the only parameter and selects which exchange list comes back as
     * ExchangeListEntity.
     */
    public Observable<ExchangeListEntity> getExchangeList(int logic) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logic", logic);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_EXCHANGE_LIST),
                params,
                ExchangeListEntity.class,
                false,
                false);
    }

    /**
     * logic and product share one map. HashMap accepts a null product, so what is sent in that
     * case depends on httpExecutor.
     */
    public Observable<String> exchangeDo(int logic,String product) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logic", logic);
        params.put("product", product);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_EXCHANGE_DO),
                params,
                String.class,
                false,
                false);
    }

    /**
     * The only GET here that sends a parameter map. For example, limit 20 and offset 40 put
     * {limit=20, offset=40} into the map. The result type BillListModel comes from the home model
     * package rather than the entity package.
     */
    public Observable<BillListModel> getBillList(int limit,int offset) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offset);
        return httpExecutor.getWithObservable(
                createUrl(API_GET_BILL_LIST),
                params,
                BillListModel.class,false, false);
    }

    /**
     * The gm_id argument is sent under the key mg_id, the same key the other game calls use. This
     * is the only request in the class whose final boolean is true; every other method passes
     * false, false.
     */
    public Observable<String> gameMatch(long gm_id,int logic) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mg_id", gm_id);
        params.put("logic", logic);
        return httpExecutor.postWithObservable(
                createUrl(API_MATCH_GAME),
                params,
                String.class,false, true);
    }

    /**
     * rid and mgId are the pair the in-room calls send. gameJoin, gameExit, gamePlanCancel and
     * gameFinished send exactly these two keys and nothing more.
     */
    public Observable<String> gameJoin(int rid,long mgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_JOIN),
                params,
                String.class,false, false);
    }

    public Observable<String> gameExit(int rid,long mgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_EXIT),
                params,
                String.class,false, false);
    }

    /**
     * Also sends oaid, read from AdSdk.getOaid() at the moment the request is built rather than
     * stored. It is the only call here whose response maps to ParkGamePlanEntity.
     */
    public Observable<ParkGamePlanEntity> gamePlan(int rid,long mgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        params.put("oaid", AdSdk.getOaid());
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_PLAN),
                params,
                ParkGamePlanEntity.class,false, false);
    }

    public Observable<String> gamePlanCancel(int rid,long mgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_PLAN_CANCEL),
                params,
                String.class,false, false);
    }

    /**
     * The value goes under the key double; Java cannot name a parameter double, but the map key is
     * a plain string. It sits alongside the usual rid and mg_id pair.
     */
    public Observable<String> gameDouble(int rid,long mgId, int aDouble) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        params.put("double", aDouble);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_SCORE_DOUBLE),
                params,
                String.class,false, false);
    }

    /**
     * Identified only by game_round_id, with no rid or mg_id. The response maps to
     * GameSettlingEntity, posted to the API_GAME_WIND_RESULT path.
     */
    public Observable<GameSettlingEntity> gameSettling(String gameRoundId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_round_id", gameRoundId);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_WIND_RESULT),
                params,
                GameSettlingEntity.class,false, false);
    }

    /**
     * Posts to a /xparty/v1/game path rather than the /park paths, with the same rid and mg_id
     * pair as the other in-room calls.
     */
    public Observable<String> gameFinished(int rid, long mgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        return httpExecutor.postWithObservable(
                createUrl(API_GAME_FINISH),
                params,
                String.class,false, false);
    }

    /**
     * Sends rid, mg_id, game_round_id and a floating_action flag fixed to true. Every leave made
     * through this method carries that flag, and callers have no way to send false.
     */
    public Observable<String> minLeaveRoom(int rid, long mgId, String gameRoundId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("mg_id", mgId);
        params.put("floating_action", true);
        params.put("game_round_id", gameRoundId);
        return httpExecutor.postWithObservable(
                createUrl(API_MIN_LEAVE_ROOM),
                params,
                String.class,false, false);
    }

}
