/*
 * Restyles a sticker detail's download button from the sticker's download state.
 */
package com.ixvirio.app.classes.store;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.sticker.BaseSticker;

public class StickerDetailRender {
    /***
     * 根据当前StickerDetail的状态，渲染第一渲染界面
     * @param context mContext
     * @param sticker 当前小样图
     * @param layout 相关界面层
     */
    public static void render(Context context,BaseSticker sticker,StickerDetailLayout layout) {
        if(null == sticker) {
            return;
        }

        // Downloaded takes precedence over downloading, and both branches remove the click
        // listener. When neither flag is set, or the sticker is null, the button keeps whatever
        // the caller set.
        if(sticker.isDownload()) {
            layout.getmDownloadBtn().setTextColor(0xffc1c8cd);
            layout.getmDownloadBtn().setText(context.getString(R.string.store_already_download));
            layout.getmDownloadBtn().setBackgroundResource(R.drawable.store_download_btn);
            layout.getmDownloadBtn().setOnClickListener(null);
        } else if(sticker.isDownloading()) {
            layout.getmDownloadBtn().setTextColor(0xffffffff);
            layout.getmDownloadBtn().setText(context.getString(R.string.store_downloading));
            layout.getmDownloadBtn().setBackgroundResource(R.drawable.common_btn_green);
            layout.getmDownloadBtn().setOnClickListener(null);
        }
    }
}
