package com.ixvirio.app.data.entity.base;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * An answer whose "data" is encrypted; the api decrypts it into the answer's own type.
 */
public class EncryptResponseEntity extends BaseEntity {

    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
