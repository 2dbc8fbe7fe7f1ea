/*
 * Binds the header of the college list: a blurred couple photo as background, both partners'
 * avatars, and three learned counts for me, partner and together. All three images come from the
 * signed-in account's couple info rather than from the model; only the counts come from the model.
 * Clicking the introduction text tags the view with the stored model and a type code, and these
 * tags are set after the base onClick has already run.
 */
package com.ixvirio.app.feature.forum.view.viewholder.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.CollegeDataHeadModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;
import com.ixvirio.app.ui.component.view.CircleImageView;

public class CollegeHeadViewHolder extends ForumCollegeListItemBaseViewHolder {

    private ImageView mImageView;
    private CircleImageView mMeImg;
    private CircleImageView mCoupleImg;
    private TextView mMeStudy;
    private TextView mCoupleStudy;
    private TextView mCommonStudy;
    private TextView mCollegeClick;

    /**
     * Stays null until a CollegeDataHeadModel is rendered; while it is null, onClick adds no tags.
     */
    private CollegeDataHeadModel mCollegeDataHeadModel;

    public CollegeHeadViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.img_bg);
        mMeImg = itemView.findViewById(R.id.civ_head_me);
        mCoupleImg = itemView.findViewById(R.id.civ_head_couple);
        mMeStudy = itemView.findViewById(R.id.tv_me_mark);
        mCoupleStudy = itemView.findViewById(R.id.tv_couple_mark);
        mCommonStudy = itemView.findViewById(R.id.tv_together_mark);
        mCollegeClick = itemView.findViewById(R.id.tv_colleage_introduce);
        // The holder itself is the listener, so onClick below receives taps on this text.
        mCollegeClick.setOnClickListener(this);
    }

    @Override
    public void render(ForumCollegeDataBaseModel collegeDataBaseModel, boolean isSlide) {
        super.render(collegeDataBaseModel, isSlide);
        if (collegeDataBaseModel instanceof CollegeDataHeadModel) {
            mCollegeDataHeadModel = (CollegeDataHeadModel) collegeDataBaseModel;
            // The background is the partner photo passed through ImageTools.getBlurUrl, and it
            // does not depend on the rendered model.
            String bgUrl = ImageTools.getBlurUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
            GlideApp.with(mImageView.getContext())
                    .load(new GlideUriBuilder(bgUrl).build())
                    .defaultOptions(bgUrl)
                    .into(mImageView);
            GlideApp.with(mMeImg.getContext())
                    .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                    .into(mMeImg);
            GlideApp.with(mCoupleImg.getContext())
                    .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .into(mCoupleImg);

            // String.valueOf makes the count show as text; an int passed straight to setText would
            // be read as a string resource id.
            mMeStudy.setText(String.valueOf(mCollegeDataHeadModel.getUser_learned()));
            mCoupleStudy.setText(String.valueOf(mCollegeDataHeadModel.getLover_learned()));
            mCommonStudy.setText(String.valueOf(mCollegeDataHeadModel.getCouple_learned()));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.d("onClick = {}", v);
        // Key 1 always carries the last rendered header model, whichever routed view was tapped.
        if (mCollegeDataHeadModel != null) {
            v.setTag(R.id.id_key_1, mCollegeDataHeadModel);
            if (v.getId() == R.id.tv_colleage_introduce) {
                // Only the introduction text also gets the code 35 under key 2; other views routed
                // here get key 1 alone.
                v.setTag(R.id.id_key_2, 35);
            }
        }
    }
}
