/*
 * RecyclerView adapter that shows one row per gift record. Each row has an avatar loaded with
 * Glide, the nickname and description text, and a nickname color chosen by VIP status. It reads
 * the list passed to its constructor by reference, so the owner's later changes appear after a
 * notify call. setDataList swaps in another list and refreshes every row.
 */
package com.ixvirio.app.presentation.home.party.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftSendDetailsAdapter extends RecyclerView.Adapter<GiftSendDetailsAdapter.DetailsViewHolder> {

    private Context context;
    private List<GiftSendDetailsEntity.ListBean> dataList = new ArrayList<>();


    public void setDataList(List<GiftSendDetailsEntity.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public GiftSendDetailsAdapter(List<GiftSendDetailsEntity.ListBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is captured here when a holder is created; onBindViewHolder uses it for
        // Glide, and RecyclerView always creates a holder before binding it.
        context = parent.getContext();
        return new DetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_gift_send_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {

        // The avatar URL is wrapped by GlideUriBuilder before loading, and the image is loaded
        // straight into the row's ShapedImageView.
        GlideApp.with(context).load(new GlideUriBuilder(dataList.get(position).getUser_ava()).build()).into(holder.iv_avatar);
        holder.tv_nickname.setText(String.valueOf(dataList.get(position).getNickname()));
        holder.tv_desc.setText(String.valueOf(dataList.get(position).getDesc()));

        // Both branches set a color because a recycled holder keeps the color of the row it showed
        // before.
        if (dataList.get(position).isIs_vip()) {
            holder.tv_nickname.setTextColor(Color.parseColor("#F35B2C"));
        } else {
            holder.tv_nickname.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the avatar, nickname and description views once per holder so that binding does no
     * view searches.
     */
    class DetailsViewHolder extends RecyclerView.ViewHolder {

        private ShapedImageView iv_avatar;
        private TextView tv_nickname;
        private TextView tv_desc;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_avatar = itemView.findViewById(R.id.iv_receiveAvatar);
            tv_nickname = itemView.findViewById(R.id.tv_receiveNickname);
            tv_desc = itemView.findViewById(R.id.tv_receiveDesc);
        }
    }
}
