/*
 * Binds one row per two-player team in a game settlement list. The team's rank string picks the
 * row background and the styling of the descriptions. Ranks 1 to 3 hide the rank label, and any
 * other value shows it as text. Each of the two members, from getFirstData and getSecondData, gets
 * a circular avatar, a score, and either a wind description or a flee label depending on its
 * escape flag. Both member objects must be non-null for a row to bind.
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
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;

import java.util.List;

public class SettleTeamAdapter extends BaseQuickAdapter<GameSettlingEntity.TeamWindDatasDTO, BaseViewHolder> {
    /**
     * Views without a suffix belong to the first member and views ending in 2 to the second. All
     * of them are reassigned at the start of every convert call.
     */
    private TextView tvRank;
    private ConstraintLayout clBg;
    private FrameLayout flAvatar;
    private ImageView ivAvatar;
    private ImageView ivScoreTag;
    private TextView tvScore;
    private TextView tvWindDesc;
    private TextView tvFlee;
    private ImageView ivAvatar2;
    private ImageView ivScoreTag2;
    private TextView tvScore2;
    private TextView tvWindDesc2;
    private TextView tvFlee2;
    private FrameLayout flAvatar2;


    public SettleTeamAdapter(List<GameSettlingEntity.TeamWindDatasDTO> data) {
        super(R.layout.item_park_game_settle_team, data);
        LogUtil.d("SettleTeamAdapter");
    }

    @Override
    protected void convert(BaseViewHolder holder, GameSettlingEntity.TeamWindDatasDTO data) {

        clBg = (ConstraintLayout) holder.getView(R.id.cl_bg);
        tvRank = (TextView) holder.getView(R.id.tv_rank);
        flAvatar = (FrameLayout) holder.getView(R.id.fl_avatar);
        ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        ivScoreTag = (ImageView) holder.getView(R.id.iv_score_tag);
        tvScore = (TextView) holder.getView(R.id.tv_score);
        tvWindDesc = (TextView) holder.getView(R.id.tv_wind_desc);
        tvFlee = (TextView) holder.getView(R.id.tv_flee);
        flAvatar2 = (FrameLayout) holder.getView(R.id.fl_avatar2);
        ivAvatar2 = (ImageView) holder.getView(R.id.iv_avatar2);
        ivScoreTag2 = (ImageView) holder.getView(R.id.iv_score_tag2);
        tvScore2 = (TextView) holder.getView(R.id.tv_score2);
        tvWindDesc2 = (TextView) holder.getView(R.id.tv_wind_desc2);
        tvFlee2 = (TextView) holder.getView(R.id.tv_flee2);

        // The three top ranks differ only in background. Only the descriptions' alpha and color
        // are restyled, and the score text keeps the color set by the layout.
        if ("1".equals(data.getRank())) {
            clBg.setBackgroundResource(R.drawable.ic_park_game_top1);
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvWindDesc2.setAlpha(0.7f);
            tvWindDesc2.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
        } else if ("2".equals(data.getRank())) {
            clBg.setBackgroundResource(R.drawable.ic_park_game_top2);
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvWindDesc2.setAlpha(0.7f);
            tvWindDesc2.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
        } else if ("3".equals(data.getRank())) {
            clBg.setBackgroundResource(R.drawable.ic_park_game_top3);
            tvWindDesc.setAlpha(0.7f);
            tvWindDesc.setTextColor(Color.WHITE);
            tvWindDesc2.setAlpha(0.7f);
            tvWindDesc2.setTextColor(Color.WHITE);
            tvRank.setVisibility(View.GONE);
        } else {
            // Any other rank, including null, restores full alpha and the plain description color,
            // so a recycled top-three row does not keep its white text.
            clBg.setBackgroundResource(R.drawable.ic_park_game_top_other);
            tvWindDesc.setAlpha(1);
            tvWindDesc.setTextColor(Color.parseColor("#838EB1"));
            tvWindDesc2.setAlpha(1);
            tvWindDesc2.setTextColor(Color.parseColor("#838EB1"));
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(data.getRank());
        }
        // Each member's avatar loads on its own into its own view with a circle crop.
        GlideApp.with(ivAvatar.getContext()).load(data.getFirstData().getAvatar()).apply(new RequestOptions().circleCrop()).into(ivAvatar);
        GlideApp.with(ivAvatar2.getContext()).load(data.getSecondData().getAvatar()).apply(new RequestOptions().circleCrop()).into(ivAvatar2);

        //是否逃跑 1是逃跑  0未逃跑
        if (data.getFirstData().getIsEscaped() == 0) {
            tvWindDesc.setText(data.getFirstData().getWindDesc());
            tvWindDesc.setVisibility(View.VISIBLE);
            tvFlee.setVisibility(View.GONE);
        } else {
            // GONE removes the description from the layout, so the flee label takes its place.
            tvWindDesc.setVisibility(View.GONE);
            tvFlee.setVisibility(View.VISIBLE);
        }
        tvScore.setText(data.getFirstData().getScore());

        //是否逃跑 1是逃跑  0未逃跑
        if (data.getSecondData().getIsEscaped() == 0) {
            // The second member is handled like the first but with its own views, so the two
            // escape flags are checked separately. Any non-zero flag shows that member's flee
            // label.
            tvWindDesc2.setText(data.getSecondData().getWindDesc());
            tvWindDesc2.setVisibility(View.VISIBLE);
            tvFlee2.setVisibility(View.GONE);
        } else {
            tvWindDesc2.setVisibility(View.GONE);
            tvFlee2.setVisibility(View.VISIBLE);
        }
        tvScore2.setText(data.getSecondData().getScore());
    }
}
