/*
 * Copies sticker fields from WebStickerEntity into WebSticker, either for one item or across a
 * whole list.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.sticker.WebStickerEntity;
import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.ArrayList;
import java.util.List;

public class WebStickerMapper {
    public WebSticker mapperItem(WebStickerEntity stickerEntity) {
        WebSticker webSticker = new WebSticker();
        // A null entity still yields a WebSticker with default field values, so this method never
        // returns null.
        if (stickerEntity != null) {
            webSticker.setText(stickerEntity.getText());
            webSticker.setThumb(stickerEntity.getThumb());
            webSticker.setGifThumb(stickerEntity.getGifThumb());
            webSticker.setMain(stickerEntity.getMain());
            webSticker.setfSize(stickerEntity.getfSize());
            webSticker.setHeight(stickerEntity.getHeight());
            webSticker.setWidth(stickerEntity.getWidth());

            webSticker.setAnimated(stickerEntity.isAnimated());
        }
        return webSticker;
    }

    public List<WebSticker> mapperList(List<WebStickerEntity> stickerEntityList) {
        // The output keeps the input's order and length, and null elements become default
        // stickers. A null list throws when size() is called on it.
        List<WebSticker> webStickerList = new ArrayList<>(stickerEntityList.size());
        for (WebStickerEntity entity : stickerEntityList) {
            webStickerList.add(mapperItem(entity));
        }
        return webStickerList;
    }
}
