/*
 * Holds the views of one expression cell, looked up once from the cell layout so the adapter can
 * reuse them when cells are recycled.
 */
package com.ixvirio.app.presentation.home.party.chat.expviewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;

public class ExpressionHolder {
    public  View ll_parent = null;
    public ImageView iv_icon = null;
    public TextView tv_name = null;


    public ExpressionHolder(View view) {
        ll_parent = view.findViewById(R.id.ll_expParent);
        iv_icon = view.findViewById(R.id.exp_image_imageView);
        tv_name = view.findViewById(R.id.exp_text_textView);
    }
}
