/*
 * Shows a status line in a chat bubble as an icon beside a text. getMsgContentView inflates the
 * layout and stores the icon, text and container, which the text, color and icon setters then
 * fill. setUserType mirrors the pair. For USERTYPE_LOVER, the icon sits left of the text with 11
 * dp padding on the right. For other types, the text comes first with the icon to its right and 11
 * dp padding on the left.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class StatusMessageView extends BaseItemView {
    ImageView mIvStatusIcon;
    TextView mTvStatusContent;
    RelativeLayout mRlStatusLayout;

    public StatusMessageView(Context context) {
        super(context);
    }

    public void setStatusText(String statusText) {
        mTvStatusContent.setText(statusText);
    }

    public void setContentTextColor(int res) {
        // res is a color resource id, resolved through this view's resources.
        mTvStatusContent.setTextColor(getResources().getColor(res));
    }

    public void setStatusIcon(int iconResId) {
        mIvStatusIcon.setImageResource(iconResId);
    }

    @Override
    public View getMsgContentView() {
        mRlStatusLayout = (RelativeLayout) inflate(getContext(), R.layout.chat_item_status_message, null);
        mIvStatusIcon = mRlStatusLayout.findViewById(R.id.iv_status_icon);
        mTvStatusContent = mRlStatusLayout.findViewById(R.id.tv_status_content);
        return mRlStatusLayout;
    }

    /**
     * 空实现
     *
     * @param id
     */
    @Override
    public void setImageResource(int id) {

    }

    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) mTvStatusContent.getLayoutParams();
        RelativeLayout.LayoutParams statusLp = (RelativeLayout.LayoutParams) mIvStatusIcon.getLayoutParams();
        if (userType == Message.USERTYPE_LOVER) {
            // The margins are passed as (margin_right, 0, margin_left, 0), the reverse of the
            // other branch, so the icon's spacing follows the side it sits on.
            statusLp.setMargins(getResources().getDimensionPixelOffset(R.dimen.status_message_icon_margin_right), 0, getResources().getDimensionPixelOffset(R.dimen.status_message_icon_margin_left), 0);
            contentLp.addRule(RelativeLayout.RIGHT_OF, mIvStatusIcon.getId());
            contentLp.addRule(RelativeLayout.LEFT_OF, RelativeLayout.TRUE);
            statusLp.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
            statusLp.addRule(RelativeLayout.LEFT_OF, RelativeLayout.TRUE);
            mRlStatusLayout.setPadding(0, 0, ScreenUtils.dip2px(getContext(), 11), 0);
        } else {
            statusLp.setMargins(getResources().getDimensionPixelOffset(R.dimen.status_message_icon_margin_left), 0, getResources().getDimensionPixelOffset(R.dimen.status_message_icon_margin_right), 0);
            statusLp.addRule(RelativeLayout.RIGHT_OF, mTvStatusContent.getId());
            statusLp.addRule(RelativeLayout.LEFT_OF, RelativeLayout.TRUE);
            contentLp.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
            contentLp.addRule(RelativeLayout.LEFT_OF, RelativeLayout.TRUE);
            mRlStatusLayout.setPadding(ScreenUtils.dip2px(getContext(), 11), 0, 0, 0);
        }
        // The changed params are set back and the body is laid out again, so the new arrangement
        // applies to the already inflated views.
        mIvStatusIcon.setLayoutParams(statusLp);
        mTvStatusContent.setLayoutParams(contentLp);
        mMessageBody.requestLayout();
    }

    /**
     * 设置消息内容背景
     *
     * @param resId
     */
    public void setContentBackground(int resId) {
        // This does nothing while mMessageBody is null.
        if (mMessageBody != null) {
            mMessageBody.setBackgroundResource(resId);
        }
    }
}
