/*
 * Error notice row. It keeps BaseViewHolder's wiring, then turns off long press on the bubble and
 * caps the text at 80% of screen width, 864 pixels on a 1080-pixel screen.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 错误提示ViewHolder
 */

public class ErrorTextViewHolder extends BaseViewHolder {

    public TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_error;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvContent = view.findViewById(R.id.text_content);
        // This has to follow super.initView, because setting a long-click listener there makes the
        // view long-clickable again.
        getCommonViewHolder().content.setLongClickable(false);
        int maxWidth = (int) (ScreenUtils.getScreenWidth(view.getContext()) * 0.8);
        tvContent.setMaxWidth(maxWidth);
    }
}
