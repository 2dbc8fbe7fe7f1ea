/*
 * Binds each search hit to a row with its name, its avatar loaded through Glide, and its content
 * text with the current search word highlighted by KeyWordUtil. Tapping a row opens the chat for
 * that hit's user and group ids, then finishes the hosting screen.
 */
package com.ixvirio.app.social.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.model.SearchContentModel;
import com.ixvirio.app.social.utils.KeyWordUtil;

import java.util.List;

public class SearchContentAdapter extends BaseQuickAdapter<SearchContentModel, BaseViewHolder> {


    /**
     * Null until setSearchWorld is called. Setting it does not rebind rows, so rows already on
     * screen keep the highlight they were bound with.
     */
    private String searchWorld;

    public void setSearchWorld(String searchWorld) {
        this.searchWorld = searchWorld;
    }

    public SearchContentAdapter(int layoutResId, List<SearchContentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchContentModel item) {
        helper.setText(R.id.tv_name, item.getName());
        ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.img_avatar);
        GlideUriBuilder builder = new GlideUriBuilder(item.getAvatar());
        GlideApp.with(imageView.getContext())
                .load(builder.build())
                .into(imageView);
        String content = item.getContent();
        TextView tvContent = helper.getView(R.id.tv_content);
        // The highlight colour is fixed at #007AFF, whatever search word is passed.
        tvContent.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#007AFF"), content, searchWorld));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Social.createWCChatActivityStation()
                        .setUserId(item.getUserId())
                        .setGroupId(item.getGroupId())
                        .start(mContext);
                ((Activity) mContext).finish();
            }
        });
    }
}
