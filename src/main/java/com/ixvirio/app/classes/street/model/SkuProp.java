package com.ixvirio.app.classes.street.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A property a product's variants differ by, such as "colour", with its values. For each value it
 * knows the keys of the variants in stock that have it; a variant's key lists its "name:value"
 * pairs.
 */
public class SkuProp {

    private final String name;
    private final String[] values;
    private final Map<String, List<String>> containsSkuKeys = new HashMap<>();

    public SkuProp(JSONObject json) {
        name = json.optString("name");
        JSONArray array = json.optJSONArray("values");
        values = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
    }

    public String getName() {
        return name;
    }

    public String[] getValues() {
        return values;
    }

    /** Works out, for each value, the keys of the variants in stock that have it. */
    public void setContainsValuesMap(Sku[] skus) {
        containsSkuKeys.clear();
        for (String value : values) {
            List<String> keys = new ArrayList<>();
            for (Sku sku : skus) {
                if (sku.getQuantity() > 0 && hasValue(sku.getKey(), value)) {
                    keys.add(sku.getKey());
                }
            }
            containsSkuKeys.put(value, keys);
        }
    }

    /** Whether the key has this value, not only a longer value that begins with it. Keys are joined with ';'. */
    private boolean hasValue(String key, String value) {
        return (";" + key + ";").contains(";" + name + ":" + value + ";");
    }

    /** The keys of the variants in stock with this value; none before setContainsValuesMap. */
    public List<String> getContainsSkuKeyMap(String value) {
        List<String> keys = containsSkuKeys.get(value);
        return keys == null ? new ArrayList<String>() : keys;
    }
}
