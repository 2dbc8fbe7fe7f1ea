/*
 * Binds a list of songs into a RecyclerView in which each row shows the song and singer names, a
 * collect icon and a request button. Data comes from the constructor or from setDataList, which
 * refreshes every row. Taps on collect or request go to OnItemClickListener with the bound
 * position. Unlike the requested-songs list, it has a single row type, with no footer and no role
 * checks.
 */
package com.ixvirio.app.presentation.home.party.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

import java.util.ArrayList;
import java.util.List;

public class PartyMusicSongsAdapter extends RecyclerView.Adapter<PartyMusicSongsAdapter.SongsViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used here only to inflate row layouts.
     */
    private Context context;
    private List<PartyMusicSongsEntity.SongsList> dataList = new ArrayList<>();
    private OnItemClickListener clickListener;

    /**
     * Keeps the caller's list by reference, and getItemCount reads its size directly, so an empty
     * list shows no rows.
     */
    public PartyMusicSongsAdapter(List<PartyMusicSongsEntity.SongsList> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the whole list and rebinds every row, since no finer-grained change is reported.
     */
    public void setDataList(List<PartyMusicSongsEntity.SongsList> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return holder
     */
    @NonNull
    @Override
    public SongsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new SongsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_music_songs, parent, false));
    }

    /**
     * 绑定数据以及实现点击事件
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull SongsViewHolder holder, final int position) {
        holder.tv_songName.setText(dataList.get(position).getSong_name());
        holder.tv_singerName.setText(dataList.get(position).getSinger_name());
        // Channel entries show iv_yinsuda and cap the song name at 160dp; other entries allow
        // 214dp.
        if (dataList.get(position).isChannel()) {
            holder.iv_yinsuda.setVisibility(View.VISIBLE);
            holder.tv_songName.setMaxWidth(SizeUtils.dp2px(160f));
        } else {
            holder.iv_yinsuda.setVisibility(View.GONE);
            holder.tv_songName.setMaxWidth(SizeUtils.dp2px(214f));
        }
        // The collect icon is reset on every bind from isIs_collect, using the "2" drawable
        // variants, so a recycled row never keeps an old state.
        if (dataList.get(position).isIs_collect()) {
            holder.iv_Collect.setImageResource(R.drawable.ic_party_music_collected2);
        } else {
            holder.iv_Collect.setImageResource(R.drawable.ic_party_music_collect_no2);
        }
        // Listeners are replaced on each bind so a recycled row reports its current position;
        // clickListener must be set before the first tap.
        holder.fl_Collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCollectClick(position);
            }
        });
        holder.tv_requestSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRequestSong(position);
            }
        });
    }

    /**
     * 获取list的条目数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Item子项点击事件接口
     */
    public interface OnItemClickListener {
        void onRequestSong(int position);

        void onCollectClick(int position);
    }

    /**
     * 自定义ViewHolder
     */
    class SongsViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_songName, tv_singerName, tv_requestSong;
        private ImageView iv_Collect, iv_yinsuda;
        private FrameLayout fl_Collect;

        /**
         * Looks up each row view once so that binding only updates text, icons and listeners.
         */
        public SongsViewHolder(View itemView) {
            super(itemView);
            tv_songName = itemView.findViewById(R.id.tv_songName);
            tv_singerName = itemView.findViewById(R.id.tv_singerName);
            iv_Collect = itemView.findViewById(R.id.iv_songCollect);
            fl_Collect = itemView.findViewById(R.id.fl_songCollect);
            tv_requestSong = itemView.findViewById(R.id.tv_requestSong);
            iv_yinsuda = itemView.findViewById(R.id.iv_yinsuda);
        }
    }
}
