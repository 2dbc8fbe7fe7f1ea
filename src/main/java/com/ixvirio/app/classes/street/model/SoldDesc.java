package com.ixvirio.app.classes.street.model;

import android.text.Html;

import org.json.JSONObject;

/**
 * The "sold so far" line of a product: its text (which may hold simple HTML) and its colour as
 * hex without "#", such as "ff6600".
 */
public class SoldDesc {

    private final String desc;
    private final String color;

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
