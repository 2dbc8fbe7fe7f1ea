/*
 * Displays one sticker image from a pack's detail list. It asks for the image at a 128dp square
 * size and loads it into the row's icon.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerItemModel;

public class StickerDetailItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView mIvIcon;

    public StickerDetailItemViewHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
    }

    public void render(StickerItemModel model) {
        if (model == null) {
            return;
        }
        // The URL is built from the model's URL with 128dp, converted to pixels, as both width and
        // height, so every cell requests the same size.
        String url = ImageTools.getImageUrl(model.getUrl(),
                SizeUtils.dp2px(128), SizeUtils.dp2px(128));
        // asBitmap makes Glide decode a single static bitmap, so an animated source shows only one
        // frame here.
        GlideApp.with(mIvIcon.getContext())
                .asBitmap()
                .load(new GlideUriBuilder(url)
                        .build())
                .defaultOptions(url)
                .into(mIvIcon);
    }

}
