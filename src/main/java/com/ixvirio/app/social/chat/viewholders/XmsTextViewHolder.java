/*
 * View holder for a received text chat message: it inflates its layout and caps the text width.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class XmsTextViewHolder extends BaseViewHolder  {

    public TextView tvContent;


    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_receive_text;
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);

        tvContent = itemView.findViewById(R.id.text_content);

        // Caps the text at 65% of the screen width, for example 702 px on a 1080 px wide screen,
        // so longer text wraps.
        tvContent.setMaxWidth((int)(ScreenUtils.getScreenWidth(itemView.getContext()) * 0.65));

    }

}
