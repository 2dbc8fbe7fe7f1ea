/*
 * Binds a sticker pack row in the store list and reports taps on the row's root view to
 * ItemClickListener. render stores the model for the click handler, then shows either a "NEW"
 * badge or a state label. A downloaded pack gets a text label, and one not yet downloaded gets an
 * arrow drawable instead.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class StickerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView mIvIcon;
    TextView mTvName;
    TextView mTvState;
    RemindButton mRbRedHint;
    LinearLayout mLlNew;

    private ItemClickListener mListener;
    private StickerModel mStickerModel;

    public StickerItemViewHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvState = itemView.findViewById(R.id.tv_state);
        mRbRedHint = itemView.findViewById(R.id.rb_red_hint);
        mLlNew = itemView.findViewById(R.id.store_sticker_new_layout);
        //点击监听
        itemView.findViewById(R.id.rl_root).setOnClickListener(this);
    }

    public void render(StickerModel model) {
        // The model is stored before the null check, so after rendering null a tap reports null to
        // the listener.
        mStickerModel = model;
        if (model == null) {
            return;
        }
        GlideApp.with(mIvIcon.getContext())
                .load(new GlideUriBuilder(model.getThumbUrl())
                        .build())
                .defaultOptions(model.getThumbUrl())
                .into(mIvIcon);
        mTvName.setText(model.getName());

        // New packs show only the NEW layout. Other packs show the state view: the "already
        // downloaded" text with no background, or empty text over the arrow drawable.
        if (!model.isNew()) {//是否是"NEW"表情商
            mTvState.setVisibility(View.VISIBLE);
            mLlNew.setVisibility(View.GONE);
            if (model.isDownload()) {
                mTvState.setText(mTvState.getContext().getResources().getString(R.string.store_already_download));
                // The background is cleared here, which removes an arrow left over from a previous
                // bind of this recycled holder.
                mTvState.setBackgroundDrawable(null);
            }
            else{
                mTvState.setText("");
                mTvState.setBackgroundResource(R.drawable.store_item_arrow);
            }
        } else {
            mTvState.setVisibility(View.GONE);
            mLlNew.setVisibility(View.VISIBLE);
        }
        // The red hint is hidden on every bind, whatever the model holds.
        mRbRedHint.hide();
    }


    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(mStickerModel);
        }
    }

    public interface ItemClickListener{
        void onItemClick(StickerModel model);
    }
}
