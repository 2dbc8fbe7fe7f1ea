/*
 * Holds the text view of a recalled message: a long press on the text is forwarded to the content
 * view's long-press handler, and the text width is capped at 65% of the screen width, truncated to
 * an int, e.g. 702 px on a 1080 px screen.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class RecallViewHolder extends BaseViewHolder {

    public TextView tvContent;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        tvContent = rootView.findViewById(R.id.text_content);
        tvContent.setOnLongClickListener(v -> {
            getCommonViewHolder().content.performLongClick();
            return true;
        });
        tvContent.setMaxWidth((int) (ScreenUtils.getScreenWidth(rootView.getContext()) * 0.65));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_recall;
    }
}
