package com.ixvirio.app.classes.store.sticker;

import org.json.JSONObject;

/**
 * A set of funny stickers, shown on a background picture.
 */
public class FunnySticker extends BaseSticker {

    private final String bgUrl;

    public FunnySticker(JSONObject json) {
        super(json);
        bgUrl = json.optString("bg_url");
    }

    public String getBgUrl() {
        return bgUrl;
    }
}
