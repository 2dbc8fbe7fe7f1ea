/*
 * Shows a call-record chat item as an icon and a one-line text. render picks the user or lover
 * text and picks the icon by call type. measureWidth then sizes the root to the measured text plus
 * 45 dp. setUserType anchors the block, icon and text to one side, and every view field is set
 * only in getMsgContentView, so that must run first.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiMessage;
import com.ixvirio.app.utils.ScreenUtils;

public class VoiMessageView extends BaseItemView {
    private View mRootView;
    private TextView contentTextView;
    private ImageView mImageIcon;
    private RelativeLayout voiRelativeLayout;

    public VoiMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        mRootView = inflate(getContext(), R.layout.chat_item_voi_message, null);
        contentTextView = mRootView.findViewById(R.id.voiTextMessageContent);
        mImageIcon = mRootView.findViewById(R.id.imageBugle);
        voiRelativeLayout = mRootView.findViewById(R.id.voiMessageLayout);
        return mRootView;
    }

    public void render(VoiMessage msg) {
        LogUtil.d("voimessage: callType-> {}, userMsg-> {}, loverMsg-> {}, content-> {}", msg.getCallType(), msg.getUserMsg(), msg.getLoverMsg(), msg.getContent());
        // Lover messages show loverMsg with a leading space, and others show userMsg with a
        // trailing space; the space is included in the width measured below.
        contentTextView.setText(msg.getUserType() == Message.USERTYPE_LOVER ? " " + msg.getLoverMsg() : msg.getUserMsg() + " ");
        // Call type 1 picks the voice icon and type 2 picks a video icon mirrored by user type;
        // any other value leaves the previous icon.
        if ("1".equals(msg.getCallType())) {
            mImageIcon.setImageResource(R.drawable.chat_message_call_voice_icon);
        } else if ("2".equals(msg.getCallType())) {
            mImageIcon.setImageResource(msg.getUserType() == Message.USERTYPE_LOVER ? R.drawable.chat_message_call_video_right_icon : R.drawable.chat_message_call_video_left_icon);
        }
        measureWidth();
    }

    private void measureWidth() {
        // The base item's message status text is hidden for every call item.
        mTvMessageStatus.setVisibility(GONE);
        int sendIconWith = ScreenUtils.dip2px(45);
        int msgTextWidth = (int) contentTextView.getPaint().measureText(contentTextView.getText().toString());
        // This needs mRootView to already sit in a RelativeLayout parent, because a view inflated
        // with a null parent has no layout params. At density 3, 200 px of text gives a width of
        // 135 + 200 = 335 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.width = sendIconWith + msgTextWidth;
        mRootView.setLayoutParams(layoutParams);
    }

    @Override
    public void setUserType(int UserType) {
        super.setUserType(UserType);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voiRelativeLayout.getLayoutParams();
        RelativeLayout.LayoutParams bugleLayoutParams = (RelativeLayout.LayoutParams) mImageIcon.getLayoutParams();
        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) contentTextView.getLayoutParams();
        // Type 2 anchors the block and icon to the left, with the text right of the icon; other
        // types mirror this to the right.
        if (UserType == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            bugleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            textLayoutParams.addRule(RelativeLayout.RIGHT_OF, mImageIcon.getId());
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            bugleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            textLayoutParams.addRule(RelativeLayout.LEFT_OF, mImageIcon.getId());
        }
        mImageIcon.setLayoutParams(bugleLayoutParams);
        contentTextView.setLayoutParams(textLayoutParams);
        voiRelativeLayout.setLayoutParams(layoutParams);
    }

    /**
     * 空实现
     *
     * @param id
     */
    @Override
    public void setImageResource(int id) {

    }
}
