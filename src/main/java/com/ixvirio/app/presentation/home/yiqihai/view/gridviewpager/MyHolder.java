/*
 * Holds the parent, icon and name views of an item_game row, looked up once in the constructor.
 * The BaseAdapter game lists keep it as the row's tag and reuse it in getView.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;

public class MyHolder {

    public View ll_parent = null;
    public ImageView iv_game_icon = null;
    public TextView tv_gameName = null;

    public MyHolder(View convertView) {
        ll_parent = convertView.findViewById(R.id.ll_parent);
        iv_game_icon = convertView.findViewById(R.id.iv_game_icon);
        tv_gameName = convertView.findViewById(R.id.tv_gameName);
    }
}
