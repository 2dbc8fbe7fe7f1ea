/*
 * Adapter for the gift tab strip. It shows the name of each GiftTabsBean.listBean and draws one
 * selected tab in bold with a distinct color. The constructor supplies the context used to inflate
 * rows. selectedPosition starts at 0. setSelectedPosition updates it and rebinds all rows; a tap
 * on a row's parent view does the same, then passes the position to the click listener.
 */
package com.ixvirio.app.presentation.home.party.gift.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.model.GiftTabsBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.MyViewHolder> {

    private Context context;
    private int selectedPosition = 0;
    private List<GiftTabsBean.listBean> dataList;
    private OnItemClickListener clickListener;


    public TabAdapter(Context context, List<GiftTabsBean.listBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * Lets callers select a tab in code; unlike a tap, it does not call the click listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_gift_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tv_tab.setText(dataList.get(position).getName());

        // Both branches set color and typeface so recycled rows lose the selected styling.
        if (selectedPosition == position) {
            holder.tv_tab.setTextColor(Color.parseColor("#FD5068"));
            holder.tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tv_tab.setTextColor(Color.parseColor("#333333"));
            holder.tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // setSelectedPosition calls notifyDataSetChanged, which rebinds every tab so that
                // only the tapped one stays bold.
                setSelectedPosition(position);
                // There is no null check, so setClickListener must run before the first tap.
                clickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the tab label, the indicator view and the clickable parent view, each looked up once
     * when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tab;
        private View tabIndicator;
        private View parent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_tab = itemView.findViewById(R.id.tv_tab);
            tabIndicator = itemView.findViewById(R.id.tabIndicator);
            parent = itemView.findViewById(R.id.parent);

        }
    }
}
