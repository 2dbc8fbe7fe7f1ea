/*
 * A view holder for the "my collection" entry row that only logs when the drag helper selects or
 * clears it. Its tap handling is attached by MineStickerAdapter.
 */
package com.ixvirio.app.presentation.store.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.ui.component.view.recyclerview.helper.ItemTouchHelperViewHolder;

/**
 * 我的收藏入口VH
 */

public class MineCollectionViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder  {

    public MineCollectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called by the item touch helper when a drag begins on this row. Unlike sticker rows, there
     * is no visual change, only a log line.
     */
    @Override
    public void onItemSelected() {
        LogUtil.d("onItemSelected");
    }

    @Override
    public void onItemClear() {
        LogUtil.d("onItemClear");
    }

    public interface OnItemClickListener{
        void onRemoveClick(StickerModel sticker);
    }


    public void OnClick(View v) {

    }
}
