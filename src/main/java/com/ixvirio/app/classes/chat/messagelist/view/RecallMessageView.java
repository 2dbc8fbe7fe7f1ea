/*
 * Turns the shared chat item layout from BaseItemView into a centred notice for a recalled
 * message. The constructor strips the inherited content area, re-pads and re-margins the time and
 * content views, and puts one inflated TextView in that area. setContentText then writes into that
 * TextView. The status, image and user-type overrides do nothing.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class RecallMessageView extends BaseItemView {

    private TextView contentTextView;
    private RelativeLayout contentLayout;

    public RecallMessageView(Context context) {
        super(context);
        // Zeroes top, left and right padding of the root but keeps its bottom padding.
        getRootView().setPadding(0, 0, 0, getRootView().getPaddingBottom());

        RelativeLayout.LayoutParams messageTimeParams = (RelativeLayout.LayoutParams) getMessageTimeView().getLayoutParams();
        // Edits the time view's existing params object: 16dp above, 10dp below.
        messageTimeParams.setMargins(0, ScreenUtils.dip2px(context, 16.0F), 0, ScreenUtils.dip2px(context, 10.0F));

        contentLayout = findViewById(R.id.contentLayout);
        // Clears whatever BaseItemView placed in the content area before the notice text is added.
        contentLayout.removeAllViews();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        contentLayout.setPadding(0, 0, 0, 0);
        params.setMargins(0, ScreenUtils.dip2px(context, 10.0F), 0, 0);

        // The cast requires chat_item_recall to have a TextView as its root.
        contentTextView = (TextView) RecallMessageView.this.inflate(getContext(), R.layout.chat_item_recall, null);
        // Caps the width at 56% of the screen, e.g. a 1080px-wide screen gives 1080 * 0.56 =
        // 604.8, cast to 604px.
        contentTextView.setMaxWidth((int) (com.ixvirio.app.utils.ScreenUtils.getScreenWidth() * 0.56));
        contentLayout.addView(contentTextView);
    }

    @Override
    public void setCreatedAt(String ceatedAt) {
        super.setCreatedAt(ceatedAt);
    }

    public void setContentText(String text) {
        contentTextView.setText(text);
    }

    /**
     * Left empty, so a status update does not change this item.
     */
    @Override
    public void setStatus(int MessageStatus) {

    }

    @Override
    public void setImageResource(int id) {

    }

    @Override
    public View getMsgContentView() {
        // Returns null, so callers get no content view from this item.
        return null;
    }

    @Override
    public void setUserType(int userType) {

    }

}
