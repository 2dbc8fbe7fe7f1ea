package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.classes.street.model.BuyInfo;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The street shop's requests (addresses, orders, payments, after-sale returns, comments, products)
 * to the "streetURL" server address. Each sends its params and gives the server's whole answer to
 * the helper's response (see {@link NewBaseHttpHelper}); a request that cannot be built reports
 * error 0.
 */
public class StreetHttpHelper extends NewBaseHttpHelper {

    public StreetHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
        // The street's callers read the server's whole answer ("success", "data") themselves.
        customCallback(true);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("streetURL"), path);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    private static JSONArray toJsonArray(BuyInfo[] buyInfos) throws JSONException {
        JSONArray array = new JSONArray();
        if (buyInfos != null) {
            for (BuyInfo info : buyInfos) {
                array.put(info.toJson());
            }
        }
        return array;
    }

    /**
     * Pays the orders through a payment channel.
     */
    public void payOrder(long[] orderIds, String channel, int price) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_ids", new JSONArray(orderIds));
            params.put("channel", channel);
            params.put("price", price);
            post("street/v1/order/pay", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks whether the charge was paid.
     */
    public void queryPaid(String chargeId) {
        try {
            JSONObject params = new JSONObject();
            params.put("charge_id", chargeId);
            get("street/v1/order/paid", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Places an order for the products, to the address (contact), privately or not.
     */
    public void submitOrder(int contactId, int privated, BuyInfo[] buyInfos) {
        try {
            JSONObject params = new JSONObject();
            params.put("contact_id", contactId);
            params.put("privated", privated);
            params.put("buy_infos", toJsonArray(buyInfos));
            post("street/v1/order/submit", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Adds a delivery address.
     */
    public void addAddress(String name, String phone, String province, String address, int isDefault) {
        try {
            JSONObject params = new JSONObject();
            params.put("name", name);
            params.put("phone", phone);
            params.put("province", province);
            params.put("address", address);
            params.put("default", isDefault);
            post("street/v1/address/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Changes a delivery address.
     */
    public void modifyAddress(int id, String name, String phone, String province, String address, int isDefault) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("name", name);
            params.put("phone", phone);
            params.put("province", province);
            params.put("address", address);
            params.put("default", isDefault);
            post("street/v1/address/update", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Deletes a delivery address.
     */
    public void delAddress(int id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            post("street/v1/address/del", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the delivery addresses.
     */
    public void getAddressList() {
        try {
            JSONObject params = new JSONObject();
            get("street/v1/address/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the delivery companies that an after-sale return may use.
     */
    public void getDeliveryCompany() {
        try {
            JSONObject params = new JSONObject();
            get("street/v1/delivery/company/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * A product's details, at the price of its rush sale when one is given.
     */
    public void getProductDetail(int productId, int rushId) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", productId);
            params.put("rush_id", rushId);
            get("street/v1/product/detail", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the products of a scene of the street (all of them without a scene).
     */
    public void getSceneProducts(String sceneId) {
        try {
            JSONObject params = new JSONObject();
            params.put("scene_id", sceneId);
            get("street/v1/product/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * An order's details.
     */
    public void getOrderDetail(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            get("street/v1/order/detail", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Rates a received order: its description, service, consignment speed and logistics speed.
     */
    public void reviewOrder(long orderId, int description, int service, int consignmentSpeed, int logisticsSpeed) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("description", description);
            params.put("service", service);
            params.put("consignment_speed", consignmentSpeed);
            params.put("logistics_speed", logisticsSpeed);
            post("street/v1/order/review", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks for the order's money back, with the buyer's words.
     */
    public void refundService(long orderId, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("content", content);
            post("street/v1/aftersale/refund", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks to exchange the order's goods, for a reason, with the buyer's words and pictures
     * ({"url", "height", "width"} each).
     */
    public void exchangeService(long orderId, String reason, String content, JSONArray images) {
        afterSale("street/v1/aftersale/exchange", orderId, reason, content, images);
    }

    /**
     * Asks to return the order's goods, for a reason, with the buyer's words and pictures.
     */
    public void returnGoodsService(long orderId, String reason, String content, JSONArray images) {
        afterSale("street/v1/aftersale/return", orderId, reason, content, images);
    }

    private void afterSale(String path, long orderId, String reason, String content, JSONArray images) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("reason", reason);
            params.put("content", content);
            params.put("images", images);
            post(path, params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sends the return's delivery: its company and tracking numbers.
     */
    public void submitDelivery(long orderId, int companyId, String numbers) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("company_id", companyId);
            params.put("numbers", numbers);
            post("street/v1/aftersale/delivery/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Comments on a product.
     */
    public void addComment(int productId, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", productId);
            params.put("content", content);
            post("street/v1/comment/add", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Reports a comment with a reason.
     */
    public void reportComment(int commentId, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("comment_id", commentId);
            params.put("content", content);
            post("street/v1/comment/report", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads a page of a product's comments after the comment lastId.
     */
    public void getProductComment(int productId, int lastId, int count, int offset) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", productId);
            params.put("last_id", lastId);
            params.put("count", count);
            params.put("offset", offset);
            get("street/v1/comment/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Asks whether the product's comments have new replies.
     */
    public void hasReply(int productId) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", productId);
            get("street/v1/comment/has_reply", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads a page of the after-sale orders.
     */
    public void getAfterSaleList(int offset, int count) {
        try {
            JSONObject params = new JSONObject();
            params.put("offset", offset);
            params.put("count", count);
            get("street/v1/aftersale/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads a page of the orders of a type.
     */
    public void getOrderList(int type, int offset, int count) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", type);
            params.put("offset", offset);
            params.put("count", count);
            get("street/v1/order/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Cancels an after-sale request.
     */
    public void cancelAfterSale(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            post("street/v1/aftersale/cancel", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Closes an unpaid order.
     */
    public void closeOrder(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            post("street/v1/order/close", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Confirms that the order was received.
     */
    public void confirmReceivedOrder(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            post("street/v1/order/receive", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Deletes an after-sale order.
     */
    public void delAfterSaleOrder(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            post("street/v1/aftersale/del", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Deletes an order.
     */
    public void delOrder(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            post("street/v1/order/del", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Adds the product to the favourites.
     */
    public void setProductFav(int productId) {
        try {
            JSONObject params = new JSONObject();
            params.put("product_id", productId);
            post("street/v1/product/fav", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Subscribes to (1) or unsubscribes from (0) a flash sale's product.
     */
    public void setProductSubscribe(int rushId, int productId, int subscribe) {
        try {
            JSONObject params = new JSONObject();
            params.put("rush_id", rushId);
            params.put("product_id", productId);
            params.put("subscribe", subscribe);
            post("street/v1/product/subscribe", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Loads the refund's text of an order.
     */
    public void getRefundTxt(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            get("street/v1/order/refund_txt", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * The steps of an order's delivery, newest first.
     */
    public void getDeliveryTrack(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            get("street/v1/delivery/track/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * The steps of an order's after-sale service, newest first.
     */
    public void getAfterSaleProgress(long orderId) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            get("street/v1/aftersale/progress/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * The shop's answers to the feedback on an order that came after ts (seconds).
     */
    public void getFeedback(long orderId, long ts) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("ts", ts);
            get("street/v1/feedback/list", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    /**
     * Sends the user's feedback on an order to the shop.
     */
    public void postFeedback(long orderId, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", orderId);
            params.put("content", content);
            post("street/v1/feedback/post", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
