/*
 * Fills a funny sticker's view from its model: the background image is set by path, then the name,
 * then a state marker chosen from the sticker's new and downloaded flags.
 */
package com.ixvirio.app.classes.store.model;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.sticker.FunnySticker;
import com.ixvirio.app.classes.store.view.FunnystickerView;
import com.ixvirio.app.utils.IxvirioUtils;

/**
 * 趣味贴纸的渲染器
 */
public class FunnyStickerRender {

    public static void render(FunnySticker sticker, FunnystickerView apply) {
        apply.setImageByPath(sticker.getBgUrl());
        apply.setStickerName(sticker.getName());

        // Visibility is set for every sticker, since the view may have been recycled.
        if (!sticker.isNew()) {
            apply.setStickerStateVisiablity(View.VISIBLE);
            apply.setStickerNewStateVisiablity(View.GONE);
            // An older sticker that is not downloaded shows the arrow image, and a downloaded one
            // shows the localized bought text instead.
            if (!sticker.isDownload()) {
                apply.setStickerStateImage(R.drawable.store_item_arrow);
            } else {
                apply.setStickerState(IxvirioUtils.getString(R.string.store_bought));
            }
        } else {
            // A new sticker hides the state area and shows only the new marker, so the downloaded
            // flag is never read here.
            apply.setStickerStateVisiablity(View.GONE);
            apply.setStickerNewStateVisiablity(View.VISIBLE);
        }
    }

}
