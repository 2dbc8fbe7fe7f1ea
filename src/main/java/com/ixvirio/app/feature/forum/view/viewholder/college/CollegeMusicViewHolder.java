/*
 * Binds one audio lesson row in the college list and reflects live playback from StarrySky. A full
 * render (isSlide false) stores the music model, fills in id, title, learner count and duration,
 * then sets the playing or paused styling, learned marks, a new badge, both partners' avatars and
 * a VIP or trial tag. A slide render (isSlide true) ignores the passed model and refreshes only
 * progress and status for the model kept from the last full render, so a full render must come
 * first. Clicks tag the view with that stored model.
 */
package com.ixvirio.app.feature.forum.view.viewholder.college;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.Locale;

public class CollegeMusicViewHolder extends ForumCollegeListItemBaseViewHolder {

    private TextView mId;
    private TextView mTitle;
    private TextView mCountPeople;
    private TextView mTime;
    private TextView mCurrent;
    private TextView mMark;
    private ImageView mMe;
    private ImageView mCouple;
    private ImageView mNew;
    private SLoadingIndicatorView mIndicatorView;
    private TextView mProgress;
    /**
     * Set only by a full render, and read by the slide pass and by onClick.
     */
    private CollegeDataMusicModel mMusicModel;
    private ImageView iv_vip;

    public CollegeMusicViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        mId = itemView.findViewById(R.id.tv_id);
        mTitle = itemView.findViewById(R.id.tv_title);
        mCountPeople = itemView.findViewById(R.id.tv_study_title);
        mTime = itemView.findViewById(R.id.tv_music_time);
        mCurrent = itemView.findViewById(R.id.tv_music_status);
        mMe = itemView.findViewById(R.id.img_me);
        mCouple = itemView.findViewById(R.id.img_other);
        mMark = itemView.findViewById(R.id.tv_mark);
        mNew = itemView.findViewById(R.id.img_new);
        mIndicatorView = itemView.findViewById(R.id.wave_view);
        mProgress = itemView.findViewById(R.id.tv_music_progress);
        iv_vip = itemView.findViewById(R.id.iv_vip);
    }


    @Override
    public void render(ForumCollegeDataBaseModel collegeDataBaseModel, boolean isSlide) {
        super.render(collegeDataBaseModel, isSlide);
        // The slide pass uses mMusicModel from an earlier full render, not collegeDataBaseModel,
        // so a full render must have run first.
        if (isSlide) {
            if (StarrySky.with().isCurrMusicIsPlaying(String.valueOf(mMusicModel.getId())) || StarrySky.with().isCurrMusicIsPaused(String.valueOf(mMusicModel.getId()))) {
                // A paused track counts the same as a playing one here. Only progress and status
                // visibility change, while the indicator and title color keep what the last full
                // render set.
                mProgress.setVisibility(View.VISIBLE);
                mCurrent.setVisibility(View.GONE);
                // The percentage is taken from milliseconds. For example, 90000 / 180000 ms is
                // shown as "已播50%". A duration of zero or less, as before preparation, shows 0%.
                long current = StarrySky.with().getPlayingPosition();
                long duration = StarrySky.with().getDuration();
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMaximumFractionDigits(0);
                String result = numberFormat.format(duration > 0 ? (float) current / (float) duration * 100 : 0);
                mProgress.setText(String.format(Locale.CHINA, "已播%s%%", result));
            } else {
                // When this row's track is neither playing nor paused, the wave indicator and
                // progress are cleared and the number is shown again. Here the finished label
                // appears if either partner has learned the track, whereas the full render checks
                // only the user's flag.
                mProgress.setVisibility(View.GONE);
                mId.setVisibility(View.VISIBLE);
                mIndicatorView.setVisibility(View.GONE);
                this.mTitle.setTextColor(Color.parseColor("#111111"));
                if (mMusicModel.isUser_learned() || mMusicModel.isLover_learned()) {
                    mCurrent.setVisibility(View.VISIBLE);
                    mCurrent.setText("已播完");
                } else {
                    mCurrent.setVisibility(View.GONE);
                }
            }
        } else {
            // A model of another type leaves every view, and mMusicModel, as the previous render
            // left them.
            if (collegeDataBaseModel instanceof CollegeDataMusicModel) {
                mMusicModel = (CollegeDataMusicModel) collegeDataBaseModel;
                mId.setText(String.valueOf(mMusicModel.getId()));
                mTitle.setText(mMusicModel.getTitle());
                mCountPeople.setText(mCountPeople.getContext().getString(R.string.study_couple, mMusicModel.getLearned_count()));
                mTime.setText(TimeUtils.formatProgress(mMusicModel.getDuration()));

                // The wave indicator replaces the number only while the track plays. A paused
                // track shows its number, yet still gets the highlighted title and progress below.
                if (StarrySky.with().isCurrMusicIsPlaying(String.valueOf(mMusicModel.getId()))) {
                    mIndicatorView.setVisibility(View.VISIBLE);
                    mId.setVisibility(View.GONE);
                } else {
                    mIndicatorView.setVisibility(View.GONE);
                    mId.setVisibility(View.VISIBLE);
                }

                if (StarrySky.with().isCurrMusicIsPlaying(String.valueOf(mMusicModel.getId())) || StarrySky.with().isCurrMusicIsPaused(String.valueOf(mMusicModel.getId()))) {
                    mTitle.setTextColor(mTitle.getContext().getResources().getColor(R.color.colorPrimary));
                    // applyAnimation runs for paused tracks too, even though the branch above
                    // keeps the indicator hidden in that case.
                    mIndicatorView.applyAnimation();
                    mProgress.setVisibility(View.VISIBLE);
                    mCurrent.setVisibility(View.GONE);
                    long current = StarrySky.with().getPlayingPosition();
                    long duration = StarrySky.with().getDuration();
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(0);
                    String result = numberFormat.format(duration > 0 ? (float) current / (float) duration * 100 : 0);
                    mProgress.setText(String.format(Locale.CHINA, "已播%s%%", result));
                } else {
                    mProgress.setVisibility(View.GONE);
                    mTitle.setTextColor(Color.parseColor("#111111"));
                    // Only the user's own flag shows the finished label here. The mMark hiding in
                    // the else is overridden below: with the user unlearned and the partner
                    // learned, mMark is hidden here and then shown again.
                    if (mMusicModel.isUser_learned()) {
                        mCurrent.setVisibility(View.VISIBLE);
                        mCurrent.setText("已播完");
                    } else {
                        mMark.setVisibility(View.GONE);
                        mCurrent.setVisibility(View.GONE);
                    }
                }

                // mMark shows study_mark only when exactly one partner has learned the track; when
                // both or neither have, it is hidden.
                if (mMusicModel.isUser_learned() && mMusicModel.isLover_learned()) {
                    mMark.setVisibility(View.GONE);
                } else if (mMusicModel.isUser_learned() || mMusicModel.isLover_learned()) {
                    mMark.setVisibility(View.VISIBLE);
                    mMark.setText(mMark.getContext().getString(R.string.study_mark));
                } else {
                    mMark.setVisibility(View.GONE);
                }

                if (mMusicModel.isIs_new()) {
                    mNew.setVisibility(View.VISIBLE);
                } else {
                    mNew.setVisibility(View.GONE);
                }
                // Each avatar loads from a URL formatted by ImageTools and is circle-cropped at 18
                // dp converted to pixels. defaultOptions gets the raw avatar from the account's
                // couple info.
                if (mMusicModel.isUser_learned()) {
                    mMe.setVisibility(View.VISIBLE);
                    GlideApp.with(mMe.getContext())
                            .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                            .circleCrop(SizeUtils.dp2px(18))
                            .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                            .into(mMe);
                } else {
                    mMe.setVisibility(View.GONE);
                }
                if (mMusicModel.isLover_learned()) {
                    mCouple.setVisibility(View.VISIBLE);
                    GlideApp.with(mCouple.getContext())
                            .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                            .circleCrop(SizeUtils.dp2px(18))
                            .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                            .into(mCouple);
                } else {
                    mCouple.setVisibility(View.GONE);
                }
                // Status 2 shows the VIP tag, 1 shows the trial tag and 0 hides it. Any other
                // value leaves the tag as this holder's last render left it.
                if (mMusicModel.getStatus() == 2) {
                    iv_vip.setVisibility(View.VISIBLE);
                    iv_vip.setImageResource(R.drawable.tag_vip);
                } else if (mMusicModel.getStatus() == 1) {
                    iv_vip.setVisibility(View.VISIBLE);
                    iv_vip.setImageResource(R.drawable.tag_try);
                } else if (mMusicModel.getStatus() == 0) {
                    iv_vip.setVisibility(View.GONE);
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the model from the last full render is tagged; before one has run, clicks pass
        // through with no tag added here.
        if (mMusicModel != null) {
            v.setTag(R.id.id_key_1, mMusicModel);
        }
    }
}
