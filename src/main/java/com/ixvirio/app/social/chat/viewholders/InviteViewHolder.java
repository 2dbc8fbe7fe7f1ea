/*
 * Finds the invite text, button and container after super.initView has bound the shared parts and
 * listeners. Each field is null when the layout lacks its id.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.R;

public abstract class InviteViewHolder extends BaseViewHolder{

    public TextView mTvContent;
    public TextView mTvBtn;
    public ViewGroup mContentView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvBtn = view.findViewById(R.id.tv_btn);
        mContentView = view.findViewById(R.id.re_content);
    }
}
