/*
 * Builds the three payment requests: creating an order, querying a charge's status, and reporting
 * a successful payment. Each method fills a fresh parameter map, appends a fixed path to the
 * executor's server address, and returns the executor's Observable typed with the class it passes.
 * Nothing in this class enforces the order in which the three calls are made.
 */
package com.dorrotro.common.api.http;

import com.dorrotro.common.entity.pay.PayChargeEntity;
import com.dorrotro.common.entity.pay.PayOrderEntity;
import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 支付处理：创建订单，上报支付情况，查询支付详情
 */
public class PayApi extends BaseApi {
    public final static String API_PAY_ORDER = "/pay/v2/pay"; // 创建一个订单
    public final static String API_PAY_QUERY_CHARGE_INFO = "/pay/v2/query"; // 获取订单状态
    public final static String API_PAY_REPORT_SUCCESS = "/pay/v2/paid_notify"; // 上报支付结果

    @Override
    protected String createUrl(String api) {
        // Plain string concatenation with no separator added; the path constants supply the
        // leading slash.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 下单
     *
     * @param type         订单类型
     * @param productCode  商品编码
     * @param productCount 数量
     * @param payChannel   支付方式
     * @param extra        自定义数据 非必传
     * @return 订单信息
     */
    public Observable<PayOrderEntity> order(String type, String productCode, int productCount, String payChannel, String extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", type);
        map.put("product", productCode);
        map.put("count", productCount);
        map.put("pay_channel", payChannel);
        // ext_data is sent only when extra is non-empty, so a null and an empty string both leave
        // the key out of the request.
        if (!StringUtils.isEmpty(extra)) {
            map.put("ext_data", extra); // 倘若有另加数据，可以附入extra字符串后传入
        }
        return httpExecutor.postWithObservable(createUrl(API_PAY_ORDER), map, PayOrderEntity.class, false, false);
    }

    /**
     * 获取订单状态
     *
     * @param taskId 订单号
     * @return 支付详情
     */
    public Observable<PayChargeEntity> queryCharge(long taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", taskId);
        return httpExecutor.getWithObservable(createUrl(API_PAY_QUERY_CHARGE_INFO), map, PayChargeEntity.class, false, false);
    }

    /**
     * 支付成功后上报
     *
     * @param chargeId 支付ID
     * @param orderId  订单ID
     * @return 上报结果
     */
    public Observable<Void> reportPaid(String chargeId, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Each ID is added only when it is non-null; if both are null, the report goes out with an
        // empty parameter map.
        if (chargeId != null) {
            map.put("charge_id", chargeId);
        }
        if (orderId != null) {
            map.put("order_id", orderId);
        }
        return httpExecutor.postWithObservable(createUrl(API_PAY_REPORT_SUCCESS), map, Void.class, false, false);
    }

}
