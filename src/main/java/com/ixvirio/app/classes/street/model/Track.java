package com.ixvirio.app.classes.street.model;

import org.json.JSONObject;

/**
 * One step of an order's delivery (or after-sale progress): what happened and when, as text.
 */
public class Track {

    private final String context;
    private final String time;

    public Track(String context, String time) {
        this.context = context;
        this.time = time;
    }

    /** Reads a step of the server's delivery list. */
    public Track(JSONObject json) {
        this(json.optString("context"), json.optString("time"));
    }

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
