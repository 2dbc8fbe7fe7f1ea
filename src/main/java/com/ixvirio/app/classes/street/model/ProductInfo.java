package com.ixvirio.app.classes.street.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product's detail page: title, description, pictures, prices in cents (and whether it sells in
 * a rush), its sale state (0 not on sale yet, then on sale or over) with the sale's start and end
 * (seconds), the reminder offered before the start, guarantees, arguments, the latest comment, the
 * variants and the properties they differ by, and whether the user keeps it as a favourite (1).
 */
public class ProductInfo {

    /** One "title : value" line of the product's arguments. */
    public static class Argument {
        private final String title;
        private final String value;

        Argument(JSONObject json) {
            title = json.optString("title");
            value = json.optString("value");
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    private final int id;
    private final String title;
    private final String desc;
    private final int price;
    private final int rushPrice;
    private final boolean isRush;
    private final int rushId;
    private int status;
    private final int subState;
    private final boolean onlineStatus;
    private final long sellingTime;
    private final long closeTime;
    private final long orderNotiTs;
    private final String orderNotiDesc;
    private int favor;
    private final int commentsCount;
    private final Comment comment;
    private final String detailPage;
    private final String[] guarantees;
    private final ImageInfo[] imageUrl;
    private final Argument[] arguments;
    private final SkuProp[] skuProps;
    private final Sku[] skus;
    private final SoldDesc soldDesc;

    /** Reads the server's detail; missing fields read as empty, 0 or false. */
    public ProductInfo(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        desc = json.optString("desc");
        price = json.optInt("price");
        rushPrice = json.optInt("rush_price");
        isRush = json.optBoolean("is_rush");
        rushId = json.optInt("rush_id");
        status = json.optInt("status");
        subState = json.optInt("sub_state");
        onlineStatus = json.optBoolean("online_status");
        sellingTime = json.optLong("selling_time");
        closeTime = json.optLong("close_time");
        orderNotiTs = json.optLong("order_noti_ts");
        orderNotiDesc = json.optString("order_noti_desc");
        favor = json.optInt("favor");
        commentsCount = json.optInt("comments_count");
        JSONObject commentJson = json.optJSONObject("comment");
        comment = commentJson == null ? null : new Comment(commentJson);
        detailPage = json.optString("detail_page", null);
        JSONObject soldJson = json.optJSONObject("sold_desc");
        soldDesc = new SoldDesc(soldJson == null ? new JSONObject() : soldJson);
        JSONArray array = json.optJSONArray("guarantees");
        guarantees = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < guarantees.length; i++) {
            guarantees[i] = array.optString(i);
        }
        array = json.optJSONArray("images");
        imageUrl = new ImageInfo[array == null ? 0 : array.length()];
        for (int i = 0; i < imageUrl.length; i++) {
            imageUrl[i] = new ImageInfo(array.optJSONObject(i));
        }
        array = json.optJSONArray("arguments");
        arguments = new Argument[array == null ? 0 : array.length()];
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = new Argument(array.optJSONObject(i));
        }
        array = json.optJSONArray("sku_props");
        skuProps = new SkuProp[array == null ? 0 : array.length()];
        for (int i = 0; i < skuProps.length; i++) {
            skuProps[i] = new SkuProp(array.optJSONObject(i));
        }
        array = json.optJSONArray("skus");
        skus = new Sku[array == null ? 0 : array.length()];
        for (int i = 0; i < skus.length; i++) {
            skus[i] = new Sku(array.optJSONObject(i));
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getPrice() {
        return price;
    }

    public int getRushPrice() {
        return rushPrice;
    }

    public boolean getIsRush() {
        return isRush;
    }

    public int getRushId() {
        return rushId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubState() {
        return subState;
    }

    public boolean getOnlineStatus() {
        return onlineStatus;
    }

    public long getSellingTime() {
        return sellingTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public long getOrderNotiTs() {
        return orderNotiTs;
    }

    public String getOrderNotiDesc() {
        return orderNotiDesc;
    }

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public Comment getComment() {
        return comment;
    }

    public String getDetailPage() {
        return detailPage;
    }

    public String[] getGuarantees() {
        return guarantees;
    }

    public ImageInfo[] getImageUrl() {
        return imageUrl;
    }

    public Argument[] getArguments() {
        return arguments;
    }

    public SkuProp[] getSkuProps() {
        return skuProps;
    }

    public Sku[] getSkus() {
        return skus;
    }

    public SoldDesc getSoldDesc() {
        return soldDesc;
    }
}
