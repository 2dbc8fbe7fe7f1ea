/*
 * Binds a chat voice-message bubble. It sizes the bubble by the voice length, shows the length as
 * text, marks unread received messages, and switches between the speaker icon, a spinning
 * animation and an error icon. showData must run first, because it stores the model and manager
 * that refreshVoiceView, the error click and the listener all read. State changes arrive as
 * integer codes, either from the manager's getStatus when the holder is bound or from the private
 * listener, which acts only on events whose message id matches the bound message.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvirio.app.R;
import com.ixvirio.app.social.chat.manager.VoiceMessageManager;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.Voice;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 语音类型
 */
public abstract class VoiceViewHolder extends BaseViewHolder {

   private View rootView;       //整个布局View

   private View contentView;    //布局主体 content

    private int minWidth;       //最小的宽度

    private int maxSize;        //最大的宽度

    private View progressLayout;

    private ProgressBar progressBar;

    private TextView voiceLengthTextView;

    private ImageView imageBugle;

    private boolean isSend;

    private View blankView;

    private View errorView;

    private VoiceMessageManager voiceMessageManager;

    private MessageModel messageModel;

    private View voiceUnreadView;

    /**
     * Created once, on the first showData call, and reused by every later bind; both loading
     * states start it.
     */
    private AnimationDrawable voiceProgressAnimation;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        this.rootView = rootView;

        // Both width bounds are computed once here and reused by every refreshVoiceView call.
        minWidth = ScreenUtils.dip2px(getContext(), 80);

        maxSize = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.53);

        contentView = rootView.findViewById(R.id.content);


        voiceLengthTextView = rootView.findViewById(R.id.voiceLengthView);      //提示语音长度

        progressBar = rootView.findViewById(R.id.voiceProgressBar);

        progressLayout = rootView.findViewById(R.id.progressLayout);

        imageBugle = rootView.findViewById(R.id.imageBugle);

        blankView = rootView.findViewById(R.id.voiceBlankView);

        errorView = rootView.findViewById(R.id.iv_load_error);

        voiceUnreadView = rootView.findViewById(R.id.voiceUnread);

        // errorView is the only view given this listener; tapping it asks the manager to play the
        // bound message.
        errorView.setOnClickListener(onClickListener);
    }

    public void showData(boolean isSend,MessageModel messageModel,VoiceMessageManager voiceMessageManager){

        // All three inputs are stored before refreshVoiceView runs, because it reads the voice
        // through messageModel.
        this.isSend = isSend;

        this.messageModel = messageModel;

        this.voiceMessageManager = voiceMessageManager;

        refreshVoiceView();

        // The left or right variant is chosen from isSend on the first bind only and is kept
        // afterwards.
        if(voiceProgressAnimation == null){
            if(isSend){
                voiceProgressAnimation = (AnimationDrawable) ContextCompat.getDrawable(blankView.getContext(), R.drawable.anim_voice_reading_right);

            }else{
                voiceProgressAnimation = (AnimationDrawable) ContextCompat.getDrawable(blankView.getContext(), R.drawable.anim_voice_reading_left);
            }

            progressBar.setIndeterminateDrawable(voiceProgressAnimation);
        }


        // Sets the icon state from the manager's current status; later changes come through the
        // listener.
        showStatus(voiceMessageManager.getStatus(messageModel.getMessageObject()));


        // Sent messages never touch the unread marker, so it keeps whatever visibility the layout
        // gives it.
        if(!isSend){
            // 3 表示已读
            if(messageModel.getMessageObject().getReadState() == 3){
                voiceUnreadView.setVisibility(View.GONE);
            }else{
                voiceUnreadView.setVisibility(View.VISIBLE);
            }
        }


    }

    public VoiceMessageManager.VoiceMessageListener getVoiceMessageListener() {
        return voiceMessageListener;
    }

    private void refreshVoiceView(){
        Voice voice = getDisplayData().getMedia().getVoice();

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();

        // Width grows linearly from minWidth at length 0 to maxSize at length 60. For example,
        // with minWidth 240 and maxSize 572, a length of 30 gives 240 + 332*30/60 = 406; the 1f
        // makes the division floating point before the int cast truncates it.
        layoutParams.width = minWidth + (int) ((maxSize - minWidth)*voice.getLength()*1f/ 60);

        contentView.setLayoutParams(layoutParams);

        // Shows the length followed by two apostrophes, for example 12 becomes 12''.
        voiceLengthTextView.setText(voice.getLength()+"''");
    }

    private WCMessageObject getDisplayData(){
        return messageModel.getMessageObject();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The messageModel check makes a tap before the first showData do nothing.
            if(view == errorView){
                if(messageModel != null){
                    voiceMessageManager.play(messageModel.getMessageObject());
                }
            }

        }
    };

    /**
     * Codes 1 and 4 show the spinning animation, 3 shows the error icon, and -1, 0, 2, 5, 6 and 7
     * restore the plain speaker icon; any other code leaves the views unchanged. The codes are the
     * ones the listener below sends, for example 3 on a download error and 4 on playback start.
     */
    private void showStatus(int status){
        switch (status){

            case -1:
            case 5:
                hideLoading();
                break;
            case 0:
                hideLoading();
                break;
            case 1:  //下载中 不显示进度

                showDownLoadLoading();

                break;
            case 2:

                hideLoading();

                break;
            case 3:
                showDownLoadError();
                break;
            case 4:
                showVoiceLoading();
                break;
            case 6:
                hideLoading();
                break;
            case 7:

                hideLoading();
                break;
            default:
                break;


        }

    }
    /**
     * Makes the same view changes as showDownLoadLoading; the icon goes INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    private void showVoiceLoading(){
        errorView.setVisibility(View.GONE);
        imageBugle.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        voiceProgressAnimation.start();
    }

    private void showDownLoadLoading(){
        errorView.setVisibility(View.GONE);
        imageBugle.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        voiceProgressAnimation.start();
    }

    private void showDownLoadError(){

        progressBar.setVisibility(View.INVISIBLE);
        imageBugle.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideLoading(){

        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        imageBugle.setVisibility(View.VISIBLE);
    }

    /**
     * Each callback sends one fixed code to showStatus, and only for the bound message; progress
     * callbacks repeat code 1 without using rate or current.
     */
    private VoiceMessageManager.VoiceMessageListener voiceMessageListener = new VoiceMessageManager.VoiceMessageListener() {
        @Override
        public void onDownloadStart(WCMessageObject object, String path) {

            if(isCurrentMessage(object)){
                showStatus(1);
            }
        }

        @Override
        public void onDownloadProgress(WCMessageObject message, long rate, long current) {

            if(isCurrentMessage(message)){
                showStatus(1);
            }
        }

        @Override
        public void onDownloadError(WCMessageObject message, String path, Exception e) {

            if(isCurrentMessage(message)){

                showStatus(3);
            }

        }

        @Override
        public void onDownloadCancel(WCMessageObject message, String path) {

            if(isCurrentMessage(message)){

                showStatus(0);
            }

        }

        @Override
        public void onDownloadFinished(WCMessageObject message, String path) {

            if(isCurrentMessage(message)){
               showStatus(2);
            }
        }

        @Override
        public void onPlayStart(WCMessageObject message, Uri uri) {

            if(isCurrentMessage(message)){
               showStatus(4);
            }

        }

        @Override
        public void onPlayError(WCMessageObject message, Uri uri, Exception e) {

            if(isCurrentMessage(message)){
                showStatus(7);
            }

        }

        @Override
        public void onPlayCancel(WCMessageObject message, Uri uri) {

            if(isCurrentMessage(message)){
                showStatus(5);
            }

        }

        @Override
        public void onPlayFinished(WCMessageObject message, Uri uri) {

            if(isCurrentMessage(message)){
                showStatus(6);
            }

        }

        private boolean isCurrentMessage(WCMessageObject object){

            // Returns false when no message object is bound; otherwise it matches by id, so events
            // for messages shown by other holders are ignored.
            WCMessageObject messageObject =  getDisplayData();
            if(messageObject == null){
                return false;
            }

            return object.getId() == messageObject.getId()?true:false;
        }
    };

}
