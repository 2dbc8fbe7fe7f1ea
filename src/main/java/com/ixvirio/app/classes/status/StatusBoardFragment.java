/*
 * Builds the status board: a ViewPager whose first page holds fixed status buttons and whose later
 * pages each show up to ten saved statuses from StatusList. A row of numbered header buttons
 * mirrors the pager. Tapping a status builds a JSON payload with a three-digit type and sends it
 * as an "f012" Message, then asks the host activity, through
 * IHomeBottomBarStatusBoardClickListener, to hide the board. Some fixed buttons also fetch a
 * location or open another screen. Long-pressing a custom entry deletes it and rebuilds every
 * page, while the static CURRENT_PAGE carries the selected page across rebuilds.
 */
package com.ixvirio.app.classes.status;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.helper.location.LocationHelper;
import com.ixvirio.app.helper.location.LocationResponse;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageMakeHelper;
import com.ixvirio.app.message.Status;
import com.ixvirio.app.message.StatusList;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusBoardFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener
{	
	/**
	 * Request code used when AddStatusActivity is started through HomeActivity, so the result is
	 * delivered to that activity rather than to this fragment.
	 */
	public static final int STATUS_REQUEST = 101;
	/**
	 * Static, so the selected page survives fragment re-creation and rebuilds; it is updated by
	 * the pager listener, reset to 0 by Cancel and reapplied in refreshStatusBoardView.
	 */
	public static int CURRENT_PAGE = 0;
	private IHomeBottomBarStatusBoardClickListener callback = null;
	private ViewPager viewPager = null;
	private List<View> statusBoardViews = null;
	/**
	 * Holds one cell per page (pageNum + 1). The pager listener finds each cell's button by its
	 * Integer tag, so cell order must match page order.
	 */
	LinearLayout headerLayout;
	/**
	 * Natural height of the fixed page, forced onto the pager so every page gets that height.
	 */
	private int statusBoardHeight = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement the listener; otherwise attaching fails with a
		// ClassCastException that names the activity.
		try{
			callback = (IHomeBottomBarStatusBoardClickListener) activity;	
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString()+" must implement IHomeBottomBarStatusBoardClickListener");
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_bottombar_statusboard, container, false);
		
		initViews(view);
		
		return view;
	}
	
	private void initViews(final View view){
		viewPager = view.findViewById(R.id.StatusboardContains);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Re-highlights the header so only the button whose tag equals the new position
				// gets the blue line. This relies on headerLayout being rebuilt together with the
				// pages in refreshStatusBoardView.
				int count = headerLayout.getChildCount();
				for(int i = 0; i < count ; i++){
					LinearLayout onTitleLayout = (LinearLayout) headerLayout.getChildAt(i);
					Button button = (Button)onTitleLayout.findViewWithTag(i);
					if(position == i){
						button.setBackgroundResource(R.drawable.functionpopblueline);
					}else{
						button.setBackgroundResource(R.drawable.functionpopnoline);
					}
				}
				CURRENT_PAGE = position;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		Button btnCancel = view.findViewById(R.id.buttonCancel);
		btnCancel.setOnTouchListener(UiUtils.addPressedEffect);
		btnCancel.setOnClickListener(this);
		
		refreshStatusBoardView(view);
	}
	
	public void refreshStatusBoardView(View view){
		// Discards all page views and rebuilds them. The fixed page is added first, so it is
		// always index 0, then the custom pages follow; headerLayout is rebuilt along with them.
		statusBoardViews = new Vector<View>();
		initDefaultStatusPage();
		initCustomStatusPage(view);
		
		viewPager.setAdapter(new StatusBoardAdapter(statusBoardViews));
		viewPager.setCurrentItem(CURRENT_PAGE,false);
	}
	
	private void initDefaultStatusPage(){
		View statusboardview1 = LayoutInflater.from(getActivity()).inflate(R.layout.statusboardview1, null);
		// Measuring with UNSPECIFIED specs gives the page's natural height before it is attached.
		// That height is then set on the pager's layout params, which must be LinearLayout params
		// for the cast to succeed.
		statusboardview1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		statusBoardHeight = statusboardview1.getMeasuredHeight();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)viewPager.getLayoutParams();
		lp.height = statusBoardHeight;
		viewPager.setLayoutParams(lp);
		// Plain buttons only send their status; the status id comes from each button's tag, set in
		// the layout.
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus1));
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus4));
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus6));
		//地理位置
		LocationButtonConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus16));
		//吵架
		QuarrelButtonConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus2));
		
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus25));
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus10));
		ButtonStatusConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus9));
		//睡觉
		SleepButtonConstructor((Button)statusboardview1.findViewById(R.id.buttonStatus8));
	
		
		statusBoardViews.add(statusboardview1);
	}
	

	private void initCustomStatusPage(View view){
		int size = StatusList.getInstance().size();
		int pageNum = getPageNum(size);
		// The header gets one cell per custom page plus one for the fixed page.
		initStatusHeader(view, pageNum);
		//初始化自定义页面
		for(int i = 0 ; i < pageNum ; i++){
			// Each page i covers indices [i*10, end). Example with 23 statuses: the pages end at
			// 10, 20 and 23, because for i = 2 temp is 3 and 3 / 10 == 0. With 20 statuses, both
			// pages take a full 10.
			int start = i * 10;
			int end = 0;
			int temp = size - i * 10;
			if(temp % 10 == 0){
				end = start + 10;
			}else if(temp / 10 == 0){
				end = start + temp;
			} else{
				end = start + 10;
			}
			statusBoardViews.add(initPage(LayoutInflater.from(getActivity()),StatusList.getInstance().subList(start, end)));
		}
	}
	
	private View initPage(LayoutInflater inflater,List<Status> data){
		View pageView = inflater.inflate(R.layout.statusboardview_page, null);
		GridView gridView = pageView.findViewById(R.id.gridview);
		CustomPageAdapter adapter = new CustomPageAdapter(getActivity(),data);
		gridView.setAdapter(adapter);
		return pageView;
	}
	
	private void initStatusHeader(View view,int pageNum){
		headerLayout = view.findViewById(R.id.statusboardheader);
		headerLayout.removeAllViews();
		// One header button per page, with the extra one for the fixed page; with no saved
		// statuses, a single button appears.
		for(int i = 0; i < pageNum + 1 ; i++){
			headerLayout.addView(getHeaderView(i));
		}		
	}
	
	private View getHeaderView(final int position){
		LinearLayout layout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Weight 1 spreads the header cells evenly across the row.
		params.weight = 1.0f;
		layout.setLayoutParams(params);
		Button button = new Button(getActivity());
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(btnParams);
		// This Integer tag is what onPageSelected matches with findViewWithTag.
		button.setTag(position);
		if(position == 0){
			button.setBackgroundResource(R.drawable.functionpopblueline);
		}else{
			button.setBackgroundResource(R.drawable.functionpopnoline);
		}
		button.setText(String.valueOf(position + 1));
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(position, true);
			}
		});
		
		layout.addView(button);
		return layout;
	}
	
	private int getPageNum(int size){
		int page = 0;
		// Ceiling of size / 10: a size of 0 gives 0 pages, 10 gives 1 and 11 gives 2.
		if(size % 10 == 0){
			page = size / 10;
		}else{
			page = (size / 10) + 1;
		}
		return page;
	}
	
	public void hideStatusBoard(boolean isHide){
		// Delegates to the host activity saved in onAttach; every caller in this class passes
		// false.
		callback.onHideStatusBoard(isHide);
	}
	
	private class StatusBoardAdapter extends PagerAdapter{
		
		private List<View> views = null;
		
		public StatusBoardAdapter(List<View> views){
			this.views = views;		
		}
		
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the view itself, so an identity comparison is enough.
			return view == object ;
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager)container).addView(views.get(position),0);
			return views.get(position);
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(views.get(position));

		}
		
		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no saved state for these pages.
			return null;
		}
		
	}
	
	private void ButtonStatusConstructor(Button button){
		button.setOnTouchListener(UiUtils.addPressedEffect);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SendStatus(v);
			}
		});
	}

	
	private void QuarrelButtonConstructor(Button button){
		button.setOnTouchListener(UiUtils.addPressedEffect);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the status first, which already hides the board, then starts
				// StatusShenqiActivity and finishes the host activity.
				SendStatus(v);
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(getActivity(), StatusShenqiActivity.class);
				getActivity().startActivity(intent);
				getActivity().finish();
			}
		});
	}
	
	
	private void SleepButtonConstructor(Button button){
		button.setOnTouchListener(UiUtils.addPressedEffect);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/////////send sleep status
				int statusID = Integer.parseInt(v.getTag().toString());
				JSONObject objContent  = new JSONObject();
				try {
					DecimalFormat decimalFormat = new DecimalFormat("000");
					objContent.put("type", decimalFormat.format(statusID));
					objContent.put("content", MessageMakeHelper.getContentWithStatusid(statusID));
					// This status adds flag true and wake false on top of the type and content
					// fields that SendStatus sends.
					objContent.put("flag", true);
					objContent.put("wake", false);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Message messageSender = new Message("f012",objContent.toString());
				messageSender.saveAndSend();
				/////////sleep mode	
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(getActivity(), StatusSleepActivity.class);
				getActivity().startActivity(intent);
				// Finishes the host activity after starting StatusSleepActivity, then asks the
				// listener to hide the board.
				getActivity().finish();
				hideStatusBoard(false);
			}
		});
	
	}
	
	private void LocationButtonConstructor(Button button){
		button.setOnTouchListener(UiUtils.addPressedEffect);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				// The message is sent only once a location arrives. The clicked view is captured
				// as final so its tag can be read inside the callback.
				LocationHelper.getInstance().getLocation(new LocationResponse() {
					
					@Override
					public void success(String longi, String lanti) {
						int statusID = Integer.parseInt(v.getTag().toString());
						JSONObject content  = new JSONObject();
						try {
							DecimalFormat decimalFormat = new DecimalFormat("000");
							content.put("type", decimalFormat.format(statusID));
							content.put("content", MessageMakeHelper.getContentWithStatusid(statusID));
							// The location is packed into flag as "longitude:latitude", and
							// checked is the string "false", not a boolean.
							content.put("flag", longi + ":" +lanti);
							content.put("checked", "false");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Message messageSender = new Message("f012",content.toString());
						messageSender.saveAndSend();
						hideStatusBoard(false);
					}
					
					@Override
					public void failed(int errid) {
						// The fragment may be detached by the time the lookup fails, so the toast
						// and the hide are skipped in that case.
						if(getActivity() != null){
							Toast.makeText(getActivity(), R.string.statusboardfragment_toast_location, Toast.LENGTH_SHORT).show();
							hideStatusBoard(false);
						}
					}
				});
			}
		});
	
	}
	
	private void SendStatus(View v){
	   	// parseInt throws if the tag is not an integer string. JSON errors are only printed, so a
	   	// message is still sent with whatever fields were already added.
	   	int statusID = Integer.parseInt(v.getTag().toString());
		JSONObject objContent  = new JSONObject();
		try {
			DecimalFormat decimalFormat = new DecimalFormat("000");
			objContent.put("type", decimalFormat.format(statusID));
			objContent.put("content", MessageMakeHelper.getContentWithStatusid(statusID));	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message messageSender = new Message("f012",objContent.toString());
		messageSender.saveAndSend();
		hideStatusBoard(false);
	}
	
	@Override
	public void onClick(View v) {
		
		// Cancel also resets CURRENT_PAGE, so the board next opens on the fixed page.
		if(v.getId() == R.id.buttonCancel){
			hideStatusBoard(false);
			CURRENT_PAGE = 0;
		}else{
			// Every other click comes from a custom-page button, whose tag Bundle is filled in
			// CustomPageAdapter.getView.
			Bundle bundle = (Bundle)v.getTag();
			int statusID = bundle.getInt("statusId");
			String content = bundle.getString("content");
			boolean isAdd = bundle.getBoolean("isAdd");
			if(isAdd){
				// Without the couple_vip preference, adding is refused while the page at index 2
				// is showing; other pages allow it.
				if(!UserPrefs.getBoolean("couple_vip", false) && CURRENT_PAGE == 2){
					Toast.makeText(
									getActivity(), 
									R.string.statusboardfragment_toast_vip, 
									Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(getActivity(),AddStatusActivity.class);
					// Started through HomeActivity, so the STATUS_REQUEST result reaches that
					// activity.
					HomeActivity.getInstance().startActivityForResult(intent, STATUS_REQUEST);	
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); 
				}
			}else{
				JSONObject objContent  = new JSONObject();
				try {
					DecimalFormat decimalFormat = new DecimalFormat("000");
					objContent.put("type", decimalFormat.format(statusID));
					// Custom statuses send their stored text as content instead of looking it up
					// by status id.
					objContent.put("content", content);	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Message messageSender = new Message("f012",objContent.toString());
				messageSender.saveAndSend();
				hideStatusBoard(false);
			}
		}
	}
	
	@Override
	public boolean onLongClick(View v) {
		Bundle bundle = (Bundle)v.getTag();
		final Status status = (Status) bundle.getSerializable("obj");
		boolean isAdd = bundle.getBoolean("isAdd");
		// The add placeholder cannot be deleted; its long press is consumed without a dialog.
		if(isAdd){
			return true;
		}else{
		AlertDialog.Builder builder  = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.statusboardfragment_dialog_title);
		builder.setNegativeButton(R.string.statusboardfragment_dialog_button_cancel, null);
		builder.setPositiveButton(R.string.statusboardfragment_dialog_button_delete
				, new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						StatusList.getInstance().deleteStatus(status);
						// Rebuilds every page and the header from the updated list, keeping
						// CURRENT_PAGE.
						refreshStatusBoardView(getView());
					}
				});
		builder.create().show();
		}
		return true;
	}
	
	private class CustomPageAdapter extends BaseAdapter{
		
		private Context mContext ;
		private List<Status> mStatus ;
		private AbsListView.LayoutParams params ;
		
		public CustomPageAdapter(Context context,List<Status> status){
			mContext = context;
			// Copies the slice into its own list, so later changes to the passed list do not alter
			// this page.
			mStatus = new ArrayList<Status>(status);
			// One LayoutParams instance, full width and 40dp high, is shared by every button this
			// adapter creates.
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(40.0f));
		}
		
		@Override
		public int getCount() {
			return mStatus.size();
		}

		@Override
		public Object getItem(int position) {
			return mStatus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Button button ;
			// Recycled buttons are fully reset below, since background, tag and text differ per
			// entry.
			if(convertView == null){
				button = new Button(mContext);
				button.setLayoutParams(params);
			}else{
				button = (Button)convertView;
			}
			
			// An empty content marks the "add" placeholder entry
			if(mStatus.get(position).getContent().equals("")){
				button.setBackgroundResource(R.drawable.addstatus_button_add_bg);
			}else{
				button.setBackgroundResource(R.drawable.statusbuttonwhite);
			}
			button.setTextColor(Color.argb(255, 43, 43, 43));
			button.setSingleLine();
			button.setEllipsize(TextUtils.TruncateAt.END);
			Bundle bundle = new Bundle();
			// Every custom entry carries status id 30, which is formatted as "030" when sent.
			bundle.putInt("statusId", 30);
			bundle.putString("content", mStatus.get(position).getContent());
			bundle.putBoolean("isAdd", mStatus.get(position).getContent().equals(""));
			// The Status object goes into the bundle for onLongClick, which deletes that object
			// from StatusList.
			bundle.putSerializable("obj", mStatus.get(position));
			button.setTag(bundle);
			button.setOnTouchListener(UiUtils.addPressedEffect);
			button.setOnClickListener(StatusBoardFragment.this);
			button.setOnLongClickListener(StatusBoardFragment.this);
			button.setText(mStatus.get(position).getContent());
			return button;
		}
		
	}
	
	public interface IHomeBottomBarStatusBoardClickListener {
		  public void onHideStatusBoard(Boolean isHide);
	}
}
