/*
 * Shows the "add label" entry of a label list as a RecyclerView row whose icon and text are bound
 * by ButterKnife. A tap is passed on to the adapter's listener as onAddClick. render sets an
 * enabled flag that switches the row between red and grey styling. The click listener reads that
 * flag when the tap happens, so the most recent render call decides whether a tap is forwarded.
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
import com.ixvirio.app.singleton.home.view.adapter.LabelItemListAdapter;

public class AddLabelItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_label_add)
    ImageView mIvLabelAdd;
    @BindView(R.id.tv_label_add)
    TextView mTvLabelAdd;

    private LabelItemListAdapter.OnItemClickListener mItemClickListener;

    public AddLabelItemViewHolder(View itemView, LabelItemListAdapter.OnItemClickListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemClickListener = itemClickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both a listener and the enabled flag are required, so a row rendered as disabled
                // drops the tap even if a click still reaches this listener.
                if (mItemClickListener != null && mEnable) {
                    mItemClickListener.onAddClick();
                }
            }
        });
    }

    /**
     * Starts true, so a tap that arrives before the first render call is still forwarded.
     */
    private boolean mEnable = true;

    public void render(boolean enable) {
        mEnable = enable;
        // Disabling the root view and recording mEnable are kept in step.
        itemView.setEnabled(enable);
        if (enable) {
            mTvLabelAdd.setTextColor(mTvLabelAdd.getResources().getColor(R.color.color_text_red_fd));
            mIvLabelAdd.setImageResource(R.drawable.icon_label_add);
        } else {
            mTvLabelAdd.setTextColor(mTvLabelAdd.getResources().getColor(R.color.color_text_grey));
            mIvLabelAdd.setImageResource(R.drawable.icon_label_add_grey);
        }
    }
}
