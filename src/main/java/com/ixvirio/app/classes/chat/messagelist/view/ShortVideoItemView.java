/*
 * Renders a short-video chat bubble. The bubble is a masked thumbnail box with a play icon, a
 * shade, a duration label, load progress, a failed panel, and an upload ring with a cancel
 * control. setVideoSize sizes the box from the video's dimensions and stores a thumbnail size.
 * setImage appends that size to http URLs and loads the thumbnail through Glide, while its
 * listener and loadComplete switch the overlays. setUserType mirrors the bubble and its insets for
 * the two sides, and setStatus switches between the play and upload controls. onClick reads the
 * Message stored under chat_message_key on the clicked view, then either cancels the upload or
 * opens the preview screen.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.ui.component.view.MaskableFrameLayout;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.component.view.RingProgressBar;
import com.ixvirio.app.utils.ScreenUtils;

public class ShortVideoItemView extends BaseItemView implements View.OnClickListener {
    private LinearLayout mLlFailed;
    private ImageView mIvPlay;
    private View mVShade;
    private RingProgressBar mRpbUpload;
    private TextView mTvTime;

    protected ImageView mIvVideoPhoto;
    private ProgressView mProgressView;
    protected MaskableFrameLayout mFrameLayout;
    /**
     * True only after the thumbnail for mUrl has loaded successfully. setImage uses it to skip
     * reloading the same URL, and a failed load or a new URL clears it.
     */
    private boolean isSet = false;

    private String mUrl;

    /**
     * Thumbnail size requested in setImage, derived in setVideoSize from the box size and the
     * video's aspect ratio. Both stay 0 when either video dimension is 0, which makes setImage
     * fall back to the maximum width.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    public ShortVideoItemView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        // Views are looked up only here, so every setter in this class needs this method to have
        // run first.
        View view = inflate(getContext(), R.layout.chat_item_short_video, null);
        mIvVideoPhoto = view.findViewById(R.id.iv_video_photo);
        mFrameLayout = view.findViewById(R.id.mf_video);
        mProgressView = view.findViewById(R.id.progressView);
        mLlFailed = view.findViewById(R.id.ll_failed);
        mIvPlay = view.findViewById(R.id.iv_play);
        mVShade = view.findViewById(R.id.v_shade);
        mTvTime = view.findViewById(R.id.tv_time);
        mRpbUpload = view.findViewById(R.id.rpb_upload);
        return view;
    }

    /**
     * 设置占位图
     *
     * @param id
     */
    @Override
    public void setImageResource(int id) {
        mIvVideoPhoto.setImageResource(id);
        // Showing a placeholder also ends any visible load progress.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    public int getImageViewMaxWidth() {
        // This is 31.25% of the screen width, the same edge setVideoSize uses for its square
        // default box; a 1080 px screen gives 337.
        return (int) (ScreenUtils.getScreenWidth() * 0.3125);
    }

    /** The cancel control of an upload in progress cancels message's upload through listener. */
    public void setSendCancelListener(ShortVideoMessage message, OnClickListener listener) {
        // The message is stored as a tag so onClick can read it back from the clicked view and set
        // its cancel flag.
        mRlCancelStatus.setTag(R.id.chat_message_key, message);
        mRlCancelStatus.setOnClickListener(listener);
    }

    public void setUploadProgress(int progress) {
        if (null != mRpbUpload) {
            mRpbUpload.setProgress(progress);
        }
    }

    public void setDuration(int duration) {
        // Zero or negative durations leave the label unchanged; a duration of 7 renders as 0:07.
        if (null != mTvTime && duration > 0) {
            String symbol = "0:%02d";
            mTvTime.setText(String.format(symbol, duration));
        }
    }

    public void setVideoSize(int width, int height) {
        LogUtil.d("width = {} height = {}", width, height);
        int size = (int) (ScreenUtils.getScreenWidth() * 0.3125);
        int minSize = ScreenUtils.dip2px(56);
        LogUtil.d("size = {} minSize = {}", size, minSize);
        // The box starts square at size. Only the longer side of a video larger than size is
        // clamped to size, and the other side is scaled by the aspect ratio with minSize as a
        // floor. A landscape video no wider than size keeps the square box.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
        lp.width = size;
        lp.height = size;
        if (width > height) {
            if (width > size) {
                lp.width = size;
                // On a 1080 px screen (size 337), a 1920x1080 video gives 337*1080/1920 = 189,
                // which becomes the height unless it is below minSize.
                int sub = size * height / width;
                if (sub < minSize) {
                    lp.height = minSize;
                } else {
                    lp.height = sub;
                }
            }
        } else {
            if (height > size) {
                lp.height = size;
                // A zero width keeps the square width instead of dropping to minSize.
                if (width != 0) {
                    int sub = size * width / height;
                    if (sub < minSize) {
                        lp.width = minSize;
                    } else {
                        lp.width = sub;
                    }
                }
            }
        }

        // The thumbnail keeps the box's short side and restores the long side from the video's
        // ratio. The 1920x1080 example gives height 189 and width 189*1920/1080 = 336; a 720x1280
        // video gives width 189 and height 336.
        if (width != 0 && height != 0) {
            if (width > height) {
                mVideoHeight = lp.height;
                mVideoWidth = mVideoHeight * width / height;
            } else {
                mVideoWidth = lp.width;
                mVideoHeight = mVideoWidth * height / width;
            }
        } else {
            mVideoWidth = 0;
            mVideoHeight = 0;
        }
        LogUtil.d("width = {} height = {}", lp.width, lp.height);
        mFrameLayout.setLayoutParams(lp);
    }

    public void setImage(String url) {
        String newUrl = url;
        // Only URLs starting with http get the frame query. Without a stored size, only the
        // maximum width is passed.
        if (newUrl != null && newUrl.startsWith("http") && !newUrl.startsWith("file://")) {
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                newUrl += "?vframe/jpg/offset/0/w/" + mVideoWidth + "/h/" + mVideoHeight;
            } else {
                newUrl += "?vframe/jpg/offset/0/w/" + getImageViewMaxWidth();
            }
        }
        LogUtil.d("create url = {}", newUrl);
        // A reload is skipped only when the same URL has already loaded successfully; a failed or
        // still-pending load of that URL is started again.
        if (mUrl != null && mUrl.equals(newUrl) && isSet) {
            return;
        }
        if (mUrl == null || !mUrl.equals(newUrl)) {
            isSet = false;
        }
        mUrl = newUrl;
        LogUtil.d("video thumbnail show url = {}", mUrl);
        // The overlays are hidden until the load finishes, so the play icon and duration are not
        // shown over the grey placeholder while loading.
        mLlFailed.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
        mVShade.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);

        GlideApp.with(getContext()).load(new GlideUriBuilder(mUrl).build()).placeholder(R.color.color_bg_grey).addListener(new SimpleLoadingListener<Drawable>() {
            @Override
            public void onLoadingStarted() {
                super.onLoadingStarted();
                mProgressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(Drawable imageDrawable) {
                super.onLoadingComplete(imageDrawable);
                mProgressView.setVisibility(View.GONE);
                loadComplete();
            }

            @Override
            public void onLoadingFailed(Exception e) {
                super.onLoadingFailed(e);
                LogUtil.e("photo view load fail reason = {}", e.getMessage());
                mProgressView.setVisibility(View.GONE);
                // A failure shows the grey color and the failed panel and clears isSet, so the
                // next setImage with this URL tries again.
                mIvVideoPhoto.setImageResource(R.color.color_bg_grey);
                mLlFailed.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.GONE);
                mVShade.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
                isSet = false;
            }
        }).defaultOptions(mUrl).into(mIvVideoPhoto);
    }

    /**
     * 图片加载完成
     */
    private void loadComplete() {
        // The message comes from this view's own tag, not from a clicked child. With no tag, the
        // play icon stays hidden while the shade and time still appear.
        Message message = (Message) this.getTag(R.id.chat_message_key);
        if (null != message) {
            // The play icon is withheld only for a message that is still sending from a non-lover
            // user, where setStatus shows the upload ring instead.
            if (Message.STATUS_SENDING != message.getStatus() || Message.USERTYPE_LOVER == message.getUserType()) {
                mIvPlay.setVisibility(View.VISIBLE);
            }
        }
        mVShade.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mLlFailed.setVisibility(View.GONE);
        isSet = true;
    }

    @Override
    public void setUserType(int UserType) {
        super.setUserType(UserType);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTvTime.getLayoutParams();
        // Type 2 gets the left-side background and mask, 6 dp left insets and a hidden status
        // column. Any other type gets the right-side look with right insets and a 12 dp time
        // margin. It also places the status column left of the message body, with its failed and
        // sending indicators bottom-aligned.
        if (UserType == 2) {
            mMessageBody.setBackgroundResource(R.drawable.bg_chat_item_left_bg);
            mFrameLayout.setMask(R.drawable.bg_chat_item_left);
            mProgressView.setPadding(ScreenUtils.dip2px(6), 0, 0, 0);
            lp.setMargins(0, 0, ScreenUtils.dip2px(6), 0);
            mLlFailed.setPadding(ScreenUtils.dip2px(6), 0, 0, 0);
            mIvPlay.setPadding(ScreenUtils.dip2px(6), 0, 0, 0);
            mRpbUpload.setPadding(ScreenUtils.dip2px(6), 0, 0, 0);
            mRlStatus.setVisibility(View.GONE);
        } else {
            mMessageBody.setBackgroundResource(R.drawable.bg_chat_item_right_bg);
            mFrameLayout.setMask(R.drawable.bg_chat_item_right);
            RelativeLayout.LayoutParams rlStatusLp = (RelativeLayout.LayoutParams) mRlStatus.getLayoutParams();
            RelativeLayout.LayoutParams ivStatusFailedLp = (RelativeLayout.LayoutParams) mIvStatusFailed.getLayoutParams();
            RelativeLayout.LayoutParams pvStatusSendingLp = (RelativeLayout.LayoutParams) mPvStatusSending.getLayoutParams();

            rlStatusLp.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
            rlStatusLp.addRule(RelativeLayout.LEFT_OF, mMessageBody.getId());

            ivStatusFailedLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            pvStatusSendingLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            mIvStatusFailed.setLayoutParams(ivStatusFailedLp);
            mPvStatusSending.setLayoutParams(pvStatusSendingLp);

            mProgressView.setPadding(0, 0, ScreenUtils.dip2px(6), 0);
            lp.setMargins(0, 0, ScreenUtils.dip2px(12), 0);
            mLlFailed.setPadding(0, 0, ScreenUtils.dip2px(6), 0);
            mIvPlay.setPadding(0, 0, ScreenUtils.dip2px(6), 0);
            mRpbUpload.setPadding(0, 0, ScreenUtils.dip2px(6), 0);
            mRlStatus.setGravity(Gravity.BOTTOM);
            mRlStatus.setLayoutParams(rlStatusLp);
            mRlStatus.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setStatus(int MessageStatus) {
        super.setStatus(MessageStatus);
        // Lover-type messages keep their current play and upload visibility unchanged.
        if (userType == Message.USERTYPE_LOVER) {
            return;
        }
        // Each call first resets to the sent state, so moving from sending to any other status
        // restores the play icon and hides the ring.
        mIvPlay.setVisibility(View.VISIBLE);
        mRpbUpload.setVisibility(View.GONE);
        mRlCancelStatus.setVisibility(View.GONE);
        // STATUS_SENDING swaps the play icon for the upload ring and cancel control.
        if (MessageStatus == Message.STATUS_SENDING) {
            mIvPlay.setVisibility(View.GONE);
            mRlCancelStatus.setVisibility(View.VISIBLE);
            mPvStatusSending.setVisibility(View.GONE);
            mRpbUpload.setVisibility(View.VISIBLE);
            mRlCancelStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("{}", v.getContext());
        // The input view is hidden for any click inside ChatActivity, even one that is then
        // ignored below.
        if (v.getContext() instanceof ChatActivity) {
            ((ChatActivity)v.getContext()).hideInputView();
        }
        Activity activity = (Activity) v.getContext();
        Message message = (Message) v.getTag(R.id.chat_message_key);
        LogUtil.d("message {}", message);
        // Clicks on a view without a ShortVideoMessage tag are ignored.
        if (null == message || !(message instanceof ShortVideoMessage)) {
            return;
        }
        ShortVideoMessage shortVideoMessage = (ShortVideoMessage) message;
        int id = v.getId();
        if (id == R.id.rl_cancel_status) {
            // Only the message's cancel flag is set here; the upload itself is not touched in this
            // class.
            shortVideoMessage.setCancel(true);
        } else if (id == R.id.messageBody) {
            showPreview(activity, shortVideoMessage);
        }
    }

    private void showPreview(Activity activity, ShortVideoMessage shortVideoMessage) {
        if (null != shortVideoMessage) {
            Router.Chat.createShortVideoPreviewStation()
                    .setShortVideoMessage(shortVideoMessage)
                    .setAnimal(5, 6)
                    .start(activity);
        }
    }
}
