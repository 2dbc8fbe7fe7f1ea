/*
 * Shows how long ago the message from MessageList.getMyShenqileMessage() was created, as a counter
 * that ticks every second, and sends a follow-up status message when the button is pressed. The
 * creation time parsed into sleepDate feeds both the hh:mm:ss counter and the 共计 text appended to
 * the outgoing message. A Handler reposts one Runnable each second, and onDestroy removes it.
 * Pressing the button saves and sends a new message, opens HomeActivity and finishes this screen.
 */
package com.ixvirio.app.classes.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.message.MessageMakeHelper;
import com.ixvirio.app.utils.UiUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 谁起床了
 * @see Message
 * @see MessageList
 * @see MessageMakeHelper
 */
public class StatusShenqiActivity extends BaseActivity {

	/* buttonBuShenqile 不睡了按钮 */
	private Button buttonBuShenqile = null;
	/* textViewShenqileTime 谁起床了的时间 */
	private TextView textViewShenqileTime = null;
	/* shenqileMessage 谁起床了的消息盒子 */
	private Message shenqileMessage = MessageList.getInstance().getMyShenqileMessage();
	/* sleepDate Message里面的时间 */
	private Date sleepDate = new Date();
	/* handlerSleepTime 计时用的Handler */
	private Handler handlerSleepTime = null;
	/* runnableSleepTime 每秒刷新时间的任务 */
	private Runnable runnableSleepTime = null;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.statusshenqi);

		// initSleepTime must run before initView, which renders the elapsed time from sleepDate;
		// bindListener comes last because it uses the button that initView looks up.
		initSleepTime();
		initView();
		bindListener();

	}

	@Override
	protected void onDestroy() {
		if (handlerSleepTime != null) {
			// Stops the self-reposting runnable; without this it would keep firing every second
			// after the screen is gone.
			handlerSleepTime.removeCallbacks(runnableSleepTime);
		}
		super.onDestroy();
	}

	/**
	 * 初始化消息的创建时间
	 * 
	 * @return void
	 */
	public void initSleepTime() {
		// With no message, or if parsing fails, sleepDate keeps its field default of construction
		// time, so the counter starts near 00:00:00.
		if (shenqileMessage != null) {
			try {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				//将字符串转为DATE，便于时间计算
				sleepDate = df.parse(shenqileMessage.getCreatedAtFull());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 初始化画面元素，为控件添加比例效果
	 * 
	 * @return void
	 */
	public void initView() {
		//为顶部图片添加比例高度，因为图片是固定比例的，此方法是为了在不同分辨率的设备上显示比例一致
		ImageView imageViewBgTop = findViewById(R.id.imageViewBgTop);
		Display display = getWindowManager().getDefaultDisplay();
		// The height is 0.546 of the screen width; for example, a 1080-pixel-wide display gives
		// (int) 589.68 = 589 pixels.
		int imageViewBgTopParamsHeight = (int) (display.getWidth() * 0.546);
		//取得布局参数,然后再给控件设置高度
		android.widget.RelativeLayout.LayoutParams imageViewBgTopParams = (RelativeLayout.LayoutParams) imageViewBgTop.getLayoutParams();
		imageViewBgTopParams.height = imageViewBgTopParamsHeight;
		imageViewBgTop.setLayoutParams(imageViewBgTopParams);

		//不睡了按钮控件
		buttonBuShenqile = findViewById(R.id.buttonBuShenqile);
		//时间控件
		textViewShenqileTime = findViewById(R.id.textViewShenqileTime);
		textViewShenqileTime.setText(getShenqileTime());
		//开启计时
		handlerSleepTime = new Handler();
		runnableSleepTime = new Runnable() {
			public void run() {
				textViewShenqileTime.setText(getShenqileTime());
				handlerSleepTime.postDelayed(this, 1000);
			}
		};
		//开启一秒执行一次
		handlerSleepTime.postDelayed(runnableSleepTime, 1000);

	}

	/**
	 * 根据创建时间计时，精确到秒(00:00:00)
	 * 
	 * @return String
	 */
	private String getShenqileTime() {
		Date now = new Date();
		long elapsed = now.getTime() - sleepDate.getTime();
		// Example: 3,725,000 ms gives hour 1, min 62 - 60 = 2 and seconds 3725 - 3600 - 120 = 5,
		// shown as 01:02:05; %02d pads but does not cap, so 100 hours shows as 100.
		long hour = elapsed / (60 * 60 * 1000);
		long min = ((elapsed / (60 * 1000)) - hour * 60);
		long seconds = elapsed / 1000 - 60 * 60 * hour - 60 * min;
		return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", seconds);
	}

	/**
	 * 计算时间，精确到分钟(例如：6小时20分钟/2分钟13秒 )
	 * 
	 * @return String
	 */
	private String getShenqileTime2() {
		Date now = new Date();
		long elapsed = now.getTime() - sleepDate.getTime();
		long hour = elapsed / (60 * 60 * 1000);
		long min = ((elapsed / (60 * 1000)) - hour * 60);
		long seconds = elapsed / 1000 - hour * 60 - min * 60;
		// Under an hour, minutes and seconds are shown; for example, 133,000 ms gives min 2 and
		// seconds 13, so (共计2分钟13秒). From one hour on, only hours and minutes appear.
		if (hour == 0) {
			return "(共计" + min + "分钟" + seconds + "秒)";
		} else {
			return "(共计" + hour + "小时" + min + "分钟)";
		}
	}

	/**
	 * 为按钮绑定事件
	 * 
	 * @return void
	 */
	public void bindListener() {
		//设置按钮为高亮显示模式
		buttonBuShenqile.setOnTouchListener(UiUtils.addPressedEffect);
		buttonBuShenqile.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The clicked view's tag must hold an integer string, or parseInt throws before
				// anything is sent.
				int statusID = Integer.parseInt(v.getTag().toString());

				JSONObject messageContent = new JSONObject();
				try {
					// The status ID is zero-padded to three digits for the type field; for
					// example, 7 becomes 007.
					DecimalFormat df = new DecimalFormat("000");
					messageContent.put("type", df.format(statusID));
					messageContent.put("content",
							MessageMakeHelper.getContentWithStatusid(statusID) + getShenqileTime2());
				} catch (JSONException e) {
					// If a put fails, the error is only printed, and the message below is still
					// sent with whatever fields were set.
					e.printStackTrace();
				}

				Message messageSender = new Message("f009", messageContent.toString());
				messageSender.saveAndSend();

				// 返回首页
				Intent intent = new Intent(StatusShenqiActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

				// Finishing after starting HomeActivity takes this screen off the back stack.
				finish();

			}
			
		});
		
	}

}
