/*
 * Shows up to five recommended users as avatar slots in one row, each with a gender badge and a
 * click that reports the user's id. The constructor inflates all five slots at once and hides
 * them. render then shows one slot per model in order and hides the rest, so slots are reused
 * rather than recreated. Clicks go through the listener set by setAvatarClickListener, which is
 * read at click time.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataRecommendListModel;
import com.ixvirio.app.feature.forum.model.ForumDataRecommendModel;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumListRecommendViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust,HasFaceFactory {

    private LinearLayout llAvatarList;
    private ClickListener clickListener;
    /**
     * Filled with exactly five entries by the constructor; index i matches the i-th child of
     * llAvatarList.
     */
    private List<AvatarViewHolder> avatarViewHolderList = new ArrayList<>();
    private ClassicFaceFactory mFaceFactory;


    public ForumListRecommendViewHolder(View itemView) {
        super(itemView);
        this.llAvatarList = itemView.findViewById(R.id.ll_avatar_list);
        LayoutInflater inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < 5; i++) {
            View view = inflater.inflate(R.layout.view_forum_list_recommend_avatar, llAvatarList, false);
            AvatarViewHolder avatarViewHolder = new AvatarViewHolder();
            avatarViewHolder.rlAvatar = view.findViewById(R.id.rl_recommend);
            avatarViewHolder.shapeImageView = view.findViewById(R.id.image_icon);
            avatarViewHolder.imageGender = view.findViewById(R.id.image_gender);
            llAvatarList.addView(view);
            avatarViewHolderList.add(avatarViewHolder);
            // INVISIBLE keeps each slot's space, so the row layout stays the same however many
            // users are shown.
            avatarViewHolder.rlAvatar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void render(ForumDataBaseModel model, boolean autoLoad) {
        super.render(model, autoLoad);
        if (model instanceof ForumDataRecommendListModel) {
            int i;
            // The model list must hold at most five entries, since each index is looked up in the
            // five-slot list.
            for (i = 0; i < ((ForumDataRecommendListModel) model).getModelList().size(); i++) {
                final AvatarViewHolder avatarViewHolder = avatarViewHolderList.get(i);
                avatarViewHolder.rlAvatar.setVisibility(View.VISIBLE);
                final ForumDataRecommendModel recommendModel = ((ForumDataRecommendListModel) model).getModelList().get(i);
                avatarViewHolder.userId = recommendModel.getUserId();
                // Gender 0 gets the female badge; every other value gets the male one.
                avatarViewHolder.imageGender.setImageResource(recommendModel.getGender() == 0 ? R.drawable.forum_recommand_sex_female : R.drawable.forum_recommand_sex_male);
                GlideApp.with(avatarViewHolder.shapeImageView.getContext())
                        .load(new GlideUriBuilder(AccountManager.transformAvatar(recommendModel.getAvatar(), recommendModel.getGender())).build())
                        .defaultOptions(AccountManager.transformAvatar(recommendModel.getAvatar(), recommendModel.getGender()))
                        .into(avatarViewHolder.shapeImageView);
                // The lambda reads userId from the slot at click time, so after a rebind the click
                // reports the newly bound user; while no listener is set, clicks do nothing.
                avatarViewHolder.shapeImageView.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onClick(view, avatarViewHolder.userId);
                    }
                });
            }

            // j starts where the first loop stopped, e.g. two models leave slots 2 to 4 hidden.
            for (int j = i; j < avatarViewHolderList.size(); j++) {
                avatarViewHolderList.get(j).rlAvatar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setAvatarClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does nothing; this holder does not use the server offset.
     */
    @Override
    public void setServerAdjust(long serverAdjust) {

    }


    @Override
    public void setFaceFactory(ClassicFaceFactory factory) {
        // Only the first non-null factory is kept and later calls do not replace it, though a null
        // argument still leaves room for a later one.
        if (this.mFaceFactory == null) {
            this.mFaceFactory = factory;
        }
    }

    private static class AvatarViewHolder {
        public RelativeLayout rlAvatar;
        public ShapeImageView shapeImageView;
        public ImageView imageGender;
        public int userId;
    }

    public interface ClickListener {
        void onClick(View view, int userId);

        void onItemClick();
    }
}
