/*
 * Binds one of the user's sticker packs, showing its thumbnail, its name and either a remove
 * button or a drag handle. A tap on the remove button reports the pack stored in the button's tag
 * to OnItemClickListener. The drag helper's select and clear callbacks show and hide a shade over
 * the row.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.ui.component.view.recyclerview.helper.ItemTouchHelperViewHolder;

public class MineStickerViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder,
        View.OnClickListener {

    private OnItemClickListener mListener;
    private ImageView mIvIcon;
    private TextView mTvName;
    private Button mBtnRemove;
    private ImageView mIvMove;
    private View mVShade;

    public MineStickerViewHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvName = itemView.findViewById(R.id.tv_name);
        mBtnRemove = itemView.findViewById(R.id.btn_remove);
        mIvMove = itemView.findViewById(R.id.iv_move);
        mVShade = itemView.findViewById(R.id.v_shade);

        // Only the remove button gets this holder as its listener, so onClick runs only for that
        // button.
        mBtnRemove.setOnClickListener(this);
    }

    public void render(StickerModel model) {
        if (model == null) {
            return;
        }
        GlideApp.with(mIvIcon.getContext())
                .load(new GlideUriBuilder(model.getThumbUrl())
                        .build())
                .defaultOptions(model.getThumbUrl())
                .into(mIvIcon);
        mTvName.setText(model.getName());

        // The tag carries the bound model to onClick. Because it is replaced on every render, a
        // recycled holder reports the pack now shown and not an earlier one.
        mBtnRemove.setTag(model);

        LogUtil.d("MineStickerViewHolder render isMoveMode = {}", model.isMoveMode());
        ////是否处于表情包移动模式
        if(model.isMoveMode()){
            mIvMove.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.GONE);
        }else {
            mIvMove.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected() {
        LogUtil.d("onItemSelected");
        // The shade stays visible while the row is being dragged and is hidden again in
        // onItemClear.
        mVShade.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClear() {
        LogUtil.d("onItemClear");
        mVShade.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Reports a removal only when the clicked view carries a StickerModel tag, so a click
            // before any render does nothing.
            if (view != null && view.getTag() != null && view.getTag() instanceof StickerModel) {
                StickerModel model = (StickerModel) view.getTag();
                mListener.onRemoveClick(model);
            }
        }

    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener{
        void onRemoveClick(StickerModel sticker);
    }
}
