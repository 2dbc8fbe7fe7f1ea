/*
 * Builds the requests for the bean coin account (/asset paths), the second coin and its exchange
 * (/casset paths) and the game centre (/game_center and /millcp paths). Each method puts its
 * arguments into a HashMap, or passes null when it has none. It joins a fixed path to the server
 * address through createUrl and hands both to httpExecutor as a GET or a POST. The result is an
 * Observable parsed into the given model class. The class keeps no fields of its own, so its
 * methods need no set order of calls.
 */
package com.ixvirio.app.presentation.home.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.GameCenterModel;
import com.ixvirio.app.presentation.home.model.BillListModel;
import com.ixvirio.app.presentation.home.model.CoinModel;
import com.ixvirio.app.presentation.home.model.EnAiCoinModel;
import com.ixvirio.app.presentation.home.model.EnaiGoldModel;
import com.ixvirio.app.presentation.home.model.GameAssetModel;
import com.ixvirio.app.presentation.home.model.GameCardUrlModel;
import com.ixvirio.app.presentation.home.model.GameCombatModel;
import com.ixvirio.app.presentation.home.model.GameVersionModel;
import com.ixvirio.app.presentation.home.model.GoldExchangeListModel;
import com.ixvirio.app.presentation.home.model.GoldModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PayApi extends BaseApi {

    /**
     * Every path is relative and starts with a slash, because createUrl only appends it to the
     * server address. For example, an address ending in the host name becomes that host followed
     * by /asset/v1/coin_sku/all_goods.
     */
    public static final String COIN_LIST_URL = "/asset/v1/coin_sku/all_goods";//bean币列表查询
    public static final String USER_COIN_URL = "/asset/v1/assets/get";//bean币帐户信息查询
    public static final String LOVER_COIN_URL = "/asset/v1/assets/get_lover_info";//另一半的bean币帐户信息查询
    public static final String CONSUME_COIN_URL = "/asset/v1/assets/consume_coin";//预占bean币金额
    public static final String BILL_COIN_URL = "/asset/v1/bill/list";//bean币流水列表查询
    public static final String GAME_CENTER_URL = "/game_center/v1/service/list";//游戏中心
    public static final String GAME_ASSET_URL = "/game_center/v1/service/game_asset";//游戏资产
    public static final String GAME_COMBAT_URL = "/game_center/v1/service/game_combat_list";//对战信息
    public static final String GAME_VERSION_URL = "/game_center/v1/invite/check_lover_ver";//检查另一半的版本
    public static final String GAME_INVITE_URL = "/game_center/v1/invite/get_game_url";//游戏邀请
    public final static String MILLION_INVITE_URL = "/millcp/v1/invite/check";//是否领取过一百万的卡

    public static final String GOLD_LIST_URL = "/casset/v1/coin_sku/all_goods";//恩爱币列表查询
    public static final String USER_GOLD_URL = "/casset/v1/assets/get";//恩爱币帐户信息查询
    public static final String GOLD_BILL_COIN_URL = "/casset/v1/bill/list";//恩爱币流水列表查询
    public static final String GOLD_EXCHANGE_DO_URL = "/casset/v1/exchange/do";//恩爱币兑换学习币
    public static final String GOLD_EXCHANGE_LIST_URL = "/casset/v1/coin_sku/exchange_list";//学习币列表查询

    public static final int HELP_TYPE = 2;          //币种类型
    public static final int CHAT_TYPE = 3;          //币种类型
    public static final int FRIEND_TYPE = 4;        //币种类型

    public static final int ME_BUY = 1;             //为自己充值
    public static final int LOVER_BUY = 2;          //帮对方充值

    /**
     * 生成url
     */
    @Override
    protected String createUrl(String url) {
        // Plain string concatenation, with no separator added and no encoding, so the result is
        // exactly the address followed by the path.
        return httpExecutor.getServerAddress() + url;
    }

    /**
     * 获取币列表数据
     *
     * @param type 币种类型
     */
    public Observable<EnAiCoinModel> obtainCoinList(int type) {
        Map<String, Object> param = new HashMap<>();
        // The int type is autoboxed and sent under the key target. This listing is a POST, unlike
        // the account lookups below, which are GETs.
        param.put("target", type);
        return httpExecutor.postWithObservable(createUrl(COIN_LIST_URL), param, EnAiCoinModel.class, false, true);
    }

    /**
     * 获取当前用户的Bean币数量
     */
    public Observable<CoinModel> getMyCoin() {
        // No parameters are needed, so null goes in place of the map. The response is parsed into
        // CoinModel.
        return httpExecutor.getWithObservable(createUrl(USER_COIN_URL), null, CoinModel.class, false, true);
    }

    /**
     * 查询Lover的Bean币数量
     */
    public Observable<CoinModel> getLoverCoin() {
        // Same request shape and model as getMyCoin; only the path differs, so one handler can
        // read either result.
        return httpExecutor.getWithObservable(createUrl(LOVER_COIN_URL), null, CoinModel.class, false, true);
    }

    /**
     * 预占Bean币金额
     *
     * @param bill_type 账务类型
     */
    public Observable<String> ConsumeCoin(int bill_type) {
        Map<String, Object> param = new HashMap<>();
        // The bill type goes out unchanged under bill_type. The response body comes back as a raw
        // String for the caller to read.
        param.put("bill_type", bill_type);
        return httpExecutor.postWithObservable(createUrl(CONSUME_COIN_URL), param, String.class, false, true);
    }


    /**
     * Pages the bean coin ledger by sending limit and offset as GET parameters exactly as given.
     * For example, limit 20 and offset 40 send those two numbers; no range check is done here.
     */
    public Observable<BillListModel> obtainBillList(int limit, int offset) {
        Map<String, Object> param = new HashMap<>();
        param.put("limit", limit);
        param.put("offset", offset);

        return httpExecutor.getWithObservable(createUrl(BILL_COIN_URL), param, BillListModel.class, false, true);
    }


    public Observable<GameCenterModel> obtainGameCenter() {
        return httpExecutor.getWithObservable(createUrl(GAME_CENTER_URL), null, GameCenterModel.class, false, true);

    }

    public Observable<GameAssetModel> obtainGameAsset() {
        return httpExecutor.getWithObservable(createUrl(GAME_ASSET_URL), null, GameAssetModel.class, false, true);
    }

    public Observable<GameCombatModel> obtainGameCombat() {
        return httpExecutor.getWithObservable(createUrl(GAME_COMBAT_URL), null, GameCombatModel.class, false, true);
    }

    public Observable<GameVersionModel> obtainGameVersion() {
        return httpExecutor.getWithObservable(createUrl(GAME_VERSION_URL), null, GameVersionModel.class, false, true);
    }

    public Observable<GameCardUrlModel> obtainGameCradUrl(String types) {
        // The types string is sent as one value under the key types, with no splitting or joining.
        Map<String, Object> param = new HashMap<>();
        param.put("types", types);
        return httpExecutor.getWithObservable(createUrl(GAME_INVITE_URL), param, GameCardUrlModel.class, false, true);
    }

    public Observable<String> obtainMillionCrad() {
        // Sends no parameters and returns the response as raw text.
        return httpExecutor.getWithObservable(createUrl(MILLION_INVITE_URL), null, String.class, false, true);
    }

    /**
     * 获取币列表数据
     */
    public Observable<EnaiGoldModel> obtainGoldList() {
        // A POST with a null map, while obtainCoinList sends a target type to its own listing
        // path.
        return httpExecutor.postWithObservable(createUrl(GOLD_LIST_URL), null, EnaiGoldModel.class, false, true);
    }

    /**
     * 获取当前用户的恩爱币数量
     */
    public Observable<GoldModel> getMyGold() {
        // Same GET shape as getMyCoin, but on the /casset path and parsed into GoldModel.
        return httpExecutor.getWithObservable(createUrl(USER_GOLD_URL), null, GoldModel.class, false, true);
    }

    /**
     * 获取学习币列表数据
     */
    public Observable<GoldExchangeListModel> getGoldExchangeList() {
        return httpExecutor.getWithObservable(createUrl(GOLD_EXCHANGE_LIST_URL), null, GoldExchangeListModel.class, false, true);
    }

    /**
     * 恩爱币兑换学习币
     */
    public Observable<Void> doGoldExchange(String product) {
        Map<String, Object> param = new HashMap<>();
        param.put("product", product);
        // exchange_type is fixed at 0, so only the product value changes from call to call. This
        // is the only call here whose last executor flag is false. Its body type is Void, so no
        // parsed payload reaches the caller.
        param.put("exchange_type", 0);
        return httpExecutor.postWithObservable(createUrl(GOLD_EXCHANGE_DO_URL), param, Void.class, false, false);
    }

    /**
     * 获取恩爱币流水数据
     */
    public Observable<BillListModel> obtainGoldBillList(int limit, int offset) {
        // Mirrors obtainBillList with the same keys and model, but points at the /casset ledger
        // path.
        Map<String, Object> param = new HashMap<>();
        param.put("limit", limit);
        param.put("offset", offset);

        return httpExecutor.getWithObservable(createUrl(GOLD_BILL_COIN_URL), param, BillListModel.class, false, true);
    }

}
