/*
 * Holds the views of a chat row that shows a user profile card: a maskable content frame, its
 * background frame, an avatar, a short summary line and a description. initView looks each one up
 * after the base class binds its own views. The fields are public and get no content here, so the
 * caller fills them.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.ui.component.view.MaskableFrameLayout;

public class UserInfoViewHolder extends BaseViewHolder {

    public MaskableFrameLayout maskableFrameLayout;

    public FrameLayout contentBg;
    public SimpleDraweeView ivUserAvatar;
    public TextView tvUserSimpleInfo;
    public TextView tvUserDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_user_info;
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        maskableFrameLayout = itemView.findViewById(R.id.content);
        contentBg = itemView.findViewById(R.id.content_bg);
        ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
        tvUserSimpleInfo = itemView.findViewById(R.id.tv_user_simple_info);
        tvUserDesc = itemView.findViewById(R.id.tv_user_desc);

    }
}
