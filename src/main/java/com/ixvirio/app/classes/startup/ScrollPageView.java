/*
 * Shows a startup carousel of five stacked images that are crossfaded by alpha. A ScrollLayout
 * tracks the current page, and a row of indicator dots tracks it too. A StaticHandler delivers a
 * delayed message every 3000 ms, and each message runs flushScrollImage. That method advances the
 * page, fades the current image out and the next one in over 300 ms, and posts the message again,
 * so the loop runs until the message is removed. The first drag reported through onScrol stops the
 * loop and maps the drag offset to alpha. The previous, current and next image fields are shared
 * state, refreshed by setCurIndex, OnScrollPageChanged and resetImageView.
 */
package com.ixvirio.app.classes.startup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.ixvirio.app.R;
import com.ixvirio.app.lib.MessageListener;
import com.ixvirio.app.lib.StaticHandler;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.ScrollLayout;

public class ScrollPageView extends RelativeLayout implements ScrollLayout.OnScrollPageChangeListener, ScrollLayout.OnScrollPageTouchListener,ScrollLayout.OnScrollListener
{
	private ScrollLayout mPageImage;
	private LinearLayout mPageControl;
	private ImageView[] mImageView;
	private ImageView mImageViewCurrent;
	private ImageView mImageViewPrevious;
	private ImageView mImageViewNext;
	/**
	 * The what value for the auto-advance message; the handler's listener acts on no other value.
	 */
	private static final int SCROLL_IMAGE_FLUSH_MSG = 0;
	/**
	 * Delay in milliseconds between automatic page advances.
	 */
	private static final int SCROLL_IMAGE_FLUSH_TIME = 3000;
	private int mPageNum;
	private int mHeight = 0;
	private boolean canPageScroll;

	public ScrollPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	/**
	 * Reassigned on every flushScrollImage, so each field holds only the most recent fade.
	 */
	ObjectAnimator fateInAnimator ;
	ObjectAnimator fateOutAnimator ;
	@SuppressLint("NewApi")
    private void initView()
	{

		View v = LayoutInflater.from(getContext()).inflate(R.layout.startup_scroll_page_view, this);

		mPageImage = v.findViewById(R.id.page_image);
		mPageImage.setOnScrollPageChangeListener(this);
		mPageImage.setOnScrollPageTouchListener(this);
		mPageImage.setOnScrollListener(this);
		mPageControl = v.findViewById(R.id.page_control);

		// A fixed array of five images. getScrollImageTotal returns its length, so the page count
		// is always 5.
		mImageView = new  ImageView[5];
		mImageView[0] = findViewById(R.id.pageImage1);
		// Before Honeycomb, ImageView.setAlpha takes an int from 0 to 255; View.setAlpha takes a
		// float from 0 to 1 on API 11 and later. Every alpha change in this class branches this
		// way.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            mImageView[0].setAlpha(255);
		else
		    mImageView[0].setAlpha(1.0f);
		mImageView[1] = findViewById(R.id.pageImage2);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		    mImageView[1].setAlpha(0);
		else
		    mImageView[1].setAlpha(0.0f);

		mImageView[2] = findViewById(R.id.pageImage3);
		mImageView[2].setImageResource(R.drawable.startup_page_3);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
	        mImageView[2].setAlpha(0);
        else
            mImageView[2].setAlpha(0.0f);
		
		mImageView[3] = findViewById(R.id.pageImage4);
		mImageView[3].setImageResource(R.drawable.startup_page_4);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            mImageView[3].setAlpha(0);
        else
            mImageView[3].setAlpha(0.0f);
		
		mImageView[4] = findViewById(R.id.pageImage5);
		mImageView[4].setImageResource(R.drawable.startup_page_5);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            mImageView[4].setAlpha(0);
        else
            mImageView[4].setAlpha(0.0f);
		
		// Only the first image starts visible, and at index 0 the previous reference points at the
		// current image itself.
		mImageViewPrevious = mImageView[0];
        mImageViewCurrent = mImageView[0];
        mImageViewNext = mImageView[1];
		flushPage();
	}

	private void flushPage()
	{
		// Cancels any pending message first, so calling flushPage again never queues two
		// auto-advance loops.
		stopFlushScrollImage();
		canPageScroll = false;
		// mImageView has five entries, so count is 5 here.
		int count = getScrollImageTotal() == 0 ? 1 : getScrollImageTotal(); 

		mPageControl.removeAllViews();
		// The height is computed only once. For a display 1080 px wide, 1080 / 2.72 gives 397 px
		// as the minimum height of the ScrollLayout.
		if (mHeight == 0)
		{
			// getContext() must be an Activity, or the cast that follows throws
			// ClassCastException.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			mHeight = (int) (width / 2.72);
			mPageImage.setMinimumHeight(mHeight);
		}
		mPageNum = count;

		// Indicator dots are built only for more than one page, and the first dot starts selected.
		if (mPageNum > 1)
		{
			// ADD COUNT OF CONTROL
			for (int i = 0; i < count; i++)
			{
				ImageView imageViewControl = new ImageView(getContext());
				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				imageViewControl.setLayoutParams(layoutParams);
				int padPX = ScreenUtils.dip2px(4.0f);
				imageViewControl.setPadding(padPX, padPX, padPX, padPX);
				imageViewControl.setImageResource(R.drawable.startup_page_index_selector);
				imageViewControl.setSelected(false);
				mPageControl.addView(imageViewControl);
			}
			mPageControl.getChildAt(0).setSelected(true);
		}
		startFlushScrollImage();
		canPageScroll = true;
	}

	// UI滾動事件監聽
	@SuppressLint("NewApi")
    @Override
	public void OnScrollPageChanged(int curIndex)
	{
		
		// Only the image at curIndex is made visible. The last index wraps, so curIndex 4 gives
		// previous mImageView[3] and next mImageView[0], while curIndex 0 gives previous equal to
		// current.
		for(int i = 0;i < mImageView.length;i++){
			if(i == curIndex){
			    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			        mImageView[i].setAlpha(255);
			    else
			        mImageView[i].setAlpha(1.0f);
				mImageViewCurrent = mImageView[i];
				if (i <= 0) {
					mImageViewPrevious = mImageView[0];
					mImageViewNext =mImageView[1];
				} else if (i + 1 >= mImageView.length) {
					mImageViewPrevious = mImageView[3];
					mImageViewNext = mImageView[0];
				} else {
					mImageViewPrevious = mImageView[i - 1];
					mImageViewNext = mImageView[i + 1];
				}
				}else{
				    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        mImageView[i].setAlpha(0);
                    else
                        mImageView[i].setAlpha(0.0f);
				}
		}

		// Selects only the dot matching curIndex; this assumes mPageControl holds mPageNum
		// children, as flushPage builds it.
		if (mPageNum > 1)
		{
			for (int i = 0; i < mPageNum; i++)
			{
				ImageView imageView = (ImageView) mPageControl.getChildAt(i);

				if (i != curIndex)
				{
					imageView.setSelected(false);
				} else
				{
					imageView.setSelected(true);
				}
			}
		}

	}

	/**
	 * Example: with current screen 4 and 5 children, curPage becomes 5 and 5 % 5 is 0, so the
	 * carousel snaps back to the first page.
	 */
	public void flushScrollImage()
	{
		
		int curPage = mPageImage.getCurScreen();

		setCurIndex(curPage);
		
		curPage++;
		int nextPage = curPage % mPageImage.getChildCount();
		
		 // The targets are whatever setCurIndex picked just above, so the fade matches the page
		 // being left and the page being entered.
		 fateOutAnimator = ObjectAnimator.ofFloat(mImageViewCurrent, "alpha", new float[]{ 1f,0f});
		 fateOutAnimator.setDuration(300);
		 
		 fateInAnimator = ObjectAnimator.ofFloat(mImageViewNext, "alpha", new float[]{0f,1f});
		 fateInAnimator.setDuration(300);
		 
		if (nextPage != 0)
		{
			mPageImage.snapToScreen(nextPage);
			fateInAnimator.start();
			fateOutAnimator.start();
		}
		else
		{
			mPageImage.snapToScreen(0);
			fateInAnimator.start();
			fateOutAnimator.start();
		}
		// Posting again here keeps the loop running; stopFlushScrollImage breaks it by removing
		// the queued message.
		flushImageHandler.sendEmptyMessageDelayed(SCROLL_IMAGE_FLUSH_MSG, SCROLL_IMAGE_FLUSH_TIME);

	}

	public void startFlushScrollImage()
	{
		flushImageHandler.sendEmptyMessageDelayed(SCROLL_IMAGE_FLUSH_MSG, SCROLL_IMAGE_FLUSH_TIME);
	}

	/**
	 * Removes any pending message before posting, so the 3000 ms countdown restarts from zero.
	 */
	public void restartFlushScrollImage()
	{
		if (flushImageHandler.hasMessages(SCROLL_IMAGE_FLUSH_MSG))
		{
			flushImageHandler.removeMessages(SCROLL_IMAGE_FLUSH_MSG);
		}
		flushImageHandler.sendEmptyMessageDelayed(SCROLL_IMAGE_FLUSH_MSG, SCROLL_IMAGE_FLUSH_TIME);
	}

	public void stopFlushScrollImage()
	{
		flushImageHandler.removeMessages(SCROLL_IMAGE_FLUSH_MSG);
	}

	/**
	 * The StaticHandler passes its messages here, and only SCROLL_IMAGE_FLUSH_MSG advances the
	 * page.
	 */
	MessageListener mMessageListener = new MessageListener() {

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SCROLL_IMAGE_FLUSH_MSG:
				flushScrollImage();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Field initializers run in order before the constructor body, so the listener exists when
	 * this handler is built and the handler exists when initView reaches flushPage.
	 */
	private StaticHandler flushImageHandler = new StaticHandler(mMessageListener);

	private int getScrollImageTotal()
	{
		return mImageView.length;
	}


	@Override
	public void onScrollPageTouch(boolean isTouching)
	{

	}
	
	/**
	 * Uses the same neighbor rule as OnScrollPageChanged but leaves every alpha unchanged.
	 */
	private void setCurIndex(int curIndex) {
		mImageViewCurrent = mImageView[curIndex];
		if (curIndex <= 0) {
			mImageViewPrevious = mImageView[0];
			mImageViewNext =mImageView[1];
		} else if (curIndex + 1 >= mImageView.length) {
			mImageViewPrevious = mImageView[3];
			mImageViewNext = mImageView[0];
		} else {
			mImageViewPrevious = mImageView[curIndex - 1];
			mImageViewNext = mImageView[curIndex + 1];
		}
	}
	
	/**
	 * Once set to true, nothing in this class clears it, so after the first drag only an outside
	 * call to startFlushScrollImage resumes auto-advance.
	 */
	boolean cancelAutoScroll = false;

	@SuppressLint("NewApi")
    @Override
	public void onScrol(int curIndex, boolean isForward,int offset) {
		// On the first drag, the auto-advance is cancelled and the alphas are reset to the
		// ScrollLayout's page, so the manual fade starts from a clean state.
		if(cancelAutoScroll == false) {
			cancelAutoScroll = true;
			stopFlushScrollImage();
			resetImageView();
		}

		// Forward drags blend toward the next image and backward drags toward the previous one.
		// With offset 64 on API 11 or later, the current alpha becomes (255 - 64) / 255 ≈ 0.75 and
		// the neighbor's becomes 64 / 255 ≈ 0.25.
		if(isForward) {
		    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
		        mImageViewCurrent.setAlpha(255 - offset);
	            mImageViewNext.setAlpha(offset);
		    }else{
		        mImageViewCurrent.setAlpha((255 - offset)*(1.0f)/255);
		        mImageViewNext.setAlpha(offset*(1.0f)/255);
		    }
		}else{
		    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                mImageViewCurrent.setAlpha(255 - offset);
                mImageViewPrevious.setAlpha(offset);
            }else{
                mImageViewCurrent.setAlpha((255 - offset)*(1.0f)/255);
                mImageViewPrevious.setAlpha(offset*(1.0f)/255);
            }
		}
	}
	
	@SuppressLint("NewApi")
	private void resetImageView() {
		int curIndex = mPageImage.getCurScreen();
		for(int i = 0;i < mImageView.length;i++){
			mImageView[i].clearAnimation();
			if(i == curIndex){
			    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
	                mImageView[i].setAlpha(255);
	            else
	                mImageView[i].setAlpha(1.0f);
				mImageViewCurrent = mImageView[i];
				if (i <= 0) {
					mImageViewPrevious = mImageView[0];
					mImageViewNext =mImageView[1];
				} else if (i + 1 >= mImageView.length) {
					mImageViewPrevious = mImageView[3];
					mImageViewNext = mImageView[0];
				} else {
					mImageViewPrevious = mImageView[i - 1];
					mImageViewNext = mImageView[i + 1];
				}
				}else{
				    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		                mImageView[i].setAlpha(0);
		            else
		                mImageView[i].setAlpha(0.0f);
				}
		}
	}
	
}
