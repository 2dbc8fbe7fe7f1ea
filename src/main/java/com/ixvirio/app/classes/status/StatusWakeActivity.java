/*
 * Alarm screen showing the current HH:mm clock, the time elapsed since the sleep message was
 * created, and the UserType.Ta avatar sized to the screen width. Two Handlers repost their own
 * Runnables: the clock every minute and the elapsed time every second. onDestroy clears both. On
 * create, the alarm sound starts only if it is not already playing and Ixvirio.isSleep is true.
 * The wake button stops the alarm, sends a status message with the elapsed time, opens
 * HomeActivity and finishes.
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
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.helper.SoundHelper;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.message.MessageListHelper;
import com.ixvirio.app.message.MessageMakeHelper;
import com.ixvirio.app.message.UserType;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 叫醒页面
 * @see Message
 * @see MessageList
 * @see MessageMakeHelper
 */
public class StatusWakeActivity extends BaseActivity {

	private Button buttonWake = null;
	private TextView textViewClock = null;
	/* textViewSleepTime 睡觉的时间 */
	private TextView textViewSleepTime = null;
	private ImageView headerImageView;
	/**
	 * Read from the MessageList singleton when the activity is constructed; it may be null, which
	 * initSleepTime checks.
	 */
	private Message sleepMessage = MessageList.getInstance().getMySleepMessage();
	/**
	 * Defaults to construction time, which stays in place if there is no sleep message or its
	 * creation time fails to parse.
	 */
	private Date sleepDate = new Date();
	private Handler handlerClock = null;
	private Handler handlerSleepTime = null;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.statuswake);

		// 获取消息盒子的创建时间
		initSleepTime();
		initView();
		bindListener();

		// Checking isPlayAlarm first avoids starting the alarm a second time. In the shown code,
		// the sleep screen sets isSleep true and its wake button sets it false.
		if (!SoundHelper.getInstance().isPlayAlarm()) {
			//判断是否需要睡觉状态
			if (Ixvirio.isSleep) {
				SoundHelper.getInstance().play(SoundHelper.SOUND_ALARM);
			}
		}

	}

	/**
	 * 设置睡觉时间
	 * 
	 * @return void
	 */
	public void initSleepTime() {
		if (sleepMessage != null) {
			try {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				sleepDate = df.parse(sleepMessage.getCreatedAtFull());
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

		buttonWake = findViewById(R.id.buttonWake);
		textViewClock = findViewById(R.id.textViewClock);
		textViewSleepTime = findViewById(R.id.textViewSleepTime);

		textViewClock.setText(IxvirioFun.getNowTime("HH:mm"));
		textViewSleepTime.setText(getSleepTime());

		//每分钟更新一次时间
		handlerClock = new Handler();
		final Runnable runnableClock = new Runnable() {
			public void run() {
				textViewClock.setText(IxvirioFun.getNowTime("HH:mm"));
				handlerClock.postDelayed(this, 60000);
			}
		};
		// Both timers wait one full interval before their first tick, so the texts set just above
		// fill that gap.
		handlerClock.postDelayed(runnableClock, 60000);

		handlerSleepTime = new Handler();
		final Runnable runnableSleepTime = new Runnable() {
			public void run() {
				textViewSleepTime.setText(getSleepTime());
				handlerSleepTime.postDelayed(this, 1000);
			}
		};
		handlerSleepTime.postDelayed(runnableSleepTime, 1000);

		// 按屏幕宽度设置头像的边距和大小
		headerImageView = findViewById(R.id.imageViewHeadico);
		Display display = getWindowManager().getDefaultDisplay();
		// Sizes scale with screen width; at 1080 pixels the margin is (int) 118.8 = 118, and the
		// square avatar is (int) 345.6 = 345 pixels on each side.
		int margin = (int) (display.getWidth() * 0.11);
		int width = (int) (display.getWidth() * 0.32);
		android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImageView
				.getLayoutParams();
		layoutParams.leftMargin = margin;
		layoutParams.topMargin = margin;
		layoutParams.width = width;
		layoutParams.height = width;
		headerImageView.setLayoutParams(layoutParams);

		// 显示Ta的头像
		MessageListHelper.showHeadico((ImageView) findViewById(R.id.imageViewHeadico), UserType.Ta, false);

	}

	@Override
	protected void onDestroy() {
		// Both handlers are cleared so that neither reposting Runnable keeps running after the
		// screen is destroyed.
		if (handlerClock != null) {
			handlerClock.removeCallbacksAndMessages(null);
		}
		if (handlerSleepTime != null) {
			handlerSleepTime.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	private String getSleepTime() {
		Date now = new Date();
		long elapsed = now.getTime() - sleepDate.getTime();
		long hour = elapsed / (60 * 60 * 1000);
		// Example: 5,400,000 ms gives hour 1 and min 90 - 60 = 30, shown as 1小时30分钟. Unlike the
		// sleep screen's text, there is no 睡了 prefix.
		long min = ((elapsed / (60 * 1000)) - hour * 60);
		return hour + "小时" + min + "分钟";
	}
	
	/**
	 * 按钮绑定事件、添加点击效果
	 * 
	 * @return void
	 */
	public void bindListener() {

		buttonWake.setOnTouchListener(UiUtils.addPressedEffect);
		buttonWake.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				SoundHelper.getInstance().stop(SoundHelper.SOUND_ALARM); //停止播放声音

				//获取状态信息
				int statusID = Integer.parseInt(v.getTag().toString());

				//构建消息内容，保存并发送
				JSONObject messageContent = new JSONObject();
				try {
					DecimalFormat df = new DecimalFormat("000");
					messageContent.put("type", df.format(statusID));
					// The status phrase and the elapsed time are joined with a Chinese comma.
					messageContent.put("content", MessageMakeHelper.getContentWithStatusid(statusID) + "，"
							+ getSleepTime());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Message messageSender = new Message("f009", messageContent.toString());
				messageSender.saveAndSend();

				// 返回首页
				Intent intent = new Intent(StatusWakeActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //为intent添加标识
				startActivity(intent);

				// Finishing after startActivity removes this alarm screen, so going back from home
				// does not show it again.
				finish();

			}

		});
	}

}
