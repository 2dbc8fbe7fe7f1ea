package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

/**
 * 物流轨迹: one step of a delivery, its description and its time as the courier gives them.
 */
@JsonParser({
        @JsonElement(field = "context", key = "context"),
        @JsonElement(field = "time", key = "time")
})
public class Track extends JsonBean {

    /**
     * 物流说明
     */
    private String context;

    /**
     * 时间
     */
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
