/*
 * Shows a room's guard ranking as rows of avatar and guard value, in list order. The value is
 * formatted by PartyCommon.formatNum, and its badge background depends on the row's rank: one
 * style for the first, one for the second, and a shared style for the rest. Each row tap passes
 * its position to an optional OnItemClickListener.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomTopGuardAdapter extends RecyclerView.Adapter<RoomTopGuardAdapter.MyViewHolder> {
    private List<PartyRoomGuardRankListEntity.RankList> dataList = new ArrayList<>();
    private Context context;

    /**
     * The list is kept by reference, so the caller's list is read directly; setDataList swaps it
     * and rebinds every row.
     */
    public RoomTopGuardAdapter(Context context, List<PartyRoomGuardRankListEntity.RankList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PartyRoomGuardRankListEntity.RankList> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_online, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_num.setText(PartyCommon.formatNum(dataList.get(position).getGuard_val(), false));
        // The background is chosen by position, not by value, so the list must already be sorted
        // by rank. Position 0 uses the first style, 1 the second, and 2 and beyond the third.
        if (position == 0){
            holder.tv_num.setBackgroundResource(R.drawable.bg_party_online_one);
        }else if (position == 1){
            holder.tv_num.setBackgroundResource(R.drawable.bg_party_online_two);
        }else {
            holder.tv_num.setBackgroundResource(R.drawable.bg_party_online_three);
        }
        // The avatar string is wrapped in a GlideUriBuilder URI before loading, then drawn
        // circle-cropped.
        GlideApp.with(context).load(new GlideUriBuilder(dataList.get(position).getAvatar()).build()).circleCrop(SizeUtils.dp2px(39)).into(holder.iv_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_avatar;
        private TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Optional; set through setOnItemClickListener and checked for null on each tap.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void click(int position);
    }
}
