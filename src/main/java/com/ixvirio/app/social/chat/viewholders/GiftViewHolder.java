/*
 * Finds the gift icon, name and count views after the shared parts are bound. mContent is the
 * content-id view that BaseViewHolder wires for clicks, typed here as a ViewGroup, so that view
 * must be a ViewGroup in the layout.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;

public abstract class GiftViewHolder extends BaseViewHolder {

    public ImageView mGiftIcon;
    public TextView mGiftName;
    public TextView mGiftCount;
    public ViewGroup mContent;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mGiftIcon = view.findViewById(R.id.gift_icon);
        mGiftName = view.findViewById(R.id.gift_name);
        mGiftCount = view.findViewById(R.id.gift_count);
        mContent = view.findViewById(R.id.content);
    }
}
