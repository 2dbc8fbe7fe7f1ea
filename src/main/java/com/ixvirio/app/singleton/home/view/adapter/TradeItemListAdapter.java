/*
 * Shows a list of trade strings, each in a plain TextView row. Each holder keeps the last string
 * it rendered, and its click handler reports that string to the click listener. The listener is
 * handed to holders when they are created, so it must be set before rows are made.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;

import java.util.List;

public class TradeItemListAdapter extends RecyclerView.Adapter {

    private List<String> mData;
    private OnItemClickListener mItemClickListener;

    public TradeItemListAdapter(List<String> data) {
        // Kept by reference; changes to the caller's list show up on the next bind or count.
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // render casts this layout's root view to TextView, so the layout root must be a TextView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trade_item, parent, false);
        return new TradeItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            if (viewHolder instanceof TradeItemViewHolder) {
                ((TradeItemViewHolder) viewHolder).render(mData.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setItemClickListener(TradeItemListAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private class TradeItemViewHolder extends RecyclerView.ViewHolder {
        private String mTrade;
        private OnItemClickListener mListener;
        public TradeItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener is used with no null check, so setItemClickListener must be
                    // called with a non-null value before rows are created.
                    mListener.onItemClickListener(mTrade);
                }
            });
        }

        public void render(String trade) {
            // The string is stored before the empty check, so a click on a recycled row reports
            // the current item even when its text did not change.
            mTrade = trade;
            // For a null or empty string, the old text stays on screen.
            if (!TextUtils.isEmpty(trade)) {
                TextView tradeTextView = (TextView) itemView;
                tradeTextView.setText(trade);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(String trade);
    }
}
