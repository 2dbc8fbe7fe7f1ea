/*
 * Drives a two-page product detail pager: page 0 is a fragment holding a pull-to-refresh scroll
 * view and page 1 a fragment holding a web view. Both are created lazily and registered with a
 * presenter that renders product data into them. Page selection is recorded and forwarded to the
 * presenter, and the pager's touch interception asks the visible page's scrolling view whether a
 * drag may turn the page. Call onDestroy last, since it clears the presenter the other methods
 * use.
 */
package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v4.view.DirectionalViewPager;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;

import com.ixvirio.app.classes.street.StreetProductDetailActivity;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.classes.street.model.SkuProp;
import com.ixvirio.app.classes.street.presenter.StreetProductDetailPresenter;
import com.ixvirio.app.classes.street.widget.StreetProductDetailFragment;
import com.ixvirio.app.widget.PullToRefreshScrollViewEx;
import com.ixvirio.app.widget.WebViewInsideViewPager;

import org.json.JSONObject;

public class StreetProductDetailAdapter extends FixedFragmentStatePagerAdapter {

	private Context mContext = null;
	/**
	 * Selected page, starting at 0 like the pager; the touch listener reads it to pick which
	 * page's view handles the gesture.
	 */
	private int mPageIndex = 0;

	private StreetProductDetailActivity.ViewHolder ViewHolder = null;
	
	private StreetProductDetailFragment mDetailFragment = null;
	private StreetProductDetailFragment mWebViewFragment = null;
	private StreetProductDetailPresenter mPresenter = null;
	
	private ProductInfo mProductInfo = null;

	public StreetProductDetailAdapter(FragmentManager fm,Context context,StreetProductDetailActivity.ViewHolder holder) {
		super(fm);
		mContext = context;
		ViewHolder = holder;
		// Built before bindListener because the page listener calls into the presenter.
		mPresenter = new StreetProductDetailPresenter(context,holder);
		bindListener();
	}

	private void bindListener() {
		ViewHolder.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				mPageIndex = position;
				mPresenter.onPageSelected(position);
			}});

		ViewHolder.mViewPager.setOnInterceptTouchListener(new DirectionalViewPager.OnInterceptTouchListener() {

			@Override
			public boolean onOnInterceptTouch(MotionEvent event) {
				boolean canScroll = true;
				switch(event.getAction()) {
					case MotionEvent.ACTION_MOVE: {
						if(mPageIndex == 0) {
							if(getScrollView() != null)
								return getScrollView().onScollToEdge(event);
						}else if(mPageIndex == 1) {
							if(getWebView() != null){
								return getWebView().onScollToEdge(event);
							}
						}
						break;
					}
					case MotionEvent.ACTION_DOWN: {
						if(mPageIndex == 0) {
							if(getScrollView() != null)
								getScrollView().setOldY(event.getY());
						}else if(mPageIndex == 1) {
							if(getWebView() != null)
								getWebView().setOldY(event.getY());
						}
						break;
					}
					case MotionEvent.ACTION_UP: {
						if(mPageIndex == 0) {
							if(getScrollView() != null)
							 	getScrollView().setOldY(0);
						}else if(mPageIndex == 1) {
							if(getWebView() != null)
								getWebView().setOldY(0);
						}
						break;
					}
				}
				return canScroll;
			}});
	}

	@Override
	public Fragment getItem(int position) {
		// Fragments are cached in fields, so repeated calls return the same instance and the
		// presenter is told about each fragment only once. Any position other than 0 yields the
		// web view fragment; getCount keeps positions to 0 and 1.
		if(position == 0) {
			if(mDetailFragment == null) {
				mDetailFragment = new StreetProductDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("index_key", 0);
				mDetailFragment.setArguments(bundle);
				mPresenter.setDetailFragment(mDetailFragment);
			}
			return mDetailFragment; 
		}else {
			if(mWebViewFragment == null) {
				mWebViewFragment = new StreetProductDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("index_key", 1);
				mWebViewFragment.setArguments(bundle);
				mPresenter.setWebViewFragment(mWebViewFragment);
			}
			return mWebViewFragment;
		}
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	public void refresh(ProductInfo productInfo) {
		// A null product leaves the current data and pages unchanged.
		if(productInfo == null)
			return;
		mProductInfo = productInfo;
		notifyDataSetChanged(); 
		mPresenter.renderDetailFragment(mProductInfo);
		mPresenter.renderWebFragment(mProductInfo);
	}

	public ProductInfo parse(JSONObject object) {
		ProductInfo info = null;
		// A null object yields null, which refresh then ignores.
		if(object != null){  
			info = new ProductInfo(object);
			SkuProp[] skuProps = info.getSkuProps();
			// Each sku property receives the full sku list, and only when both the properties and
			// the skus are present.
			if(skuProps != null && 
					info.getSkus() != null) {
				for(SkuProp skuProp : skuProps) {
					skuProp.setContainsValuesMap(info.getSkus());
				}
			}
		}
		return info;
	}
	
	private PullToRefreshScrollViewEx getScrollView() {
		if(mDetailFragment != null)
			return mDetailFragment.getScrollView();
		return null;
	}
	
	private WebViewInsideViewPager getWebView() {
		if(mWebViewFragment != null)
			return mWebViewFragment.getWebView();
		return null;
	}
	
	public void onScrollViewRefreshComplete() {
		if(getScrollView() != null)
			getScrollView().onRefreshComplete();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Activity results go only to the detail page, and are dropped if it has not been created.
		if(mDetailFragment != null)
			mDetailFragment.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onDestroy(){
		 // Nulling the presenter makes a second onDestroy call do nothing.
		 if(mPresenter != null){
			  mPresenter.onDestory();
			  mPresenter = null;
		 }
	}
}
