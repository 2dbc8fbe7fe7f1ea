/*
 * Shows how long the message from MessageList.getMySleepMessage() has existed, as 睡了X小时Y分钟,
 * refreshed every second by a self-reposting Runnable that onDestroy clears. While this screen is
 * created or resumed, it sets the shared Ixvirio.isSleep flag to true. The wake button clears that
 * flag, stops the alarm sound, sends a status message with the elapsed time, opens HomeActivity
 * and finishes. The wake-me button toggles a flag string inside the sleep message's JSON content,
 * saves it, and redraws its own background from that flag.
 */
package com.ixvirio.app.classes.status;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.helper.SoundHelper;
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
 * 睡觉了
 * @see Message
 * @see MessageList
 * @see MessageMakeHelper
 */
public class StatusSleepActivity extends BaseActivity {

	/* buttonWake 起床按钮 */
	private Button buttonWake = null;
	/* buttonWakeMe 叫我起床按钮 */
	private Button buttonWakeMe = null;
	/* textViewSleepTime 睡觉的时间 */
	private TextView textViewSleepTime = null;
	/* sleepMessage  睡觉的消息盒子 */
	private Message sleepMessage = MessageList.getInstance().getMySleepMessage();
	/* sleepDate 睡觉时间对象 */
	private Date sleepDate = new Date();
	/* handlerSleepTime 睡觉计时器 */
	private Handler handlerSleepTime = null;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.statusleep);

		initSleepTime();
		initView();
		bindListener();

		// onResume sets this again, so the flag is true whenever this screen comes back to the
		// front.
		Ixvirio.isSleep = true;

	}

	/**
	 * 初始化睡觉的时间
	 * 
	 * @return void
	 */
	public void initSleepTime() {
		// Without a message, or on a parse failure, sleepDate stays at construction time, so the
		// text starts at 睡了0小时0分钟.
		if (sleepMessage != null) {
			try {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				sleepDate = df.parse(sleepMessage.getCreatedAtFull());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onAlarm() {

		// Closes this screen whenever onAlarm is invoked on it.
		finish();

	}

	/**
	 * 初始化画面元素
	 * 
	 * @return void
	 */
	public void initView() {

		buttonWake = findViewById(R.id.buttonWake);
		buttonWakeMe = findViewById(R.id.buttonWakeMe);
		textViewSleepTime = findViewById(R.id.textViewSleepTime);
		textViewSleepTime.setText(getSleepTime());

		//开启睡觉计时器
		handlerSleepTime = new Handler();
		final Runnable runnableSleepTime = new Runnable() {
			public void run() {
				textViewSleepTime.setText(getSleepTime());
				// Reposts itself every second; removeCallbacksAndMessages(null) in onDestroy is
				// what stops it.
				handlerSleepTime.postDelayed(this, 1000);
			}
		};
		handlerSleepTime.postDelayed(runnableSleepTime, 1000);

		textViewSleepTime.setText(getSleepTime());

		//初始化“叫我起床”按钮图片
		initWakeMeButton();

	}

	/**
	 * 获取睡觉的时长
	 * @return String
	 */
	private String getSleepTime() {
		Date now = new Date();
		long elapsed = now.getTime() - sleepDate.getTime();
		// Example: 22,800,000 ms gives hour 6 and min 380 - 360 = 20, so 睡了6小时20分钟; leftover
		// seconds are dropped.
		long hour = elapsed / (60 * 60 * 1000);
		long min = ((elapsed / (60 * 1000)) - hour * 60);
		return "睡了" + hour + "小时" + min + "分钟";

	}

	/**
	 * 为按钮添加事件
	 * 
	 * @return void
	 */
	public void bindListener() {
		//设置按钮为高亮显示模式
		buttonWake.setOnTouchListener(UiUtils.addPressedEffect);
		buttonWakeMe.setOnTouchListener(UiUtils.addPressedEffect);
		//醒了按钮事件
		buttonWake.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The flag and the alarm are reset before the tag is parsed, so both change even
				// if parseInt later throws.
				Ixvirio.isSleep = false;
				SoundHelper.getInstance().stop(SoundHelper.SOUND_ALARM);

				int statusID = Integer.parseInt(v.getTag().toString());

				JSONObject messageContent = new JSONObject();
				try {
					DecimalFormat df = new DecimalFormat("000");
					messageContent.put("type", df.format(statusID));
					// The content is the status phrase, a Chinese comma, then the elapsed text,
					// for example …，睡了6小时20分钟.
					messageContent.put("content", MessageMakeHelper.getContentWithStatusid(statusID) + "，"
							+ getSleepTime());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Message messageSender = new Message("f009", messageContent.toString());
				messageSender.saveAndSend();

				// 返回首页
				Intent intent = new Intent(StatusSleepActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

				finish();

			}
			
		});

		buttonWakeMe.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				try {

					JSONObject sleepContent = new JSONObject(sleepMessage.getContent());

					// The flag is stored as the string "true" or "false". A missing flag counts as
					// off, so the first click turns it on.
					if (sleepContent.has("flag")) {
						
						if (sleepContent.getString("flag").equals("true")) { 
							sleepContent.put("flag", "false");
						} else {
							sleepContent.put("flag", "true");
						}
						
					} else {
						sleepContent.put("flag", "true");
					}

					// The new content is saved first and then pushed with update(ContentOnly);
					// initWakeMeButton then re-reads that content to redraw the button.
					sleepMessage.setContentAndSave(sleepContent.toString()); //保存内容到数据库
					sleepMessage.update(Message.UpdateType.ContentOnly);
					
					//初始化“叫我起床”按钮图片
					initWakeMeButton();

				} catch (Exception e) {
					// Any failure, such as content that is not valid JSON or a null sleepMessage,
					// is only printed, and the button keeps its current image.
					e.printStackTrace();
				}

			}
			
		});

	}

	/**
	 * 初始化“叫我起床”按钮图片(要不要叫我起床)
	 * 
	 * @return void
	 */
	private void initWakeMeButton() {

		try {

			JSONObject sleepContent = new JSONObject(sleepMessage.getContent());
			if (sleepContent.has("flag")) {

				// Only the exact string "true" shows the on image; any other value shows off.
				if (sleepContent.getString("flag").equals("true")) {
					buttonWakeMe.setBackgroundResource(R.drawable.shuile_inpt_on);
				} else {
					buttonWakeMe.setBackgroundResource(R.drawable.shuile_inpt_off);
				}

			} else {
				buttonWakeMe.setBackgroundResource(R.drawable.shuile_inpt_off);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Ixvirio.isSleep = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (handlerSleepTime != null) {
			handlerSleepTime.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
}
