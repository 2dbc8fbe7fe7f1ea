/*
 * Shows the album's photos full screen in a swipeable pager, starting at the index passed in the
 * launching intent and paging through the photos held by the shared PhotoListManager. Each page is
 * a PhotoDetailFragment built from one photo's URL, and selecting a page updates the "n / total"
 * title and the capture time. Nearing the end of the loaded list asks the server for the next
 * batch; loadPhotoList appends it to PhotoListManager and rebuilds the adapter so the pager sees
 * the new count. Tapping a photo toggles the top and bottom bars, and the bottom bar offers
 * download and delete.
 */
package com.ixvirio.app.classes.album;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.model.album.Photo;
import com.ixvirio.app.model.album.PhotoListManager;
import com.ixvirio.app.net.ApiRequest;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.HtmlUtils;
import com.ixvirio.app.utils.ButtonTouchHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册照片详情
 * 
 */
public class PhotoAlbumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		PhotoDetailFragment.OnPhotoTapListener {

	ViewPager pager;
	PhotoPagerAdapter adapter;

	/**
	 * Set to -1 when the intent carries no index; the pager then stays on its first page.
	 */
	int imageIndex; // 当前照片在相册列表的索引

	TextView titleView = null;
	private TextView timeView = null;
	private RelativeLayout topLayout = null;
	private RelativeLayout bottomLayout = null;

	/**
	 * Total count reported by the server, which can exceed the number of photos loaded so far; it
	 * is the denominator of the title.
	 */
	int photoCount = 0;
	/**
	 * Page size for each load-more request.
	 */
	final static int SIZE = 20;

	/**
	 * loadingMore gates loadMorePhotos in onPageSelected; resultChanged makes the back key report
	 * result 1 to the caller.
	 */
	boolean loadingMore = false;
	boolean resultChanged = false;
	private LoadingDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.album_photo_detail_activity);

		imageIndex = getIntent().getIntExtra("extra_image", -1);
		// Starts from the count cached by the last loadPhotoList, falling back to 0 when nothing
		// is cached.
		photoCount = UserPrefs.getInt(UserPrefs.PHOTOALBUM_CUR_INT, photoCount);

		// initViews runs before the pager is set up because it already fills the title and time
		// through showPhotoInfo.
		initViews();
		// The page count is fixed at construction, so this adapter reflects the list size at this
		// moment; loadPhotoList replaces it when more photos arrive.
		adapter = new PhotoPagerAdapter(getSupportFragmentManager(), PhotoListManager.getInstance()
				.getCount());
		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);

		int pagerMargin = (int) getResources()
				.getDimension(R.dimen.image_detail_pager_margin);
		pager.setPageMargin(pagerMargin);
		// Keeps two pages on each side of the current one alive, so neighbouring photos are ready
		// before they are swiped to.
		pager.setOffscreenPageLimit(2);
		if (imageIndex != -1) {
			pager.setCurrentItem(imageIndex);
		}
	}

	private void initViews() {
		titleView = findViewById(R.id.tvTitle);
		timeView = findViewById(R.id.tvTime);
		topLayout = findViewById(R.id.layout_top);
		bottomLayout = findViewById(R.id.layout_bottom);

		Button btnBack = findViewById(R.id.btnBack);
		btnBack.setOnTouchListener(ButtonTouchHelper.touchListener);
		btnBack.setOnClickListener(new BackClickListener(this));

		showPhotoInfo(imageIndex);
		// Repeats the title that showPhotoInfo already set; with an index of -1 it reads "0 /
		// total".
		titleView.setText((imageIndex + 1) + " / " + photoCount);

		ImageButton btnDownload = findViewById(R.id.btnDown);
		btnDownload.setOnClickListener(new DownloadClickListener(this));
		ImageButton btnDelPhoto = findViewById(R.id.btnDel);
		btnDelPhoto.setOnClickListener(new DeleteClickListener(this));
	}

	/**
	 * 下载当前的照片
	 */
	final void downloadCurrentPhoto() {
		if (!HtmlUtils.isSdcardMounted()) {
			LoadingDialog.showError(this, R.string.sdcard_unmounted_tip3, 1500);
		} else {
			// Uses the pager's current item rather than imageIndex, which only records the
			// starting position.
			String url = PhotoListManager.getInstance().getPhoto(pager.getCurrentItem()).getUrl();
			HtmlUtils.saveImage(url);
		}
	}

	/**
	 * 删除照片
	 * 
	 * @param phonoIds
	 *            照片ID列表
	 * @param index
	 *            当前展示照片在列表中索引
	 */
	void deletePhotos(ArrayList<Integer> phonoIds, int index) {
		StringBuilder builder = new StringBuilder();
		for (Integer id : phonoIds) {
			builder.append(id).append(",");
		}

		// Joins the ids as "3,7,9": each id gets a trailing comma and the last character is cut
		// off, so the list must hold at least one id.
		String photo_ids = builder.toString().substring(0, builder.length() - 1);
		// The callback receives this activity twice plus the index of the photo on screen.
		new ApiRequest(new DeletePhotosCallback(this, this, index)).deletePhotos(photo_ids);
	}

	/**
	 * 显示删除照片进度条
	 */
	final void showProgress() {
		// Created once and reused for later deletes; it is not cancellable, so it stays up until
		// hideProgress dismisses it.
		if (progressDialog == null) {
			progressDialog = LoadingDialog.create(this);
			progressDialog.setMessage(getString(R.string.album_delete_photo_waiting));
			progressDialog.setCancelable(false);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * 隐藏删除照片的进度条
	 */
	final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// 重写back事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only sets the result; the default back handling still runs through super, so the caller
		// receives 1 when something changed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && resultChanged) {
			setResult(1);
		}

		return super.onKeyDown(keyCode, event);
	}

	// 隐藏或者显示操作控制
	private void toggleControls() {
		// The bars count as shown only when both are visible; any other mix is treated as hidden
		// and both are shown. INVISIBLE keeps their space in the layout.
		boolean show = topLayout.getVisibility() == View.VISIBLE && bottomLayout.getVisibility() == View.VISIBLE;

		if (show) {
			topLayout.setVisibility(View.INVISIBLE);
			bottomLayout.setVisibility(View.INVISIBLE);
		} else {
			topLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// While the user drags, parents are told not to intercept the pager's touches, and the
		// block is lifted once the pager settles.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			pager.requestDisallowInterceptTouchEvent(true);
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			pager.requestDisallowInterceptTouchEvent(false);
		}
	}

	@Override
	public void onPageSelected(int position) {
		showPhotoInfo(position);

		// 到达倒数第3张图片，请求更多图片
		if (position > PhotoListManager.getInstance().getCount() - 3 && !loadingMore) {
			loadMorePhotos();
		}
	}

	/**
	 * 加载更多图片
	 */
	private void loadMorePhotos() {
		if (!isFinishing()) {
			// The offset is the number already loaded, so with 20 loaded the request asks for the
			// next 20 starting at 20.
			new ApiRequest(new LoadMorePhotosCallback(this, this)).loadPhotos(
					PhotoListManager.getInstance().getCount(), SIZE);
		}
	}

	/**
	 * 加载图片列表
	 * 
	 * @param response
	 *            服务器返回照片信息
	 */
	void loadPhotoList(JSONObject response) {
		try {
			// The count is optional; when present it updates both the title total and the cached
			// value read in onCreate.
			if (response.has("count")) {
				photoCount = response.getInt("count");
				UserPrefs.setInt(UserPrefs.PHOTOALBUM_CUR_INT, photoCount);
			}

			JSONArray photoArray = response.getJSONArray("list");
			int count = photoArray.length();

			// Each entry needs id, ts and url; a missing key throws JSONException, which ends the
			// loop with the photos added so far kept in the list and skips the adapter rebuild.
			for (int i = 0; i < count; i++) {
				JSONObject photoObject = photoArray.getJSONObject(i);
				int id = photoObject.getInt("id");
				int ts = photoObject.getInt("ts");
				String url = photoObject.getString("url");
				Photo photo = new Photo(id, ts, url);
				PhotoListManager.getInstance().addPhoto(photo);
			}

			// A new adapter is needed because PhotoPagerAdapter's page count is final; setAdapter
			// moves the pager back to page 0, so the current index is read first and restored
			// without animation.
			if (photoArray.length() != 0 && !isFinishing()) {
				adapter = new PhotoPagerAdapter(getSupportFragmentManager(), PhotoListManager
						.getInstance().getCount());
				int currentIndex = pager.getCurrentItem();
				pager.setAdapter(adapter);
				pager.setCurrentItem(currentIndex, false);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示照片的信息
	 * 
	 * @param position
	 *            照片的索引
	 */
	private void showPhotoInfo(int position) {
		try {
			// The title is set before the range check, so it updates even for a position with no
			// loaded photo.
			titleView.setText(position + 1 + " / " + photoCount);
			if (position >= 0 && position < PhotoListManager.getInstance().getCount()) {
				Photo photo = PhotoListManager.getInstance().getPhoto(position);
				// ts holds seconds; the long cast before multiplying by 1000 keeps large second
				// values from overflowing int.
				Date date = new Date((long) photo.getTimestamp() * 1000);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				simpleDateFormat.setTimeZone(TimeZone.getDefault());
				String time = simpleDateFormat.format(date);
				timeView.setText(time);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fragment 展示的Adapter
	 * 
	 */
	class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Snapshot of the list size; getItem reads PhotoListManager by position, so the list must
		 * hold at least this many photos.
		 */
		private final int pageCount;

		public PhotoPagerAdapter(FragmentManager fm, int pageCount) {
			super(fm);
			this.pageCount = pageCount;
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public Fragment getItem(int position) {
			return PhotoDetailFragment.newInstance(PhotoListManager.getInstance().getPhoto(position)
					.getUrl());
		}
	}

	@Override
	public void onPhotoTap() {
		// 照片点击事件
		toggleControls();
	}
}
