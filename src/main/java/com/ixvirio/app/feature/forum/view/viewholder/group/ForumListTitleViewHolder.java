/*
 * Binds a group title row: name and description text, a circular 34dp icon loaded through Glide,
 * and an arrow pair shown only when the model has a rank jump URL. The icon view's R.id.id_uri tag
 * remembers the URL that last loaded. A rebind with the same URL skips the request, and a model
 * without an icon clears both the image and the tag. Models other than ForumDataGroupTitleModel
 * leave every view untouched.
 */
package com.ixvirio.app.feature.forum.view.viewholder.group;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataGroupTitleModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class ForumListTitleViewHolder extends ForumListItemBaseViewHolder {
    private ImageView mImageViewIcon;
    private TextView mTextViewTitle;
    private TextView mTextViewDesc;
    private TextView mTextViewArrow;
    private ImageView mImageViewArrow;
    /**
     * Icon edge in pixels, set from 34dp in the constructor and used both as the requested image
     * size and as the circle crop size.
     */
    private float mIconWidth = 0;

    public ForumListTitleViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
        mIconWidth = ScreenUtils.dip2px2(itemView.getContext(), 34);
    }

    private void initView(View itemView) {
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mTextViewTitle = itemView.findViewById(R.id.txt_title);
        mTextViewDesc = itemView.findViewById(R.id.txt_desc);
        mTextViewArrow = itemView.findViewById(R.id.txt_arrow);
        mImageViewArrow = itemView.findViewById(R.id.image_arrow);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean refresh) {
        super.render(data, refresh);
        if (data instanceof ForumDataGroupTitleModel) {
            ForumDataGroupTitleModel model = (ForumDataGroupTitleModel) data;
            mTextViewTitle.setText(model.getName());
            mTextViewDesc.setText(model.getDesc());

            if(model.getIcon() != null) {
                // The URL is built for the icon's pixel size, so the tag only matches a load made
                // at that same size.
                final String url = ImageTools.getImageUrl(model.getIcon(), (int)mIconWidth, (int)mIconWidth);
                // String.valueOf turns a missing tag into the text "null", so an untagged view
                // does not match a real URL and the image is loaded.
                if(!url.equals(String.valueOf(mImageViewIcon.getTag(R.id.id_uri)))) {
                    GlideApp.with(mImageViewIcon.getContext()).load(new GlideUriBuilder(url).build())
                            .circleCrop((int)mIconWidth)
                            .placeholder(R.color.transparent)
                            .addListener(new SimpleLoadingListener<Drawable>(){
                                @Override
                                public void onLoadingComplete(Drawable resource) {
                                    super.onLoadingComplete(resource);
                                    // The tag is written only once loading completes, so a failed
                                    // or unfinished load does not mark the URL as shown and the
                                    // next bind tries again.
                                    mImageViewIcon.setTag(R.id.id_uri, url);
                                }
                            })
                            .defaultOptions(url)
                            .into(mImageViewIcon);
                }
            } else {
                // Clearing the tag keeps a later icon URL from being skipped as already shown on
                // this recycled view.
                mImageViewIcon.setImageResource(R.color.transparent);
                mImageViewIcon.setTag(R.id.id_uri, null);
            }

            // The text arrow and the image arrow are switched together; when StringUtils.isEmpty
            // reports the jump URL empty, both are hidden.
            if (StringUtils.isEmpty(model.getRankJumpUrl())) {
                mTextViewArrow.setVisibility(View.GONE);
                mImageViewArrow.setVisibility(View.GONE);
            } else {
                mTextViewArrow.setVisibility(View.VISIBLE);
                mImageViewArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
