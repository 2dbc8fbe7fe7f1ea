/*
 * RecyclerView form of the party game grid. Each row shows a game's name, icon, optional badge
 * image and a running label for the game whose mg_id matches the entity's curr_mg_id. setData
 * stores the entity and takes its list, and onBindViewHolder reads curr_mg_id from that entity, so
 * setData must run before any row binds. A row tap passes its bound position to the listener set
 * through setClickListener.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

// 游戏列表 RecyclerView 适配器

public class PartyGameListAdapter extends RecyclerView.Adapter<PartyGameListAdapter.GamesViewHolder> {

    private Context context;
    private List<PartyGameListEntity.ListBean> dataList = new ArrayList<>();
    private PartyGameListEntity entity;
    private OnItemClickListener clickListener;
    /**
     * This is reset to -1 on every bind and then set to the bound row's position only if that row
     * matches. As a result, a value passed to setRunningGamePosition does not decide which row
     * shows the label.
     */
    private int runningGamePosition = -1;

    public void setDataList(List<PartyGameListEntity.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Both the entity and its list are kept because binding needs curr_mg_id as well as the rows.
     */
    public void setData(PartyGameListEntity entity) {
        this.entity = entity;
        this.dataList = entity.getList();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setClickListener(PartyGameListAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRunningGamePosition(int runningGamePosition) {
        this.runningGamePosition = runningGamePosition;
    }

    @NonNull
    @Override
    public PartyGameListAdapter.GamesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Glide and the inflater use the parent's context, which is captured when a view holder is
        // created.
        context = parent.getContext();
        return new PartyGameListAdapter.GamesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_chat_games, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartyGameListAdapter.GamesViewHolder viewHolder, int position) {

        viewHolder.tv_gameName.setText(dataList.get(position).getName());

        GlideApp.with(context)
                .load(dataList.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv_gameIcon);

        // Here getTag is the item's badge source for Glide; an empty string means the game has no
        // badge.
        if (!dataList.get(position).getTag().isEmpty()) {
            GlideApp.with(context)
                    .load(dataList.get(position).getTag())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.iv_gameBadge);
        } else {
            // Clearing the badge target drops any load started for the game this recycled holder
            // showed before.
            GlideApp.with(context).clear(viewHolder.iv_gameBadge);
        }
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onItemClick(position);
            }
        });

        // The label shows only on a row whose mg_id equals curr_mg_id, and an empty curr_mg_id
        // hides it on every row. For example, with curr_mg_id matching the game at position 2,
        // binding row 2 sets the index to 2 and shows the label. Binding row 5 leaves the index at
        // -1 and hides it.
        String curr_mg_id = entity.getCurr_mg_id();
        if (!TextUtils.isEmpty(curr_mg_id)) {
            runningGamePosition = -1;
            for (int i = 0; i < dataList.size(); i++) {
                String mg_id = dataList.get(position).getMg_id();
                if (curr_mg_id.equals(mg_id)) {
                    runningGamePosition = position;
                    break;
                }
            }
        } else {
            runningGamePosition = -1;
        }

        if (position == runningGamePosition) {
            viewHolder.tv_gameRunning.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_gameRunning.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

    class GamesViewHolder extends RecyclerView.ViewHolder {

        private View parent;
        private ShapedImageView iv_gameIcon;
        private ImageView iv_gameBadge;
        private TextView tv_gameName, tv_gameRunning;

        public GamesViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            iv_gameIcon = itemView.findViewById(R.id.iv_gameIcon);
            iv_gameBadge = itemView.findViewById(R.id.iv_gameBadge);
            tv_gameName = itemView.findViewById(R.id.tv_gameName);
            tv_gameRunning = itemView.findViewById(R.id.tv_gameRunning);
        }
    }
}
