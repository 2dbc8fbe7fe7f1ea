package com.ixvirio.app.data.entity.sticker;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The phrases for which stickers are offered, under data's white_list.
 */
public class StickerWhiteListResponse extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("white_list")
        public List<String> whiteList;
    }
}
