/*
 * Binds each string to a row's text view. When the first entry is a title, that row gets small
 * grey text and every other row gets large dark text. Without a title, the row style is left to
 * the item layout.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvirio.app.R;

import java.util.List;

public class CommonBottomDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isHasTitle;

    public CommonBottomDialogAdapter(List<String> data,boolean isHasTitle) {
        super(R.layout.item_dialog_bottom, data);
        this.isHasTitle=isHasTitle;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tvItem=baseViewHolder.getView(R.id.tv_item);
        tvItem.setText(s);
        // Both branches set size and colour, so a recycled row that once showed the title is
        // restyled when it later shows an option.
        int position=baseViewHolder.getAdapterPosition();
        if (isHasTitle) {
            if (position == 0) {
                tvItem.setTextSize(13);
                tvItem.setTextColor(Color.parseColor("#8F8F8F"));
            }else{
                tvItem.setTextSize(18);
                tvItem.setTextColor(Color.parseColor("#ff222222"));
            }
        }
    }
}
