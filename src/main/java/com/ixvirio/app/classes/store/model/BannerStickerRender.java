/*
 * Holds the static entry point that renders a banner sticker model into its banner sticker view.
 */
package com.ixvirio.app.classes.store.model;

import com.ixvirio.app.classes.store.sticker.BannerSticker;
import com.ixvirio.app.classes.store.view.BannerStickerView;

/**
 * 广告贴纸的渲染器
 */
public class BannerStickerRender {

    public static void render(BannerSticker sticker, BannerStickerView apply) {
    }

}
