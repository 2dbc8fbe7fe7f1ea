/*
 * Binds one row per player in a multi-player game settlement list. The rank string picks the
 * styling. Ranks 1, 2 and 3 each get their own background and avatar frame, white text and a
 * hidden rank label. Any other value gets shared styling and shows the rank as text. Then the
 * avatar is loaded as a circle, the nickname and score are filled in, and the escape flag chooses
 * between the wind description and the flee label.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;

import java.util.List;

public class SettleMultiAdapter extends BaseQuickAdapter<GameSettlingEntity.MultiModeDataDTO, BaseViewHolder> {
    /**
     * These fields are reassigned at the start of every convert call, so after convert returns
     * they point to the views of the last row bound.
     */
    private TextView tvRank;
    private ImageView ivArrow;
    private TextView tvName;
    private TextView tvWindDesc;
    private TextView tvFlee;
    private ImageView ivScoreTag;
    private TextView tvScore;
    private FrameLayout flAvatarBg;
    private ImageView ivAvatar;

    public SettleMultiAdapter(List<GameSettlingEntity.MultiModeDataDTO> data) {
        super(R.layout.item_park_game_settle_multi, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameSettlingEntity.MultiModeDataDTO data) {
        ConstraintLayout cl = holder.getView(R.id.cl_bg);
        tvRank = holder.getView(R.id.tv_rank);
        ivArrow = holder.getView(R.id.iv_arrow);
        tvName = holder.getView(R.id.tv_name);
        tvWindDesc = holder.getView(R.id.tv_wind_desc);
        tvFlee = holder.getView(R.id.tv_flee);
        ivScoreTag = holder.getView(R.id.iv_score_tag);
        tvScore = holder.getView(R.id.tv_score);
        flAvatarBg = holder.getView(R.id.fl_avatar_bg);
        ivAvatar = holder.getView(R.id.iv_avatar);

        // The rank is compared as a string, so a value such as "01", or null, falls into the last
        // branch and is shown as text.
        if ("1".equals(data.getRank())) {
            cl.setBackgroundResource(R.drawable.ic_park_game_top1);
            ivArrow.setImageResource(R.drawable.ic_park_game_top_arrow);
            flAvatarBg.setBackgroundResource(R.drawable.shape_park_game_settle_avatar_top1);
            // Every branch sets the alpha, colors, arrow, frame and rank visibility, because a
            // recycled row may still carry another rank's styling.
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
            tvName.setTextColor(Color.WHITE);
            tvScore.setTextColor(Color.WHITE);

        } else if ("2".equals(data.getRank())) {
            cl.setBackgroundResource(R.drawable.ic_park_game_top2);
            ivArrow.setImageResource(R.drawable.ic_park_game_top_arrow);
            flAvatarBg.setBackgroundResource(R.drawable.shape_park_game_settle_avatar_top2);
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
            tvName.setTextColor(Color.WHITE);
            tvScore.setTextColor(Color.WHITE);
        } else if ("3".equals(data.getRank())) {
            cl.setBackgroundResource(R.drawable.ic_park_game_top3);
            ivArrow.setImageResource(R.drawable.ic_park_game_top_arrow);
            flAvatarBg.setBackgroundResource(R.drawable.shape_park_game_settle_avatar_top3);
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
            tvName.setTextColor(Color.WHITE);
            tvScore.setTextColor(Color.WHITE);
        } else {
            // The name and score colors are set only here and in the three top branches, so every
            // branch must keep setting both.
            tvName.setTextColor(Color.parseColor("#596595"));
            tvScore.setTextColor(Color.parseColor("#596595"));
            cl.setBackgroundResource(R.drawable.ic_park_game_top_other);
            ivArrow.setImageResource(R.drawable.ic_park_game_top_other_arrow);
            flAvatarBg.setBackgroundResource(R.drawable.shape_park_game_settle_avatar_top4);
            tvWindDesc.setAlpha(1);
            tvWindDesc.setTextColor(Color.parseColor("#838EB1"));
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(data.getRank());
        }

        GlideApp.with(ivAvatar.getContext()).load(data.getAvatar()).apply(new RequestOptions().circleCrop()).into(ivAvatar);
        tvName.setText(data.getNickname());
        //是否逃跑 1是逃跑  0未逃跑
        if (data.getIsEscaped() == 0) {
            // Only a flag of exactly 0 shows the description; any other value, not just 1, shows
            // the flee label.
            tvWindDesc.setText(data.getWindDesc());
            tvWindDesc.setVisibility(View.VISIBLE);
            tvFlee.setVisibility(View.GONE);
        } else {
            // INVISIBLE, not GONE, keeps the description's space in the layout while the flee
            // label is shown.
            tvWindDesc.setVisibility(View.INVISIBLE);
            tvFlee.setVisibility(View.VISIBLE);
        }
        tvScore.setText(data.getScore());
    }
}
