/*
 * Shows a ranked list of guard entries in a RecyclerView. Each row gets an avatar, a nickname
 * colored by VIP status, a guard value and a rank mark. The first three rows show a medal image
 * and the rest a number, so the list must already be in rank order. Tapping an avatar posts a
 * UserInfoDialogEvent on the main thread with that row's uid, unless PartyCommon reports a fast
 * click. setDataList replaces the whole list and redraws every row.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

// 守护 dialog

public class GuardGradeAdapter extends RecyclerView.Adapter<GuardGradeAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener clickListener; // 点击监听
    private List<PartyRoomGuardRankListEntity.RankList> dataList = new ArrayList<>();
    private int selectedPosition = -1;

    /**
     * The list is held by reference, so changes made to it elsewhere appear only after a redraw
     * such as the one setDataList triggers.
     */
    public GuardGradeAdapter(Context context, List<PartyRoomGuardRankListEntity.RankList> data) {
        this.context = context;
        this.dataList = data;
    }

    public void setDataList(List<PartyRoomGuardRankListEntity.RankList> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor's context is replaced by the parent's, and that is the context Glide
        // uses in every later bind.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_guard_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {

        // GlideUriBuilder wraps the avatar value before loading, and circleCrop is given 39dp
        // converted to pixels.
        GlideApp.with(context)
                .load(new GlideUriBuilder(dataList.get(position).getAvatar()).build())
                .circleCrop(SizeUtils.dp2px(39))
                .into(viewHolder.iv_avatar);

        viewHolder.tv_name.setText(dataList.get(position).getNickname());

        // The guard value is joined to the label text exactly as getGuard_val returns it.
        viewHolder.tv_guardianValue.setText("守护值：" + dataList.get(position).getGuard_val());

        LogUtil.d("guard position:{} Nickname:{}", position, dataList.get(position).getNickname());

        // 位次
        if (position == 0) {
            // Positions 0 to 2 hide the number and show a medal image. Both views are set in every
            // branch because a recycled row may carry the other state.
            viewHolder.tv_grade.setVisibility(View.GONE);
            viewHolder.iv_grade.setVisibility(View.VISIBLE);
            viewHolder.iv_grade.setImageResource(R.drawable.ic_party_grade_one);
        } else if (position == 1) {
            viewHolder.tv_grade.setVisibility(View.GONE);
            viewHolder.iv_grade.setVisibility(View.VISIBLE);
            viewHolder.iv_grade.setImageResource(R.drawable.ic_party_grade_two);
        } else if (position == 2) {
            viewHolder.tv_grade.setVisibility(View.GONE);
            viewHolder.iv_grade.setVisibility(View.VISIBLE);
            viewHolder.iv_grade.setImageResource(R.drawable.ic_party_grade_three);
        } else {
            viewHolder.tv_grade.setVisibility(View.VISIBLE);
            viewHolder.iv_grade.setVisibility(View.GONE);
            // Ranks count from one, so position 3 shows "4".
            viewHolder.tv_grade.setText(String.valueOf(position + 1));
        }

        // 名字颜色
        boolean is_vip = dataList.get(position).isIs_vip();
        // Both branches set a color so a recycled row never keeps the VIP color of an earlier
        // user.
        if (is_vip) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#F35B2C"));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
        }

        // 头像点击弹出用户信息
        viewHolder.iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that PartyCommon reports as a fast click is dropped before any event is
                // posted.
                if (PartyCommon.isFastClick()){
                    return;
                }
                // The position captured at bind time picks the uid, so the tap reads whatever
                // dataList holds at that index when the tap happens.
                EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom(dataList.get(position).getUid());

            }
        });
    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_grade;
        private ImageView iv_grade;
        private ShapedImageView iv_avatar;
        private TextView tv_name, tv_guardianValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_grade = itemView.findViewById(R.id.tv_grade);
            iv_grade = itemView.findViewById(R.id.iv_grade);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guardianValue = itemView.findViewById(R.id.tv_guardianValue);
        }
    }
}
