/*
 * Dialog-styled screen that lets the user pick a date and returns it to the caller as an activity
 * result. The starting date comes from the year, month and day extras, falling back to today, and
 * the DatePicker listener keeps the three fields in step with the user's choice. The set button
 * accepts the date only when MessageMakeHelper.getDistDates does not return a negative value, then
 * returns the same three extras with RESULT_OK; the cancel button returns RESULT_CANCELED.
 */
package com.ixvirio.app.classes.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.message.MessageMakeHelper;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerDialogActivity extends BaseActivity {
	int year, month, day;
	Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform only accepts window features before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.datepickerdialog);
		initDate();
		boundListener();
	}
	
	private void initDate(){
		final Calendar c = Calendar.getInstance();
		Intent i = getIntent();
		if (i != null) {
			// month follows Calendar's zero-based months, so January is 0. Each missing extra
			// falls back to today's value on its own.
			year = i.getIntExtra("year", c.get(Calendar.YEAR));
			month = i.getIntExtra("month", c.get(Calendar.MONTH));
			day = i.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
		} else {
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		}
	}
	
	private void boundListener(){
		DatePicker datePicker = this.findViewById(R.id.datePicker);
		datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int tyear, int tmonth, int tdayOfMonth) {
				year = tyear;
				month = tmonth;
				day = tdayOfMonth;
			}
		});

		Button btnSet = findViewById(R.id.button_datapicker_set);
		btnSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the date fields are overwritten, so the calendar keeps the current time of
				// day in the default time zone.
				Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
				mCalendar.set(Calendar.YEAR, year);
				mCalendar.set(Calendar.MONTH, month);
				mCalendar.set(Calendar.DAY_OF_MONTH, day);
				// 校验日期合法性
				if (MessageMakeHelper.getDistDates(mCalendar) < 0) {
					// The toast uses the HomeActivity instance as its context rather than this
					// activity.
					Toast.makeText(HomeActivity.getInstance(), "日期有误，请重新选择", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(activity, HomeActivity.class);
					intent.putExtra("year", year);
					intent.putExtra("month", month);
					intent.putExtra("day", day);
					
					activity.setResult(RESULT_OK, intent);
					activity.finish();
				}
			}
		});

		Button btnCancel = findViewById(R.id.button_datapicker_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		
	}
}
