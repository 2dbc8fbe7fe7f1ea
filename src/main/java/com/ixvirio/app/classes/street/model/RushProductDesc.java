/*
 * Carries the activity description of a rush item: a color string, text, state text and a percent
 * value. Its @JsonParser names each match a setter, and the fields can also be set directly.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 抢购商品活动描述
 */
@JsonParser(elements = {
        @JsonElement(name = "color", key = "color"),
        @JsonElement(name = "text", key = "text"),
        @JsonElement(name = "stateText", key = "button"),
        @JsonElement(name = "percent", key = "percent")
})
public class RushProductDesc extends JsonBean {

    /**
     * 展示过程的颜色
     */
    private String mColor;

    /**
     * 描述文字
     */
    private String mText;

    /**
     * 状态文字
     */
    private String mStateText;

    /**
     * 展示过程百分比数值
     */
    private double mPercent;

    public RushProductDesc() {
    }

    public RushProductDesc(JSONObject json) {
        try {
            // Failures are printed and swallowed; unset strings stay null and percent stays 0.0.
            this.fromJson(RushProductDesc.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getStateText() {
        return mStateText;
    }

    // Its value comes from the JSON key button, since the annotation pairs that key with the name
    // stateText.
    public void setStateText(String mStateText) {
        this.mStateText = mStateText;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String mColor) {
        this.mColor = mColor;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public double getPercent() {
        return mPercent;
    }

    // No range check: any double, including NaN or negatives, is stored as given.
    public void setPercent(double mPercent) {
        this.mPercent = mPercent;
    }

}
