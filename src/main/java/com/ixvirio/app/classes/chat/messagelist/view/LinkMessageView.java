/*
 * Renders a share card with a title, description, icon and, for non-zero link types, a source row.
 * render first sizes the root to 56% of the screen width. It then loads the icon from its URL with
 * a placeholder chosen by type, or, when there is no URL, sets a bundled icon chosen by type. Type
 * 0 hides the divider and source row, other types show them, and type 1 fills them with the forum
 * icon and label.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * 链接消息的View
 */

public class LinkMessageView extends BaseItemView {
    private LinearLayout mLlRoot;
    private TextView mTvTitle;
    private TextView mTvDescribe;
    private ImageView mIvIcon;
    private View mVDivider;
    private ImageView mIvFromIcon;
    private TextView mTvFromName;
    private LinearLayout mLlFrom;

    public LinkMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.view_chat_item_link, null);
        mLlRoot = view.findViewById(R.id.ll_root);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDescribe = view.findViewById(R.id.tv_describe);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mVDivider = view.findViewById(R.id.v_divider);
        mIvFromIcon = view.findViewById(R.id.iv_from_icon);
        mTvFromName = view.findViewById(R.id.tv_from_name);
        mLlFrom = view.findViewById(R.id.ll_from);
        return view;
    }

    public void setImageResource(int res) {
        //nothing
    }

    private void setLayout() {
        // The cast needs mLlRoot's params to be RelativeLayout params; width becomes 56% of the
        // screen, e.g. 604 px on a 1080 px screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlRoot.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.56);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlRoot.setLayoutParams(layoutParams);
    }

    public void render(LinkMessage linkMessage) {
        setLayout();
        mTvTitle.setText(linkMessage.getTitle());
        mTvDescribe.setText(linkMessage.getDescribe());
        if (!StringUtils.isEmpty(linkMessage.getImageUrl())) {
            // Type 0 uses the share placeholder and every other type uses the forum one.
            GlideApp.with(mIvIcon.getContext())
                    .load(new GlideUriBuilder(linkMessage.getImageUrl()).build())
                    .placeholder(linkMessage.getLinkType() == 0 ? R.drawable.icon_link_share : R.drawable.icon_link_forum)
                    .defaultOptions(linkMessage.getImageUrl())
                    .into(mIvIcon);
        } else {
            // With no URL and a type other than 0 or 1, the icon is left as it was before.
            if (linkMessage.getLinkType() == 0) {
                mIvIcon.setImageResource(R.drawable.icon_link_share);
            } else if (linkMessage.getLinkType() == 1) {
                mIvIcon.setImageResource(R.drawable.icon_link_forum);
            }
        }
        // Types other than 0 and 1 show the source row but leave its icon and text unchanged.
        if (linkMessage.getLinkType() == 0) {
            mVDivider.setVisibility(GONE);
            mLlFrom.setVisibility(GONE);
        } else {
            mVDivider.setVisibility(VISIBLE);
            mLlFrom.setVisibility(VISIBLE);
        }
        if (linkMessage.getLinkType() == 1) {
            mIvFromIcon.setImageResource(R.drawable.icon_link_love);
            mTvFromName.setText(R.string.chat_link_from_forum);
        }
    }
}
