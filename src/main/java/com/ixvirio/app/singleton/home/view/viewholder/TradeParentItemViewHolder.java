/*
 * Holds one row of a list of TradeModel items. render stores the model and position and fills in
 * the icon and name, and setSelectState switches the row's background and text colour. A tap
 * reports the stored model and position to the listener given at construction.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.model.TradeModel;
import com.ixvirio.app.singleton.home.view.adapter.TradeParentListAdapter;
import com.ixvirio.app.utils.extras.ResourceUtil;

public class TradeParentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;

    private TradeModel mTradeModel;
    private int mPosition;

    /**
     * The listener must be non-null. The click handler reads mTradeModel and mPosition at tap
     * time, so it reports the latest render, or null and 0 if render has not yet run.
     */
    public TradeParentItemViewHolder(View itemView, TradeParentListAdapter.OnParentItemClickListener onParentItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onParentItemClickListener.OnParentItemClick(v, mTradeModel, mPosition);
            }
        });
    }

    /**
     * A null model is ignored, which keeps the previous model, position and views.
     */
    public void render(TradeModel tradeModel, int position) {
        if (tradeModel != null) {
            mTradeModel = tradeModel;
            mPosition = position;
            // The model's icon value is turned into a drawable id through ResourceUtil.
            ivIcon.setImageResource(ResourceUtil.getDrawableId(ivIcon.getContext(), tradeModel.getIconRes()));
            tvName.setText(tradeModel.getName());
        }
    }

    /**
     * Only the colours change here, and the caller decides which row is selected. A recycled row
     * keeps whatever state was last set on it.
     */
    public void setSelectState(boolean isSelected) {
        if (isSelected) {
            itemView.setBackgroundResource(R.color.trade_selector_color);
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_text_black));
        } else {
            itemView.setBackgroundResource(R.color.white);
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_text_grey_8));
        }
    }
}
