package com.ixvirio.app.model;

/**
 * The query of an app link whose "params" value is itself a JSON text.
 */
public class ParamsModel {
    private String params;

    public String getParams() {
        return params;
    }
}
