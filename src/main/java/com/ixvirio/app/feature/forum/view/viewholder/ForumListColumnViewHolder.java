/*
 * Binds a forum column row, showing the column name as the title and its image as a small icon
 * requested at a width of 24dp through ImageTools and loaded with Glide.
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
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnModel;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class ForumListColumnViewHolder extends ForumListItemBaseViewHolder {

    private ImageView mImageIcon;
    private TextView mTextTitle;
    /**
     * Icon size in pixels (24dp), used as the width requested from ImageTools.getImageUrl.
     */
    private final int mWidth;


    public ForumListColumnViewHolder(View itemView) {
        super(itemView);
        mImageIcon = itemView.findViewById(R.id.image_icon);
        mTextTitle = itemView.findViewById(R.id.txt_title);
        mWidth = ScreenUtils.dip2px(itemView.getContext(), 24);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean isRestoreState) {
        super.render(data, isRestoreState);
        // Models of any other type leave the title and icon as they were.
        if (data instanceof ForumDataColumnModel) {
            ForumDataColumnModel columnModel = (ForumDataColumnModel) data;
            mTextTitle.setText(columnModel.getName());
            // With no image or an empty URL, the icon is cleared.
            if (columnModel.getImage() != null && !StringUtils.isEmpty(columnModel.getImage().getUrl())) {
                String portraitUrl = ImageTools.getImageUrl(columnModel.getImage().getUrl(), mWidth);
                // Glide is started only when the view's tag, read as a string, differs from the
                // sized URL.
                if (!String.valueOf(mImageIcon.getTag()).equals(portraitUrl)) {
                    GlideApp.with(mImageIcon.getContext())
                            .load(new GlideUriBuilder(portraitUrl).build())
                            .defaultOptions(portraitUrl)
                            .into(mImageIcon);
                }
            } else {
                // Clearing the Glide request as well as the drawable stops an earlier load for a
                // recycled row from landing after the icon was emptied.
                GlideApp.with(mImageIcon.getContext()).clear(mImageIcon);
                mImageIcon.setImageDrawable(null);
                mImageIcon.setTag(null);
            }
        }
    }


}
