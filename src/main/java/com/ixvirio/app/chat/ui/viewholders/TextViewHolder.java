/*
 * Binds the text bubble of a chat row, capping its width relative to the screen and passing long
 * presses on the text to the row's common content view.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public abstract class TextViewHolder extends BaseViewHolder {

    public TextView tvContent;

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        tvContent = itemView.findViewById(R.id.text_content);
        // The long press is consumed here and re-fired on the common content view, so the row's
        // own long-press handling runs for text too.
        tvContent.setOnLongClickListener(view -> {
            getCommonViewHolder().content.performLongClick();
            return true;
        });
        // Caps the text at 65% of screen width, e.g. 702 px on a 1080 px screen.
        tvContent.setMaxWidth((int) (ScreenUtils.getScreenWidth(itemView.getContext()) * 0.65));
    }
}
