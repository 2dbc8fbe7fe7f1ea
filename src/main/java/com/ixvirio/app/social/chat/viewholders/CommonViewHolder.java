/*
 * Holds the time, avatar, bubble and whole-row views shared by chat rows. BaseViewHolder passes
 * its own item view to initView, so getLayoutId returns 0. A field is null when the layout lacks
 * its id.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.recycleradapter.AbsViewHolder;

public class CommonViewHolder extends AbsViewHolder {


    public TextView tv_time;
    public ShapedImageView iv_avatar;
    public View content;
    public View contentView;

    public CommonViewHolder() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        tv_time = view.findViewById(R.id.tv_time);
        iv_avatar = view.findViewById(R.id.iv_msg_avatar);
        content = view.findViewById(R.id.content);
        contentView = view.findViewById(R.id.itemWholeLayout);
    }

}
