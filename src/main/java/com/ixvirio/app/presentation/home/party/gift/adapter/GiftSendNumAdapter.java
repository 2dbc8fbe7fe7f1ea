/*
 * Single-choice list of gift quantities, shown as tappable numbers. selectPosition marks the
 * highlighted entry and starts at 0. It can move to the entry equal to a default count through
 * setDataList or updateDefault, or be set directly. A tap moves it, redraws the rows and reports
 * the position to the click listener. getSelectCount returns the number at the selected position.
 */
package com.ixvirio.app.presentation.home.party.gift.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

public class GiftSendNumAdapter extends RecyclerView.Adapter<GiftSendNumAdapter.NumViewHolder> {

    private Context context;
    private List<Integer> dataList = new ArrayList<>();
    /**
     * An index into dataList, not a quantity; it keeps its previous value when no entry matches a
     * requested default.
     */
    private int selectPosition = 0;
    private OnItemClickListener clickListener;

    public GiftSendNumAdapter(List<Integer> dataList) {
        this.dataList = dataList;
    }


    /**
     * Selects the first entry equal to defaultCount. For example, the list [1, 10, 99] with a
     * default of 10 selects index 1. The Integer is unboxed, so == compares values.
     */
    public void setDataList(List<Integer> dataList, int defaultCount) {
        this.dataList = dataList;
        for (int position = 0; position < dataList.size(); position++) {
            if (dataList.get(position) == defaultCount) {
                selectPosition = position;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only moves the selection: it searches the given list, keeps the stored list and does not
     * notify. The caller must pass a list in the same order as the stored one and refresh the rows
     * for the highlight to change.
     */
    public void updateDefault(List<Integer> dataList, int defaultCount) {
        for (int position = 0; position < dataList.size(); position++) {
            if (dataList.get(position) == defaultCount) {
                selectPosition = position;
                break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets the index directly, without checking it against the list and without redrawing.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Reads the quantity at the selected index; on an empty list List.get throws
     * IndexOutOfBoundsException.
     */
    public int getSelectCount(){
        return dataList.get(selectPosition);
    }

    @NonNull
    @Override
    public NumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new NumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_gift_send_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NumViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tv_sendNum.setText(String.valueOf(dataList.get(position)));
        //选中样式和默认样式
        if (selectPosition == position) {
            holder.tv_sendNum.setBackgroundResource(R.drawable.bg_party_gift_send_num_selecter);
        } else {
            // The background is cleared explicitly because a recycled holder may still carry the
            // selected drawable.
            holder.tv_sendNum.setBackground(null);
        }
        holder.tv_sendNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time. notifyDataSetChanged rebinds every row, so
                // the old highlight is removed and the new one drawn.
                selectPosition = position;
                notifyDataSetChanged();
                // Called without a null check, so setClickListener must run before the first tap.
                clickListener.onItemClick(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class NumViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_sendNum;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_sendNum = itemView.findViewById(R.id.tv_sendNum);
        }
    }
}
