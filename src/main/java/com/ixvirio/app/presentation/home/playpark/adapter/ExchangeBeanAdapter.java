/*
 * Binds each exchange entry to a row of the item_exchange_beans layout. The icon loads through
 * Glide and the title fills the first text view. A flag fixed at construction decides whether the
 * second text view shows the entry's price or its balance.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeEntity;

import java.util.List;

public class ExchangeBeanAdapter extends BaseQuickAdapter<ExchangeEntity, BaseViewHolder> {

    private boolean isExchange;

    public ExchangeBeanAdapter(List<ExchangeEntity> data, boolean isShow) {
        super(R.layout.item_exchange_beans, data);
        this.isExchange = isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExchangeEntity data) {
        TextView tvXinbi = (TextView) holder.getView(R.id.tv_xinbi);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        GlideApp.with(ivIcon.getContext())
                .load(data.getItemIcon())
                .into(ivIcon);
        tvXinbi.setText(data.getTitle());
        // One view id shows either value, so a single adapter instance never mixes prices and
        // balances across its rows.
        tvPrice.setText(isExchange ? data.getPrice() : data.getBalance());
    }
}
