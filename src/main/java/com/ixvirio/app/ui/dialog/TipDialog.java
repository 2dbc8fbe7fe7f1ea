/*
 * Builds a two-button prompt from one inflated layout with a title, message text, an avatar or
 * picture view, and left and right buttons. Callers pick a layout preset with setType, fill the
 * parts through the setTitle, setMessage, setmImageView and button setters, and then call show();
 * the showTip variants do all of this in one call. show() refuses to open until setType has run
 * once and logs an error instead. Button clicks are forwarded to listener fields that are read at
 * click time, so a listener can be swapped after the dialog is shown.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.ui.component.view.AvatarView;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;

public class TipDialog extends BaseDialog {
    public static final int TYPE_TEXT_NORMAL = 1; //TEXT+两个按钮
    public static final int TYPE_AVATAR = 2;  //头像+msg+两个按钮
    public static final int TYPE_AD = 3; // 图片+两个按钮
    protected AvatarView mAvatarView;
    protected View wholeLayout;
    protected TextView mLeftButton;
    protected TextView mTitle;
    protected TextView mText;
    protected TextView mRightButton;
    protected OnTipDialogClickListener mOnTipDialogLefttClickListener;
    protected OnTipDialogClickListener mOnTipDialogRightClickListener;
    protected LinearLayout mLayout;
    /**
     * This is public static and not final, so assigning a new value changes the confirm color for
     * every later dialog that reads it, including setButtonStyle and the one-button helpers.
     */
    public static int CONFIRM_COLOR = Color.parseColor("#f15795");
    public static int CANCEL_COLOR = Color.RED;
    /**
     * Set by setType and checked in show(); once true, it stays true for the dialog's lifetime.
     */
    private boolean isInit = false;

    public TipDialog(Context context) {
        super(context, R.style.CommonDialog);
        LayoutInflater factory = LayoutInflater.from(context);
        wholeLayout = factory.inflate(R.layout.dialog_tip, null);
        // Views are looked up and click handlers attached in the constructor, so every setter may
        // be called before show() and before onCreate.
        initView(wholeLayout);
    }

    private void initView(View view) {
        mLayout = view.findViewById(R.id.tip_dialog_layout);
        mAvatarView = view.findViewById(R.id.dialogAvatar);
        mTitle = view.findViewById(R.id.message_name);
        mText = view.findViewById(R.id.messageText);
        mLeftButton = view.findViewById(R.id.btn_negative);
        mRightButton = view.findViewById(R.id.btn_positive);
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A click with no listener set does nothing, not even dismiss, so listeners must
                // dismiss the dialog themselves.
                if(mOnTipDialogLefttClickListener != null) {
                    mOnTipDialogLefttClickListener.onClick(TipDialog.this, v);
                }
            }
        });
        mRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mOnTipDialogRightClickListener != null) {
                    mOnTipDialogRightClickListener.onClick(TipDialog.this, v);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(wholeLayout);
    }

    @Override
    public void setTitle(int id){
        // -1 is the marker for no title. Any other id is resolved with getString, which throws for
        // an id that does not exist.
        if(-1 == id){
            mTitle.setVisibility(View.GONE);
            return;
        }else{
            mTitle.setVisibility(View.VISIBLE);
        }
        String title = getContext().getResources().getString(id);
        mTitle.setText(title);
    }

    public void setTitle(String text) {
        if(TextUtils.isEmpty(text)){
            mTitle.setVisibility(View.GONE);
        }else{
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(text);
        }

    }

    public void setMessage(Spanned s) {
        // Only null hides the message here; an empty Spanned still leaves the view visible with no
        // text.
        if (null == s){
            mText.setVisibility(View.GONE);
        }else{
            mText.setVisibility(View.VISIBLE);
            mText.setText(s);
        }
    }

    public void setMessage(int id){
        // As with setTitle(int), -1 hides the message, and the picture variant of showTip passes
        // -1 to drop the text.
        if(-1 == id){
            mText.setVisibility(View.GONE);
            return;
        }else{
            mText.setVisibility(View.VISIBLE);
        }
        String text = getContext().getResources().getString(id);
        mText.setText(text);
    }

    public void setMessage(String text){
        if(TextUtils.isEmpty(text)){
            mText.setVisibility(View.GONE);
        }else{
            mText.setVisibility(View.VISIBLE);
            mText.setText(text);
        }

    }

    public void setMessageGravity(){
        // Clears the message's gravity, replacing whatever alignment the layout set.
        mText.setGravity(Gravity.NO_GRAVITY);
    }


    public void setmImageView(String url){
        // A null or empty url hides the avatar; the text-only showTip variants pass an empty
        // string to hide it.
        if(TextUtils.isEmpty(url)){
            mAvatarView.setVisibility(View.GONE);
            return;
        }else{
            mAvatarView.setVisibility(View.VISIBLE);
        }
        mAvatarView.setRoundedImage(url);
    }

    public void setmImageView(String url, ImageDisplayListener listener){
        if(TextUtils.isEmpty(url)){
            mAvatarView.setVisibility(View.GONE);
            return;
        }else{
            mAvatarView.setVisibility(View.VISIBLE);
        }
        // Uses the same hide rule as above, but the listener is handed to the avatar view along
        // with the url.
        mAvatarView.setImgage(url, listener);
    }

    public void setLeftButton(int id, OnTipDialogClickListener onTipDialogLefttClickListener) {
        // The text is resolved before the check, so only a resource whose string is empty hides
        // the button. When the button is hidden, the previous listener is kept.
        String text = getContext().getResources().getString(id);
        if(!TextUtils.isEmpty(text)){
            mLeftButton.setText(text);
            this.mOnTipDialogLefttClickListener = onTipDialogLefttClickListener;
            mLeftButton.setVisibility(View.VISIBLE);
        }else{
            mLeftButton.setVisibility(View.GONE);
        }

    }

    public void setLeftButton(String text,OnTipDialogClickListener onTipDialogLefttClickListener){
        // Empty text hides the button without clearing the old listener; showTipWithOneButton uses
        // this to drop the left button.
        if(!TextUtils.isEmpty(text)){
            mLeftButton.setText(text);
            this.mOnTipDialogLefttClickListener = onTipDialogLefttClickListener;
            mLeftButton.setVisibility(View.VISIBLE);
        }else{
            mLeftButton.setVisibility(View.GONE);
        }

    }

    public void setRightButtonTextColor(int color) {
        mRightButton.setTextColor(color);
    }

    public void setLeftButtonTextColor(@ColorInt int color) {
        mLeftButton.setTextColor(color);
    }


    public void setRightButton(int id, OnTipDialogClickListener onTipDialogRightClickListener) {
        // Unlike the left button, the right one is never hidden: its text is always set, and its
        // visibility is left as the layout has it.
        String text = getContext().getResources().getString(id);
        mRightButton.setText(text);
        mOnTipDialogRightClickListener = onTipDialogRightClickListener;
    }

    public void setRightButton(String text, OnTipDialogClickListener onTipDialogRightClickListener){
        mRightButton.setText(text);
        mOnTipDialogRightClickListener = onTipDialogRightClickListener;
    }

    /** {@link CommonDialog#BUTTON_STYLE_DEFAULT} gives the buttons their default colours: confirm pink, cancel red. */
    public void setButtonStyle(int buttonStyle) {
        if (buttonStyle == CommonDialog.BUTTON_STYLE_DEFAULT) {
            setRightButtonTextColor(CONFIRM_COLOR);
            setLeftButtonTextColor(CANCEL_COLOR);
        }
    }

    public void setType(int type){
        // Each case changes only some views and nothing is reset first, so switching from
        // TYPE_AVATAR to TYPE_TEXT_NORMAL keeps the 68 dp avatar size. An unknown type changes
        // nothing but still enables show().
        LinearLayout.LayoutParams params;
        LinearLayout.LayoutParams params2;
          switch (type){
             case TYPE_TEXT_NORMAL:
                  // Text preset: 14 dp side padding, 18 dp top and bottom padding, and an 18 sp
                  // title with all margins cleared.
                  int tvPadding = ScreenUtils.dip2px(getContext(), 18);
                  int sidePadding = ScreenUtils.dip2px(getContext(), 14);
                  mLayout.setPadding(sidePadding,tvPadding,sidePadding,tvPadding);
                  mTitle.setTextSize(18);
                  params = (LinearLayout.LayoutParams)mTitle.getLayoutParams();
                  params.setMargins(0,0,0,0);
                  mTitle.setLayoutParams(params);
                  break;
              case TYPE_AVATAR:
                  // Avatar preset: a 68 dp square avatar, 40 dp top and bottom padding with none
                  // at the sides, and a 16 sp title with an 18 dp top margin.
                  params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 68),ScreenUtils.dip2px(getContext(), 68));
                  mAvatarView.setLayoutParams(params);
                  mLayout.setPadding(0,ScreenUtils.dip2px(getContext(), 40),0,ScreenUtils.dip2px(getContext(), 40));
                  mTitle.setTextSize(16);
                  params2 = (LinearLayout.LayoutParams)mTitle.getLayoutParams();
                  params2.setMargins(0,ScreenUtils.dip2px(getContext(), 18),0,0);
                  mTitle.setLayoutParams(params2);
                  break;
              case TYPE_AD:
                  // Picture preset: a centred 260 by 174 dp image inside 18 dp padding on all
                  // sides, with the outer layout set to wrap its content.
                  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                  params2 = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 260), ScreenUtils.dip2px(getContext(), 174));
                  params2.gravity = Gravity.CENTER;
                  mAvatarView.setLayoutParams(params2);
                  int padding = ScreenUtils.dip2px(getContext(), 18);
                  mLayout.setPadding(padding,padding,padding,padding);
                  mLayout.setLayoutParams(params);
                  break;
              default:
                  break;
          }
        isInit = true;
    }

    /**
     * 显示信息
     * @param title
     * @param text  正文 textSize 18
     * @param textLeft  左button text
     * @param listennerLeft 左button listenner
     * @param textRight 右buuton text
     * @param listennerRight 右boutton listenner
     */
    public void showTip(int title, String text, int textLeft, OnTipDialogClickListener listennerLeft, int textRight, OnTipDialogClickListener listennerRight) {
        // setType runs first so that show() at the end is allowed. The title comes from a resource
        // id, and the image is hidden with an empty url.
        setType(TYPE_TEXT_NORMAL);
        setMessage(text);
        setmImageView("");
        setTitle(title);
        setLeftButton(textLeft,listennerLeft);
        setRightButton(textRight,listennerRight);
        show();
    }

    public void showTip(int text, int textLeft, OnTipDialogClickListener listennerLeft, int textRight, OnTipDialogClickListener listennerRight) {
        setType(TYPE_TEXT_NORMAL);
        setTitle(-1);
        setmImageView("");
        setMessage(text);
        setLeftButton(textLeft,listennerLeft);
        setRightButton(textRight,listennerRight);
        show();
    }

    public void showTipWithOneButton(int text, int textLeft, OnTipDialogClickListener listennerLeft) {
        setType(TYPE_TEXT_NORMAL);
        setTitle(-1);
        setmImageView("");
        setMessage(text);
        setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        // Hides the left button and puts the single action on the right, coloured with
        // CONFIRM_COLOR.
        setLeftButton("", null);
        setRightButton(textLeft, listennerLeft);
        show();
    }

    public void showTipWithOneButton(String text, int textLeft, OnTipDialogClickListener listennerLeft) {
        setType(TYPE_TEXT_NORMAL);
        setTitle(-1);
        setmImageView("");
        setMessage(text);
        setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        setLeftButton("", null);
        setRightButton(textLeft, listennerLeft);
        show();
    }

    public void showTip(String text, int textLeft, OnTipDialogClickListener listennerLeft, int textRight, OnTipDialogClickListener listennerRight) {
        setType(TYPE_TEXT_NORMAL);
        setTitle(-1);
        setmImageView("");
        setMessage(text);
        setLeftButton(textLeft,listennerLeft);
        setRightButton(textRight,listennerRight);
        show();
    }

    /**
     *
     * @param avtor 头像
     * @param title string title
     * @param text 正文
     * @param textLeft 左button text
     * @param listennerLeft 左button listenner
     * @param textRight 右buuton text
     * @param listennerRight 右boutton listenner
     */
    public void showTip(String avtor, String title, int text, int textLeft, OnTipDialogClickListener listennerLeft, int textRight, OnTipDialogClickListener listennerRight) {
        // In this avatar variant the title is a String and the message a resource id. An empty
        // avatar url hides the image but keeps the avatar layout preset.
        setType(TYPE_AVATAR);
        setTitle(title);
        setMessage(text);
        setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        setmImageView(avtor);
        setLeftButton(textLeft,listennerLeft);
        setRightButton(textRight,listennerRight);
        show();
    }

    public void showTip(int title, String text, int textLeft, int textRight, String url, OnTipDialogClickListener listennerLeft, OnTipDialogClickListener listennerRight) {
        setType(TYPE_AVATAR);
        setRightButtonTextColor(CONFIRM_COLOR);
        setTitle(title);
        setMessage(text);
        setmImageView(url);
        setLeftButton(textLeft, listennerLeft);
        setRightButton(textRight, listennerRight);
        show();
    }

    /**
     *
     * @param textLeft 左button text
     * @param listennerLeft 左button listenner
     * @param textRight 右buuton text
     * @param listennerRight 右boutton listenner
     * @param url 图片
     * @param imageListener
     */
    public void showTip(int textLeft, OnTipDialogClickListener listennerLeft, int textRight, OnTipDialogClickListener listennerRight, String url, ImageDisplayListener imageListener) {
        setType(TYPE_AD);
        // Title and message are both hidden with -1, leaving only the picture and the two buttons.
        setTitle(-1);
        //正文消失，用图片
        setMessage(-1);
        setmImageView(url, imageListener);
        setLeftButton(textLeft,listennerLeft);
        setRightButton(textRight,listennerRight);
        show();
    }

    @Override
    public void show() {
        // Without setType the dialog is never shown and only an error is logged; every showTip
        // helper calls setType first to avoid this.
        if(isInit){
            super.show();
        }else{
            LogUtil.e("tipDialog 的 setType()方法没有调用 ");
        }
    }

    /**
     * Receives the dialog and the clicked view. This is the only click handling, so the listener
     * decides whether to dismiss.
     */
    public interface OnTipDialogClickListener {
        void onClick(TipDialog dialog, View view);
    }

}
