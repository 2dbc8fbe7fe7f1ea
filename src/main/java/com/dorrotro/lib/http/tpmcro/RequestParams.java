package com.dorrotro.lib.http.tpmcro;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters of one request, in the order they were added; a name added again replaces its
 * value.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    /** Adds the parameter; a null value is left out. */
    public void add(String name, String value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
    }

    public Map<String, String> asMap() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
