/*
 * Binds a header row of the college list to the global StarrySky player state. Each render picks
 * the play-all icon and label from whether a track from an http URL is playing. It picks the order
 * icon by comparing the first two song ids in the current playlist, and shows a total count when
 * the model is a CollegeDataSortModel. Apart from view references cached once in the constructor
 * it keeps no state, so every render reads the player again.
 */
package com.ixvirio.app.feature.forum.view.viewholder.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.CollegeDataSortModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;

import java.util.List;

public class CollegeSortViewHolder extends ForumCollegeListItemBaseViewHolder {

    private LinearLayout mPlayAll;
    private ImageView mImgPlay;
    private TextView mMusicCount;
    private TextView mTvPlay;
    private LinearLayout mUpDown;
    private ImageView mImgUpDwon;

    public CollegeSortViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View view) {
        mPlayAll = view.findViewById(R.id.le_play_all);
        mMusicCount = view.findViewById(R.id.tv_count);
        mUpDown = view.findViewById(R.id.le_up_down);
        mImgPlay = view.findViewById(R.id.img_play_icon);
        mImgUpDwon = view.findViewById(R.id.img_up_down);
        mTvPlay = view.findViewById(R.id.tv_play);

    }

    @Override
    public void render(ForumCollegeDataBaseModel data, boolean refreshHeader) {
        super.render(data, refreshHeader);

        // Both conditions are needed for the stop icon and its label; a playing track whose URL
        // does not start with http still shows the play icon.
        if (StarrySky.with().isPlaying() && StarrySky.with().getNowPlayingSongUrl().startsWith("http")) {
            mImgPlay.setBackgroundResource(R.drawable.icon_stop_all);
            mTvPlay.setText("暂停播放");
        } else {
            mImgPlay.setBackgroundResource(R.drawable.icon_play_all);
            mTvPlay.setText("开始播放");
        }
        // The order is worked out from the playlist, not stored: ids 9 then 8 show the
        // positive-order icon, and ids 3 then 4 show the reverse-order icon. Song ids must be
        // numeric strings because Integer.valueOf throws otherwise. A playlist with fewer than two
        // songs leaves the icon as the last bind of this recycled holder set it.
        List<SongInfo> playList = StarrySky.with().getPlayList();
        if (playList != null && playList.size() >= 2) {
            int lastSongId = Integer.valueOf(playList.get(0).getSongId());
            int nextSongId = Integer.valueOf(playList.get(1).getSongId());
            if (lastSongId > nextSongId) {
                mImgUpDwon.setBackgroundResource(R.drawable.btn_positive_order);
            } else {
                mImgUpDwon.setBackgroundResource(R.drawable.btn_reverse_order);
            }
        }

        // Any other model type leaves the count text unchanged.
        if (data instanceof CollegeDataSortModel) {
            CollegeDataSortModel collegeDataSortModel = (CollegeDataSortModel) data;
            mMusicCount.setText(mMusicCount.getContext().getResources().getString(R.string.total_count, collegeDataSortModel.getTotal()));
        }

    }
}
