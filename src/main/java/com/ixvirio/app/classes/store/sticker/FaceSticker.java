package com.ixvirio.app.classes.store.sticker;

import com.ixvirio.app.model.RedHintsInfo;

import org.json.JSONObject;

/**
 * A set of face stickers; it may carry the red dot that tells of its news.
 */
public class FaceSticker extends BaseSticker {

    private RedHintsInfo redHintsInfo;

    public FaceSticker(JSONObject json) {
        super(json);
    }

    public RedHintsInfo getRedHintsInfo() {
        return redHintsInfo;
    }

    public void setRedHintsInfo(RedHintsInfo redHintsInfo) {
        this.redHintsInfo = redHintsInfo;
    }
}
