package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * Bubble of a voice message: a speaker icon (selected while playing), the length in seconds, a
 * dot while the partner's message is unheard, and the download state.
 */
public class VoiceMessageView extends BaseItemView {

    private ImageView mIvVoice;
    private TextView mTvLength;
    private View mUnreadDot;
    private ProgressBar mPbDownloading;
    private ImageView mIvLoadError;
    private VoiceMessage mVoiceMessage;

    public VoiceMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_voice_message, null);
        mIvVoice = view.findViewById(R.id.iv_voice);
        mTvLength = view.findViewById(R.id.tv_voice_length);
        mUnreadDot = view.findViewById(R.id.iv_voice_unread);
        mPbDownloading = view.findViewById(R.id.pb_voice_downloading);
        mIvLoadError = view.findViewById(R.id.iv_load_error);
        return view;
    }

    @Override
    public void setImageResource(int id) {
        mIvVoice.setImageResource(id);
    }

    public void setVoiceMessage(VoiceMessage message) {
        this.mVoiceMessage = message;
    }

    /**
     * Shows the message set last: "12''" for 12 seconds, a bubble that widens with the length up
     * to 60 seconds, and its download and play state.
     */
    public void refresh() {
        if (mVoiceMessage == null) {
            return;
        }
        int length = Math.max(0, mVoiceMessage.getLength());
        mTvLength.setText(length + "''");
        int minWidth = ScreenUtils.dip2px(getContext(), 60);
        int extra = (int) (ScreenUtils.getScreenWidth() * 0.3 * Math.min(length, 60) / 60);
        mMessageBody.setMinimumWidth(minWidth + extra);
        int voiceStatus = mVoiceMessage.getVoiceStatus();
        mPbDownloading.setVisibility(voiceStatus == VoiceMessage.STATUS_DOWNLOADING ? VISIBLE : GONE);
        mIvLoadError.setVisibility(voiceStatus == VoiceMessage.STATUS_DOWNLOAD_ERROR ? VISIBLE : GONE);
        mIvVoice.setSelected(voiceStatus == VoiceMessage.STATUS_PLAY_START);
        boolean unheard = mVoiceMessage.getUserType() == Message.USERTYPE_LOVER
                && mVoiceMessage.getStatus() == Message.STATUS_UNREAD && !mVoiceMessage.isPlayed();
        mUnreadDot.setVisibility(unheard ? VISIBLE : GONE);
    }
}
