/*
 * Text message row that finds its root, text and image views and caps the text at 65% of screen
 * width.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public abstract class TextViewHolder extends BaseViewHolder {

    public TextView tvContent;
    public ViewGroup content;
    public ImageView mImgRedPackage;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // This content is the rootview, not the shared bubble found by id content.
        content = view.findViewById(R.id.rootview);
        tvContent = view.findViewById(R.id.text_content);
        mImgRedPackage = view.findViewById(R.id.img_redpackage);
        // Forwards a long press on the text to the shared bubble so it reaches BaseViewHolder's
        // long-click listener. Returning true marks the press as consumed.
        tvContent.setOnLongClickListener(v -> {
            getCommonViewHolder().content.performLongClick();
            return true;
        });
        int maxWidth = (int) (ScreenUtils.getScreenWidth(view.getContext()) * 0.65);
        tvContent.setMaxWidth(maxWidth);
    }
}
