/*
 * Text row for the feedback chat that hides the inherited time view and shows its own label under
 * the message body. The user type decides whether that label may show and which avatar is loaded.
 * Avatars for user type 2 come from FeedbackInfo, and others come from the current user's avatar
 * URL. Status indicators are kept hidden.
 */
package com.ixvirio.app.classes.settings.feedback;

import android.content.Context;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.settings.feedback.view.FeedbackBaseView;
import com.ixvirio.app.utils.ScreenUtils;

public class FeedbackMessageView extends FeedbackBaseView {

    /**
     * Assigned in getMsgContentView, so setContentText needs that to have run first.
     */
    protected TextView contentTextView;

    private RelativeLayout contentLayout;

    private TextView userNameText;

    private TextView timeView;

    public FeedbackMessageView(Context context) {
        super(context);

        contentLayout = findViewById(R.id.contentLayout);
        userNameText = findViewById(R.id.userNameTextView);
        // The time label is built in code and placed below and left-aligned with mMessageBody,
        // offset 13dp right and 7dp down. That requires mMessageBody to exist once the superclass
        // constructor returns.
        timeView = new TextView(context);
        timeView.setBackgroundResource(R.drawable.chat_message_time_bg);
        timeView.setTextColor(0xffffffff);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.BELOW, mMessageBody.getId());
        mParams.addRule(RelativeLayout.ALIGN_LEFT, mMessageBody.getId());
        mParams.leftMargin = ScreenUtils.dip2px(13);
        mParams.topMargin = ScreenUtils.dip2px(7);
        timeView.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(timeView, mParams);
    }


    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
        // The time label may show only for user type 2, matching the adapter, which passes a time
        // only for those items.
        this.userType = userType;
        if (userType == 2) {
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_text_message, null);
        contentTextView = view.findViewById(R.id.textMessageContent);
        // Caps a bubble at 53% of screen width; for example, a 1080px screen gives 572px.
        // Linkify.ALL makes links such as URLs, emails and phone numbers clickable.
        contentTextView.setMaxWidth((int) (ScreenUtils.getScreenWidth() * .53));
        contentTextView.setAutoLinkMask(Linkify.ALL);
        return view;
    }

    @Override
    public void setContentText(final String text) {
        contentTextView.setText(text);
        contentTextView.requestLayout();
        ClassicFaceFactory.getInstance().render(contentTextView);
        mRlStatus.setVisibility(GONE);
    }

    @Override
    public void setImageResource(int id) {

    }

    @Override
    public void setStatus(int MessageStatus) {
        mRlStatus.setVisibility(GONE);
    }

    @Override
    public void setAvatar() {
        // For user type 2, the avatar and nickname come from FeedbackInfo, so its values must be
        // set before this runs. Other rows load the current avatar URL and leave the nickname
        // visibility unchanged.
        if (userType == 2) {
            GlideApp.with(getAvatar().getContext()).
                    load(
                            new GlideUriBuilder(FeedbackInfo.getFeedbackUrl())
                                    .build()
                    )
                    .circleCrop()
                    .defaultOptions(FeedbackInfo.getFeedbackUrl())
                    .into(getAvatar());

            userNameText.setText(FeedbackInfo.getFeedbackName());

            setNickNameVisibility(VISIBLE);

        } else {
            String characterUrl = ImageTools.getAvatarFormatUrl();
            GlideApp.with(getAvatar().getContext()).
                    load(
                            new GlideUriBuilder(characterUrl).build()
                    )
                    .circleCrop()
                    .defaultOptions(characterUrl)
                    .into(getAvatar());
        }
    }

    @Override
    public void setCreatedAt(String ceatedAt) {
        // The inherited time view is always hidden. A null value hides the local label too;
        // otherwise the label shows the text.
        mMessageTime.setVisibility(View.GONE);

        if (ceatedAt != null) {
            timeView.setText(ceatedAt);
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }

    }
}
