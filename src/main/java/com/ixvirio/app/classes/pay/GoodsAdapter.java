package com.ixvirio.app.classes.pay;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvirio.app.R;

/**
 * The goods of the buy screen: first the balances (the item of TYPE_TOP), then the packs of
 * diamonds or coins. A diamond pack is paid on the pay ways screen.
 */
public class GoodsAdapter extends BaseAdapter {
    private Object[] items;
    private final BuyDiamondsActivity activity;

    public GoodsAdapter(Object[] items, BuyDiamondsActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setItems(Object[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.pay_goods_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.pay_goods_name);
        TextView price = convertView.findViewById(R.id.pay_goods_price);
        final Goods goods = (Goods) items[position];
        convertView.setOnClickListener(null);
        if (goods.getType() == Goods.TYPE_TOP) {
            name.setText(activity.getString(R.string.pay_balance_diamond, goods.getTotalDiamond()));
            price.setText(activity.getString(R.string.pay_balance_coin, goods.getTotalCoin()));
        } else if (goods instanceof Diamond) {
            final Diamond diamond = (Diamond) goods;
            name.setText(activity.getString(R.string.pay_diamond_count, diamond.getCount()));
            price.setText(diamond.getPrice());
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, PayWaysActivity.class);
                intent.putExtra("price", diamond.getPrice());
                intent.putExtra("product_id", diamond.getProduct());
                intent.putExtra("target", "diamond");
                activity.startActivity(intent);
            });
        } else {
            Coin coin = (Coin) goods;
            name.setText(activity.getString(R.string.pay_coin_count, coin.getCoins()));
            price.setText(activity.getString(R.string.pay_coin_price, coin.getDiamonds()));
        }
        return convertView;
    }
}
