package com.ixvirio.app.classes.street.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One line of an order to submit: which product and variant, from which rush (0 none), how many,
 * and the buyer's note.
 */
public class BuyInfo {

    private final int productId;
    private final int skuId;
    private final int rushId;
    private final int count;
    private final String memo;

    public BuyInfo(int productId, int skuId, int rushId, int count, String memo) {
        this.productId = productId;
        this.skuId = skuId;
        this.rushId = rushId;
        this.count = count;
        this.memo = memo;
    }

    /** The line as the server takes it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("product_id", productId);
            json.put("sku_id", skuId);
            json.put("rush_id", rushId);
            json.put("count", count);
            json.put("memo", memo == null ? "" : memo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
