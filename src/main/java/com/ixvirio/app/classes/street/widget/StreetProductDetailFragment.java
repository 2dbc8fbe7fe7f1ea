/*
 * Builds one of two pages of a product detail screen inside a single fragment, chosen by the
 * "index_key" argument. Index 0 is a native page with an image pager, a dot indicator, a
 * pull-to-refresh scroll view, a sale-state badge and a collapsible arguments panel; index 1 is a
 * page holding a WebView for HTML detail content. onCreate reads the index, then onCreateView
 * builds a fresh root layout and initView fills it, so the index is known before any view exists.
 * The hosting activity pushes data in through setProductImageList, setProductInfo and
 * setDetailPage, and reads the inflated views back through the getters. ProductPagerAdapter
 * supplies the image pager with one image fragment per image.
 */
package com.ixvirio.app.classes.street.widget;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.StreetProductDetailActivity;
import com.ixvirio.app.classes.street.model.ImageInfo;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.app.widget.PullToRefreshScrollViewEx;
import com.ixvirio.app.widget.WebViewInsideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail-page setters and getters dereference views inflated only for index 0, so callers must
 * send them to that instance; the web methods belong to the index 1 instance.
 */
@Instrumented
public class StreetProductDetailFragment extends Fragment {

	/**
	 * Images received so far; its size sets how many dots initDetailPage builds and how many dots
	 * onPageSelected walks.
	 */
	private List<ImageInfo> mImageList = new ArrayList<ImageInfo>();
	private RelativeLayout mContextLayout = null;
	private RelativeLayout mContextWebLayout = null;
	private ImageView mStateimageView = null;
	private ViewPager mViewPager = null;
	private LinearLayout mPageControl = null;
	private PullToRefreshScrollViewEx mScrollView = null;
	private WebViewInsideViewPager mWebView = null;

	/**
	 * Page type read from the arguments; only 0 and 1 are handled, and any other value leaves the
	 * root layout empty.
	 */
	private int mPageIndex = 0;
	/**
	 * Set true only by a later onPageFinished after the first one; a load error resets it to
	 * false.
	 */
	private boolean mIsPageFinished = false;
	/**
	 * Makes the first finished load trigger a reload of mDetailPage; only later loads reveal the
	 * WebView.
	 */
	private boolean mIsFirstLoad = true;
	/**
	 * Latest HTML passed to setDetailPage, kept so the first-finished handler can load it again.
	 */
	private String mDetailPage = "";

	/**
	 * Creates a new match-parent root each time the view is built, so no views from an earlier
	 * view hierarchy are reused; initView then fills it according to the page type.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContextLayout = new RelativeLayout(getActivity());
		mContextLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		initView(mContextLayout);
		return mContextLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here, or this line throws; a missing key yields 0, the
		// detail page.
		mPageIndex = getArguments().getInt("index_key");

		LogUtil.d("=========onCreate========={}", mPageIndex);
	}

	private void initView(View view) {
		// There is no default case, so an unknown index returns the empty root built in
		// onCreateView.
		switch (mPageIndex) {
			case 0 :
				this.initDetailPage(view);
				this.bindDetailLinstener();
				break;
			case 1 :
				this.initWebPage(view);
				break;
		}
	}

	/**
	 * Inflates the detail layout into a wrapper that is added to the root, then looks up views
	 * through view, which is that root, so every lookup searches the newly inflated tree.
	 */
	private void initDetailPage(View view) {
		mContextLayout.removeAllViews();
		RelativeLayout detailLayout = new RelativeLayout(getActivity());
		LayoutInflater.from(getActivity()).inflate(
				R.layout.street_product_detail_page, detailLayout);
		mContextLayout.addView(detailLayout);
		// 商品图
		mViewPager = view.findViewById(R.id.product_pager);
		RelativeLayout layout = view
				.findViewById(R.id.product_image_layout);
		// The image container and the pager both get a height equal to the screen width, which
		// makes the image area square.
		layout.getLayoutParams().height = ScreenUtils.getScreenWidth();

		mViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth();

		mPageControl = view
				.findViewById(R.id.product_pageIndicator);
		mPageControl.removeAllViews();

		// Rebuilds one unselected 4dp dot for each image already in mImageList, with 4dp margins
		// on either side, so each dot takes 12dp of row width; this covers a view rebuilt after
		// the images were set.
		for (int i = 0; i < mImageList.size(); i++) {
			ImageView imageViewControl = new ImageView(getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ScreenUtils.dip2px(4), ScreenUtils.dip2px(4));
			params.leftMargin = ScreenUtils.dip2px(4);
			params.rightMargin = ScreenUtils.dip2px(4);
			imageViewControl.setLayoutParams(params);

			imageViewControl
					.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
			imageViewControl.setSelected(false);
			mPageControl.addView(imageViewControl);
		}

		mScrollView = view
				.findViewById(R.id.prouuct_scrollview);
		// Only pulling down from the top is enabled, and pulling by over-scroll is turned off.
		mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mScrollView.disablePullToRefreshOverScroll();
		// 商品状态
		mStateimageView = view.findViewById(R.id.state_imageView);
		// Starts the arguments arrow at 90 degrees, the same angle the click handler uses when it
		// hides the panel; the bottom arrow also starts at 90 degrees.
		ImageUtils.showImageRotate(
				((BitmapDrawable) getResources().getDrawable(
						R.drawable.mall_product_detail_arrow)).getBitmap(),
				(ImageView) mContextLayout
						.findViewById(R.id.product_argu_imageview), 90);
		mContextLayout.findViewById(R.id.product_argu_imageview)
				.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		mContextLayout.findViewById(R.id.product_argu_imageview)
				.getLayoutParams().width = ScreenUtils.dip2px(12);
		ImageUtils.showImageRotate(
				((BitmapDrawable) getResources().getDrawable(
						R.drawable.mall_product_detail_arrow)).getBitmap(),
				(ImageView) mContextLayout.findViewById(R.id.bottomArrow), 90);
	}

	/**
	 * Points the bottom arrow at 90 degrees when curIndex is 0 and at 270 for any other value; it
	 * returns early on the web page or before the view exists, so callers can invoke it on either
	 * instance at any time.
	 */
	public void showBottomArrowRotate(int curIndex) {
		if (mPageIndex != 0 || mContextLayout == null)
			return;
		if (curIndex == 0) {
			ImageUtils.showImageRotate(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.mall_product_detail_arrow)).getBitmap(),
					(ImageView) mContextLayout.findViewById(R.id.bottomArrow),
					90);
		} else {
			ImageUtils.showImageRotate(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.mall_product_detail_arrow)).getBitmap(),
					(ImageView) mContextLayout.findViewById(R.id.bottomArrow),
					270);
		}
	}

	/**
	 * Builds a full-size web container, adds a new WebView with a 50dp bottom margin, and wires
	 * clients that switch between the progress view and the WebView; nothing is loaded here,
	 * because content arrives through setDetailPage.
	 */
	@SuppressWarnings("deprecation")
	private void initWebPage(View view) {
		LogUtil.d("======initWebPage=======");
		mContextLayout.removeAllViews();
		mContextLayout.setVisibility(View.VISIBLE);
		mContextWebLayout = new RelativeLayout(getActivity());
		mContextWebLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		LayoutInflater.from(getActivity()).inflate(
				R.layout.street_product_web_page, mContextWebLayout);

		// 商品详情
		mWebView = new WebViewInsideViewPager(getActivity());
		WebSettings webseting = mWebView.getSettings();
		webseting.setJavaScriptEnabled(true);
		webseting.setLoadWithOverviewMode(true);
		webseting.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MB application cache kept in an app-private
		// directory.
		webseting.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = getActivity().getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		webseting.setAppCachePath(appCacheDir);
		webseting.setAllowFileAccess(true);
		webseting.setAppCacheEnabled(true);
		webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webseting.setBuiltInZoomControls(true);
		// setDisplayZoomControls exists from API 11, so on those versions the zoom gestures stay
		// on while the on-screen buttons are hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			webseting.setDisplayZoomControls(false);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, 0, 0, ScreenUtils.dip2px(50));
		mContextWebLayout.addView(mWebView, lp);
		mContextLayout.addView(mContextWebLayout,
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		WebViewInsideViewPager x5WebView = mWebView;
		WebChromeClient chromeClient = new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		};
		// When the view is a WebView, the client is registered through VdsAgent instead of
		// directly; the chrome client itself only passes each callback on to its default.
		if (!(x5WebView instanceof WebView)) {
			x5WebView.setWebChromeClient(chromeClient);
		} else {
			VdsAgent.setWebChromeClient((WebView) x5WebView, chromeClient);
		}
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// On an error the spinner is hidden and the WebView is shown again so the page is
				// not left blank, and mIsPageFinished reports the load as unfinished.
				super.onReceivedError(view, errorCode, description, failingUrl);
				mContextWebLayout.findViewById(R.id.progressView)
						.setVisibility(View.GONE);
				mIsPageFinished = false;
				mWebView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.d("===================== onPageFinished {}", url);
				// Example: setDetailPage loads HTML, this handler fires with mIsFirstLoad true,
				// the flag drops and mDetailPage is loaded again; that second finish takes the
				// else branch, sets mIsPageFinished and shows the WebView. An empty mDetailPage
				// skips the reload, so the WebView stays hidden until another load finishes.
				if (mIsFirstLoad) {
					mIsFirstLoad = false;
					if (mDetailPage != null && mDetailPage.length() > 0) {
						mWebView.loadData(mDetailPage,
								"text/html; charset=UTF-8", null);
					}
				} else {
					mIsPageFinished = true;
					mWebView.setVisibility(View.VISIBLE);
					mContextWebLayout.findViewById(R.id.progressView)
							.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Every load start hides the WebView behind the progress view until a finish or an
				// error shows it again.
				LogUtil.d("===================== onPageStarted");
				mContextWebLayout.findViewById(R.id.progressView)
						.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
			}
		});

		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	/**
	 * Stores the HTML even before the WebView exists, but loads it at once only while the WebView
	 * is present, that is, on the web page between initWebPage and onDestroy.
	 */
	public void setDetailPage(String data) {
		mDetailPage = data;
		if (mWebView != null) {
			mWebView.loadData(data, "text/html; charset=UTF-8", null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and clears the WebView before destroy(), then drops the reference so that
		// setDetailPage and getWebView see null afterwards.
		if (mWebView != null) {
			mWebView.destroyDrawingCache();
			mWebView.stopLoading();
			mWebView.removeAllViews();
			mWebView.clearHistory();
			mWebView.freeMemory();

			mWebView.destroy();
			mWebView = null;
		}
	}

	/**
	 * Wires the detail page's interactions; it uses mScrollView, mViewPager and the views set up
	 * by initDetailPage, so it must run after that method.
	 */
	private void bindDetailLinstener() {
		mScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Pull-to-refresh asks the host activity to request the product details
						// again; the cast requires the fragment to be hosted by
						// StreetProductDetailActivity.
						mScrollView.setRefreshing();
						((StreetProductDetailActivity) getActivity())
								.reqProductDetail();
					}
				});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int index) {
				// Marks only the dot at index as selected; the null check covers mImageList
				// holding more entries than there are dots, as happens when setProductImageList
				// appends to a non-empty list.
				for (int i = 0; i < mImageList.size(); i++) {
					ImageView imageView = (ImageView) mPageControl
							.getChildAt(i);
					if (imageView != null) {
						if (i != index) {
							imageView.setSelected(false);
						} else {
							imageView.setSelected(true);
						}
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The layout transition, with CHANGING enabled from API 16, animates the arguments area as
		// the panel below it is shown or hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			RelativeLayout layout = mContextLayout
					.findViewById(R.id.argu_layout);
			layout.setAnimationCacheEnabled(true);

			LayoutTransition transition = new LayoutTransition();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				transition
						.enableTransitionType(LayoutTransition.CHANGING);
			layout.setLayoutTransition(transition);
		}
		mContextLayout.findViewById(R.id.argu_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						View layout = mContextLayout
								.findViewById(R.id.arguments_root_layout);
						// Toggles the arguments panel: hiding it sets the arrow to 90 degrees with
						// match-parent height, and showing it sets 270 degrees with wrap-content
						// height; the width stays 12dp in both cases.
						if (layout.getVisibility() == View.VISIBLE) {
							layout.setVisibility(View.GONE);
							ImageUtils
									.showImageRotate(
											((BitmapDrawable) getResources()
													.getDrawable(
															R.drawable.mall_product_detail_arrow))
													.getBitmap(),
											(ImageView) mContextLayout
													.findViewById(R.id.product_argu_imageview),
											90);
							mContextLayout
									.findViewById(R.id.product_argu_imageview)
									.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
							mContextLayout
									.findViewById(R.id.product_argu_imageview)
									.getLayoutParams().width = ScreenUtils
									.dip2px(12);
						} else {
							layout.setVisibility(View.VISIBLE);
							ImageUtils
									.showImageRotate(
											((BitmapDrawable) getResources()
													.getDrawable(
															R.drawable.mall_product_detail_arrow))
													.getBitmap(),
											(ImageView) mContextLayout
													.findViewById(R.id.product_argu_imageview),
											270);
							mContextLayout
									.findViewById(R.id.product_argu_imageview)
									.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
							mContextLayout
									.findViewById(R.id.product_argu_imageview)
									.getLayoutParams().width = ScreenUtils
									.dip2px(12);
						}
					}
				});
	}

	/**
	 * Shows the state badge and text only when the product is both online and a rush sale;
	 * otherwise, or for an unknown status, both are hidden. It needs the detail page's views.
	 */
	public void setProductInfo(ProductInfo product) {
		if (product.getOnlineStatus() && product.getIsRush()) {
			mStateimageView
					.setImageResource(R.drawable.mall_product_state);
			// Status 0 shows the presale text and status 2 the sold-out text over the default
			// state image; status 1 switches to the round image and the order-chance text only
			// when getSubState() is not 0.
			switch (product.getStatus()) {
				case 0 :
					mStateimageView.setVisibility(View.VISIBLE);
					((TextView) mContextLayout
							.findViewById(R.id.state_textview))
							.setText(R.string.mall_presale);
					mContextLayout.findViewById(R.id.state_textview)
							.setVisibility(View.VISIBLE);
					break;

				case 1 :

					if (product.getSubState() != 0) {
						mStateimageView.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.mall_product_detail_state_round));
						Drawable drawable = mStateimageView.getDrawable();
						// An alpha of 229 out of 255 makes the round badge about 90% opaque.
						if (drawable != null)
							drawable.setAlpha(229); // 0--255
						mStateimageView.setVisibility(View.VISIBLE);
						mContextLayout.findViewById(R.id.state_textview)
								.setVisibility(View.VISIBLE);
						((TextView) mContextLayout
								.findViewById(R.id.state_textview))
								.setText(R.string.mall_product_order_chance);
					} else {
						mStateimageView.setVisibility(View.GONE);
						mContextLayout.findViewById(R.id.state_textview)
								.setVisibility(View.GONE);
					}
					break;

				case 2 :
					mStateimageView.setVisibility(View.VISIBLE);
					mContextLayout.findViewById(R.id.state_textview)
							.setVisibility(View.VISIBLE);
					((TextView) mContextLayout
							.findViewById(R.id.state_textview))
							.setText(R.string.mall_soldout);
					break;

				default :
					mStateimageView.setVisibility(View.GONE);
					mContextLayout.findViewById(R.id.state_textview)
							.setVisibility(View.GONE);
					break;
			}
		} else {
			mStateimageView.setVisibility(View.GONE);
			mContextLayout.findViewById(R.id.state_textview)
					.setVisibility(View.GONE);
		}
	}

	public ViewPager getProductViewPager() {
		return mViewPager;
	}

	/**
	 * Rebuilds the dots from the given array and selects the first one, while appending the same
	 * entries to mImageList instead of replacing it. mPageControl is dereferenced, so
	 * initDetailPage must have run first; an empty array leaves no dots.
	 */
	public void setProductImageList(ImageInfo[] list) {
		mPageControl.removeAllViews();
		for (int i = 0; i < list.length; i++) {
			mImageList.add(list[i]);
			ImageView imageViewControl = new ImageView(getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ScreenUtils.dip2px(4), ScreenUtils.dip2px(4));
			params.leftMargin = ScreenUtils.dip2px(4);
			params.rightMargin = ScreenUtils.dip2px(4);
			imageViewControl.setLayoutParams(params);

			imageViewControl
					.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
			if (i == 0) {
				imageViewControl.setSelected(true);
			} else {
				imageViewControl.setSelected(false);
			}
			mPageControl.addView(imageViewControl);
		}
	}

	/**
	 * Each getter searches the tree under the current root and returns null if that id is absent
	 * from it.
	 */
	public TextView getPriceTextView() {
		return mContextLayout.findViewById(R.id.price_textview);
	}

	public TextView getSellingCountTxt() {
		return mContextLayout.findViewById(R.id.count_textview);
	}

	public TextView getTitleTextView() {
		return mContextLayout.findViewById(R.id.title_textview);
	}

	public TextView getDescTextView() {
		return mContextLayout.findViewById(R.id.desc_textview);
	}

	public TextView getFlagsTextView() {
		return mContextLayout.findViewById(R.id.flags_textview);
	}

	public RelativeLayout getFlagsLayout() {
		return mContextLayout.findViewById(R.id.flags_layout);
	}

	public LinearLayout getCommentLayout() {
		return mContextLayout
				.findViewById(R.id.product_comments_layout);
	}

	public RelativeLayout getCommentDetailLayout() {
		return mContextLayout
				.findViewById(R.id.mall_comment_layout);
	}

	public TextView getCommentCountTxt() {
		return mContextLayout.findViewById(R.id.comment_textview);
	}

	public ImageView getCommentImageView() {
		return mContextLayout.findViewById(R.id.head_imageview);
	}

	public TextView getCommentNameTxt() {
		return mContextLayout
				.findViewById(R.id.nickname_textview);
	}

	public TextView getCommentContentTxt() {
		return mContextLayout
				.findViewById(R.id.comment_content_textview);
	}

	public TextView getCommentCreateTimeTxt() {
		return mContextLayout
				.findViewById(R.id.comment_time_textview);
	}

	public LinearLayout getArgumentsLayout() {
		return mContextLayout
				.findViewById(R.id.arguments_layout);
	}

	public RelativeLayout getProductDetailLayout() {
		return mContextLayout
				.findViewById(R.id.product_detail_layout);
	}

	public com.ixvirio.app.widget.PullToRefreshScrollViewEx getScrollView() {
		return mScrollView;
	}

	public WebViewInsideViewPager getWebView() {
		return mWebView;
	}

	/**
	 * Pager adapter that creates one StreetProductImageFragment per image, giving each the whole
	 * image array, its position and the sale state.
	 */
	public static class ProductPagerAdapter
			extends
				FixedFragmentStatePagerAdapter {

		private int mState = 0;
		private ImageInfo[] mImages = null;

		public ProductPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			StreetProductImageFragment imageFragment = null;
			// With no images it returns null, but getCount is then 0, so the pager does not ask
			// for items.
			if (mImages != null && mImages.length > 0) {
				imageFragment = new StreetProductImageFragment();
				imageFragment.setData(mImages, position, mState);
			}
			return imageFragment;
		}

		@Override
		public int getCount() {
			return mImages != null ? mImages.length : 0;
		}

		/**
		 * Swaps in the image array and the sale state, then calls notifyDataSetChanged so the
		 * pager re-reads getCount and its items.
		 */
		public void setImagesAndState(ImageInfo[] images, int state,
				boolean online_status) {
			// 商品图片数据
			mImages = images;
			// 商品售卖状态
			mState = state;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Sets the fragment's class loader on the bundle before the superclass writes to it, so
		// parcelable entries can be read back using the app's classes.
		savedInstanceState.setClassLoader(getClass().getClassLoader());
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * True only after a later finished load on the web page; it stays false on the detail page.
	 */
	public boolean isPageFinished() {
		return mIsPageFinished;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request 10 with result OK, moves the image pager to the returned "position" extra,
		// defaulting to 0, when data is present and the pager exists.
		if (Activity.RESULT_OK == resultCode
				&& 10 == requestCode) {
			if (data != null) {
				int position = data.getIntExtra("position", 0);
				LogUtil.d("position = {}", position);
				if (mViewPager != null) {
					mViewPager.setCurrentItem(position);
				}
			}
		}
	}

	/**
	 * These lifecycle and visibility callbacks call the superclass first and then report the event
	 * to VdsAgent.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
