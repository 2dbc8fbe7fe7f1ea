/*
 * Recall row, bound like the error row but with the text capped at 65% of screen width, 702 pixels
 * on a 1080-pixel screen. Turning off long press has to follow super.initView, which makes the
 * bubble long-clickable again.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 撤回
 */
public class RecallViewHolder extends BaseViewHolder{

    public TextView tvContent;

    public RecallViewHolder() { }

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_recall;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvContent = view.findViewById(R.id.text_content);
        getCommonViewHolder().content.setLongClickable(false);
        int maxWidth = (int) (ScreenUtils.getScreenWidth(view.getContext()) * 0.65);
        tvContent.setMaxWidth(maxWidth);
    }
}
