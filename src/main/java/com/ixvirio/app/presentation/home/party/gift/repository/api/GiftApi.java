/*
 * Builds the HTTP calls for the gift feature as Observables from the inherited httpExecutor: tabs,
 * the gift list, the package list, sending a gift, paged send details and the send gift info. Each
 * call joins the server address with a fixed path through createUrl. It then issues a GET or POST
 * with a HashMap of parameters and names the class the body is parsed into. The gift list and the
 * package list both parse into GiftListBean, while give and send gift info return the raw String.
 * The SEND_TARGET constants are the type values listed in obtainGiftSend's doc.
 */
package com.ixvirio.app.presentation.home.party.gift.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;
import com.ixvirio.app.presentation.home.party.gift.model.GiftTabsBean;

import java.util.HashMap;

import rx.Observable;

public class GiftApi extends BaseApi {


    private static final String GIFT_GET_TABS = "/xparty/v1/gift/get_tabs";

    private static final String GIFT_LIST_URL = "/xparty/v1/gift/get_list";

    private static final String GIFT_PACKAGE_URL = "/xparty/v1/gift/get_package";

    private static final String GIFT_SEND = "/xparty/v1/gift/give";

    private static final String GIFT_SEND_DETAILS_URL = "/xparty/v1/gift/details";

    private static final String GIFT_SEND_GIFT_INFO = "/xparty/v1/msg/send_gift_info";

    /**
     * 麦上用户
     */
    public static final int SEND_TARGET_MICRO = 1;

    /**
     * 所有人
     */
    public static final int SEND_TARGET_ALL = 2;

    /**
     * 麦上用户[不包含自己]
     */
    public static final int SEND_TARGET_USER = 3;

    /**
     * Per obtainGiftSend's doc, type 4 is the only type for which target_id carries a user id, and
     * for types 1 to 3 the caller passes 0.
     */
    public static final int SEND_TARGET_USER_IM = 4;


    @Override
    protected String createUrl(String urlPath) {
        return httpExecutor.getServerAddress() + urlPath;
    }

    /**
     * 礼物tabs
     * @return
     */
    public Observable<GiftTabsBean> getGiftTabs() {
        String url = createUrl(GIFT_GET_TABS);
        // Tabs and give pass true as the last flag and every other call passes false. The first
        // flag is false in every call.
        return httpExecutor.getWithObservable(url, null, GiftTabsBean.class, false,true);
    }
    /**
     * 礼物列表
     * @return
     */
    public Observable<GiftListBean> obtainGiftList() {
        String url = createUrl(GIFT_LIST_URL);
        return httpExecutor.getWithObservable(url, null, GiftListBean.class, false,false);
    }

    /**
     * 礼物包裹
     * @return
     */
    public Observable<GiftListBean> obtainPackageList() {
        String url = createUrl(GIFT_PACKAGE_URL);
        return httpExecutor.getWithObservable(url, null, GiftListBean.class, false,false);
    }

    /**
     * 送礼物
     * @param gift_id
     * @param count
     * @param type      送礼对象 1:用户麦位, 2:所有人, 3:用户麦位[不包含自己], 4: 对指定用户
     * @param target_id 指定用户送时需要指定对象用户ID, 其余类型传0
     * @return
     */
    public Observable<String> obtainGiftSend(int rid, int type, int target_id , int tab_id, int gift_id, String session_id, int count, int clickCount) {

        // Values go into the map as given, so a null session_id is stored as a null value.
        // clickCount goes out under the key click_count.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("type", type);
        params.put("target_id", target_id);
        params.put("tab_id", tab_id);
        params.put("gift_id", gift_id);
        params.put("session_id", session_id);
        params.put("count", count);
        params.put("click_count", clickCount);

        String url = createUrl(GIFT_SEND);
        return httpExecutor.postWithObservable(url, params, String.class, false,true);
    }

    /**
     * 明细详情
     *
     * @param page_no page_no
     * @return
     */
    public Observable<GiftSendDetailsEntity> obtainGiftSendDetails(int rid, String session_id, int page_no) {
        // page_no is sent as passed, with no check that it is 1 or more. GiftDetailsPresenter
        // treats page 1 as a refresh.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid",rid);
        params.put("session_id", session_id);
        params.put("page_no", page_no);
        String url = createUrl(GIFT_SEND_DETAILS_URL);
        return httpExecutor.postWithObservable(url, params,  GiftSendDetailsEntity.class, false, false);
    }

    /**
     * 组装IM信息
     *
     * @param session_id session_id
     * @param rid rid
     * @return
     */
    public Observable<String> obtainGiftSendGiftInfo(String session_id, int rid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("session_id", session_id);
        params.put("rid", rid);
        String url = createUrl(GIFT_SEND_GIFT_INFO);
        // Unlike give and details, this call sends its parameters with GET.
        return httpExecutor.getWithObservable(url, params, String.class, false, false);
    }
}
