/*
 * Binds one selectable forum group row: a circular icon, a name, a description and a selected or
 * unselected mark. render stores the group so that a tap on the root layout can report the group's
 * id through the SelectListener. For that reason, render must be called with a non-null group
 * before any tap can reach a set listener.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class ForumListSelectorItemViewHolder extends ForumListItemBaseViewHolder {

    private ImageView     mIvGroupAvatar;
    private TextView      mTvName;
    private TextView      mTvSub;
    private ImageView     mIvSelector;
    /**
     * Icon size in pixels, converted from 40dp at construction and used for both the URL size and
     * the circle crop.
     */
    private int           mIconWidth    = 0;
    private SelectListener mSelectListener;
    private ForumGroupModel     mForumGroupModel;


    public ForumListSelectorItemViewHolder(View itemView) {
        super(itemView);
        this.mIvGroupAvatar = itemView.findViewById(R.id.iv_group_avatar);
        this.mTvName = itemView.findViewById(R.id.tv_name);
        this.mTvSub = itemView.findViewById(R.id.tv_sub);
        this.mIvSelector = itemView.findViewById(R.id.iv_selector);
        // Passing this requires the base holder to be a View.OnClickListener; taps arrive in
        // onClick below.
        itemView.findViewById(R.id.rl_root).setOnClickListener(this);
        mIconWidth = ScreenUtils.dip2px(itemView.getContext(), 40);
    }

    public void render(ForumGroupModel groupModel){
        // A null group changes nothing, so the previous group's views and stored model stay in
        // place.
        if(groupModel != null){
            this.mForumGroupModel = groupModel;
            if (!StringUtils.isEmpty(groupModel.getIconUrl())) {
                String iconUrl = groupModel.getIconUrl();
                String smallIcon = ImageTools.getImageUrl(iconUrl, mIconWidth, mIconWidth);
                GlideApp.with(mIvGroupAvatar.getContext())
                        .load(new GlideUriBuilder(smallIcon).build())
                        .circleCrop(mIconWidth)
                        .placeholder(R.color.transparent)
                        .defaultOptions(smallIcon)
                        .into(mIvGroupAvatar);
            } else {
                // Without an icon URL, the view shows a transparent color instead of the previous
                // group's image.
                mIvGroupAvatar.setImageResource(R.color.transparent);
            }
            this.mTvName.setText(groupModel.getName());
            this.mTvSub.setText(groupModel.getDescription());
            // The mark comes only from the model's isSelected flag; tapping does not change it
            // here.
            if(groupModel.isSelected()){
                this.mIvSelector.setImageResource(R.drawable.forum_icon_selected);
            }else{
                this.mIvSelector.setImageResource(R.drawable.icon_group_unselect);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(mSelectListener != null){
            // Reports the id of the group stored by the last render; this holder does not update
            // the selection mark itself.
            mSelectListener.onSelected(mForumGroupModel.getId());
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public interface SelectListener{
        void onSelected(int groupId);
    }
}
