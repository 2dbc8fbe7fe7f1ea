package com.ixvirio.app.classes.street.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The variants handed to the order screen, as JSON: {"products": [...]}.
 */
public class BuyProducts {

    private BuyProduct[] buyProducts = new BuyProduct[0];

    public void setBuyProduct(BuyProduct buyProduct) {
        this.buyProducts = new BuyProduct[]{buyProduct};
    }

    public void setBuyProducts(BuyProduct[] buyProducts) {
        this.buyProducts = buyProducts;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (BuyProduct product : buyProducts) {
                array.put(product.toJson());
            }
            json.put("products", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
