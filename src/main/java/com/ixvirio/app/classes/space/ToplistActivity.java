/*
 * Shows two ranking lists of spaces, one by visits and one by favorites, in two ListViews; the
 * navbar buttons show one and hide the other. Each list is loaded in pages of 20 through
 * SpaceHttpHelper. Each page is appended to an ArrayList and bound to an MAdapter, and the next
 * page is requested when scrolling stops on the last row. The favorites view shares one ListView
 * and adapter between a weekly list (mCurTab 0) and a total list (mCurTab 1), and mCurTab decides
 * which data set the callbacks and the adapter use. The activity adds itself to
 * SpaceActivity.activityStack on create and removes itself on destroy.
 */
package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.view.TopBarView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToplistActivity extends BaseActivity {

	/**
	 * These values arrive in the "type" intent extra; setListType treats any value other than
	 * TYPE_VISITS_LIST as the favorites list.
	 */
	public static final int TYPE_VISITS_LIST = 1;
	public static final int TYPE_FAVOR_LIST = 2;

	TopBarView topBarView;
	Button button1, button2;

	/**
	 * Loaded from preferences; it feeds the adapter's own-rank row (avatar, visitor count, enabled
	 * and private checks).
	 */
	Space space;

	ListView visitsListView;
	MAdapter visitsAdapter;
	/**
	 * Pages accumulate here. The adapter keeps only an array copied by setData, so the list must
	 * be bound again after each append.
	 */
	ArrayList<JSONObject> visitsList = new ArrayList<JSONObject>();

	ListView favorListView;
	MAdapter favorAdapter;
	ArrayList<JSONObject> favorList = new ArrayList<JSONObject>();
	/**
	 * favorList holds the total ranking (tab 1) and favorWeekList the weekly one (tab 0); both
	 * feed favorAdapter.
	 */
	ArrayList<JSONObject> favorWeekList = new ArrayList<JSONObject>();

	/**
	 * Besides choosing the visible list, this decides whether network errors show a toast.
	 */
	int listType = TYPE_VISITS_LIST;

	// visits
	int visitsCount = -1;
	/**
	 * -1 means no rank has been received yet; the own-rank row then shows empty text.
	 */
	int visitsRank = -1;
	/**
	 * This is the start of the next page and moves forward by 20 only after a full page arrives.
	 */
	int visitOffset = 0;
	/**
	 * Loading blocks overlapping requests; NoMore stops paging after a short page or an error.
	 */
	Boolean visitsLoading = false;
	Boolean visitsNoMore = false;

	// favor
	int favorCount = -1;
	int favorRank = -1;
	int favorOffset = 0;
	Boolean favorLoading = false;
	Boolean favorNoMore = false;

	// week favor
	int favorWeekRank = -1;
	/**
	 * Weekly paging has no offset field; the offset is the size of favorWeekList.
	 */
	int weekFavorOtherCount = -1;
	Boolean favorWeekLoading = false;
	Boolean favorWeekNoMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.classes_space_toplist_activity);

		// Removed again in onDestroy.
		SpaceActivity.activityStack.add(this);

		space = Space.loadFromPref();

		// Read before initView, because initView ends by applying listType.
		listType = getIntent().getIntExtra("type", TYPE_VISITS_LIST);

		initView();
		// Must follow initView, since it sets adapters on the list views that initView looks up.
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes the screen with the slide-down animation; the event still goes on to super
		// afterwards.
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {

		// visits
		visitsListView = findViewById(R.id.spaceToplistActivityVisitsList);
		// PauseOnScrollListener pauses image loading during touch scrolls and flings, and passes
		// events on to the wrapped listener.
		visitsListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					break;

				case OnScrollListener.SCROLL_STATE_IDLE:
					// The last row is the loading row while more pages remain, so stopping on it
					// asks for the next page; when nothing remains, the fetch guard returns early.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						fatchVisitsList();
					}
					break;

				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;

				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		}));

		// favor
		favorListView = findViewById(R.id.spaceToplistActivityFavorList);
		favorListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					break;

				case OnScrollListener.SCROLL_STATE_IDLE:
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// The page request goes to whichever favorites list the active tab shows.
						if (mCurTab == 1)
							fatchFavorList();
						else
							fatchWeekFavorList();
					}
					break;

				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;

				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		}));

		topBarView = findViewById(R.id.spaceToplistActivityTopbar);
		topBarView.setLeftButtonClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			}
		});

		button1 = findViewById(R.id.spaceToplistActivityNavbarButton1);
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setListType(TYPE_VISITS_LIST);
			}
		});

		button2 = findViewById(R.id.spaceToplistActivityNavbarButton2);
		button2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setListType(TYPE_FAVOR_LIST);
			}
		});

		// Applied only after both buttons are found, because setListType changes their
		// backgrounds.
		setListType(listType);
	}

	private void initData() {

		visitsAdapter = new MAdapter(TYPE_VISITS_LIST);
		visitsListView.setAdapter(visitsAdapter);

		favorAdapter = new MAdapter(TYPE_FAVOR_LIST);
		favorListView.setAdapter(favorAdapter);

		// All three lists start loading at once, whichever list is visible.
		fatchVisitsList();
		fatchWeekFavorList();
		fatchFavorList();
	}

	private void setListType(int type) {

		listType = type;
		if (listType == TYPE_VISITS_LIST) {

			topBarView.setTitle(R.string.space_top_list1);
			button1.setBackgroundResource(R.drawable.classes_space_navbar_btn);
			// Resource 0 clears the background of the unselected button.
			button2.setBackgroundResource(0);
			visitsListView.setVisibility(View.VISIBLE);
			favorListView.setVisibility(View.GONE);
		}
		else {

			topBarView.setTitle(R.string.space_top_list2);
			button2.setBackgroundResource(R.drawable.classes_space_navbar_btn);
			button1.setBackgroundResource(0);
			favorListView.setVisibility(View.VISIBLE);
			visitsListView.setVisibility(View.GONE);
		}
	}

	/**
	 * A page of 20 is requested from visitOffset. Example: a first page of 20 moves the offset to
	 * 20; a second page of 7 sets visitsNoMore, leaving the offset at 20 and removing the
	 * adapter's loading row.
	 */
	private void fatchVisitsList() {

		if (this.visitsLoading || this.visitsNoMore) {
			return;
		}

		this.visitsLoading = true;

		SpaceHttpHelper helper = new SpaceHttpHelper(new NetResponse() {

			public void success(JSONObject data) throws JSONException {
				super.success(data);

				// If "success" is false, nothing is appended and only the loading flag is cleared,
				// so the next idle scroll on the last row tries again.
				if (data.getBoolean("success")) {

					JSONArray array = data.getJSONArray("spaces");

					for (int i = 0; i < array.length(); ++i) {
						ToplistActivity.this.visitsList.add(array.getJSONObject(i));
					}

					// count and rank are optional in the reply; earlier values stay when they are
					// absent.
					if (data.has("count"))
						ToplistActivity.this.visitsCount = data.getInt("count");
					if (data.has("rank"))
						ToplistActivity.this.visitsRank = data.getInt("rank");

					ToplistActivity.this.visitsAdapter.setData(ToplistActivity.this.visitsList);
					if (array.length() < 20) {
						ToplistActivity.this.visitsNoMore = true;
						ToplistActivity.this.visitsAdapter.setNoMore(ToplistActivity.this.visitsNoMore);
					}
					else {
						ToplistActivity.this.visitOffset += 20;
					}
					ToplistActivity.this.visitsAdapter.notifyDataSetChanged();
				}

				ToplistActivity.this.visitsLoading = false;
			}

			public void error() {
				super.error();

				ToplistActivity.this.visitsLoading = false;
				// An error ends paging for good and drops the loading row; the toast appears only
				// while the visits list is shown.
				ToplistActivity.this.visitsNoMore = true;
				ToplistActivity.this.visitsAdapter.setNoMore(ToplistActivity.this.visitsNoMore);
				ToplistActivity.this.visitsAdapter.notifyDataSetChanged();
				if (ToplistActivity.this.listType == ToplistActivity.TYPE_VISITS_LIST) {
					Toast.makeText(ToplistActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
				}
			}
		});

		helper.visitsRank(visitOffset, 20);
	}

	/**
	 * Same flow as fatchVisitsList, except the adapter is touched only while the total tab
	 * (mCurTab 1) is active. Data still accumulates in favorList either way, so onFavorTabChange
	 * can bind it later.
	 */
	private void fatchFavorList() {

		if (this.favorLoading || this.favorNoMore) {
			return;
		}

		this.favorLoading = true;

		SpaceHttpHelper helper = new SpaceHttpHelper(new NetResponse() {

			public void success(JSONObject data) throws JSONException {
				super.success(data);

				if (data.getBoolean("success")) {

					JSONArray array = data.getJSONArray("spaces");

					for (int i = 0; i < array.length(); ++i) {
						ToplistActivity.this.favorList.add(array.getJSONObject(i));
					}

					if (data.has("count"))
						ToplistActivity.this.favorCount = data.getInt("count");
					if (data.has("rank"))
						ToplistActivity.this.favorRank = data.getInt("rank");

					if (mCurTab == 1)
						ToplistActivity.this.favorAdapter.setData(ToplistActivity.this.favorList);
					if (array.length() < 20) {
						ToplistActivity.this.favorNoMore = true;
						if (mCurTab == 1)
							ToplistActivity.this.favorAdapter.setNoMore(ToplistActivity.this.favorNoMore);
					}
					else {
						ToplistActivity.this.favorOffset += 20;
					}
					if (mCurTab == 1)
						ToplistActivity.this.favorAdapter.notifyDataSetChanged();
				}

				ToplistActivity.this.favorLoading = false;
			}

			public void error() {
				super.error();

				ToplistActivity.this.favorLoading = false;
				ToplistActivity.this.favorNoMore = true;
				// The error toast needs both the total tab active and the favorites list visible.
				if (mCurTab == 1) {
					ToplistActivity.this.favorAdapter.setNoMore(ToplistActivity.this.favorNoMore);
					ToplistActivity.this.favorAdapter.notifyDataSetChanged();
					if (ToplistActivity.this.listType == ToplistActivity.TYPE_FAVOR_LIST) {
						Toast.makeText(ToplistActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		helper.favorRank(favorOffset, 20);
	}

	/**
	 * Weekly variant, with results bound only while tab 0 is active.
	 */
	private void fatchWeekFavorList() {

		if (this.favorWeekLoading || this.favorWeekNoMore) {
			return;
		}

		this.favorWeekLoading = true;

		SpaceHttpHelper helper = new SpaceHttpHelper(new NetResponse() {

			public void success(JSONObject data) throws JSONException {
				super.success(data);

				if (data.getBoolean("success")) {

					JSONArray array = data.getJSONArray("spaces");

					for (int i = 0; i < array.length(); ++i) {
						ToplistActivity.this.favorWeekList.add(array.getJSONObject(i));
					}

					if (data.has("count"))
						ToplistActivity.this.weekFavorOtherCount = data.getInt("count");
					if (data.has("rank"))
						ToplistActivity.this.favorWeekRank = data.getInt("rank");

					if (mCurTab == 0)
						ToplistActivity.this.favorAdapter.setData(ToplistActivity.this.favorWeekList);
					if (array.length() < 20) {
						ToplistActivity.this.favorWeekNoMore = true;
						if (mCurTab == 0)
							ToplistActivity.this.favorAdapter.setNoMore(ToplistActivity.this.favorWeekNoMore);
					}
					else {
						// Unlike the other lists, a full weekly page sets NoMore back to false
						// explicitly.
						ToplistActivity.this.favorWeekNoMore = false;
					}
					if (mCurTab == 0)
						ToplistActivity.this.favorAdapter.notifyDataSetChanged();
				}

				ToplistActivity.this.favorWeekLoading = false;
			}

			public void error() {
				super.error();

				ToplistActivity.this.favorWeekLoading = false;
				ToplistActivity.this.favorWeekNoMore = true;
				if (mCurTab == 0) {
					ToplistActivity.this.favorAdapter.setNoMore(ToplistActivity.this.favorWeekNoMore);
					ToplistActivity.this.favorAdapter.notifyDataSetChanged();
					if (ToplistActivity.this.listType == ToplistActivity.TYPE_FAVOR_LIST) {
						Toast.makeText(ToplistActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// The offset is the number of rows already held. Example: after two full pages, the next
		// request starts at 40.
		helper.favorWeekRank(favorWeekList.size(), 20);
	}

	/**
	 * Row layout: 0 is the own header, 1 is the own-rank row, 2 is the global header (or the
	 * weekly/total tabs for favorites), 3 to n+2 are the n entries, and n+3 is a loading row while
	 * more may come. Example: with 20 entries and more pending, the count is 24, entries fill
	 * positions 3–22 and position 23 is TYPE_MORE.
	 */
	private class MAdapter extends BaseAdapter {

		/**
		 * View types must stay below getViewTypeCount; the visits adapter never returns
		 * TYPE_FAVOR_TAB (4), so 4 types are enough there.
		 */
		static final int TYPE_TEXT = 0;
		static final int YTPE_OWN = 1;
		static final int TYPE_LIST_ITEM = 2;
		static final int TYPE_MORE = 3;
		static final int TYPE_FAVOR_TAB = 4;

		/**
		 * Starts empty, so before the first reply the list shows the three header rows plus the
		 * loading row.
		 */
		private Object[] data = new Object[] {};
		private Boolean isNoMore = false;
		private int currentType;

		public MAdapter(int type) {
			this.currentType = type;
		}

		public void setNoMore(Boolean isNoMore) {
			this.isNoMore = isNoMore;
		}

		public void setData(ArrayList<JSONObject> data) {
			this.data = data.toArray();
		}

		@Override
		public int getCount() {
			// The three fixed rows, plus one loading row unless isNoMore is set.
			return this.isNoMore ? data.length + 3 : data.length + 4;
		}

		@Override
		public Object getItem(int position) {
			// Rows are read directly from data in getView, so getItem and getItemId are not used
			// for binding.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return currentType == TYPE_FAVOR_LIST ? 5 : 4;
		}

		@Override
		public int getItemViewType(int position) {

			// rows: 0 own header, 1 own rank, 2 global header (or favor tabs), then list items
			int type = TYPE_TEXT;
			// For the visits list, position 2 stays TYPE_TEXT and shows the global header.
			if (position == 0)
				type = TYPE_TEXT;
			else if (position == 1)
				type = YTPE_OWN;
			else if (position == 2) {
				if (currentType == TYPE_FAVOR_LIST) {
					type = TYPE_FAVOR_TAB;
				}
			}
			else if (position == getCount() - 1 && !this.isNoMore)
				type = TYPE_MORE;
			else
				type = TYPE_LIST_ITEM;

			return type;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The tag holds the view itself, so a recycled view comes back unchanged. ListView
			// recycles by view type, so a recycled view always matches its position's type.
			if (null == convertView) {

				if (this.getItemViewType(position) == TYPE_TEXT) {
					convertView = LayoutInflater.from(ToplistActivity.this).inflate(R.layout.classes_space_toplist_item_text,
							null);
				}
				else if (this.getItemViewType(position) == YTPE_OWN) {
					convertView = LayoutInflater.from(ToplistActivity.this).inflate(R.layout.classes_space_toplist_item_1,
							null);
				}
				else if (this.getItemViewType(position) == TYPE_LIST_ITEM) {
					convertView = LayoutInflater.from(ToplistActivity.this).inflate(R.layout.classes_space_toplist_item_2,
							null);
				}
				else if (this.getItemViewType(position) == TYPE_MORE) {

					// The loading row is built in code, 40dp high with a centered 20dp spinner,
					// and needs no binding below.
					RelativeLayout moreLayout = new RelativeLayout(ToplistActivity.this);
					moreLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
							ScreenUtils.dip2px(40)));

					ProgressBar progressBar = new ProgressBar(ToplistActivity.this);
					progressBar.setIndeterminateDrawable(ToplistActivity.this.getResources().getDrawable(
							R.anim.progress_view_grey_anim));
					RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(20),
							ScreenUtils.dip2px(20));
					progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					progressBar.setLayoutParams(progressParams);
					moreLayout.addView(progressBar);

					convertView = moreLayout;
				}
				else if (this.getItemViewType(position) == TYPE_FAVOR_TAB) {
					convertView = LayoutInflater.from(ToplistActivity.this).inflate(
							R.layout.classes_space_toplist_item_favor_tab, null);
				}

				convertView.setTag(convertView);
			}
			else {
				convertView = (View) convertView.getTag();
			}

			if (this.getItemViewType(position) == TYPE_TEXT) {

				TextView text = convertView.findViewById(R.id.spaceToplistAvtivityText);
				// Only positions 0 and 2 are text rows, so anything other than 0 here is the
				// global header.
				if (position == 0)
					text.setText(R.string.space_top_list_own);
				else {
					if (currentType == TYPE_VISITS_LIST)
						text.setText(R.string.space_top_list_global1);
					else
						text.setText(R.string.space_top_list_global2);
				}
			}
			else if (this.getItemViewType(position) == YTPE_OWN) {

				TextView des = convertView.findViewById(R.id.spaceToplistActivityDescription);
				TextView count = convertView.findViewById(R.id.spaceToplistActivityNumber);
				ImageView avatar = convertView.findViewById(R.id.spaceToplistActivityAvatarPhoto);
				ImageUtils.showImageWithUrl(avatar, space.getCouplePhotoSmall());

				if (currentType == TYPE_VISITS_LIST) {

					String visitsText = getString(R.string.space_top_list_own_rank);

					// A rank shows only for an enabled, non-private space. A rank of -1 replaces
					// the prefix with empty text, ranks up to 500 are appended as they are, and
					// larger ranks are rounded down to hundreds with a plus sign. Example: 1234
					// becomes "1200+".
					if (space.isEnable() && !space.IsPrivate()) {
						if (visitsRank == -1)
							visitsText = "";
						else if (visitsRank <= 500)
							visitsText += visitsRank;
						else
							visitsText += (visitsRank / 100 * 100) + "+";
					}
					else {
						visitsText = getString(R.string.space_top_list_own_no_rank);
					}
					des.setText(visitsText);

					// The number comes from the stored space, not from the ranking reply.
					count.setText("" + space.getVisitorCount());
				}
				else {

					int rank = favorRank;
					int countNum = favorCount;

					// The weekly tab shows the weekly rank and count; the total tab keeps the
					// defaults above.
					if (mCurTab == 0) {
						rank = favorWeekRank;
						countNum = weekFavorOtherCount;
					}

					String favorText = getString(R.string.space_top_list_own_rank);
					if (space.isEnable() && !space.IsPrivate()) {
						if (rank == -1)
							favorText = "";
						else if (rank <= 500)
							favorText += rank;
						else
							favorText += (rank / 100 * 100) + "+";
					}
					else {
						favorText = getString(R.string.space_top_list_own_no_rank);
					}
					des.setText(favorText);

					String fmt = getResources().getString(R.string.space_top_list_favor_other);
					// A count of -1 means none has been received, so the text is left empty.
					if (countNum == -1)
						count.setText("");
					else
						count.setText(String.format(fmt, countNum));
				}
			}
			else if (this.getItemViewType(position) == TYPE_FAVOR_TAB) {

				TextView textLeft = convertView.findViewById(R.id.tabLeft);
				// Listeners are set again on every bind; onFavorTabChange ignores a tap on the tab
				// that is already active.
				textLeft.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onFavorTabChange(0);
					}
				});
				TextView textRight = convertView.findViewById(R.id.tabRight);
				textRight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onFavorTabChange(1);
					}
				});

				// The active tab gets the first color and the other tab the second; they swap when
				// mCurTab changes.
				if (mCurTab == 0) {
					textLeft.setTextColor(0xff383b3e);
					textRight.setTextColor(0xff989b9e);
				}
				else {
					textRight.setTextColor(0xff383b3e);
					textLeft.setTextColor(0xff989b9e);
				}
			}
			else if (this.getItemViewType(position) == TYPE_LIST_ITEM) {

				TextView rank = convertView.findViewById(R.id.spaceToplistActivityRank);
				TextView name = convertView.findViewById(R.id.spaceToplistActivityName);
				TextView count = convertView.findViewById(R.id.spaceToplistActivityNumber);
				ImageView avatar = convertView.findViewById(R.id.spaceToplistActivityAvatarPhoto);

				try {
					// Entry rows start at position 3, so data index is position - 3. The entry is
					// wrapped under "space" before a Space is built from it, and the same string
					// goes to SpaceActivity as the "data" extra.
					final JSONObject dataString = new JSONObject().put("space", (JSONObject) data[position - 3]);
					Space s = new Space(dataString.toString());

					name.setText(s.getNicknameShort1());
					// position - 2 makes the first entry rank 1.
					rank.setText("" + (position - 2));

					if (currentType == TYPE_VISITS_LIST) {
						count.setText("" + s.getVisitorCount());
					}
					else {
						String fmt = getResources().getString(R.string.space_top_list_favor_other);

						// Favorites rows show the weekly or total favorites count, matching the
						// active tab.
						if (mCurTab == 0) {
							count.setText(String.format(fmt, s.getWeekFavorOtherCount()));
						}
						else {
							count.setText(String.format(fmt, s.getFavorOthersCount()));
						}
					}

					// A grey background is set, then the small photo loads through the app's own
					// ImageLoader rather than the library one.
					avatar.setBackgroundColor(0xffdddddd);
					com.ixvirio.app.utils.ImageLoader.displayImage(avatar, s.getCouplePhotoSmall(), true);

					convertView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent intent = new Intent(ToplistActivity.this, SpaceActivity.class);
							intent.putExtra("data", dataString.toString());
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}

			return convertView;
		}
	}

	/**
	 * 0 selects the weekly favorites list and 1 the total list; the screen starts on weekly.
	 */
	private int mCurTab = 0;

	/**
	 * Switches the shared favorites adapter between the two lists. NoMore is set before the data
	 * so that getCount agrees with the bound list. A list that has not loaded yet simply shows no
	 * entries.
	 */
	void onFavorTabChange(int tabIndex) {

		if (mCurTab == tabIndex)
			return;

		mCurTab = tabIndex;
		if (mCurTab == 0) {
			favorAdapter.setNoMore(favorWeekNoMore);
			favorAdapter.setData(favorWeekList);
		}
		else {
			favorAdapter.setNoMore(favorNoMore);
			favorAdapter.setData(favorList);
		}
		favorAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {

		// Removes the entry that onCreate added to the shared activity stack.
		SpaceActivity.activityStack.remove(this);
		super.onDestroy();
	}
}
