/*
 * Copies one FaceSticker onto a FaceStickerView in a single static pass: the thumbnail and name
 * when they are non-null, the remind button in some cases, and a state badge that shows either the
 * new marker or a downloaded/not-downloaded indicator.
 */
package com.ixvirio.app.classes.store.model;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.sticker.FaceSticker;
import com.ixvirio.app.classes.store.view.FaceStickerView;

public class FaceStickerRender {

    public static void render(Context context, FaceSticker faceSticker, FaceStickerView faceStickerView, int type) {
        //渲染贴纸图片
        if (faceSticker.getThumb_url() != null) {
            faceStickerView.setImageByPath(faceSticker.getThumb_url());
        }

        //渲染贴纸名字
        if (faceSticker.getName() != null) {
            faceStickerView.setStickerName(faceSticker.getName());
        }

        //渲染贴纸提醒
        if (type == 1 || !faceSticker.isMine()) {
            faceStickerView.setRemindButton(faceSticker.getRedHintsInfo());
        }

        //渲染贴纸是否已经下载，还是否有更新的版本
        if (!faceSticker.isNew()) {
            faceStickerView.setStickerStateVisiablity(View.VISIBLE);
            faceStickerView.setStickerNewStateVisiablity(View.GONE);
            if (!faceSticker.isDownload()) {
                faceStickerView.setStickerStateImage(R.drawable.store_item_arrow);
            } else {
                faceStickerView.setStickerState(context.getString(R.string.store_already_download));
            }
        } else {
            faceStickerView.setStickerStateVisiablity(View.GONE);
            faceStickerView.setStickerNewStateVisiablity(View.VISIBLE);
        }
    }
}
