/*
 * Holds the three text views of one row in the home couple info dialog list and fills them from a
 * HomeMainCoupleItemInfoModel on each render call.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleItemInfoModel;

public class HomeMainCoupleInfoHolder extends RecyclerView.ViewHolder {
    private TextView mUnit;
    private TextView mName;
    private TextView mCount;

    /**
     * The ids are looked up once so each render only assigns text; if the layout lacks any of them
     * that field stays null and render fails.
     */
    public HomeMainCoupleInfoHolder(@NonNull View itemView) {
        super(itemView);
        mName = itemView.findViewById(R.id.tv_dialog_home_main_item_name);
        mUnit = itemView.findViewById(R.id.tv_dialog_home_main_unit);
        mCount = itemView.findViewById(R.id.tv_dialog_home_main_item_count);
    }

    public void render(HomeMainCoupleItemInfoModel model) {
        mName.setText(model.getName());
        mCount.setText(model.getCount());
        mUnit.setText(model.getUnit());
    }
}
