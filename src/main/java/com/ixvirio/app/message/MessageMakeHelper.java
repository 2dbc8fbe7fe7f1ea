/*
 * Lays out and labels message rows. It sizes photo views to the screen width, maps numeric status
 * ids to icon names and texts from parallel string-array resources, and sets the send-state
 * widgets for each kind of message row. setListViewHeight measures every reply row, stores each
 * height back on the matching reply Message, and sizes the ListView to show all rows at once;
 * ReplyList later sums those stored heights. The class also counts the days since the stored
 * love_time preference. Every member is static, and PhotoWith is a width cached across calls.
 */
package com.ixvirio.app.message;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.message.MessageConstParams.MessageSendStatus;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class MessageMakeHelper {

	/**
	 * Photo display width in pixels. It is 0 until showMessagePhoto first computes it as the
	 * screen width minus 20dp, and after that it is shared by every caller.
	 */
	public static int PhotoWith = 0;

	/**
	 * The cast requires the view to sit in a RelativeLayout; the LayoutParams of any other parent
	 * type throw ClassCastException.
	 */
	public static void fixedViewSize(View view, int width, int height) {
		RelativeLayout.LayoutParams imageViewHeadicoParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		imageViewHeadicoParams.width = width;
		imageViewHeadicoParams.height = height;
		view.setLayoutParams(imageViewHeadicoParams);
	}

	public static void showMessagePhoto(ImageView imageView, PhotoSize photoPixel,String photoUrl) {
		if (PhotoWith == 0) {
			PhotoWith = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(20);
		}
		
		// Keeps the photo's aspect ratio using integer division, then caps the height at 600
		// pixels. For example, with PhotoWith at 1020, an 800x600 photo gives 1020*600/800 = 765,
		// which is cut to 600.
		int PhotoHeight = (PhotoWith * photoPixel.height) / photoPixel.width;
		if(PhotoHeight > 600){
			PhotoHeight = 600;
		}
		fixedViewSize(imageView, PhotoWith, PhotoHeight);
		ImageUtils.showImageWithUrl(imageView, photoUrl);
	}

	/**
	 * Pads the id to three digits, so 7 becomes 007. It returns action_icon007 only if 007 is
	 * listed in the statusiconarray resource; otherwise it returns the fallback action_icon030.
	 */
	public static String getIconWithStatusid(int statusID) {
		String iconName ="action_icon030";
		DecimalFormat df = new DecimalFormat("000");
		String idStr = df.format(statusID);
		String[] iconarray = Ixvirio.getInstance().getResources().getStringArray(R.array.statusiconarray);
		for(String item : iconarray){
			if(idStr.equals(item)){
				iconName = "action_icon"+idStr;
			}
		}
		return iconName;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for text that is not a plain integer.
	 */
	public static String getIconWithStatusid(String statusID) {
		return getIconWithStatusid(Integer.parseInt(statusID));
	}

	/**
	 * Reads statusiconarray and statuscontentarray as parallel arrays: the position of the
	 * three-digit code in the first array picks the text in the second. Returns an empty string
	 * when the code is not listed.
	 */
	public static String getContentWithStatusid(int statusID) {
		Resources res = Ixvirio.getInstance().getResources();
		String[] iconArray = res.getStringArray(R.array.statusiconarray);
		String[] contentArray = res.getStringArray(R.array.statuscontentarray);
		DecimalFormat df = new DecimalFormat("000");
		String s = "";
		for (int i = 0; i < iconArray.length; i++) {
			if (df.format(statusID).equals(iconArray[i])) {
				s = contentArray[i];
				break;
			}
		}
		return s;
	}
	
	/**
	 * Unread shows the 送达 text in orange, Error shows only the error image, and Sending shows only
	 * the progress bar. Every other status, null included, shows 已读 in green. The error image is
	 * hidden with INVISIBLE, which keeps its layout space, while the other widgets use GONE, which
	 * frees it.
	 */
	public static void markStatusForSSN(View view,MessageSendStatus messageStatus) {
		TextView tvStatus = view.findViewById(R.id.textViewSendStatus);
		ProgressBar proSending = view.findViewById(R.id.proSendingStatus);
		ImageView imgError = view.findViewById(R.id.imgSendStatus);
		if (messageStatus == MessageSendStatus.Unread) {
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("送达");
			tvStatus.setTextColor(Color.rgb(255, 119, 0));
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else if (messageStatus == MessageSendStatus.Error) {
			imgError.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			proSending.setVisibility(View.GONE);
		} else if (messageStatus == MessageSendStatus.Sending) {
			proSending.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else {
			tvStatus.setTextColor(Color.rgb(46, 188, 0));
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("已读");
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Applies the same status-to-widget mapping as markStatusForSSN to a voice row's widgets,
	 * which use the same ids.
	 */
	public static void markStatusForVoice(View view,MessageSendStatus messageStatus) {
		TextView tvStatus = view.findViewById(R.id.textViewSendStatus);
		ProgressBar proSending = view.findViewById(R.id.proSendingStatus);
		ImageView imgError = view.findViewById(R.id.imgSendStatus);
		if (messageStatus == MessageSendStatus.Unread) {
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("送达");
			tvStatus.setTextColor(Color.rgb(255, 119, 0));
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else if (messageStatus == MessageSendStatus.Error) {
			imgError.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			proSending.setVisibility(View.GONE);
		} else if (messageStatus == MessageSendStatus.Sending) {
			proSending.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else {
			tvStatus.setTextColor(Color.rgb(46, 188, 0));
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("已读");
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Applies the same mapping again. The view must contain textViewSendStatus, proSendingStatus
	 * and imgSendStatus; otherwise findViewById returns null and the first setVisibility call
	 * throws.
	 */
	public static void makeStateForStatus(View view,MessageSendStatus messageStatus) {
		TextView tvStatus = view.findViewById(R.id.textViewSendStatus);
		ProgressBar proSending = view.findViewById(R.id.proSendingStatus);
		ImageView imgError = view.findViewById(R.id.imgSendStatus);
		if (messageStatus == MessageSendStatus.Unread) {
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("送达");
			tvStatus.setTextColor(Color.rgb(255, 119, 0));
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else if (messageStatus == MessageSendStatus.Error) {
			imgError.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			proSending.setVisibility(View.GONE);
		} else if (messageStatus == MessageSendStatus.Sending) {
			proSending.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else {
			tvStatus.setTextColor(Color.rgb(46, 188, 0));
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("已读");
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Applies the same mapping as the other status markers; only the order of the calls in the
	 * Error branch differs, and that has no visible effect.
	 */
	public static void markReplyStatus(View view,MessageSendStatus messageStatus) {
		TextView tvStatus = view.findViewById(R.id.textViewSendStatus);
		ProgressBar proSending = view.findViewById(R.id.proSendingStatus);
		ImageView imgError = view.findViewById(R.id.imgSendStatus);
		if (messageStatus == MessageSendStatus.Unread) {
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("送达");
			tvStatus.setTextColor(Color.rgb(255, 119, 0));
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else if (messageStatus == MessageSendStatus.Error) {
			imgError.setVisibility(View.VISIBLE);
			proSending.setVisibility(View.GONE);
			tvStatus.setVisibility(View.GONE);
		} else if (messageStatus == MessageSendStatus.Sending) {
			proSending.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		} else {
			tvStatus.setTextColor(Color.rgb(46, 188, 0));
			tvStatus.setVisibility(View.VISIBLE);
			tvStatus.setText("已读");
			proSending.setVisibility(View.GONE);
			imgError.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Appends the label rather than setting it, so the created-at text must be rewritten before
	 * each call or labels accumulate. Each label starts with two spaces to separate it from the
	 * time, and one span colors its full length.
	 */
	public static void markStatusWithPhotoMessage(View view,MessageSendStatus messageStatus) {
		//Displays "Read" and "Sending" messages on the photo message
		TextView textViewCreatedAt = view.findViewById(R.id.textViewCreatedAt);
		SpannableString msp ;
		if (messageStatus == MessageSendStatus.Unread) {
			 msp = new SpannableString("  未读");  
		     msp.setSpan(new ForegroundColorSpan(Color.rgb(255,140,0)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		} else if (messageStatus == MessageSendStatus.Error) {
			 msp = new SpannableString("  失败");  
		     msp.setSpan(new ForegroundColorSpan(Color.rgb(239, 18, 18)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		} else if (messageStatus == MessageSendStatus.Sending) {
			msp = new SpannableString("  发送中");  
		    msp.setSpan(new ForegroundColorSpan(Color.rgb(255, 255, 255)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		} else {
			msp = new SpannableString("  已读");
			msp.setSpan(new ForegroundColorSpan(Color.rgb(168, 255, 0)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
	 	} 
		textViewCreatedAt.append(msp);
	}
	
	/**
	 * Measures every row the adapter builds and sets the ListView height to their sum plus one
	 * divider between each pair. For example, three 100px rows with a 2px divider give 300 + 2*2 =
	 * 304. The adapter must be a ReplyListAdapter whose rows are LinearLayouts. Its rows must line
	 * up index for index with message.getReplyList(), because each measured height is written back
	 * to the reply at the same index.
	 */
	public static void setListViewHeight(Message message,ListView listView) {  
        
        // 获取ListView对应的Adapter  
        ReplyListAdapter listAdapter = (ReplyListAdapter) listView.getAdapter();
        // Without an adapter there is nothing to measure, so the height is left unchanged.
        if (listAdapter == null) {  
            return;  
        }  
        int totalHeight = 0;  
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目  
            LinearLayout listItem = (LinearLayout) listAdapter.getView(i, null, listView);  
            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural,
            // unconstrained size.
            listItem.measure(0, 0); // 计算子项View 的宽高  
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度 
            message.getReplyList().get(i).setMessageHeight(listItem.getMeasuredHeight());
        }  
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    } 
	
	/**
	 * love_time is stored in seconds. Multiplying by 1000L makes the product a long, so large
	 * values do not overflow int. A result of 0 days is shown as 1, so the count starts at 1 on
	 * the first day.
	 */
	public static String getLoverTimes(int content) {
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		c.setTimeInMillis(UserPrefs.getInt("love_time", 0) * 1000L);
		long days = getDistDates(c);
		return days == 0 ? String.valueOf(1) : String.valueOf(days);
	}
	
	/**
	 * Returns the whole days between the given time and now, truncated by integer division; for
	 * example, 36 hours gives 1 and 10 hours gives 0. A calendar set in the future yields 0 or a
	 * negative count.
	 */
	public static long getDistDates(Calendar calendar) {
		Calendar current = Calendar.getInstance(TimeZone.getDefault());
		long startTime = calendar.getTimeInMillis();
		long currentTime = current.getTimeInMillis();
		return (currentTime - startTime) / (1000 * 60 * 60 * 24);
	}
	
}
