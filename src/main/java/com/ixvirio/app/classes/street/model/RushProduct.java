/*
 * Describes one rush-sale item. It adds id, title, image, close time, prices, rush id and status,
 * progress and activity descriptions, and reminder and selection flags to the deadline and type
 * fields of AbsRushProduct. The @JsonParser list maps JSON keys to names: the plain values match
 * setters here, while imageUrl, soldDesc and rushProductDesc match JsonTransformer methods that
 * build nested ImageInfo, SoldDesc and RushProductDesc beans. Each nested bean also has a
 * TransformerToJson method producing JSON text, and the matching JsonTransformer accepts that text
 * back as a String as well as a JSONObject.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可抢购商品实体
 */
@JsonParser(elements = {
        @JsonElement(name = "imageUrl", key = "image_url"),
        @JsonElement(name = "closeTime", key = "close_time"),
        @JsonElement(name = "title", key = "title"),
        @JsonElement(name = "id", key = "id"),
        @JsonElement(name = "rushId", key = "rush_id"),
        @JsonElement(name = "price", key = "price"),
        @JsonElement(name = "rushPrice", key = "rush_price"),
        @JsonElement(name = "rushProductDesc", key = "rush_product_desc"),
        @JsonElement(name = "rushStatus", key = "rush_status"),
        @JsonElement(name = "soldDesc", key = "sold_desc")
})
public class RushProduct extends AbsRushProduct {

    /**
     * id
     */
    private int id;
    /**
     * 名字
     */
    private String title;
    /**
     * 图片
     */
    private ImageInfo imageUrl = null;
    /**
     * 结束时间戳
     */
    private long closeTime;
    /**
     * 提醒按钮开关
     */
    private boolean isRemind;
    /**
     * 标价
     */
    private int price;
    /**
     * 抢购价
     */
    private int rushPrice;

    /**
     * 抢购 id
     */
    private int rushId;

    /**
     * 抢购状态
     */
    private int rushStatus;

    /**
     * 进度描述
     */
    private SoldDesc soldDesc;

    /**
     * 活动描述
     */
    private RushProductDesc rushProductDesc;

    /**
     * 自身是否选中
     */
    private boolean isSelected = false;


    public RushProduct() {
    }

    public RushProduct(JSONObject json) {
        // Parse failures are printed and swallowed; fields not reached keep their defaults, such
        // as a null imageUrl and false flags.
        try {
            this.fromJson(RushProduct.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns an empty list, never null, when items is null. Every index produces an entry, so the
    // list size equals items.length(). An element that is not an object still adds a RushProduct
    // whose constructor received null.
    public static ArrayList<RushProduct> getRushProductList(JSONArray items) {

        ArrayList<RushProduct> rushItemList = new ArrayList<>();

        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                RushProduct rushItemItem = new RushProduct(items.optJSONObject(i));
                rushItemList.add(rushItemItem);
            }
        }

        return rushItemList;
    }

    /**
     * 此方法将被自动调用
     */
    public void imageUrlJsonTransformer(Object obj) {
        // obj must be a JSONObject or its JSON text, such as the string imageUrlTransformerToJson
        // produces; other values throw ClassCastException. A failed parse still
        // leaves a new, partly filled ImageInfo.
        JSONObject image = null;
        if (obj instanceof String) {
            try {
                image = new JSONObject((String) obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            image = (JSONObject) obj;
        }
        this.imageUrl = new ImageInfo();
        try {
            this.imageUrl.fromJson(ImageInfo.class, image, this.imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法将被自动调用
     */
    public String imageUrlTransformerToJson() {
        try {
            // A null imageUrl throws NullPointerException inside the try, and the method then
            // returns null; failures are printed, not rethrown.
            return this.imageUrl.toJson(this.imageUrl, ImageInfo.class).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 此方法将被自动调用
     */
    public void soldDescJsonTransformer(Object obj) {
        // Unlike imageUrlJsonTransformer, any type other than JSONObject or String, null included,
        // returns early and keeps the current soldDesc.
        JSONObject descObj = null;
        if (obj instanceof JSONObject) {
            descObj = (JSONObject) obj;
        } else if (obj instanceof String) {
            try {
                // Bad JSON text leaves descObj null, yet a new SoldDesc still replaces the old one
                // below, and fromJson receives null.
                descObj = new JSONObject((String) obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return;
        }
        this.soldDesc = new SoldDesc();
        try {
            this.soldDesc.fromJson(SoldDesc.class, descObj, this.soldDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法将被自动调用
     */
    public String soldDescTransformerToJson() {
        try {
            // Returns null both when soldDesc is unset and when serialization fails, so a caller
            // cannot tell the two cases apart.
            if (soldDesc != null) {
                return this.soldDesc.toJson(this.soldDesc, SoldDesc.class).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 此方法将被自动调用
     */
    public void rushProductDescJsonTransformer(Object obj) {
        // Same type handling as soldDescJsonTransformer: a JSONObject is used directly, a String
        // is parsed, and anything else returns without change.
        JSONObject descObj = null;
        if (obj instanceof JSONObject) {
            descObj = (JSONObject) obj;
        } else if (obj instanceof String) {
            try {
                descObj = new JSONObject((String) obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return;
        }
        // Created even when the string failed to parse, so a failed parse still replaces the
        // earlier RushProductDesc.
        this.rushProductDesc = new RushProductDesc();
        try {
            this.rushProductDesc.fromJson(RushProductDesc.class, descObj, this.rushProductDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法将被自动调用
     */
    public String rushProductDescTransformerToJson() {
        try {
            // Returns null when unset or when toJson fails; the output text is valid input for
            // rushProductDescJsonTransformer.
            if (rushProductDesc != null) {
                return this.rushProductDesc.toJson(this.rushProductDesc, RushProductDesc.class)
                        .toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ImageInfo imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    // rushPrice and price are plain ints, and no relation between them is enforced here.
    public int getRushPrice() {
        return rushPrice;
    }

    public void setRushPrice(int rushPrice) {
        this.rushPrice = rushPrice;
    }

    public SoldDesc getSoldDesc() {
        return soldDesc;
    }

    public void setSoldDesc(SoldDesc soldDesc) {
        this.soldDesc = soldDesc;
    }

    // The accessor names differ from the element name rushProductDesc; JSON input reaches this
    // field through rushProductDescJsonTransformer.
    public RushProductDesc getRushDesc() {
        return rushProductDesc;
    }

    public void setRushDesc(RushProductDesc rushProductDesc) {
        this.rushProductDesc = rushProductDesc;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }
}
