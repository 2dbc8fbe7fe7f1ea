/*
 * A Space entry with extra showoff fields (name, expiry, bid and previous bid), which the
 * JsonParser annotation maps from JSON keys; pre_bid is read from previous_bid. The JSONObject
 * constructor runs Space's parsing and then fromJson for these fields, while the String
 * constructor only runs Space's parsing.
 */
package com.ixvirio.app.classes.space;

import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser({
        @JsonElement(field = "expires_in", key = "expires_in"),
        @JsonElement(field = "bid", key = "bid"),
        @JsonElement(field = "name", key = "name"),
        @JsonElement(field = "pre_bid", key = "previous_bid") })
public class ShowoffEntry extends Space {
    public final static int TYPE_NOMAL = 1;
    public final static int TYPE_MORE = 2;

    private String name;
    private int expires_in;
    private int bid;
    private int pre_bid;
    // Not in the JSON mapping; it defaults to TYPE_NOMAL and changes only through setType.
    private int type = 1;

    public ShowoffEntry(JSONObject json) {
        super(json);
        fromJson(json);
    }

    public ShowoffEntry(String jsonData) {
        super(jsonData);
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getPre_bid() {
        return pre_bid;
    }

    public void setPre_bid(int pre_bid) {
        this.pre_bid = pre_bid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject json) {
        // Exceptions are printed and not rethrown, so the constructor still completes.
        try {
            fromJson(ShowoffEntry.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
