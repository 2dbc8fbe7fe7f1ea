/*
 * Builds a settings row in code: an icon at the left, a title to its right and a bind button at
 * the right, all vertically centred. The constructor then fills them from the shareIcon,
 * shareIsBind, shareTitle and sharePosition XML attributes through the same public setters that
 * callers use later. Children are built only by the constructor that takes attributes. The
 * position attribute picks a selector background and, for top and centre rows, adds a divider
 * line, while the button's label, background and colour follow the bind state.
 */
package com.ixvirio.app.widget.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class ShareListItem extends RelativeLayout {

	public static final int TOP = 0;
	public static final int CENTER = 1;
	public static final int BOTTOM = 2;
	private ImageView iconImageView;
	private TextView titleTextView;
	private Button bindButton;
	/**
	 * Fixed view ids let the title's RIGHT_OF rule refer to the icon, so the three must differ
	 * within the row.
	 */
	private int ID_ICON = 1;
	private int ID_TITLE = 2;
	private int ID_BUTTON = 3;

	public ShareListItem(Context context) {
		super(context);
	}

	public ShareListItem(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShareListItem);
		
		try {
			
			//构造图标
			iconImageView = new ImageView(getContext());
			iconImageView.setId(ID_ICON);
			RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			// In the layout editor, margins and sizes are fixed pixel counts, each 1.5 times the
			// dp value used at runtime, for example 24px against 16dp.
			if(isInEditMode()){
				iconLayoutParams.leftMargin = 24;
			}else{
				iconLayoutParams.leftMargin = ScreenUtils.dip2px(16);
			}
			
			iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			addView(iconImageView, iconLayoutParams);
			
			// Each attribute is applied only if present, so an absent one leaves that child at its
			// default.
			if(array.hasValue(R.styleable.ShareListItem_shareIcon)){
				setIcon(array.getDrawable(R.styleable.ShareListItem_shareIcon));
			}
			
			
			//构造绑定按钮
			bindButton = new Button(getContext());
			bindButton.setId(ID_BUTTON);
			RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			if(isInEditMode()){
				buttonLayoutParams.rightMargin = 12;
				buttonLayoutParams.height = 45;
				buttonLayoutParams.width = 96;
			}else{
				buttonLayoutParams.rightMargin = ScreenUtils.dip2px(8);
				buttonLayoutParams.height = ScreenUtils.dip2px(30);
				buttonLayoutParams.width = ScreenUtils.dip2px(64);
			}
			
			buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			bindButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			addView(bindButton,buttonLayoutParams);
			
			if(array.hasValue(R.styleable.ShareListItem_shareIsBind)){
				setIsBind(array.getBoolean(R.styleable.ShareListItem_shareIsBind,false));
			}
			
			
			//构造标题
			titleTextView = new TextView(getContext());
			titleTextView.setId(ID_TITLE);
			RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			titleLayoutParams.addRule(CENTER_VERTICAL);
			titleLayoutParams.addRule(RIGHT_OF,iconImageView.getId());
			
			if(isInEditMode()){
				titleLayoutParams.leftMargin = 12;
			}else{
				titleLayoutParams.leftMargin = ScreenUtils.dip2px(8);
			}
			
			titleTextView.setTextColor(0xff222222);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			titleTextView.setLines(1);
			addView(titleTextView,titleLayoutParams);
			if(array.hasValue(R.styleable.ShareListItem_shareTitle)){
				setTitle(array.getString(R.styleable.ShareListItem_shareTitle));
			}
			
			if(array.hasValue(R.styleable.ShareListItem_sharePosition)){
				setBackgroundWithPosition(array.getInt(R.styleable.ShareListItem_sharePosition,TOP));
			}
			
		} finally {
            // Recycled in finally so the TypedArray is released even if a setter throws during
            // building.
            array.recycle();
		}
		
		// The row itself takes no clicks; only the bind button gets a listener.
		setClickable(false);
		// The height is forced only when layout params already exist at this point; otherwise it
		// is left to whatever params the row is given later.
		if(getLayoutParams()!=null){
			if(isInEditMode()){
				getLayoutParams().height = 78;
			}else{
				getLayoutParams().height = ScreenUtils.dip2px(52);
			}
		}
	}
	
	public void setIcon(Drawable drawable){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			iconImageView.setBackground(drawable);
        }  else {
        	iconImageView.setBackgroundDrawable(drawable);
        }
	}
	
	public void setTitle(String string){
		titleTextView.setText(string);
	}
	
	public void setIsBind(Boolean isBind){
		
		// Each branch sets the label, background and text colour together, so one state's look
		// never mixes with the other's.
		if(isBind){
			bindButton.setText(R.string.setting_share_unbind);
			bindButton.setBackgroundResource(R.drawable.widget_setting_unbind);
			bindButton.setTextColor(0xffB2B2B2);
		}else{
			bindButton.setText(R.string.setting_share_bind);
			bindButton.setBackgroundResource(R.drawable.widget_setting_bind);
			bindButton.setTextColor(0xffF45595);
		}
		
	}
	
	public void setOnButtonClickListener(View.OnClickListener onClickListener){
		bindButton.setOnClickListener(onClickListener);
	}
	
	public void setButtonEnable(boolean enabled){
		// Enabling only re-enables the button; the unbind background set on disabling stays until
		// setIsBind runs again.
		if(enabled){
			bindButton.setEnabled(true);
		}else{
			bindButton.setBackgroundResource(R.drawable.widget_setting_unbind);
			bindButton.setEnabled(false);
		}
	}
	
	private void setBackgroundWithPosition(int position){
		setBackgroundResource(R.drawable.widget_list_item_bg_selector);
		// TOP and CENTER rows get a 1px divider along the bottom, inset by the icon's left margin
		// so it starts under the icon; BOTTOM, or any other value, gets only the selector
		// background.
		if(position == TOP || position == CENTER){
			ImageView bottomView = new ImageView(getContext());
			bottomView.setBackgroundColor(getResources().getColor(R.color.setting_divider));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if(isInEditMode()){
				layoutParams.leftMargin = 24;
			}else{
				layoutParams.leftMargin = ScreenUtils.dip2px(16);
			}
			addView(bottomView,layoutParams);
		}
	}
}
