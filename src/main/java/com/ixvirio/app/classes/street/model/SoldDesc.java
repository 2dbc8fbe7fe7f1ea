package com.ixvirio.app.classes.street.model;

import android.text.Html;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * The "sold so far" line of a product: its text (which may hold simple HTML) and its colour as
 * hex without "#", such as "ff6600".
 */
@JsonParser({
        @JsonElement(field = "desc", key = "desc"),
        @JsonElement(field = "color", key = "color")
})
public class SoldDesc extends JsonBean {

    private String desc = "";
    private String color = "999999";

    public SoldDesc() {
    }

    public SoldDesc(JSONObject json) {
        desc = json.optString("desc");
        color = json.optString("color", "999999");
    }

    public String getDesc() {
        return desc;
    }

    public String getColor() {
        return color;
    }

    /** The text with its HTML marks applied. */
    public CharSequence getDescSpan() {
        return Html.fromHtml(desc);
    }
}
