/*
 * Base row view for a feedback chat list. The constructor inflates a shared layout into this view,
 * binds its child views and adds the subclass's content view from getMsgContentView into
 * rlContent. For each message, callers run updateLayout to place the avatar, bubble and status on
 * the side matching the direction and to set the spacing, then bindMessage to fill in the avatar,
 * time and send status. Long presses on the content and taps on the failure icon reach the
 * ItemActionListener together with the bound message.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.feedback.FeedbackResources;
import com.ixvirio.app.feature.feedback.model.FeedbackMessage;
import com.ixvirio.app.feature.feedback.util.ClickGuard;
import com.ixvirio.app.feature.feedback.util.MessageTimeFormatter;
import com.ixvirio.app.utils.common.DisplayUtils;
import com.ixvirio.app.utils.image.ImageLoader;

public abstract class BaseItemView extends RelativeLayout {
    @BindView(R.id.rl_item_root)
    RelativeLayout rlItemRoot;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    @BindView(R.id.sending_progress_bar)
    ProgressBar mSendingProgressBar;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    /**
     * May be null: the long-click path checks it before calling.
     */
    protected ItemActionListener listener;
    /**
     * Set by bindMessage and read by the long-click and photo-click handlers, so it is null until
     * the first bind.
     */
    protected FeedbackMessage message;
    /**
     * Created once in the constructor and attached to rlContent again on every bind.
     */
    private View.OnLongClickListener longClickListener;

    public BaseItemView(Context context, ItemActionListener l) {
        super(context);
        // Inflating with this as the root attaches the layout's children to this view, so it must
        // come before ButterKnife.bind can find their ids.
        LayoutInflater.from(getContext()).inflate(FeedbackResources.LayoutRes.view_item_base, this);
        ButterKnife.bind(this);
        listener = l;
        // Runs inside the superclass constructor, before the subclass's constructor body and field
        // initializers, so subclasses must not rely on that state here.
        View contentView = getMsgContentView();
        if (contentView != null) {
            rlContent.addView(contentView);
        }
        longClickListener = this::onContentLongClick;
    }

    /**
     * Returns true whether or not a listener is set, so the long press is always consumed.
     */
    boolean onContentLongClick(View v) {
        if (listener != null) {
            listener.onMessageLongClick(message);
        }
        return true;
    }

    public void updateLayout(int direction, boolean isFirst) {
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) rlStatus.getLayoutParams();
        RelativeLayout.LayoutParams mainParams = (LayoutParams) rlItemRoot.getLayoutParams();
        // direction 0: outgoing message, shown on the right
        if (direction == 0) {
            // -1 is RelativeLayout.TRUE. A 0 clears the opposite anchor, so a view that was laid
            // out for the other direction does not keep conflicting rules.
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            avatarParams.setMargins(DisplayUtils.dpToPx(getContext(), 8.0F), 0, 0, 0);
            // The bubble sits beside the avatar, and the status sits on the far side of the
            // bubble, away from the avatar.
            contentParams.addRule(RelativeLayout.LEFT_OF, ivAvatar.getId());
            contentParams.addRule(RelativeLayout.RIGHT_OF, 0);
            statusParams.addRule(RelativeLayout.RIGHT_OF, 0);
            statusParams.addRule(RelativeLayout.LEFT_OF, rlContent.getId());
            statusParams.setMargins(0, 0, DisplayUtils.dpToPx(getContext(), 7.0F), 0);
            // The status area is shown only for outgoing rows. bindMessage can hide it again for a
            // sent message.
            rlStatus.setVisibility(VISIBLE);
        } else {
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            avatarParams.setMargins(0, 0, DisplayUtils.dpToPx(getContext(), 8.0F), 0);
            contentParams.addRule(RelativeLayout.RIGHT_OF, ivAvatar.getId());
            contentParams.addRule(RelativeLayout.LEFT_OF, 0);
            statusParams.addRule(RelativeLayout.RIGHT_OF, rlContent.getId());
            statusParams.addRule(RelativeLayout.LEFT_OF, 0);
            statusParams.setMargins(DisplayUtils.dpToPx(getContext(), 7.0F), 0, 0, 0);
            rlStatus.setVisibility(GONE);
        }
        // Top padding is always 20dp. isFirst adds a matching 20dp at the bottom and otherwise
        // resets the bottom to 0.
        if (isFirst) {

            rlItemRoot.setPadding(0, DisplayUtils.dpToPx(getContext(), 20.0F), 0, DisplayUtils.dpToPx(getContext(), 20.0F));
        } else {

            rlItemRoot.setPadding(0, DisplayUtils.dpToPx(getContext(), 20.0F), 0, 0);
        }

        // Reassigning the edited params makes the changed rules and margins take effect on the
        // next layout pass.
        rlItemRoot.setLayoutParams(mainParams);
        ivAvatar.setLayoutParams(avatarParams);
        rlContent.setLayoutParams(contentParams);
        rlStatus.setLayoutParams(statusParams);
    }

    public void bindMessage(FeedbackMessage msg) {
        message = msg;

        // Shows the avatar background shape first, then asks ImageLoader to load the message
        // avatar, passing 22dp converted to pixels.
        ivAvatar.setImageResource(FeedbackResources.DrawableRes.shape_image_avatar_bg);
        ImageLoader.displayImage(ivAvatar, msg.getAvatar(), DisplayUtils.dpToPx(getContext(), 22.0F));
        if (msg.isShowTime()) {
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(MessageTimeFormatter.format(getContext(), msg.getTime()));
        } else {
            // The text is cleared as well as hidden, so a reused row keeps no stale time.
            tvTime.setText("");
            tvTime.setVisibility(GONE);
        }
        // Only -1, -2 and 0 change the status views. Any other value leaves them as the previous
        // bind left them.
        switch (msg.getStatus()) {
            case -1: // sending
                mSendingProgressBar.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                break;
            case -2: // send failed
                mSendingProgressBar.setVisibility(View.GONE);
                ivStatus.setVisibility(VISIBLE);
                ivStatus.setBackgroundResource(FeedbackResources.DrawableRes.icon_chat_fail);
                // A new listener is made for each bind and captures this msg. The tag holds the
                // message id boxed as a Long.
                ivStatus.setOnClickListener(new ResendClickListener(msg));
                ivStatus.setTag(Long.valueOf(msg.getId()));
                break;
            case 0: // sent
                mSendingProgressBar.setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
                rlStatus.setVisibility(GONE);
                break;
            default:
                break;
        }
        bindLongClickListener();
    }

    private void bindLongClickListener() {
        rlContent.setOnLongClickListener(longClickListener);
    }

    /**
     * May return null, in which case the constructor adds no content view.
     */
    public abstract View getMsgContentView();

    public interface ItemActionListener {
        void onResend(FeedbackMessage message);

        void onMessageLongClick(FeedbackMessage message);

        void onPhotoClick(String url);

    }

    /**
     * Holds the message it was created with, so a tap resends that message even if the field
     * changes later.
     */
    private class ResendClickListener implements OnClickListener {
        private FeedbackMessage message;

        public ResendClickListener(FeedbackMessage m) {
            message = m;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The resend goes to the listener only when ClickGuard.isFastDoubleClick() returns
            // false.
            if (!ClickGuard.isFastDoubleClick()) {
                listener.onResend(message);
            }
        }
    }
}
