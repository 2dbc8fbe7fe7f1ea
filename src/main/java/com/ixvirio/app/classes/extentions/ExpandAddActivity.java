/*
 * Shows two grids of extensions, the added ones and the ones still available, both read from the
 * shared ExtentionList singleton. Tapping a tile in either grid opens ExpandAddDetailActivity for
 * that extension's id. When that screen returns RESULT_OK, both lists are fetched again and pushed
 * into their adapters. Each adapter resizes its grid and shows or hides it whenever the grid asks
 * for its count, so grid height follows list length. Leaving by either back path reports RESULT_OK
 * to the caller.
 */
package com.ixvirio.app.classes.extentions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.classes.settings.SettingBuy;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioFun;
import com.ixvirio.app.view.TopBarView;
import com.ixvirio.app.widget.ExtentionsIcon;

import java.util.Vector;

public class ExpandAddActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private GridView addedGridView = null;
	
	private GridView availableGridView = null;
	
	/**
	 * Both grids use the AvailableAdapter class; this one holds the added list and the next field
	 * holds the not-yet-added list.
	 */
	private AvailableAdapter addedAdapter = null;
	
	private AvailableAdapter availableAdapter = null;
	
	private TopBarView topBarView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_expand_add);
		// The layout must be set before either init method runs, because both look up their views
		// with findViewById.
		initTopBarViews();
		init();
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);

		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExpandAddActivity.this.setResult(RESULT_OK);
				ExpandAddActivity.this.finish();
				ExpandAddActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		// Opens the purchase screen without waiting for a result; the top bar is redrawn in
		// onResume on the way back.
		topBarView.setRightButton(R.drawable.navbarbutton,R.string.buy_diamond_title);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ExpandAddActivity.this, SettingBuy.class);
				startActivity(intent);
				ExpandAddActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

	}
	
	private void init(){
        addedGridView = findViewById(R.id.gridview_added);
        // Both grids share this activity as their click listener; onItemClick tells them apart
        // through the adapter of the clicked grid.
        addedGridView.setOnItemClickListener(this);
        addedAdapter = new AvailableAdapter(this,ExtentionList.getInstance().getAddedList(),addedGridView);   
        addedGridView.setAdapter(addedAdapter);
       
		availableGridView = findViewById(R.id.gridview_available);
        availableGridView.setOnItemClickListener(this);
        availableAdapter = new AvailableAdapter(this,ExtentionList.getInstance().getUnAddedList(),availableGridView);   
        availableGridView.setAdapter(availableAdapter);
				
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key does the same as the top-bar back arrow, including reporting
		// RESULT_OK.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
		// Reading the adapter from the clicked view means the item comes from whichever list that
		// grid shows.
		Adapter listAdapter = (Adapter) adapterView.getAdapter();
		Extention plugin = (Extention)listAdapter.getItem(position);
		if(plugin != null){		
			Intent intent = new Intent(this,ExpandAddDetailActivity.class);
			intent.putExtra("id", plugin.getId());
			// Request code 0 is not checked in onActivityResult, which reacts only to the result
			// code.
			startActivityForResult(intent,0);
			this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	 @Override    
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {    

	        super.onActivityResult(requestCode, resultCode, intent); 
	        // The detail screen returns RESULT_OK only after it adds or removes an extension, so a
	        // cancelled visit leaves both grids as they were.
	        if (resultCode == RESULT_OK) {
	            addedAdapter.refreshData(ExtentionList.getInstance().getAddedList());
	            availableAdapter.refreshData(ExtentionList.getInstance().getUnAddedList());
	        }
	}
    
    
	/**
	 * The cast requires the grid's parent to be a RelativeLayout. Params are set only when the
	 * height really changes, because this runs from getCount, which the grid may call many times.
	 */
	private void resizeGridViewLayout(int pluginNumber,GridView gridView){
	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)gridView.getLayoutParams();	
        int height = getGridViewHeightWithSize(pluginNumber,4);	
		if(params.height != height ){
			params.height = height;
			gridView.setLayoutParams(params);
		}
	}
	
	/**
	 * The row count is a ceiling division, so 5 items in 4 columns give 2 rows. The height is then
	 * 2 item heights, plus dip(35), plus one dip(4) gap. An empty list gets a fixed 45 raw pixels,
	 * not converted from dip.
	 */
	private int  getGridViewHeightWithSize(int gridItemNumber,int numColumns){
		int gridViewHeight = 0;
		if(gridItemNumber == 0){
			gridViewHeight = 45;
		}
	    else{
		    int row = 0;
		    if (gridItemNumber % numColumns == 0) {
		      row = gridItemNumber / numColumns;
		    } else{
			  row = gridItemNumber / numColumns + 1;
		    }
		    // This matches the adapter's tile width, screen width less dip(35) and dip(42) split
		    // over four columns, plus dip(20) per row.
		    int itemHeight = (ScreenUtils.getScreenWidth() - IxvirioFun.dip2px(35)  - IxvirioFun.dip2px(42)) / 4 + IxvirioFun.dip2px(20);
		    gridViewHeight = row * itemHeight + IxvirioFun.dip2px(35) + (row-1) * IxvirioFun.dip2px(4); 
	    }
	    return gridViewHeight;
	}
	
	 private class  AvailableAdapter extends  BaseAdapter{
		  
		    private Vector<Extention> mPlugins = null;
		    private LayoutInflater mInflater = null;
		    private GridView mGridView = null;
		    private int mItemWidth = 0;
		    private int mItemHeight = 0;
		    private AbsListView.LayoutParams mItemLayoutParams = null;
		    private LinearLayout.LayoutParams mPluginViewParams = null;
		    
			public AvailableAdapter(Context context,Vector<Extention> plugins, GridView gridView) {
				mPlugins  = plugins;
				mInflater = LayoutInflater.from(context);
				mGridView = gridView;
				// The icon is a square of this width, and the tile is dip(35) taller to leave room
				// below it.
				mItemWidth = (ScreenUtils.getScreenWidth()  - IxvirioFun.dip2px(35)  - IxvirioFun.dip2px(42)) / 4;
				mItemHeight = mItemWidth + IxvirioFun.dip2px(35);
				mItemLayoutParams = new AbsListView.LayoutParams(mItemWidth,mItemHeight);
				mPluginViewParams = new LinearLayout.LayoutParams(mItemWidth,mItemWidth);
			}
			
			 /**
			  * The adapter keeps the new Vector itself rather than a copy. notifyDataSetChanged
			  * makes the grid call getCount again, which resizes it.
			  */
			 public void refreshData(Vector<Extention> data){
			    mPlugins = data;
			    this.notifyDataSetChanged();
			}
			
			@Override
			public int getCount() {
				// getCount has side effects: every call resizes the grid and toggles its
				// visibility to match the list length.
				int count =  mPlugins.size();
				resizeGridViewLayout(count,mGridView);
				if(count == 0){
					// INVISIBLE, unlike GONE, keeps the 45-pixel space that the empty-list height
					// reserves.
					mGridView.setVisibility(View.INVISIBLE);
				}else{
					mGridView.setVisibility(View.VISIBLE);
				}
				return count;
			}

			@Override
			public Object getItem(int position) {
				return mPlugins.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder viewHolder = null;
		        if (convertView == null) {
		        	convertView = mInflater.inflate(R.layout.activity_expand_add_item, null);
		        	viewHolder = new ViewHolder();
		        	viewHolder.pluginLayout = convertView.findViewById(R.id.layout_plugin);
		        	viewHolder.pluginLayout.setLayoutParams(mItemLayoutParams);
		        	viewHolder.pluginView = convertView.findViewById(R.id.plugin);
		        	viewHolder.pluginView.setLayoutParams(mPluginViewParams);
		        	viewHolder.pluginName = convertView.findViewById(R.id.plugin_name);         
		            convertView.setTag(viewHolder);
		        } else {
		            viewHolder = (ViewHolder) convertView.getTag();
		        }
		        
		        // A recycled view keeps its old params, and they are reapplied only when both
		        // width and height differ from the current tile size.
		        if(viewHolder.pluginLayout.getLayoutParams().width != mItemWidth 
		        		&& viewHolder.pluginLayout.getLayoutParams().height != mItemHeight){
		        	    viewHolder.pluginLayout.setLayoutParams(mItemLayoutParams);
		        }
		        // Every field is read fresh for the position, so a recycled view never shows data
		        // from its earlier item.
		        viewHolder.pluginView.setVipType(mPlugins.get(position).getVipType());
		        viewHolder.pluginView.setLogoImage(mPlugins.get(position).getIconRes());
		        viewHolder.pluginName.setText(mPlugins.get(position).getDisplayName());
				return convertView;
			}
		};

	    @Override
		protected void onResume() {
			super.onResume();
			// Redraws the top bar on every return to this screen, for example coming back from the
			// purchase screen.
			topBarView.refreshTopBar();
		}

	/**
	 * Inflated tiles store this holder in their tag, so recycled views skip the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		LinearLayout pluginLayout;
		TextView pluginName;
		ExtentionsIcon pluginView;
	}
}
