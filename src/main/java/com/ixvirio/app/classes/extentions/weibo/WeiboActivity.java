/*
 * Shows the recent posts of one of two linked microblog accounts, switching between two ListViews
 * that share a single profile header view. Each service button runs switchSinaWeibo or
 * switchTencentWeibo, which checks a bound flag in UserPrefs and shows either an unbound
 * placeholder or a loading state before asking the matching helper singleton for data. The
 * helper's callback posts work back onto the list view, fills the shared header from the returned
 * user fields and installs a new adapter over the returned JSONArray. Both adapters inflate the
 * same row layout and hide the image and repost parts that a post lacks. onCreate opens on the
 * Sina view.
 */
package com.ixvirio.app.classes.extentions.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.weibo.QqWeiboHelper;
import com.ixvirio.app.weibo.QqWeiboHelper.QqWeiboResponse;
import com.ixvirio.app.weibo.SinaWeiboHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboActivity extends BaseActivity {

	/**
	 * Dialog ids switched on in onCreateDialog; the request codes below are compared only in
	 * onActivityResult, so sharing the values 1 and 2 does not clash.
	 */
	private final int SHOWDIALOG_SINA = 1;
	private final int SHOWDIALOG_TENCENT = 2;
	private final int REQUESTCODE_SINA = 1;
	private final int REQUESTCODE_TENCENT = 2;
	private static final String SINA = "sina";
	private static final String QQ = "qq";
	
	private Button btnSina, btnTencent;
	private Activity activity = this;
	private ListView sinaListView,qqListView;
	private SinaAdapter sinaAdapter;
	private QqAdapter qqAdapter;
	private TextView screenName,attentionCount,followersCount,weiboCount;
	private ImageView imageIcon,weiboNoListImage;
	private View weiboPersonInfo;
	private RelativeLayout weiboNoList;
	private ProgressBar weiboLoading;
	private TextView weiboNoListText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo);
		initViews();
		switchSinaWeibo();
		
		// Runs on every creation: clears the extension's new-content flag and persists the whole
		// extension list so the flag stays cleared.
		ExtentionList.getInstance().getExtentionById(Weibo.ID).setHasNew(false);
		ExtentionList.getInstance().saveToDisk();
	}
	
	private void initViews() {
		Button btnBack = findViewById(R.id.button_share_weibo_back);
		btnBack.setOnTouchListener(UiUtils.addPressedEffect);
		btnBack.setOnClickListener(btnListener);
		Button btnMine = findViewById(R.id.button_share_weibo_mine);
		btnMine.setOnTouchListener(UiUtils.addPressedEffect);
		btnMine.setOnClickListener(btnListener);
		btnSina = findViewById(R.id.button_share_weibo_sina);
		btnSina.setOnTouchListener(UiUtils.addPressedEffect);
		btnSina.setOnClickListener(btnListener);
		btnTencent = findViewById(R.id.button_share_weibo_tencent);
		btnTencent.setOnTouchListener(UiUtils.addPressedEffect);
		btnTencent.setOnClickListener(btnListener);
		sinaListView = findViewById(R.id.sina_weibo_list);
		qqListView = findViewById(R.id.qq_weibo_list);
		
		// Sina is the starting list; switchSinaWeibo in onCreate may still hide it again when that
		// account is unbound.
		sinaListView.setVisibility(View.VISIBLE);
		qqListView.setVisibility(View.GONE);
		
		// Both lists get this same header view below, and only one list is visible at a time, so
		// whichever fetch callback last ran while its list was visible decides the name, counts
		// and avatar shown.
		weiboPersonInfo= activity.getLayoutInflater().inflate(R.layout.weibo_person_info, null);//个人信息，将用于作为ListView的Header
		screenName = weiboPersonInfo.findViewById(R.id.screenName);
		imageIcon = weiboPersonInfo.findViewById(R.id.mycontact_iamgeIcon);
		attentionCount = weiboPersonInfo.findViewById(R.id.mycontact_item_attention);
		followersCount = weiboPersonInfo.findViewById(R.id.mycontact_item_interest);
		weiboCount = weiboPersonInfo.findViewById(R.id.mycontact_item_weibo);
		sinaListView.addHeaderView(weiboPersonInfo);
		qqListView.addHeaderView(weiboPersonInfo);
		weiboNoList = findViewById(R.id.weibo_no_list);
		weiboLoading = findViewById(R.id.weibo_loading);
		weiboNoListImage = findViewById(R.id.imgview_weibo_unbound);
		weiboNoListText = findViewById(R.id.textview_weibo_unbound_msg);
	}
	
	/**
	 * The id picks which helper's unbind the positive button runs; any other id gives a dialog
	 * with only the negative button.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("取消绑定将不能获取你的动态");
		builder.setNegativeButton("取消", null);

		switch (id) {
		case SHOWDIALOG_SINA:
			builder.setPositiveButton("取消绑定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SinaWeiboHelper.getInstance().unbind();
				}
			});
			break;
		case SHOWDIALOG_TENCENT:
			builder.setPositiveButton("取消绑定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					QqWeiboHelper.getInstance().unbind();
				}
			});
			break;
		}

		return builder.create();
	}

	/*------------新浪微博------------*/
	private void switchSinaWeibo() {
		btnSina.setBackgroundResource(R.drawable.top_sinalogo_yes);
		btnTencent.setBackgroundResource(R.drawable.top_ttlogo_no);
		weiboNoListImage.setImageResource(R.drawable.sinalogo);
		// An empty stored value is read as "nothing cached yet" and shows the loading bar; any
		// other value hides it while the fetch runs.
		String last_sina_weiboid = UserPrefs.getString("sina_localStatusInfo", "");
		// Unbound: hide both lists and show the placeholder image and message, with no network
		// call.
		if(UserPrefs.getBoolean("lover_sina_isbound", false) == false){
			
			sinaListView.setVisibility(View.GONE);
			weiboLoading.setVisibility(View.GONE);
			weiboNoList.setVisibility(View.VISIBLE);
			weiboNoListText.setVisibility(View.VISIBLE);
			weiboNoListImage.setVisibility(View.VISIBLE);
			
			
			qqListView.setVisibility(View.GONE);
			
		}else{
		
			// The Qq list's adapter is dropped; sinaAdapter is still null until the first fetch
			// completes, so the list then shows only the header.
			qqListView.setAdapter(null);
			sinaListView.setAdapter(sinaAdapter);
			sinaListView.setVisibility(View.VISIBLE);
			qqListView.setVisibility(View.GONE);
			
			if(last_sina_weiboid.equals("")){
				
				weiboLoading.setVisibility(View.VISIBLE);
				
			}else{
				
				weiboLoading.setVisibility(View.GONE);
				
			}
			// The placeholder container stays visible as a frame for the loading bar, with its
			// unbound text and image hidden.
			weiboNoList.setVisibility(View.VISIBLE);
			weiboNoListText.setVisibility(View.GONE);
			weiboNoListImage.setVisibility(View.GONE);
			
			// onError is empty, so a failed request leaves the loading state set above in place.
			SinaWeiboHelper.getInstance().getWeibo(new SinaWeiboHelper.SinaWeiboResponse() {
				@Override
				public void onError(JSONObject e) {}
				
				@Override
				public void onComplete(final JSONObject jsonobject) {
					// post hands the result to the UI thread; the visibility check drops a reply
					// that arrives after the user has switched to the other service.
					sinaListView.post(new Runnable() {
						@Override
						public void run() {
							if (sinaListView.getVisibility() != View.VISIBLE) return;
							
							weiboNoList.setVisibility(View.GONE);
							weiboLoading.setVisibility(View.GONE);
							
							try {
								// Profile values come from the user object of the first status.
								// With an empty statuses array getJSONObject(0) throws, the catch
								// logs it and the header and adapter keep their old contents,
								// though the placeholders are already hidden.
								final JSONArray jsonarray = jsonobject.getJSONArray("statuses");
								String user = jsonarray.getJSONObject(0).optString("user");
								// optString yields the user object as JSON text, which is parsed
								// again into a JSONObject.
								JSONObject myObject = new JSONObject(user);
								String followers = myObject.getString("followers_count");
								String attentions = myObject.getString("friends_count");
								String weibc = myObject.getString("statuses_count");
								String iamge = myObject.getString("profile_image_url");
								String UserName = myObject.getString("screen_name");
								attentionCount.setText(attentions);
								followersCount.setText(followers);
								screenName.setText(UserName);
								weiboCount.setText(weibc);
								
								ImageUtils.showImageWithUrl(imageIcon, iamge);
								
								// A new adapter is built per reply instead of updating the old
								// one; the field keeps it so the next switch back can reattach it
								// at once.
								sinaAdapter = new SinaAdapter(WeiboActivity.this, jsonarray);
								sinaListView.setAdapter(sinaAdapter);
								
							} catch (JSONException e) {e.printStackTrace();}
						}
					});
				}
			});
		}
	}

	/*------------腾讯微博------------*/
	private void switchTencentWeibo() {
		btnSina.setBackgroundResource(R.drawable.top_sinalogo_no);
		btnTencent.setBackgroundResource(R.drawable.top_ttlogo_yes);
		weiboNoListImage.setImageResource(R.drawable.ttlogo);
		if(UserPrefs.getBoolean("lover_qq_isbound", false) == false){
			
			qqListView.setVisibility(View.GONE);
			weiboLoading.setVisibility(View.GONE);
			weiboNoList.setVisibility(View.VISIBLE);
			weiboNoListText.setVisibility(View.VISIBLE);
			weiboNoListImage.setVisibility(View.VISIBLE);
			
			sinaListView.setVisibility(View.GONE);
		}else{

			sinaListView.setAdapter(null);
			qqListView.setAdapter(qqAdapter);
			qqListView.setVisibility(View.VISIBLE);
			sinaListView.setVisibility(View.GONE);
			
			// Same cached-value rule as the Sina branch: empty shows the loading bar.
			String last_qq_weiboid = UserPrefs.getString("qq_localStatusInfo", "");
			if(last_qq_weiboid.equals("")){
				
				weiboLoading.setVisibility(View.VISIBLE);
				
			}else{
				
				weiboLoading.setVisibility(View.GONE);
				
			}
			weiboNoList.setVisibility(View.VISIBLE);
			weiboNoListText.setVisibility(View.GONE);
			weiboNoListImage.setVisibility(View.GONE);
			
			// The callback delivers the profile and the post list as two separate objects: user
			// and response.
			QqWeiboHelper.getInstance().getWeibo(new QqWeiboResponse() {
				@Override
				public void onError(JSONObject error) {}
				
				@Override
				public void onComplete(final JSONObject user,final JSONObject response) {
					qqListView.post(new Runnable() {
						@Override
						public void run() {
							// Drops the reply if the Sina list was chosen while the request was in
							// flight.
							if (qqListView.getVisibility() != View.VISIBLE) return;
							
							try {
								// Posts come from data.info of the response and profile fields
								// from data of the user object; any missing key jumps to the catch
								// before the header is filled.
								JSONArray dataresponse = response.getJSONObject("data").getJSONArray("info");
								JSONObject response1 =user.getJSONObject("data");
								String iamge = response1.getString("head")+"/180";
								
								ImageUtils.showImageWithUrl(imageIcon, iamge);
								String name = response1.getString("nick");
								String followernum = response1.getString("fansnum");
								String followingnum = response1.getString("idolnum");
								String weibc = response1.getString("tweetnum");
								screenName.setText(name);
								attentionCount.setText(followingnum);
								followersCount.setText(followernum);
								weiboCount.setText(weibc);
								qqAdapter = new QqAdapter(WeiboActivity.this, dataresponse);
								qqListView.setAdapter(qqAdapter);
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Runs after the try, so the placeholders are hidden even when parsing
							// failed.
							weiboNoList.setVisibility(View.GONE);
							weiboLoading.setVisibility(View.GONE);
						}
					});
				}
			});
		}
	}

	/**
	 * Reloads the matching timeline only when the started activity returned RESULT_OK; other codes
	 * and results change nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == REQUESTCODE_SINA) {
			if (resultCode == RESULT_OK)
				switchSinaWeibo();
		} else if (requestCode == REQUESTCODE_TENCENT) {
			if (resultCode == RESULT_OK)
				switchTencentWeibo();
		}
	}

	/**
	 * Shared by all four top buttons and dispatched on the view id; the mine button opens the
	 * binding screen.
	 */
	private OnClickListener btnListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			Intent intent;
			
			switch (v.getId()) {
			case R.id.button_share_weibo_back:
				WeiboActivity.this.finish();
				WeiboActivity.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
				break;
				
			case R.id.button_share_weibo_mine:
				intent = new Intent(WeiboActivity.this, WeiboBoundActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
				
			case R.id.button_share_weibo_sina:
			
				switchSinaWeibo();
				
				break;
			case R.id.button_share_weibo_tencent:
				
				switchTencentWeibo();
				
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * One row per status object in the array. getView inflates a fresh row on every call and does
	 * not reuse convertView.
	 */
	private class SinaAdapter extends BaseAdapter {

		private Context ctx;
		private JSONArray jsonarray;

		public SinaAdapter(Context ctx, JSONArray jsonarray) {
			this.ctx = ctx;
			this.jsonarray = jsonarray;
		}

		public int getCount() {
			return jsonarray.length();
		}

		public Object getItem(int position) {
			return jsonarray.optJSONObject(position);
		}

		/**
		 * Uses the status's numeric id field; a missing or non-numeric id is logged and mapped to
		 * 0.
		 */
		public long getItemId(int position) {
			long id;
			try {
				id = ((JSONObject) getItem(position)).getLong("id");
			} catch (JSONException e) {
				e.printStackTrace();
				id = 0;
			}
			return id;

		}

		public View getView(final int position, final View convertView,	final ViewGroup parent) {
			View view = LayoutInflater.from(ctx).inflate(R.layout.home_item, null);
			ImageView retween_image = view.findViewById(R.id.retweeted_image);
			ImageView tween_image = view.findViewById(R.id.tweeted_image);
			try {
				TextView textContent = view.findViewById(R.id.home_content);
				textContent.setText(((JSONObject) getItem(position)).getString("text"));
				TextView textTime = view.findViewById(R.id.home_timeout);
				// Takes characters 11 to 19 of created_at; for a string laid out as "Tue May 31
				// 17:46:55 +0800 2011" this gives "17:46:55 " with a trailing space.
				String timestamp = ((JSONObject)getItem(position)).getString("created_at").substring(11, 20);
				textTime.setText(timestamp);
				
				TextView home_item_swich = view.findViewById(R.id.home_item_swich);
				// The own image view is hidden when there is no thumbnail, so the row does not
				// keep empty space for it.
				if(((JSONObject) getItem(position)).has("thumbnail_pic")){
					String image_url = ((JSONObject) getItem(position)).getString("thumbnail_pic");
					ImageUtils.showImageWithUrl(tween_image, image_url);
				}else{
					tween_image.setVisibility(View.GONE);
				}
				// A repost fills the nested block with "author:text" and the original post's
				// thumbnail; a plain post hides that whole block. A JSONException part way through
				// returns the row only partly filled.
				if(((JSONObject) getItem(position)).has("retweeted_status")){
					String nick = ((JSONObject) getItem(position)).getJSONObject("retweeted_status").getJSONObject("user").getString("screen_name");
					String origtext = ((JSONObject) getItem(position)).getJSONObject("retweeted_status").getString("text");
					home_item_swich.setText(nick+":"+origtext);
					if(((JSONObject) getItem(position)).getJSONObject("retweeted_status").has("thumbnail_pic")){
						String image = ((JSONObject) getItem(position)).getJSONObject("retweeted_status").getString("thumbnail_pic");
						ImageUtils.showImageWithUrl(retween_image, image);
					}else{
						retween_image.setVisibility(View.GONE);
					}
				}else{
					LinearLayout home_item_layout = view.findViewById(R.id.home_item_layout);
					home_item_layout.setVisibility(View.GONE);
				}
					
		  } catch (JSONException e) {e.printStackTrace();}			
			return view;
		}		
	}
	
	/**
	 * Same row layout as SinaAdapter, but the time is a seconds timestamp formatted by
	 * getStandardTime, and a type of 2 marks a repost whose source object fills the nested block.
	 */
	private class QqAdapter extends BaseAdapter {

		private Context ctx;
		private JSONArray jsonarray;

		public QqAdapter(Context ctx, JSONArray jsonarray) {
			this.ctx = ctx;
			this.jsonarray = jsonarray;
		}

		public int getCount() {
			return jsonarray.length();
		}

		public Object getItem(int position) {
			return jsonarray.optJSONObject(position);
		}

		public long getItemId(int position) {
			long id;
			try {
				id = ((JSONObject) getItem(position)).getLong("id");
			} catch (JSONException e) {
				e.printStackTrace();
				id = 0;
			}
			return id;
		}
		
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			View view = LayoutInflater.from(ctx).inflate(R.layout.home_item,
					null);
			ImageView retween_image = view.findViewById(R.id.retweeted_image);
			ImageView tween_image = view.findViewById(R.id.tweeted_image);
			try {
				
				TextView textTime = view.findViewById(R.id.home_timeout);
				String timestamp = ((JSONObject)getItem(position)).getString("timestamp");
				// Long.parseLong throws NumberFormatException on a non-numeric timestamp, which
				// the JSONException catch below does not handle.
				String times = getStandardTime(Long.parseLong(timestamp));
				textTime.setText(times);
				TextView textContent = view.findViewById(R.id.home_content);
				textContent.setText(((JSONObject) getItem(position)).getString("origtext"),BufferType.SPANNABLE);
				
				int type = ((JSONObject) getItem(position)).getInt("type");
				TextView home_item_swich = view.findViewById(R.id.home_item_swich);
				// A JSON null in image reads back as the text "null" and takes the hide branch;
				// otherwise the first array element gets "/160" appended to form the URL.
				if(((JSONObject) getItem(position)).getString("image") != null && !((JSONObject) getItem(position)).getString("image").equals("null")){
					String url = ((JSONObject) getItem(position)).getJSONArray("image").get(0)+"/160";
					ImageUtils.showImageWithUrl(tween_image, url);
				}else{
					tween_image.setVisibility(View.GONE);
				}
				if(type == 2){
					String nick = ((JSONObject) getItem(position)).getJSONObject("source").getString("nick");
					String origtext = ((JSONObject) getItem(position)).getJSONObject("source").getString("origtext");
					home_item_swich.setText(nick+":"+origtext);
					if(((JSONObject) getItem(position)).getJSONObject("source").getString("image") != null && !((JSONObject) getItem(position)).getJSONObject("source").getString("image").equals("null")){
						String image = ((JSONObject) getItem(position)).getJSONObject("source").getJSONArray("image").get(0)+"/160";
						ImageUtils.showImageWithUrl(retween_image, image);
					}else{
						retween_image.setVisibility(View.GONE);
					}
				}else{
					LinearLayout home_item_layout = view.findViewById(R.id.home_item_layout);
					home_item_layout.setVisibility(View.GONE);
				}
				
			} catch (JSONException e1) {e1.printStackTrace();}
			return view;
		}
	}
	
	/**
	 * Multiplies seconds by 1000 for Date and formats in the device's default time zone; timestamp
	 * 0 gives "70-01-01 00:00" in a UTC zone.
	 */
	public static String getStandardTime(long timestamp){
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
		Date date = new Date(timestamp * 1000);
		String time = sdf.format(date);
		return sdf.format(date);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only asks the runtime for a collection; it may ignore the request.
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
