/*
 * Binds love-show detail entities into card rows showing a title, a type label and a cover image
 * loaded with Glide. Taps on the wish button and on the image go to BaseQuickAdapter's child-click
 * listener.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvirio.app.data.entity.showlove.LoveShowDetailEntity;
import com.ixvirio.app.feature.forum.R;

import java.util.List;

public class ShowLoveCardAdapter extends BaseQuickAdapter<LoveShowDetailEntity, BaseViewHolder> {

    public ShowLoveCardAdapter(List<LoveShowDetailEntity> data) {
        super(R.layout.item_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveShowDetailEntity item) {
        helper.addOnClickListener(R.id.btn_wish);
        helper.addOnClickListener(R.id.iv_love);
        ImageView ivLove = helper.getView(R.id.iv_love);
        // Only the first image is used, so every item needs a non-empty images list.
        Glide.with(mContext).load(item.getImages_list().get(0).getUrl()).into(ivLove);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_label, item.getType_name());

    }
}
