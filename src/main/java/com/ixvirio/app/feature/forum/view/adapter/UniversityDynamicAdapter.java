/*
 * Shows a feed of course activity entries, each with a lesson name, a relative time and a head
 * image. Type 2 entries show a fixed reward icon with the play icon hidden. Type 1 entries show
 * the play icon and the avatar of whoever studied, either the signed-in user or the partner. The
 * adapter keeps the list given at construction.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.data.entity.university.UniversityDynamicEntity;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class UniversityDynamicAdapter extends RecyclerView.Adapter<UniversityDynamicAdapter.DynamicHolder> {
    private Context mContext;
    private List<UniversityDynamicEntity.ListBean> mData = new ArrayList<>();

    public UniversityDynamicAdapter(Context context, List<UniversityDynamicEntity.ListBean> data) {
        mContext = context;
        // Keeps the caller's list object itself, so the caller can change it and then notify the
        // adapter.
        mData = data;
    }


    @NonNull
    @Override
    public DynamicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dynamic, null);
        return new DynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicHolder holder, int position) {
        holder.mTitle.setText(mData.get(position).getLesson_name());
        // The current time is converted from milliseconds to seconds before it goes to
        // timestampFormat together with created_at.
        holder.mTime.setText(TimeUtils.timestampFormat(System.currentTimeMillis() / 1000L, mData.get(position).getCreated_at(), mContext));
        int type = mData.get(position).getType();
        if (type == 2) {
            //奖励
            GlideApp.with(mContext).clear(holder.mHead);
            holder.mHead.setImageDrawable(null);
            holder.mHead.setBackgroundResource(R.drawable.icon_reward);
            holder.mPlay.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.mPlay.setVisibility(View.VISIBLE);
            // Removes a reward background left on a recycled holder before the avatar is loaded.
            holder.mHead.setBackgroundResource(0);
            //学习类型
            if (mData.get(position).getUid() == AccountManager.getAccount().getUid()) {
                GlideApp.with(mContext)
                        .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                        .circleCrop(SizeUtils.dp2px(30))
                        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                        .into(holder.mHead);
            } else {
                GlideApp.with(mContext)
                        .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                        .circleCrop(SizeUtils.dp2px(30))
                        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .into(holder.mHead);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class DynamicHolder extends RecyclerView.ViewHolder {
        ImageView mPlay;
        TextView mTitle;
        TextView mTime;
        ImageView mHead;

        public DynamicHolder(@NonNull View itemView) {
            super(itemView);
            mPlay = itemView.findViewById(R.id.img_play);
            mTitle = itemView.findViewById(R.id.tv_title);
            mTime = itemView.findViewById(R.id.tv_time);
            mHead = itemView.findViewById(R.id.img_header);
        }
    }
}
