/*
 * Holds one flash-sale or group-buy block: a description, a status code, a deadline with its
 * display text and color, and the products in the block. The JsonParser annotation pairs each JSON
 * key with a property name. For example, rush_products maps to Products, whose setter takes the
 * raw JSONArray and builds a RushProduct for each element. Objects come from a JSONObject through
 * the inherited fromJson, or are built directly from values by the four-argument constructor.
 * getRushList turns a JSON array into one Rushes per element.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 官方秒杀，团购（多个）
 */
@JsonParser(elements = {
        @JsonElement(property = "Products", key = "rush_products"),
        @JsonElement(property = "rushDesc", key = "rush_desc"),
        @JsonElement(property = "Deadline", key = "deadline"),
        @JsonElement(property = "DeadlineDesc", key = "deadline_desc"),
        @JsonElement(property = "rushStatus", key = "rush_status"),
        @JsonElement(property = "DeadlineColor", key = "deadline_color")})
public class Rushes extends JsonBean {

    private String rushDesc;
    private int rushStatus; //团购状态

    /**
     * 截止时间
     */
    private long deadline;

    /**
     * 描述性字体
     */
    private String deadline_desc;
    private String deadline_color;

    /**
     * 产品列表
     */
    private RushProduct[] rushProducts;

    public Rushes() {
        super();
    }

    // Any exception from fromJson is printed and swallowed, so a malformed object still yields an
    // instance. Fields that were not set stay at their defaults: null strings, 0 status and 0
    // deadline.
    public Rushes(JSONObject json) {
        super();
        try {
            fromJson(Rushes.class, json, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 批量插入秒杀、团购商品
     */
    public static ArrayList<Rushes> getRushList(JSONArray data) {
        // The result is never null. A null array gives an empty list, and otherwise the list has
        // exactly data.length() entries. A non-object element makes optJSONObject return null, and
        // that null is still passed to the constructor and added.
        ArrayList<Rushes> rushesList = new ArrayList<Rushes>();
        if (data != null) {
            for (int i = 0; i < data.length(); ++i) {
                Rushes rushes = new Rushes(data.optJSONObject(i));
                rushesList.add(rushes);
            }
        }

        return rushesList;
    }

    // Bypasses JSON parsing entirely, so rushDesc stays null and rushStatus stays 0 unless their
    // setters are called later.
    public Rushes(long deadline, String deadlineDesc, String deadlineColor, RushProduct[] products) {
        this.deadline = deadline;
        this.deadline_desc = deadlineDesc;
        this.deadline_color = deadlineColor;
        this.rushProducts = products;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getDeadlineDesc() {
        return deadline_desc;
    }

    public void setDeadlineDesc(String deadlineDesc) {
        this.deadline_desc = deadlineDesc;
    }

    public String getDeadlineColor() {
        return deadline_color;
    }

    public void setDeadlineColor(String deadline_color) {
        this.deadline_color = deadline_color;
    }

    // Returns the stored array reference itself. It is null until setProducts or the value
    // constructor supplies one.
    public RushProduct[] getProducts() {
        return rushProducts;
    }


    // A null argument leaves the current products untouched. An empty array replaces them with a
    // zero-length array, not null.
    public void setProducts(JSONArray data) {
        if (data != null) {
            RushProduct[] rushProducts = new RushProduct[data.length()];
            for (int i = 0; i < data.length(); ++i) {
                // Each element is built through RushProduct's JSONObject constructor. A non-object
                // entry passes null to that constructor but still fills its slot.
                rushProducts[i] = new RushProduct(data.optJSONObject(i));
            }
            this.rushProducts = rushProducts;
        }
    }

    public String getRushDesc() {
        return rushDesc;
    }

    public void setRushDesc(String rushDesc) {
        this.rushDesc = rushDesc;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }

}
