/*
 * Holds the views of one gift grid cell, looked up once from the inflated item layout so getView
 * can reuse them.
 */
package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;

public class MyHolder {
    public View ll_parent = null;
    public ImageView iv_gift = null;
    public ImageView iv_label = null;
    public TextView tv_giftName = null;
    public TextView tv_coin = null;
    public TextView tv_charm = null; //魅力值
    public TextView tv_present = null; //增送
    /**
     * The count row, shown by the adapter only for gifts with an end timestamp, together with
     * tv_total.
     */
    public View ll_total ;
    public TextView tv_total ;

    /**
     * The parameter is the inflated cell root, not a LayoutInflater; each field is found by id
     * inside it.
     */
    public MyHolder(View inflater) {
        ll_parent = inflater.findViewById(R.id.ll_parent);
        iv_gift = inflater.findViewById(R.id.iv_gift);
        iv_label = inflater.findViewById(R.id.iv_label);
        tv_giftName = inflater.findViewById(R.id.tv_giftName);
        tv_coin = inflater.findViewById(R.id.tv_coin);
        tv_charm = inflater.findViewById(R.id.tv_giftCharm);
        tv_present = inflater.findViewById(R.id.tv_giftPresent);
        ll_total = inflater.findViewById(R.id.ll_total);
        tv_total = inflater.findViewById(R.id.tv_total);
    }

}
