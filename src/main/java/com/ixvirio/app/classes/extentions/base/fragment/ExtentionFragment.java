/*
 * Shows the user's added extensions as swipeable pages of a grid, with eight cells per page and
 * one placeholder cell at the end that opens the screen for adding extensions. onCreateView passes
 * the activity to ScreenUtils.setScreenSize before any size is computed, then sizes the panel from
 * the screen width. refreshPage then splits the list into pages, each a GridView backed by
 * GridAdapter, and hands them to ViewPagerAdapter while adding one indicator dot per page. Taps on
 * any grid reach onItemClick, which launches the matching extension, and page changes reach
 * onPageSelected, which repaints the dots.
 */
package com.ixvirio.app.classes.extentions.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.ExpandAddActivity;
import com.ixvirio.app.classes.extentions.anniversary.Anniversary;
import com.ixvirio.app.classes.extentions.apprecommender.AppRecommender;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.classes.extentions.forum.Forum;
import com.ixvirio.app.classes.extentions.quarrel.Quarrel;
import com.ixvirio.app.classes.extentions.todo.Todo;
import com.ixvirio.app.classes.extentions.vibration.Vibration;
import com.ixvirio.app.classes.extentions.weibo.Weibo;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.widget.ExtentionsIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ExtentionFragment extends Fragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
	
	/**
	 * Adapts one page's slice of extensions to grid cells, each a quarter of the usable width wide
	 * and 20dp taller than it is wide.
	 */
	private class GridAdapter extends BaseAdapter {
		
		private List<Extention> mData;
		private LayoutInflater mInflater;
		private int mItemWidth = 0;
		private int mItemHeight = 0;
		private AbsListView.LayoutParams mItemLayoutParams = null;
		private LinearLayout.LayoutParams mPluginViewParams = null;
		
		public GridAdapter(Context context, List<Extention> plugins) {
			// Copies the slice so the adapter holds its own list rather than a view into the
			// caller's list.
			this.mData = new ArrayList<Extention>(plugins);
			this.mInflater = LayoutInflater.from(context);
			
			// For example, if getScreenWidth is 1080 and dip2px(32) and dip2px(42) return 96 and
			// 126, the width is (1080 - 222) / 4 = 214 by integer division, and the height adds
			// dip2px(20) to that.
			mItemWidth = (ScreenUtils.getScreenWidth() - IxvirioFun.dip2px(32) - IxvirioFun.dip2px(42)) / 4;
			mItemHeight = mItemWidth + IxvirioFun.dip2px(20);
			mItemLayoutParams = new AbsListView.LayoutParams(mItemWidth, mItemHeight);
			mPluginViewParams = new LinearLayout.LayoutParams(mItemWidth, mItemWidth);
		}
		
		@Override
		public int getCount() {
			return mData.size();
		}
		
		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A null display name marks the placeholder. It is inflated fresh each time and never
			// tagged, so a recycled placeholder view is never taken for an item view below.
			if (mData.get(position).getDisplayName() == null) { // 添加插件的Button
				view = mInflater.inflate(R.layout.activity_expand_addbutton, null);
				ImageView imgAdd = view.findViewById(R.id.imageview_add);
				imgAdd.setLayoutParams(new RelativeLayout.LayoutParams(mItemWidth - 5, mItemWidth - 3));
				view.setLayoutParams(mItemLayoutParams);
			}
			else {
				Extention extention = mData.get(position);
				ViewHolder holder;
				// A recycled view is reused only if it carries a ViewHolder, so a recycled
				// placeholder, which has no tag, forces a new inflate.
				if (convertView == null || view.getTag() == null) {
					
					view = mInflater.inflate(R.layout.activity_expand_add_item, null);
					holder = new ViewHolder();
					
					holder.extentionLayout = view.findViewById(R.id.layout_plugin);
					holder.extentionLayout.setLayoutParams(mItemLayoutParams);
					holder.IconView = view.findViewById(R.id.plugin);
					holder.IconView.setLayoutParams(mPluginViewParams);
					holder.extentionName = view.findViewById(R.id.plugin_name);
					
					view.setTag(holder);
				}
				else {
					holder = (ViewHolder) view.getTag();
				}
				
				if (holder.extentionLayout.getLayoutParams().width != mItemWidth
						&& holder.extentionLayout.getLayoutParams().height != mItemHeight) {
					holder.extentionLayout.setLayoutParams(mItemLayoutParams);
				}
				
				holder.IconView.setNewMark(extention.getHasNew());
				// Every item gets the same VIP type, background and white label whatever the
				// extension's own data; only the new mark, name and icon vary per item.
				holder.IconView.setVipType(Extention.TYPE_NONE);
				holder.IconView.setBackgroundImage(R.drawable.extention_icon_outside_bg);
				holder.extentionName.setTextColor(0xFFFFFFFF);
				holder.extentionName.setText(extention.getDisplayName());
				holder.IconView.setLogoImage(extention.getIconRes());
			}
			return view;
		}
	}
	
	/**
	 * Caches the three child views of an item cell and is stored as the cell's tag, so lookups
	 * happen only on inflate.
	 */
	static class ViewHolder {
		LinearLayout extentionLayout;
		ExtentionsIcon IconView;
		TextView extentionName;
	}
	
	/**
	 * Serves prebuilt page views. instantiateItem adds the view for that position to the pager and
	 * returns the view itself as the key, which is why isViewFromObject compares by identity.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		private List<View> viewList = null;
		
		public ViewPagerAdapter(List<View> views) {
			this.viewList = views;
		}
		
		@Override
		public int getCount() {
			return viewList.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}
		
		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView(viewList.get(position));
		}
		
		@Override
		public Object instantiateItem(View collection, int position) {
			((ViewPager) collection).addView(viewList.get(position), 0);
			return viewList.get(position);
		}
		
	}
	
	/**
	 * Request code for the add-extension screen. It is started through the host activity, so the
	 * result arrives at the activity rather than at this fragment.
	 */
	public static final int EXPAND_REQUEST = 100;
	public List<View> expandViews = null;
	private ViewPager viewPager = null;
	private LinearLayout pageControllLayout = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.homebar2expand, container, false);
		// 扩展界面
		ScreenUtils.setScreenSize(this.getActivity());
		initViews(inflater, view);
		return view;
	}
	
	private void initViews(LayoutInflater inflater, View view) {
		// Two rows of cell height, by the same formula as GridAdapter, plus 4, 10 and 10dp of
		// spacing. With the values above, and dip2px(20), (4) and (10) at 60, 12 and 30, this
		// gives 274 * 2 + 72 = 620.
		int layoutHeight = ((ScreenUtils.getScreenWidth() - IxvirioFun.dip2px(32) - IxvirioFun.dip2px(42)) / 4
				+ IxvirioFun.dip2px(20)) * 2 + IxvirioFun.dip2px(4) + IxvirioFun.dip2px(10) + IxvirioFun.dip2px(10); // 两行图标的高度加上边距
		// The cast needs the container passed to inflate to be a FrameLayout, since inflating with
		// that parent is what gives the root its layout params.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.height = layoutHeight;
		view.setLayoutParams(params);
		
		viewPager = view.findViewById(R.id.viewpager_homebar2_expand);
		RelativeLayout.LayoutParams p = (android.widget.RelativeLayout.LayoutParams) viewPager.getLayoutParams();
		p.height = layoutHeight - IxvirioFun.dip2px(10);
		viewPager.setLayoutParams(p);
		
		viewPager.setOnPageChangeListener(this);
		pageControllLayout = view.findViewById(R.id.layout_pagecontrol);
		
		refreshPage(inflater);
	}
	
	/**
	 * Rebuilds all pages and indicator dots from the current added list. It needs initViews to
	 * have set viewPager and pageControllLayout first, and it installs a fresh adapter so the
	 * pager drops the old pages.
	 */
	public void refreshPage(LayoutInflater inflater) {
		expandViews = new Vector<View>();
		pageControllLayout.removeAllViews();
		
		Vector<Extention> list = new Vector<Extention>();
		list.addAll(ExtentionList.getInstance().getAddedList());
		// The placeholder is always appended last, so the list is never empty and there is at
		// least one page.
		list.add(new Extention()); // 用于添加插件的Button
		int pageNum = getPageNum(list);
		// A single page needs no indicator; INVISIBLE still keeps the indicator's space in the
		// layout.
		if (pageNum == 1) {
			pageControllLayout.setVisibility(View.INVISIBLE);
		}
		else {
			pageControllLayout.setVisibility(View.VISIBLE);
		}
		
		for (int i = 0; i < pageNum; i++) {
			int start = i * 8;
			int end;
			
			// temp counts the entries left from this page on: a full page takes 8 and the last
			// partial page takes the remainder. With 10 entries, page 0 has temp 10 and ends at 8,
			// and page 1 has temp 2 and ends at 10.
			int temp = list.size() - i * 8;
			if (temp % 8 == 0) {
				end = start + 8;
			}
			else if (temp / 8 == 0) {
				end = start + temp;
			}
			else {
				end = start + 8;
			}
			
			addPageControlTag(i);
			expandViews.add(initPage(inflater, list.subList(start, end)));
		}
		
		viewPager.setAdapter(new ViewPagerAdapter(expandViews));
	}
	
	private View initPage(LayoutInflater inflater, List<Extention> data) {
		View pageView = inflater.inflate(R.layout.homebar2_expand_page, null);
		GridView gridView = pageView.findViewById(R.id.gridview);
		
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(new GridAdapter(this.getActivity(), data));
		return pageView;
	}
	
	private void addPageControlTag(int index) {
		ImageView imgControl = new ImageView(getActivity());
		// The first dot starts with the drawable that onPageSelected gives the current page,
		// matching the pager's initial position 0.
		if (index == 0) {
			imgControl.setImageResource(R.drawable.chat_smile_page_nor);
		}
		else {
			imgControl.setImageResource(R.drawable.chat_smile_page_sel);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = 10;
		pageControllLayout.addView(imgControl, params);
	}
	
	/**
	 * Ceiling of size / 8: 16 entries give 2 pages and 17 give 3.
	 */
	private int getPageNum(Vector<Extention> list) {
		int size = list.size();
		
		if (size % 8 == 0) {
			return size / 8;
		}
		return size / 8 + 1;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (getActivity() != null) {
			// All grids share this listener; parent is the grid that was tapped, so its adapter
			// supplies the extension.
			final Extention plugin = (Extention) parent.getItemAtPosition(position);
			if (plugin.getDisplayName() == null) { // 表示为添加button
				Intent intent = new Intent(getActivity(), ExpandAddActivity.class);
				getActivity().startActivityForResult(intent, EXPAND_REQUEST);
			}
			else {
				// The first two are matched by display-name literals and the rest by ID. An
				// extension that matches none starts nothing, yet the transition below is still
				// applied.
				if (plugin.getDisplayName().equals("微博")) {
					Weibo.start(getActivity());
				}
				else if (plugin.getDisplayName().equals("小应用")) {
					AppRecommender.start(getActivity());
				}
				else if (plugin.getId().equals(Quarrel.ID)) {
					Quarrel.start(getActivity());
				}
				else if (plugin.getId().equals(Anniversary.ID)) {
					Anniversary.start(getActivity());
				}
				else if (plugin.getId().equals(Todo.ID)) {
					Todo.start(getActivity());
				}
				else if (plugin.getId().equals(Vibration.ID)) {
					Vibration.start(getActivity());
				}
				else if (plugin.getId().equals(Forum.ID)) {
					Forum.start(getActivity());
				}
			}
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(int position) {
		// Repaints every dot so that only the one at the new position shows the current-page
		// drawable.
		int pageControlNum = pageControllLayout.getChildCount();
		for (int i = 0; i < pageControlNum; i++) {
			ImageView controlView = (ImageView) pageControllLayout.getChildAt(i);
			if (i == position) {
				controlView.setImageResource(R.drawable.chat_smile_page_nor);
			}
			else {
				controlView.setImageResource(R.drawable.chat_smile_page_sel);
			}
		}
	}
}
