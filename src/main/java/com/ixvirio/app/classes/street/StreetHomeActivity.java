/*
 * Street home page with a pull-to-refresh product list loaded page by page, a cart badge, and an
 * age and gender dialog whose answers are sent to the server. The first page can come from a
 * static JSON cache shared by all instances and kept for under 30 seconds. Otherwise a network
 * request is made, and its handler is given the page number. Cached or fetched data goes through
 * HomeDataTask, which parses it off the main thread, then fills the adapter, updates the badge and
 * clears the loading flag. The "from" extra changes the top bar and, for "ads", the back
 * behaviour.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.classes.street.adapter.HomeProductAdapter;
import com.ixvirio.app.classes.street.widget.AgeGenderDialog;
import com.ixvirio.app.classes.street.widget.StreetCartButton;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetRequest;
import com.ixvirio.app.utils.AudioRouter;
import com.ixvirio.app.utils.JsonBundleParser;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.ProgressView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: Street Home Page. <br>
 */
public class StreetHomeActivity extends StreetBaseActivity {

	// data cache
	private static JSONObject cachedData = null;
	/**
	 * Seconds from AudioRouter.currentSeconds at the last time cachedData was set to a non-null
	 * value.
	 */
	private static long cacheTimestamp = 0;

	CustomPullToRefreshListView listView = null;
	HomeProductAdapter homeAdapter = null;
	ProgressView progressView = null;
	private StreetCartButton cartButton = null;
	private int cartCount = 0;

	private String from = "";
	/**
	 * Guards against overlapping loads; set in loadProducts and cleared only in
	 * HomeDataTask.applyResults.
	 */
	boolean loading = false;
	AgeGenderDialog ageGenderDialog = null;

	@Override
	public int getLayoutId() {
		return R.layout.street_home_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent in = getIntent();
		if (in != null) {
			// Stays null if the extra is missing; every later use checks for null.
			from = in.getStringExtra("from");
		}
		initViews();
		showTopBarForSource();
		// First page of 20 items, possibly served from the cache.
		loadProducts(0, 20);

		requestAddStateIfStale();
	}

	@Override
	protected void onResume() {
		super.onResume();
		cartButton.setCount(PreferenceStore.getInt("street_cart_count", 0));
		if (null != homeAdapter)
			homeAdapter.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != homeAdapter)
			homeAdapter.pause();
	}

	/**
	 * show TopBar for different source.
	 */
	private void showTopBarForSource() {
		// Matching ignores case. "notification" gets a back button with a label, "push" and "ads"
		// get title style 2 and an unlabeled back button, and other values keep the default.
		if (from != null && from.length() > 0) {
			if (from.equalsIgnoreCase("notification")) {
				topBar.setLeftButton(R.drawable.topbar_left_back_white_1, R.string.notify_name);
			}
			else if (from.equalsIgnoreCase("push") || from.equalsIgnoreCase("ads")) {
				topBar.setTitleStyle(2);
				topBar.setLeftButton(R.drawable.topbar_left_back_white_1, 0);
			}
		}
	}

	/**
	 * init views method.
	 */
	private void initViews() {
		listView = (CustomPullToRefreshListView) findViewById(R.id.street_product_list);
		homeAdapter = new HomeProductAdapter(this, listView);
		listView.setAdapter(homeAdapter);
		((ListView) listView.getRefreshableView()).setFooterDividersEnabled(true);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setAnimationCacheEnabled(true);
		((ListView) listView.getRefreshableView()).setAnimationCacheEnabled(true);
		((ListView) listView.getRefreshableView()).setItemsCanFocus(true);
		listView.setSaveEnabled(true);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		((ListView) listView.getRefreshableView()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		progressView = (ProgressView) findViewById(R.id.progressView);
		progressView.setVisibility(View.VISIBLE);

		cartButton = (StreetCartButton) findViewById(R.id.view_cart);
		cartButton.setCount(0);

		// Listeners are bound here, after the list and cart button they attach to have been found.
		bindListeners();
	}

	/**
	 * bind listeners method.
	 */
	private void bindListeners() {
		findViewById(R.id.imageview_profile).setOnClickListener(new HomeProfileClickListener(this));
		cartButton.setOnClickListener(new HomeCartClickListener(this));
		listView.setOnRefreshListener(new HomeRefreshListener(this));
		listView.setOnLastItemVisibleListener(new HomeLastItemListener(this));
	}

	/**
	 * show user age gender confirm dialog.
	 */
	final void showAgeGenderDialog() {
		// The dialog is created once and reused, so submitUserInfo can read its age and gender.
		if (ageGenderDialog == null)
			ageGenderDialog = new AgeGenderDialog(this, new AgeGenderConfirmListener(this));

		ageGenderDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Back is always consumed here and routed through handleBack; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			consumed = true;
		}
		else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public void handleBack() {
		// When the page was opened from an ad, HomeActivity is started before the normal back
		// handling runs.
		if (from != null && from.equalsIgnoreCase("ads")) {
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			this.startActivity(intent);
		}
		super.handleBack();
	}

	/**
	 * Loads a page of home products; the first page is taken from the cache while it is fresh.
	 */
	final void loadProducts(final int page, final int limit) {
		// Unsynchronized fast check, repeated under the class-wide lock so that only one caller
		// sets loading.
		if (loading)
			return;

		synchronized (StreetHomeActivity.class) {
			if (loading)
				return;
			else
				loading = true;
		}

		// The request object is built up front but used only when the cache is not.
		NetRequest netRequest = new NetRequest(new HomeProductsResponseHandler(this, this, page));
		if (page == 0) {
			JSONObject data = getCachedData();
			LogUtil.debug("cache Data = " + data);

			// Fresh, non-empty cache data is shown without sending a request; loading then stays
			// true until HomeDataTask applies the result.
			if (null != data && data.length() > 0 && tryShowCache(data.toString())) {
				LogUtil.debug("has cache Data");
				return;
			}
			else {
				// The adapter is marked loading only for a first page fetched from the network.
				if (null != homeAdapter)
					homeAdapter.setLoading(true);
			}
		}

		netRequest.getHomeProducts(page, limit);
	}

	public void refreshComplete() {
		if (null != listView) {
			// Puts the list into the refreshing state; it does not end it.
			listView.setRefreshing();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != homeAdapter)
			homeAdapter.release();
	}

	/**
	 * Parses the home data in an AsyncTask.
	 * 
	 * @param jsonObject home page response
	 */
	private void processHomeData(JSONObject jsonObject) {
		// Nothing is parsed once the activity is finishing.
		if (!isFinishing()) {
			HomeDataTask homeDataTask = new HomeDataTask();
			// From API 11, the thread pool executor lets this task run alongside other AsyncTasks
			// instead of queuing on the default serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				homeDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jsonObject);
			}
			else {
				homeDataTask.execute(jsonObject);
			}
		}
	}

	private boolean tryShowCache(String data) {
		// Starts true, so while finishing the cache is reported as used and loadProducts sends no
		// request; it turns false only when the string does not parse.
		boolean ifCache = true;
		if (!isFinishing()) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(data);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			if (null != jsonObject) {
				processHomeData(jsonObject);
			}
			else {
				ifCache = false;
			}
		}

		return ifCache;
	}

	/**
	 * AsyncTask: parse home page data
	 */
	private class HomeDataTask extends AsyncTask<JSONObject, Integer, List<HomeProductAdapter.HomeProductItem>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected List<HomeProductAdapter.HomeProductItem> doInBackground(JSONObject... json) {
			return parseHomeData(json);
		}

		@Override
		protected void onPostExecute(List<HomeProductAdapter.HomeProductItem> result) {
			applyResults(result);
		}

		protected List<HomeProductAdapter.HomeProductItem> parseHomeData(JSONObject... json) {
			// Only the first argument is read.
			JSONObject jsonObject = json[0];
			List<HomeProductAdapter.HomeProductItem> homeProducts = null;

			boolean success = jsonObject.optBoolean("success", false);
			// Without success the method returns null, which applyResults passes to the adapter.
			// cartCount is written on the background thread and read in onPostExecute, which
			// AsyncTask makes visible.
			if (success) {
				cartCount = jsonObject.optJSONObject("data").optInt("cart_count");
				homeProducts = homeAdapter.parseItems(jsonObject.optJSONObject("data"));
			}
			return homeProducts;
		}

		protected void applyResults(List<HomeProductAdapter.HomeProductItem> result) {
			super.onPostExecute(result);
			// If the activity is finishing nothing is applied, and loading stays true.
			if (!isFinishing()) {
				homeAdapter.setItems(result);
				cartButton.setCount(cartCount);
				loading = false;
				progressView.hide();
				listView.onRefreshComplete();
			}
		}
	}

	private void requestAddStateIfStale() {
		progressView.show();
		// Example: stored 1000 and now 87401 differ by 86401, more than one day of 86400 seconds,
		// so the state is requested; a stored 0 always requests. The progress view is shown either
		// way.
		long storeTime = PreferenceStore.getLong("street_lastAddStateTimestamp", 0);
		if (0 == storeTime || AudioRouter.currentSeconds() - storeTime > 86400L)
			new NetRequest(new AddStateResponseHandler(this, this)).requestAddState();
	}

	final void submitUserInfo() {
		progressView.show();
		NetRequest netRequest = new NetRequest(new UserInfoResponseHandler(this, this));
		// ageGenderDialog must already exist, which showAgeGenderDialog ensures; otherwise these
		// calls throw NullPointerException.
		LogUtil.debug("age = " + ageGenderDialog.getAge());
		LogUtil.debug("gender = " + ageGenderDialog.getGender());
		netRequest.submitUserInfo(ageGenderDialog.getAge(), ageGenderDialog.getGender());
	}

	public void cacheHomeData(JSONObject json) {
		// Passing null clears the cache and leaves the timestamp as it was.
		cachedData = json;
		if (null != json) {
			cacheTimestamp = AudioRouter.currentSeconds();
		}
	}

	private JSONObject getCachedData() {
		// Example: data cached at second 100 is returned at 129 and dropped from 130 on.
		if (AudioRouter.currentSeconds() - cacheTimestamp >= 30L)
			cachedData = null;

		return cachedData;
	}

	final void loadMore() {
		// Loading continues only while the adapter reports more pages, using its next page number
		// and the same limit of 20.
		if (homeAdapter.hasMore()) {
			loadProducts(homeAdapter.getNextPage(), 20);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 1:
					// Drops the cache so the next first-page load goes to the network; data must
					// be non-null here, since its extra is read directly.
					cacheHomeData(null);
					final String result = data.getStringExtra("data");
					if (result != null && result.length() > 0) {
						applyFavoriteResult(result);
					}
					break;
			}
		}
	}

	private void applyFavoriteResult(final String result) {
		Bundle store = JsonBundleParser.parse(result);
		LogUtil.debug("data = " + store);

		// A missing favor_count counts as 0; a value that is not an integer makes parseInt throw
		// NumberFormatException.
		int favorCount = store.getString("favor_count") != null ? Integer.parseInt(store.getString("favor_count")) : 0;

		Boolean isFavor = false;
		// is_favor is true only for the exact, case-sensitive string "true"; a missing or
		// different value gives false.
		if (store.getString("is_favor") != null) {
			isFavor = store.getString("is_favor").equals("true");
		}

		if (null != homeAdapter) {
			homeAdapter.updateFavorite(favorCount, isFavor);
		}
	}
}
