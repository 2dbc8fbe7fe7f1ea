/*
 * Draws a row of text tabs in a RecyclerView and tracks one selected index, which is marked by a
 * visible indicator and a highlight color. A tap selects that tab, redraws all tabs, then reports
 * the position to the listener set through setClickListener. setSelectedPosition gives callers the
 * same redraw when they choose a tab in code. The index starts at -1, so no tab is selected at
 * first.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

// 守护排行榜 Tab

public class GuardTabAdapter extends RecyclerView.Adapter<GuardTabAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener clickListener; // 点击监听
    private List<String> dataList = new ArrayList<>();
    private int selectedPosition = -1;

    public GuardTabAdapter(Context context, List<String> data) {
        this.context = context;
        this.dataList = data;
    }

    // 设置选中的 position
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    // 返回已被选中的 position
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the context given to the constructor, not the parent's context.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_guard_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {

        viewHolder.tv_tab.setText(dataList.get(position));

        // Each bind sets both the indicator and the color, since a recycled row may have been the
        // selected one. INVISIBLE keeps the indicator's space, so tab text does not shift as the
        // selection moves.
        if (selectedPosition == position) {
            viewHolder.tabIndicator.setVisibility(View.VISIBLE);
            viewHolder.tv_tab.setTextColor(Color.parseColor("#FD5068"));
        } else {
            viewHolder.tabIndicator.setVisibility(View.INVISIBLE);
            viewHolder.tv_tab.setTextColor(Color.parseColor("#333333"));
        }

        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setSelectedPosition rebinds every tab through notifyDataSetChanged before the
                // listener runs, so the new highlight is already in place when the listener
                // reacts.
                selectedPosition = position;
                setSelectedPosition(position);
                clickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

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
