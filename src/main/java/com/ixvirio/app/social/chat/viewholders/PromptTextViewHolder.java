/*
 * Prompt text row. It keeps every BaseViewHolder listener, including long press on the bubble, and
 * only adds the text view, with no width cap.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;

/**
 * 提示文字ViewHolder
 */

public class PromptTextViewHolder extends BaseViewHolder {

    public TextView tvContent;


    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_prompt_text;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvContent = view.findViewById(R.id.text_content);

    }

}
