/*
 * Looks up the time, avatar and content views shared by message layouts on a parent's root view;
 * it has no layout of its own, so getLayoutId returns 0.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.chat.R;
import com.ixvirio.recycleradapter.AbsViewHolder;

public class CommonViewHolder extends AbsViewHolder {

    public ImageView iv_avatar;

    public TextView tv_time;

    public View content;

    @Override
    @CallSuper
    protected void initView(View rootView) {
        tv_time = rootView.findViewById(R.id.tv_time);
        iv_avatar = rootView.findViewById(R.id.iv_msg_avatar);
        content = rootView.findViewById(R.id.content);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
