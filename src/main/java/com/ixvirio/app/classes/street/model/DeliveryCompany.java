package com.ixvirio.app.classes.street.model;

import org.json.JSONObject;

/**
 * A delivery company the user may pick when sending goods back: its id and name.
 */
public class DeliveryCompany {

    private int id;
    private String name = "";

    /** Fills the given company from the server's JSON; the class names the type read. */
    public void fromJson(Class<DeliveryCompany> type, JSONObject json, DeliveryCompany target) {
        target.id = json.optInt("id");
        target.name = json.optString("name");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
