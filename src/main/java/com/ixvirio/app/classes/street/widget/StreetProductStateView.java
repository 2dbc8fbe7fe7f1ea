/*
 * Builds a product card header by inflating a layout with a product image, a state badge, a time
 * strip, a title and a count, and keeps those child views in a holder. initView sizes the image as
 * a wide banner and the badge as a square, both relative to the screen width, and half-fades the
 * time strip background. getTimeLayoutWidth estimates the strip width from the texts it currently
 * shows.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;



public class StreetProductStateView extends RelativeLayout {
	
	/**
	 * Holder for the inflated child views and the computed image size in pixels; filled once in
	 * initView.
	 */
	public class ViewHolder {
		public ImageView productImageImg = null;
		public RelativeLayout productStateLayout = null;
		public ImageView productStateImg = null;
		public TextView productStateTxt = null;
		public RelativeLayout productTimeLayout = null;
		public TextView productTimeIntroTxt = null;
		public TextView productTimedateTxt = null;		
		public TextView productTitleTxt = null;
		public TextView productCountTxt = null;

		public int imageWidth = 0;
		public int imageHeight = 0;
	}
	
	
	private Context mContext = null;
	private RelativeLayout mContextLayout = null;
		
	private ViewHolder mViewHolder = null;
	private int mSoldStatus = 0;
	
	public StreetProductStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}

	public StreetProductStateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}


	private void initView(Context context) {
		mContext = context;
		mContextLayout = (RelativeLayout)RelativeLayout.inflate(mContext, R.layout.mall_product_state_item, this);
		
		mViewHolder = new ViewHolder();
		mViewHolder.productImageImg = mContextLayout.findViewById(R.id.mall_product_imageview);
		mViewHolder.productStateLayout = mContextLayout.findViewById(R.id.mall_product_state_layout);
		mViewHolder.productStateImg = mContextLayout.findViewById(R.id.mall_product_state_imageview);
		mViewHolder.productStateTxt = mContextLayout.findViewById(R.id.mall_product_state_textview);
		mViewHolder.productTimeLayout = mContextLayout.findViewById(R.id.mall_product_time_layout);
		mViewHolder.productTimeIntroTxt = mContextLayout.findViewById(R.id.mall_product_time_intro_textview);
		mViewHolder.productTimedateTxt = mContextLayout.findViewById(R.id.mall_product_time_date_textview);
		mViewHolder.productTitleTxt = mContextLayout.findViewById(R.id.mall_product_title_textview);
		mViewHolder.productCountTxt = mContextLayout.findViewById(R.id.mall_product_count_textview);
	
		// The image spans the screen less 20dp at a 5:2 ratio, and the badge is a square one sixth
		// of that width. On a 1080px screen at density 3, the image is 1020px wide and 408px high
		// and the badge is 170px.
		mViewHolder.imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(20);
		
		mViewHolder.imageHeight = mViewHolder.imageWidth*2/5;
		mViewHolder.productImageImg.getLayoutParams().height = mViewHolder.imageHeight;
		mViewHolder.productStateImg.getLayoutParams().height = (mViewHolder.imageWidth/6);
		mViewHolder.productStateImg.getLayoutParams().width = mViewHolder.productStateImg.getLayoutParams().height;
		
		// Alpha 127 of 255 makes the time strip background about half transparent; this step is
		// skipped if the layout has no background.
		Drawable drawable = mViewHolder.productTimeLayout.getBackground(); 
		if(drawable != null) {
			drawable.setAlpha(127);
		}
	}
	
	public void setProductStatus(int status) {
		mSoldStatus = status;
	}
	
	/**
	 * Adds the intro and date text widths, each measured by ScreenUtils from the view's current
	 * text, plus 50dp of padding, all in pixels. It should be called after both texts are set.
	 */
	public int getTimeLayoutWidth() {
		int w1 = ScreenUtils.getTextWidth(mViewHolder.productTimeIntroTxt, mViewHolder.productTimeIntroTxt.getText().toString());
		int w2 = ScreenUtils.getTextWidth(mViewHolder.productTimedateTxt, mViewHolder.productTimedateTxt.getText().toString());
		return (w1+w2+ScreenUtils.dip2px(50));
	}
}
