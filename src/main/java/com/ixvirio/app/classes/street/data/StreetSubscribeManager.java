package com.ixvirio.app.classes.street.data;

import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.classes.street.model.ProductInfo;

/**
 * Which products (in which rush) the user asked to be reminded of before their sale, kept in the
 * user's preferences.
 */
public class StreetSubscribeManager {

    private static StreetSubscribeManager instance;

    private StreetSubscribeManager() {
    }

    public static synchronized StreetSubscribeManager getInstance() {
        if (instance == null) {
            instance = new StreetSubscribeManager();
        }
        return instance;
    }

    private static String key(int productId, int rushId) {
        return "street_subscribe_" + productId + "_" + rushId;
    }

    public boolean getProductSubscribeStatus(int productId, int rushId) {
        return SPTools.getUserSP().getBoolean(key(productId, rushId), false);
    }

    public void addProductSubscribe(ProductInfo product, boolean subscribe) {
        if (subscribe) {
            SPTools.getUserSP().put(key(product.getId(), product.getRushId()), true);
        } else {
            SPTools.getUserSP().remove(key(product.getId(), product.getRushId()));
        }
    }
}
