package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order of the street shop, as the server sends it: the product, its variant and how many,
 * the delivery address, the state (0 waiting for payment, 1 paid, 2 sent, 3 completed, 4 closed)
 * and its text, when it was made and until when it may be paid (seconds), the service score given
 * (0 none), the buyer's note, whether it is private, and its after-sale record. The list also
 * keeps whether a row is checked for paying together, and which buttons it shows.
 */
public class Order implements Parcelable {

    /** Tells a list that an operation on the order at a position succeeded. */
    public interface OnOrderOpListener {
        void onConfirmSuccess(int position);

        void onDelOrderSuccess(int position);

        void onCloseOrderSuccess(int position);

        void onCancelOrderSuccess(int position);
    }

    /**
     * The after-sale record of an order: its type and the text for it, the progress line, the
     * refund in cents, whether the goods must be sent back (1) and whether it may be cancelled (1).
     */
    public static class AfterSale {
        private final int type;
        private final String typeDesc;
        private final String progressTitle;
        private final String progressContent;
        private final int refundPrice;
        private final int needDelivery;
        private final int canCancel;

        AfterSale(JSONObject json) {
            type = json.optInt("type");
            typeDesc = json.optString("type_desc");
            progressTitle = json.optString("progress_title");
            progressContent = json.optString("progress_content");
            refundPrice = json.optInt("refund_price");
            needDelivery = json.optInt("need_delivery");
            canCancel = json.optInt("can_cancel");
        }

        public int getType() {
            return type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getProgressTitle() {
            return progressTitle;
        }

        public String getProgressContent() {
            return progressContent;
        }

        public int getRefundPrice() {
            return refundPrice;
        }

        public int getNeedDelivery() {
            return needDelivery;
        }

        public int getCanCancel() {
            return canCancel;
        }
    }

    /** The server's JSON, kept so the order can travel in a bundle. */
    private final String json;
    private final long id;
    private int state;
    private final String stateDesc;
    private final int count;
    private final long createdTime;
    private final long expireTime;
    private final int serviceScore;
    private final String memo;
    private final boolean isPrivate;
    private final Product product;
    private final Sku sku;
    private final Contact contact;
    private final boolean isAfterSale;
    private final AfterSale afterSale;
    private boolean checked;
    private boolean showCheckBtn;
    private boolean showAfterSale;

    /** Reads an order of the server's answer; missing fields read as empty, 0 or false. */
    public Order(JSONObject json) {
        this.json = json.toString();
        id = json.optLong("id");
        state = json.optInt("state");
        stateDesc = json.optString("state_desc");
        count = json.optInt("count");
        createdTime = json.optLong("created_at");
        expireTime = json.optLong("expire_time");
        serviceScore = json.optInt("service_score");
        memo = json.optString("memo");
        isPrivate = json.optBoolean("is_private");
        JSONObject productJson = json.optJSONObject("product");
        product = productJson == null ? null : new Product(productJson);
        JSONObject skuJson = json.optJSONObject("sku");
        sku = skuJson == null ? null : new Sku(skuJson);
        JSONObject contactJson = json.optJSONObject("contact");
        contact = contactJson == null ? null : new Contact(contactJson);
        JSONObject afterSaleJson = json.optJSONObject("after_sale");
        afterSale = afterSaleJson == null ? null : new AfterSale(afterSaleJson);
        isAfterSale = json.optBoolean("is_after_sale", afterSale != null);
    }

    /** The orders of a server list; a null list gives none. */
    public static ArrayList<Order> getOrderList(JSONArray array) {
        ArrayList<Order> orders = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    orders.add(new Order(json));
                }
            }
        }
        return orders;
    }

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public int getCount() {
        return count;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public String getMemo() {
        return memo;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public Product getProduct() {
        return product;
    }

    public Sku getSku() {
        return sku;
    }

    public Contact getContact() {
        return contact;
    }

    /** Whether the order is in after-sale; its record may still be missing. */
    public boolean isAfterSale() {
        return isAfterSale;
    }

    public AfterSale getAfterSale() {
        return afterSale;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowCheckBtn() {
        return showCheckBtn;
    }

    public void setShowCheckBtn(boolean showCheckBtn) {
        this.showCheckBtn = showCheckBtn;
    }

    /** Whether the after-sale (refund, contact) buttons show. */
    public boolean isShowAfterSale() {
        return showAfterSale;
    }

    public void setShowSellOpBtn(boolean show) {
        this.showAfterSale = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
        dest.writeInt(state);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(showCheckBtn ? 1 : 0);
        dest.writeInt(showAfterSale ? 1 : 0);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            Order order;
            try {
                order = new Order(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            order.state = in.readInt();
            order.checked = in.readInt() == 1;
            order.showCheckBtn = in.readInt() == 1;
            order.showAfterSale = in.readInt() == 1;
            return order;
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
