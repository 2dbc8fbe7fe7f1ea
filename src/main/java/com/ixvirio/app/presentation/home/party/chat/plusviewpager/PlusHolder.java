/*
 * Holds the container, icon and label views of one plus-panel cell, found once when the cell is
 * inflated so the adapter can reuse them after recycling.
 */
package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;

public class PlusHolder {

    public View ll_parent = null;
    public ImageView iv_icon = null;
    public TextView tv_name = null;

    public PlusHolder(View view) {
        this.ll_parent = view.findViewById(R.id.ll_plusParent);
        this.iv_icon = view.findViewById(R.id.plus_image_imageView);
        this.tv_name = view.findViewById(R.id.plus_text_textView);
    }
}
