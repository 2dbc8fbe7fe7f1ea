/*
 * Shows a small badge view, inflated from a layout and hidden at first, in one of three looks
 * chosen by the show overloads: a bare 9dp dot, an 18dp square with a number, or an 18dp-high pill
 * that wraps free text. Each overload sets the text view's layout params and text itself, so the
 * last call decides the look, while mCount keeps the number from the last show(int).
 */
package com.ixvirio.app.widget.remindButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class RemindButton extends RelativeLayout{
	
	private TextView mTextView = null;
	private int mCount = 0;
		
	public RemindButton(Context context) {
		super(context);
		initView(context);
	}

	public RemindButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RemindButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.home_remind_button, this);
		mTextView = findViewById(R.id.remind_textView);
		// GONE means the badge takes no layout space until a show call.
		setVisibility(View.GONE);
	}
	
	public int getCount() {
		// The count that show(int) last put up, also above 99 where "99+" shows; 0 after show()
		// or show(String), which show no number.
		return mCount;
	}
	
	public void show(){
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(9), ScreenUtils.dip2px(9));
		textViewParams.setMargins(ScreenUtils.dip2px(3), 0, 0, 0);
		mTextView.setLayoutParams(textViewParams);
		mTextView.setText("");
		mCount = 0;
		setVisibility(View.VISIBLE);
	}

	public void show(int count){
		// A zero count hides with GONE, so the badge frees its space.
		if(count == 0){
			setVisibility(View.GONE);
		}else{
			mCount = count;
			// For example 150 shows the count_more string in 10sp, while 1 to 99, and any negative
			// count, show the digits in 11sp.
			if(count > 99){
				mTextView.setText(getResources().getString(R.string.count_more));
				mTextView.setTextSize(10);
			}else{
				mTextView.setText(String.valueOf(count));
				mTextView.setTextSize(11);
			}
			RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(18), ScreenUtils.dip2px(18));
			mTextView.setLayoutParams(textViewParams);
			setVisibility(View.VISIBLE);
		}
	}
	
	public void show(String txt){
		mTextView.setText(txt);
		mCount = 0;
		mTextView.setTextSize(12);
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(18));
		mTextView.setLayoutParams(textViewParams);
		// Side padding keeps the text off the pill's rounded ends.
		mTextView.setPadding(ScreenUtils.dip2px(5), 0, ScreenUtils.dip2px(5), ScreenUtils.dip2px(1));
		setVisibility(View.VISIBLE);
	}

	public void hide(){
		// INVISIBLE keeps the badge's space in the layout, unlike the GONE used at start and by
		// show(0).
		setVisibility(View.INVISIBLE);
	}
	
}
