/*
 * Banner sticker model that adds a fixed height and a link to the base sticker.
 */
package com.ixvirio.app.classes.store.sticker;

/**
 * 广告贴纸
 */
public class BannerSticker extends BaseSticker {
    private static final int height = 81;

    private String link;
}
