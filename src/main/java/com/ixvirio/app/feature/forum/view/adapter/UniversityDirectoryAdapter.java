/*
 * Lists the lessons of a course directory, each row showing lesson number, title, learner count,
 * duration and whether the user and the partner have finished it. The adapter owns its list, which
 * setNewData replaces as a whole. While binding a row, it asks the StarrySky player whether that
 * lesson id is the one now playing, and if so swaps the number for an animated wave indicator. Row
 * taps pass the whole lesson bean to the listener given at construction.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.widget.VoisePlayingIcon;
import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class UniversityDirectoryAdapter extends RecyclerView.Adapter<UniversityDirectoryAdapter.DirectoryHolder> {
    private Context mContext;
    /**
     * The adapter keeps its own list and copies callers' elements into it, so later changes to a
     * caller's list do not reach the adapter.
     */
    private List<UniversityLessonEntity.ListBean> mData = new ArrayList<>();
    private onItemClickListener mListener;

    public UniversityDirectoryAdapter(Context context, onItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setNewData(List<UniversityLessonEntity.ListBean> data) {
        mData.clear();
        // Copies the elements, so data must be non-null; an empty list clears the directory.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DirectoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_directory, null);
        return new DirectoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectoryHolder directoryHolder, final int position) {
        try {
            // The player is asked by the lesson id as text, so a row counts as playing only when
            // its media was queued under that same id string.
            if (StarrySky.with().isCurrMusicIsPlaying( String.valueOf(mData.get(position).getId()) )){
                // The playing row hides its number, shows the wave indicator in its place and
                // starts its animation; the else branch restores both views because holders are
                // reused.
                directoryHolder.mId.setVisibility(View.GONE);
                directoryHolder.mIndicatorView.setVisibility(View.VISIBLE);
                directoryHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                directoryHolder.mIndicatorView.applyAnimation();
            }else {
                directoryHolder.mId.setVisibility(View.VISIBLE);
                directoryHolder.mIndicatorView.setVisibility(View.GONE);
                directoryHolder.mTitle.setTextColor(Color.parseColor("#111111"));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        directoryHolder.mId.setText(String.valueOf(mData.get(position).getId()));
        directoryHolder.mTitle.setText(mData.get(position).getTitle());
        // The learned count is formatted into the study_couple string resource.
        directoryHolder.mCountPeople.setText(mContext.getString(R.string.study_couple,mData.get(position).getLearned_count()));
        directoryHolder.mTime.setText(TimeUtils.formatProgress(mData.get(position).getDuration()));
        if (mData.get(position).isIs_new()){
            directoryHolder.mNew.setVisibility(View.VISIBLE);
        }else {
            directoryHolder.mNew.setVisibility(View.GONE);
        }
        // The avatars come from the signed-in account, not from the lesson: here the user's own
        // picture, with the couple info avatar as the default while it loads.
        if (mData.get(position).isUser_learned()){
            directoryHolder.mMe.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(18))
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                    .into(directoryHolder.mMe);
        }else {
            directoryHolder.mMe.setVisibility(View.GONE);
        }
        // The same for the partner, using the lover avatar URL and the lover avatar as default.
        if (mData.get(position).isLover_learned()){
            directoryHolder.mCouple.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(18))
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .into(directoryHolder.mCouple);
        }else {
            directoryHolder.mCouple.setVisibility(View.GONE);
        }
        // Both learned passes 3 to the study_mark string, exactly one passes 1, and neither hides
        // mark and status. For example, user true and lover false takes the second branch and
        // passes 1.
        if (mData.get(position).isUser_learned() && mData.get(position).isLover_learned() ) {
            directoryHolder.mMark.setVisibility(View.VISIBLE);
            directoryHolder.mMark.setText(mContext.getString(R.string.study_mark,3));
            directoryHolder.mCurrent.setVisibility(View.VISIBLE);
            directoryHolder.mCurrent.setText("已播完");
        }else if (mData.get(position).isUser_learned() ||  mData.get(position).isLover_learned()){
            directoryHolder.mMark.setVisibility(View.VISIBLE);
            directoryHolder.mMark.setText(mContext.getString(R.string.study_mark,1));
            directoryHolder.mCurrent.setVisibility(View.VISIBLE);
            directoryHolder.mCurrent.setText("已播完");
        }else {
            directoryHolder.mMark.setVisibility(View.GONE);
            directoryHolder.mCurrent.setVisibility(View.GONE);
        }

        // Captures the bind position. mListener is called without a null check, so it must be
        // non-null.
        directoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected class DirectoryHolder extends RecyclerView.ViewHolder {
        TextView mId;
        LottieAnimationView mPlay;
        TextView mTitle;
        TextView mCountPeople;
        TextView mTime;
        TextView mCurrent;
        ImageView mMe;
        ImageView mCouple;
        TextView mMark;
        ImageView mNew;
        VoisePlayingIcon mPlayingIcon;
        SLoadingIndicatorView mIndicatorView;

        public DirectoryHolder(@NonNull View itemView) {
            super(itemView);
            mId = itemView.findViewById(R.id.tv_id);
            mPlay = itemView.findViewById(R.id.lav_playing);
            mTitle = itemView.findViewById(R.id.tv_title);
            mCountPeople = itemView.findViewById(R.id.tv_study_title);
            mTime = itemView.findViewById(R.id.tv_music_time);
            mCurrent = itemView.findViewById(R.id.tv_music_status);
            mMe = itemView.findViewById(R.id.img_me);
            mCouple = itemView.findViewById(R.id.img_other);
            mMark = itemView.findViewById(R.id.tv_mark);
            mNew = itemView.findViewById(R.id.img_new);
            mPlayingIcon = itemView.findViewById(R.id.voise_playint_icon);
            mIndicatorView = itemView.findViewById(R.id.wave_view);
        }
    }

    /**
     * Receives the full lesson bean of the tapped row.
     */
    public interface onItemClickListener {
        public void onItemClick(UniversityLessonEntity.ListBean bean);
    }
}
