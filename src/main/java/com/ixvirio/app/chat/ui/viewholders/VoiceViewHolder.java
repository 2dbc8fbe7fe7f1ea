/*
 * Binds a voice chat bubble. showData sizes the bubble from the clip length, shows the seconds
 * label and, for received messages, the unread dot. It then applies the current download or
 * playback status from VoiceMessageManager. Later status changes arrive through the listener
 * returned by getVoiceMessageListener, which ignores events for any other message id and maps each
 * event to a status code. showStatus turns that code into the visibility of the spinner, speaker
 * icon and error icon, and tapping the error icon asks the manager to play the message again.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.utils.VoiceMessageManager;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.Voice;
import com.ixvirio.app.utils.extras.ScreenUtils;

public abstract class VoiceViewHolder extends BaseViewHolder {
   
    private MessageModel messageModel;
    /**
     * Taken from showData; the error-icon click calls play on it.
     */
    private VoiceMessageManager voiceMessageManager;
    private boolean isSend;

    private View rootView;
    private View contentView;
    private TextView voiceLengthTextView;
    private ProgressBar progressBar;
    private ImageView imageBugle;
    private View errorView;
    private View blankView;
    private View progressLayout, voiceUnreadView;

    /**
     * Bubble width for a zero-length clip, 60 dp.
     */
    private int minWidth;
    /**
     * Bubble width for a 60-second clip, 53% of screen width.
     */
    private int maxSize;
    /**
     * Spinner animation created on the first showData and reused afterwards. Its direction (right
     * for sent, left for received) is fixed by that first call.
     */
    private AnimationDrawable voiceProgressAnimation;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        this.rootView = rootView;
        this.minWidth = ScreenUtils.dip2px(getContext(), 60);
        this.maxSize = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.53);
        contentView = rootView.findViewById(R.id.content);
        voiceLengthTextView = rootView.findViewById(R.id.voiceLengthView);
        progressBar = rootView.findViewById(R.id.voiceProgressBar);
        progressLayout = rootView.findViewById(R.id.progressLayout);
        imageBugle = rootView.findViewById(R.id.imageBugle);
        blankView = rootView.findViewById(R.id.voiceBlankView);
        errorView = rootView.findViewById(R.id.iv_load_error);
        voiceUnreadView = rootView.findViewById(R.id.voiceUnread);
        errorView.setOnClickListener(onClickListener);
    }



    public void showData(boolean isSend, MessageModel messageModel, VoiceMessageManager voiceMessageManager) {
        this.isSend = isSend;
        this.messageModel = messageModel;
        this.voiceMessageManager = voiceMessageManager;
        refreshVoiceView();
        // Created before showStatus because the loading states call start() on this drawable.
        if (voiceProgressAnimation == null) {
            if (isSend) {
                voiceProgressAnimation = (AnimationDrawable) ContextCompat.getDrawable(blankView.getContext(), R.drawable.anim_voice_reading_right);
            } else {
                voiceProgressAnimation = (AnimationDrawable) ContextCompat.getDrawable(blankView.getContext(), R.drawable.anim_voice_reading_left);
            }
            progressBar.setIndeterminateDrawable(voiceProgressAnimation);
        }
        showStatus(voiceMessageManager.getStatus(messageModel.getMessageObject()));
        if (!isSend) {
            // Read state 3 hides the unread dot; any other state shows it. The dot is not touched
            // for sent messages.
            if (messageModel.getMessageObject().getReadState() == 3) {
                voiceUnreadView.setVisibility(View.GONE);
            } else {
                voiceUnreadView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Callers register this with the manager. Because holders are recycled, each callback checks
     * the message id first and ignores events for messages this holder is not showing.
     */
    public VoiceMessageManager.VoiceMessageListener getVoiceMessageListener() {
        return voiceMessageListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only the error icon is wired to this listener; a tap asks the manager to play the
            // bound message again.
            if ( v == errorView) {
                if (messageModel != null) {
                    voiceMessageManager.play(messageModel.getMessageObject());
                }
            }
        }
    };

    private VoiceMessageManager.VoiceMessageListener voiceMessageListener = new VoiceMessageManager.VoiceMessageListener() {
        @Override
        public void onDownloadStart(MessageObject messageObject, String filePath) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_DOWNLOAD_LOADING);
        }

        @Override
        public void onDownloadError(MessageObject messageObject, String filePath, Exception e) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_DOWNLOAD_ERROR);
        }

        @Override
        public void onDownloadFinished(MessageObject messageObject, String filePath) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_DOWNLOAD_FINISH);
        }

        @Override
        public void onPlayStart(MessageObject messageObject, Uri uri) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_PLAY_LOADING);
        }

        @Override
        public void onPlayError(MessageObject messageObject, Uri uri, Exception e) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_PLAY_ERROR);
        }

        @Override
        public void onPlayCancel(MessageObject messageObject, Uri uri) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_PLAY_STOP);
        }

        @Override
        public void onPlayFinished(MessageObject messageObject, Uri uri) {
            if (!isCurrentMessage(messageObject)) return;
            showStatus(STATUS_PLAY_FINISH);
        }

        // Matches by id, not by reference, so a different object for the same message still
        // counts.
        private boolean isCurrentMessage(MessageObject messageObject) {
            MessageObject displayData = getDisplayData();
            if (displayData == null || messageObject.getId() != displayData.getId()) {
                return false;
            }
            return true;
        }
    };

    /**
     * Width grows linearly with length: minWidth + (maxSize - minWidth) * length / 60. E.g.
     * minWidth 180 px and maxSize 572 px (1080 px screen, density 3) give 180 + 392 * 30 / 60 =
     * 376 px for a 30 s clip, labelled 30''.
     */
    private void refreshVoiceView() {
        final MessageObject messageObject = getDisplayData();
        final MessageMedia messageMedia = messageObject.getMedia();
        final Voice voice = messageMedia.getVoice();
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width =  minWidth + (int) ((maxSize - minWidth) * voice.getLength() * 1.0f / 60);
        contentView.setLayoutParams(layoutParams);
        voiceLengthTextView.setText(voice.getLength() + "''");
    }

    private MessageObject getDisplayData() {
       return messageModel.getMessageObject();
    }

    /**
     * Status codes for showStatus. showData passes it the code from VoiceMessageManager.getStatus,
     * and each listener event maps to one of them directly.
     */
    private static final int STATUS_NONE = -1;
    private static final int STATUS_SEND_ERROR = 0;
    public static final int STATUS_DOWNLOAD_LOADING = 1;
    private static final int STATUS_DOWNLOAD_FINISH = 2;
    private static final int STATUS_DOWNLOAD_ERROR = 3;
    private static final int STATUS_PLAY_LOADING = 4;
    private static final int STATUS_PLAY_STOP = 5;
    private static final int STATUS_PLAY_FINISH = 6;
    public static final int STATUS_PLAY_ERROR = 7;

    /**
     * Only the two loading states show the spinner, and only a download error shows the error
     * icon. Every other listed state, including play and send errors, returns to the idle speaker
     * icon, while unknown codes leave the views unchanged.
     */
    private void showStatus(int status) {
        switch (status) {
            case STATUS_DOWNLOAD_LOADING:
                showDownLoadLoading();
                break;
            case STATUS_DOWNLOAD_FINISH:
                hideLoading();
                break;
            case STATUS_DOWNLOAD_ERROR:
                showDownLoadError();
                break;
            case STATUS_PLAY_LOADING:
                showVoiceLoading();
                break;
            case STATUS_PLAY_STOP:
                hideLoading();
                break;
            case STATUS_PLAY_FINISH:
                hideLoading();
                break;
            case STATUS_SEND_ERROR:
                hideLoading();
                break;
            case STATUS_PLAY_ERROR:
                hideLoading();
                break;
            case STATUS_NONE:
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * The speaker icon goes INVISIBLE rather than GONE, so it keeps its space in the layout while
     * the spinner is shown.
     */
    private void showVoiceLoading() {
        errorView.setVisibility(View.GONE);
        imageBugle.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        voiceProgressAnimation.start();
    }

    /**
     * Shows the same views as playback loading; the two states differ only in which event triggers
     * them.
     */
    private void showDownLoadLoading() {
        errorView.setVisibility(View.GONE);
        imageBugle.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        voiceProgressAnimation.start();
    }

    /**
     * Keeps the speaker icon and adds the error icon, which is the tap target that retries
     * playback.
     */
    private void showDownLoadError() {
        progressBar.setVisibility(View.INVISIBLE);
        imageBugle.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Idle state: speaker icon visible, spinner and error icon hidden.
     */
    private void hideLoading() {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        imageBugle.setVisibility(View.VISIBLE);
    }
}
