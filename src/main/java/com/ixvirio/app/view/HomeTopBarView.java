/*
 * A RelativeLayout top bar built in code with a left button, an optional right button, and one
 * centred title slot showing at most one of four views: the logo image, a no-connection text, or a
 * spinner with text for connecting or receiving. Each title setter takes a resource id or -1; a
 * real id clears the other three through their -1 calls and then adds its own view if absent,
 * while -1 removes just its own. Other methods toggle a message badge and a new-message flag, and
 * swap the background by the saved theme name.
 */
package com.ixvirio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * 主页面头部的自定一控件 包括有两个按钮(左边和右边) 一个标题（圖片）
 * 
 */
public class HomeTopBarView extends RelativeLayout {

    /**
     * This id is assigned by setLeftButton.
     */
    private static final int LEFTBUTTON_ID = 1;

    /**
     * This id is assigned by setRightButton.
     */
    private static final int RIGHTBUTTON_ID = 2;

    /**
     * At most one of these four title views is non-null and attached at a time, because each
     * setter given a real id first removes the other three.
     */
    private ImageView titleImageView;
    private LinearLayout titleReceving;
    private LinearLayout titleConning;
    private TextView titleNoConn;
    /**
     * Non-null only while the new flag is shown; messageCountText below follows the same rule for
     * the badge.
     */
    private ImageView imageNewFlag;
    private Button leftButton;
    private Button rightButton;
    private RelativeLayout.LayoutParams leftButtonParams;
    private RelativeLayout.LayoutParams rightButtonParams;
    private RelativeLayout.LayoutParams titleParams;
    /**
     * Kept across calls: a null listener never clears it, so a logo re-added later reuses the last
     * non-null listener.
     */
    private OnClickListener titleImageListener;
    private TextView messageCountText = null;

    /**
     * This constructor adds no background, title or left button; only the XML constructor does.
     */
    public HomeTopBarView(Context context) {
        super(context);
    }

    public HomeTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default look for the XML constructor: theme background, logo title and settings button,
        // the logo and button starting without click listeners.
        setBackground(R.drawable.topbar_bg_default);
        setTitleImage(R.drawable.indextoplogo, null);
        setLeftButton(R.drawable.navbarsetting, null);
    }

    /**
     * 设置背景
     * 
     * @param id
     */
    private void setBackground(int id) {
        setBackgroundResource(id);
    }

    /**
     * 设置标题栏的图片
     * 
     * @param id
     */
    public void setTitleImage(int id, View.OnClickListener listener) {
    	if(listener != null){
    		titleImageListener = listener;
    	}
    	// -1 means remove: it drops only this view and leaves the other title views alone.
    	if(id == -1){
    		if(titleImageView != null){
    			this.removeView(titleImageView);
    			titleImageView = null;
    		}
    	} else {
    		// Each of these passes -1, so it only removes and never calls back into this method
    		// with a real id.
    		this.setTitleNoConn(-1);
    		this.setTitleConnecting(-1);
    		this.setTitleReceving(-1);
    		// An existing logo is kept as is: a new id, or a listener stored above, is not applied
    		// to it.
    		if (titleImageView == null) {
    			titleImageView = new ImageView(getContext());
    			titleImageView.setImageResource(id);
    			titleImageView.setOnClickListener(titleImageListener);
    			// All title views share the one params object, which works because only one is
    			// attached at once.
    			initTitleLayoutParams();
    			addView(titleImageView, titleParams);
    		}
    	}
    }
    
    /**
     * 设置未连接时的标题栏文字
     * @param resdId
     */
    public void setTitleNoConn(int resdId){
    	if(resdId == -1){
    		if(titleNoConn != null){
    			this.removeView(titleNoConn);
    			titleNoConn = null;
    		}
    	} else {
    		this.setTitleImage(-1, null);
    		this.setTitleConnecting(-1);
    		this.setTitleReceving(-1);
    		if(titleNoConn == null){
    			titleNoConn = new TextView(getContext());
    			titleNoConn.setTextColor(0xFFFFFFFF);
    			// setTextSize(float) uses sp units.
    			titleNoConn.setTextSize(20);
    			// resdId is a string resource id, passed to setText(int).
    			titleNoConn.setText(resdId);
    			initTitleLayoutParams();
    			addView(titleNoConn, titleParams);
    		}
    	}
    }
    
    /**
     * 设置连接中的标题栏
     * @param resId
     */
    public void setTitleConnecting(int resId){
    	if(resId == -1){
    		if(titleConning != null){
    			this.removeView(titleConning);
    			titleConning = null;
    		}
    	} else {
    		this.setTitleImage(-1, null);
    		this.setTitleNoConn(-1);
    		this.setTitleReceving(-1);
    		if(titleConning == null){
    			titleConning = new LinearLayout(getContext());
    			titleConning.setGravity(Gravity.CENTER_VERTICAL);
    			titleConning.setOrientation(LinearLayout.HORIZONTAL);
    			ProgressBar connectingPro = new ProgressBar(getContext());
    			// The spinner's indeterminate drawable comes from an animation resource; the
    			// spinner is 20 dp square with a 2 dp gap before the text.
    			connectingPro.setIndeterminateDrawable(getResources().getDrawable(R.anim.progress_view_white_anim));
    			LinearLayout.LayoutParams connectingProParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(20.0f), ScreenUtils.dip2px(20.0f));
    			TextView textConnecting = new TextView(getContext());
    			textConnecting.setTextColor(0xFFFFFFFF);
    			textConnecting.setText(resId);
    			textConnecting.setTextSize(20);
    			LinearLayout.LayoutParams connectingTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    			connectingTextParams.leftMargin = ScreenUtils.dip2px(2.0f);
    			titleConning.addView(connectingPro, connectingProParams);
    			titleConning.addView(textConnecting, connectingTextParams);
    			initTitleLayoutParams();
    			addView(titleConning, titleParams);
    		}
    	}
    }
    
    /**
     * 设置收消息中的标题栏
     * @param resId
     */
    public void setTitleReceving(int resId){
    	if(resId == -1){
    		if(titleReceving != null){
    			this.removeView(titleReceving);
    			titleReceving = null;
    		}
    	} else {
    		// Same exclusive switch as the other title setters: the three others are cleared
    		// first.
    		this.setTitleImage(-1, null);
    		this.setTitleNoConn(-1);
    		this.setTitleConnecting(-1);
    		if(titleReceving == null){
    			titleReceving = new LinearLayout(getContext());
    			titleReceving.setGravity(Gravity.CENTER_VERTICAL);
    			titleReceving.setOrientation(LinearLayout.HORIZONTAL);
    			ProgressBar recevingPro = new ProgressBar(getContext());
    			recevingPro.setIndeterminateDrawable(getResources().getDrawable(R.anim.progress_view_white_anim));
    			LinearLayout.LayoutParams recevingProParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(20.0f), ScreenUtils.dip2px(20.0f));
    			TextView textRecveing = new TextView(getContext());
    			textRecveing.setTextColor(0xFFFFFFFF);
    			textRecveing.setText(resId);
    			textRecveing.setTextSize(20);
    			LinearLayout.LayoutParams recevingTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    			recevingTextParams.leftMargin = ScreenUtils.dip2px(2.0f);
    			titleReceving.addView(recevingPro, recevingProParams);
    			titleReceving.addView(textRecveing, recevingTextParams);
    			initTitleLayoutParams();
    			addView(titleReceving, titleParams);
    		}
    	}
    }
    
    /**
     * Called by every title setter before addView.
     */
    private void initTitleLayoutParams(){
    	if(titleParams == null){
    		// Built once, wrap-content and centred both ways in the bar.
    		titleParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, 
                    LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    	}
    }

    /**
     * 功能说明:设置左边的按钮
     * 
     * @param imageId
     * @param listener
     */
    public void setLeftButton(int imageId, View.OnClickListener listener) {
        // Each call replaces the button added earlier.
        if (leftButton != null) {
            this.removeView(leftButton);
        }
        leftButton = new Button(getContext());
        leftButton.setId(LEFTBUTTON_ID);
        leftButton.setBackgroundResource(imageId);
        if (listener != null) {
            leftButton.setOnClickListener(listener);
        }
        leftButtonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the left edge and centred vertically, independent of the title.
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(leftButton, leftButtonParams);
    }

    /**
     * 功能说明:设置右边的按钮
     * 
     * @param imageId
     * @param listener
     */
    public void setRightButton(int imageId, View.OnClickListener listener) {
        rightButton = new Button(getContext());
        rightButton.setId(RIGHTBUTTON_ID);
        rightButton.setBackgroundResource(imageId);
        // Without a listener the button is shown but does nothing when tapped.
        if (listener != null) {
            rightButton.setOnClickListener(listener);
        }
        rightButtonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(rightButton, rightButtonParams);
    }

    /**
     * 功能说明:有消息时显示提示，没有时移除
     * 
     * @param msgCount
     */
    public void showMessageCount(int msgCount) {

        // Any positive count shows the badge and zero or a negative count removes it; the text is
        // always N, so counts 1 and 9 look the same.
        if (msgCount > 0) {
            if (messageCountText == null) {
                messageCountText = new TextView(getContext());
                messageCountText
                        .setBackgroundResource(R.drawable.home_notification_tip_icon);
                // Opaque colour (alpha FF) with 10 sp text.
                messageCountText.setTextColor(0xFF975500);
                messageCountText
                        .setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);

                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                // Positioned 6 dp from the right edge and 5 dp from the top, with 4 dp side and 2
                // dp bottom padding set below.
                params.rightMargin = ScreenUtils.dip2px(6.0f);
                params.topMargin = ScreenUtils.dip2px(5.0f);

                messageCountText.setPadding(ScreenUtils.dip2px(4.0f), 0, ScreenUtils.dip2px(4.0f),
                        ScreenUtils.dip2px(2.0f));
                addView(messageCountText, params);
            }
            messageCountText.setText("N");
        } else {
            if (messageCountText != null) {
                this.removeView(messageCountText);
                messageCountText = null;
            }
        }
    }

    /**
     * 功能说明:是否有最新消息
     * @param hasNewFlag
     */
    public void setNewFlag(boolean hasNewFlag){
    	if(hasNewFlag){
    		// Added once; repeated true calls leave the existing flag.
    		if(imageNewFlag == null){
    			imageNewFlag = new ImageView(getContext());
    			imageNewFlag.setImageResource(R.drawable.flag_news);
    			RelativeLayout.LayoutParams imageNewFlagParams = new RelativeLayout.LayoutParams(
    	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    			// These margins are raw pixels, not passed through dip2px like the badge's, so the
    			// flag's place changes with screen density.
    			imageNewFlagParams.leftMargin = 50;
    			imageNewFlagParams.topMargin = 10;
    			addView(imageNewFlag,imageNewFlagParams);
    		}
    	} else {
    		if(imageNewFlag != null){
    			this.removeView(imageNewFlag);
    			imageNewFlag = null;
    		}
    	}
    }
    
    /**
     * 功能说明:根据当前主题修改头部背景
     */
    public void refreshTopBar() {

        // Reads the saved theme name, defaulting to topbar_bg_default, and looks it up as a
        // drawable by name.
        String currentTopBar = UserPrefs.getString("current_theme",
                "topbar_bg_default");
        int ids = this.getResources().getIdentifier(currentTopBar, "drawable",
                getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and then the current background
        // is kept.
        if (ids != 0) {
            setBackground(ids);
        }
    }
}
