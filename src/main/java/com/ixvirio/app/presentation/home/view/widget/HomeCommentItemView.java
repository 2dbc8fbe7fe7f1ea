/*
 * A compound view that inflates the home comment layout into itself, holding a round avatar image
 * and a NewCommentItemView. setHead loads the avatar through Glide. setComment passes the
 * commenter, replier and text straight to the inner comment view. The shorter constructors chain
 * to the three-argument one, so inflation always happens there.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;

public class HomeCommentItemView extends RelativeLayout {

    private ImageView mImageView;
    private NewCommentItemView mCommentItemView;

    public HomeCommentItemView(Context context) {
        this(context, null);
    }

    public HomeCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the layout's children to this view. The returned view
        // is this view itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_home_comment, this);
        mImageView = mView.findViewById(R.id.img_head);
        mCommentItemView = mView.findViewById(R.id.comment_item);
    }

    public void setHead(String url) {
        // The URL is wrapped by GlideUriBuilder before loading. The empty-item drawable shows
        // while loading and the avatar holder color shows if the load fails.
        GlideApp.with(mImageView.getContext())
                .load(new GlideUriBuilder(url).build())
                .placeholder(R.drawable.item_empty)
                .error(R.color.holder_home_avatar)
                .circleCrop(16)
                .defaultOptions(url)
                .into(mImageView);
    }

    public void setComment(String commenter, String replier, String text) {
        mCommentItemView.setComment(commenter, replier, text);
    }

}
