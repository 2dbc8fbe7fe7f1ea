/*
 * Lets the user set the last period start date and the cycle interval, then stores them locally
 * and sends them to the server. onCreate reads routing options from the station, and initView
 * wires the tappable rows to a date picker and two cyclic number wheels; each row click hides the
 * other pickers and toggles its own, and each picker writes its choice into the matching summary
 * text. The save button calls save(), which stores the values through MensesSetting and sends
 * updateMensesInfo; on success it stores the server's values, reschedules the alarm and posts
 * toTheActivity. The stop links ask for confirmation and send closeMenses(0). The activity
 * registers itself with MensesSetting in onCreate and unregisters in onDestroy, so
 * onGetDataCallBack can reach it in between.
 */
package com.ixvirio.app.classes.extentions.menses;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.menses.MensesSettingStation;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.component.view.datepicker.DatePickerView;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.NumericWheelAdapter;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经期设置
 */
public class MensesSettingActivity extends LoveTitleBarActivity implements View.OnClickListener {
    /**
     * Set from MensesSetting.hasSet() in onCreate and read by initView and the picker helpers to
     * decide whether a stop link may be shown; the helpers' own boolean parameter is also named
     * flag, so they read this one as this.flag.
     */
    private boolean flag = true;
    private MensesSettingStation station;
    /**
     * Read from the station in onCreate and consumed only by toTheActivity.
     */
    private boolean refreshType;//true 保存后返回 false 保存后打开经期页
    private TextView mStopView;
    private TextView mScrollStopView;

    /**
     * Wheel item index equals value minus the range start: the days wheel spans 6 to 15 and the
     * interval wheel 15 to 90, so an interval of 28 is item 13; defaultDays and defaultInterval
     * fill the summary text when nothing is saved.
     */
    final private int defaultDaysStart = 6;
    final private int defaultDaysEnd = 15;
    final private int defaultDays = 5;
    final private int defaultIntervalStart = 15;
    final private int defaultIntervalEnd = 90;
    final private int defaultInterval = 28;

    private View layoutLasttime = null;
    private View layoutContDays = null;
    private View layoutInterval = null;

    private TextView textviewLastime = null;
    private TextView textviewContDays = null;
    private TextView textviewInterval = null;

    private Button buttonSave = null;
    private DatePickerView datePickerView = null;
    private WheelView daysWheel = null;
    private WheelView intervalWheel = null;
    private ScrollView scrollView = null;
    /**
     * From the station; when true, both stop links stay hidden and a save by a user with a lover
     * also sends setMenses(1).
     */
    private boolean isStart = false;
    private ImageView viewBottom;
    /**
     * Created with the activity on its thread and used to post the focus and navigation runnables
     * so they run after the current callback returns.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getContentLayout() {
        return R.layout.extention_mensessetting_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        station = Router.Menses.getMensesSettingStation(getIntent());
        String from = station.getFrom();
        refreshType = station.getIsRefreshType();
        isStart = station.getIsStart();
        super.onCreate(savedInstanceState);
        // Arriving from the sex-edit screen picks the menses_name title; any other or null origin
        // shows the settings title.
        if (from != null && from.equals(MensesEditSexActivity.class.getName())) {
            topBarLayout.setTitle(getResources().getString(R.string.menses_name));
        } else {
            topBarLayout.setTitle(getResources().getString(R.string.menses_setting));
        }
        // flag must be set before initView, which reads it to show the stop link;
        // setCallBackContext registers this instance for onGetDataCallBack.
        flag = MensesSetting.hasSet();
        initView();
        MensesSetting.setCallBackContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {
        mStopView = ((TextView) findViewById(R.id.textView_stop));
        mScrollStopView = ((TextView) findViewById(R.id.textView_scroll_stop));
        mScrollStopView.setOnClickListener(customClickListener);
        mStopView.setOnClickListener(customClickListener);
        scrollView = findViewById(R.id.scrollView);
        // A stored sex of 0 selects the female message texts; any other value selects the male
        // ones.
        if (MensesSetting.getMensSex() == 0) {
            ((TextView) findViewById(R.id.textview_menses_msg1)).setText(R.string.menses_message_female1);
            ((TextView) findViewById(R.id.textview_menses_msg2)).setText(R.string.menses_message_female2);
        } else {
            ((TextView) findViewById(R.id.textview_menses_msg1)).setText(R.string.menses_message_male1);
            ((TextView) findViewById(R.id.textview_menses_msg2)).setText(R.string.menses_message_male2);
        }

        /* 初始化经期信息项 */
        layoutLasttime = findViewById(R.id.layout_menses_lasttime);
        layoutLasttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStopView.setVisibility(View.VISIBLE);
                // The top stop link ends up visible only when settings already exist; the
                // in-scroll link is hidden until a picker opens.
                mStopView.setVisibility(flag ? View.VISIBLE : View.GONE);
                mScrollStopView.setVisibility(View.GONE);
                showDaysPickerView(false);
                showIntervalPickerView(false);
                // The date picker is shown if it was gone and hidden if it was visible, so a
                // second tap on the row closes it.
                showDatePickerView(datePickerView.getVisibility() == View.GONE);
            }
        });
        layoutContDays = findViewById(R.id.layout_menses_continue_days);
        layoutContDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerView(false);
                showIntervalPickerView(false);
                showDaysPickerView(daysWheel.getVisibility() == View.GONE);
            }
        });
        layoutInterval = findViewById(R.id.layout_menses_interval);
        layoutInterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStopView.setVisibility(flag ? View.VISIBLE : View.GONE);
                mScrollStopView.setVisibility(View.GONE);
                showDatePickerView(false);
                showDaysPickerView(false);
                showIntervalPickerView(intervalWheel.getVisibility() == View.GONE);
            }
        });

        textviewLastime = findViewById(R.id.textview_menses_lastime);
        textviewContDays = findViewById(R.id.textview_menses_days);
        textviewInterval = findViewById(R.id.textview_menses_interval);

        /* 保存按钮 */
        buttonSave = findViewById(R.id.button_menses_save);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a lover the stop flag is cleared before saving; without one, save() shows a
                // message and returns, and no open request is sent.
                boolean hasLover = AccountManager.getAccount().getCoupleInfo().hasLover();
                if (hasLover) {
                    MensesSetting.setIsStop(false);
                }
                save();
                if (isStart && hasLover) {
                    setMenses(1);
                }
            }
        });

		/* 初始化时间选择 */
        datePickerView = findViewById(R.id.datePickerView);
        datePickerView.setDatePickerListener(new DatePickerView.DatePickerListener() {
            @Override
            public void onDateChange(String datetime) {
            }

            @Override
            public void onDateChange(int year, int month, int day) {
                // The picker reports months from 0, so 1 is added: month 0 prints as 01.
                textviewLastime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day));
            }
        });
        datePickerView.getYearWheel().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the wheel the enclosing ScrollView is told not to
                // intercept, so vertical drags spin the wheel instead of scrolling the page;
                // ACTION_UP lets the page scroll again. Returning false leaves the event to the
                // wheel itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        datePickerView.getMonthWheel().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        datePickerView.getDayWheel().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

		/* 初始化持续天数 */
        daysWheel = findViewById(R.id.daysWheelView);
        // Cyclic with five visible items; the adapter formats each number through the menses_days
        // format string.
        daysWheel.setCyclic(true);
        daysWheel.setVisibleItems(5);
        daysWheel.setViewAdapter(new NumberWheelAdapter(this, defaultDaysStart, defaultDaysEnd, Utils.getApp().getString(R.string.menses_days)));
        daysWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The shown value is index plus defaultDaysStart, so index 0 reads as 6 days.
                textviewContDays.setText(String.format(Utils.getApp().getString(R.string.menses_days), wheel.getCurrentItem() + defaultDaysStart));
            }
        });
        daysWheel.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

		/* 初始化间隔天数 */
        intervalWheel = findViewById(R.id.intervalWheelView);
        intervalWheel.setCyclic(true);
        intervalWheel.setVisibleItems(5);
        intervalWheel.setViewAdapter(new NumberWheelAdapter(this, defaultIntervalStart, defaultIntervalEnd, Utils.getApp().getString(R.string.menses_days)));
        intervalWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Index 13 plus defaultIntervalStart 15 reads as 28 days.
                textviewInterval.setText(String.format(Utils.getApp().getString(R.string.menses_days), wheel.getCurrentItem() + defaultIntervalStart));
            }
        });
        intervalWheel.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

		/* 刷新显示数据 */
        long temp = MensesSetting.getLastMensTs();
        // A stored timestamp of 0 means no date saved: the text shows today and the picker keeps
        // its own starting date; otherwise the picker is moved to the saved time, and its listener
        // refreshes the text.
        if (0L == temp) {
            textviewLastime.setText(CalendarUtil.getDateString1(CalendarUtil.getCurrentTime()));
        } else {
            datePickerView.setDate(temp, false);
        }

        // A stored cycle length of 0 means unset and shows defaultDays in the text; a saved 7
        // selects index 7 - 6 = 1.
        int x = MensesSetting.getCycleDay();
        if (x == 0) {
            textviewContDays.setText(String.format(Utils.getApp().getString(R.string.menses_days), defaultDays));
            daysWheel.setCurrentItem(-1);
        } else {
            textviewContDays.setText(String.format(Utils.getApp().getString(R.string.menses_days), x));
            daysWheel.setCurrentItem(x - defaultDaysStart);
        }
        // An unset interval shows 28 and selects index 13; a saved 30 selects index 15.
        x = MensesSetting.getInternalDay();
        if (x == 0) {
            textviewInterval.setText(String.format(Utils.getApp().getString(R.string.menses_days), defaultInterval));
            intervalWheel.setCurrentItem(defaultInterval - defaultIntervalStart);
        } else {
            textviewInterval.setText(String.format(Utils.getApp().getString(R.string.menses_days), x));
            intervalWheel.setCurrentItem(x - defaultIntervalStart);
        }
        viewBottom = findViewById(R.id.view_bottom);


        // The duration row is hidden, so the days wheel cannot be opened and save() sends a fixed
        // cycle length.
        layoutContDays.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.textview_updata_sex)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Router.Menses.createMensesEditSexStation().setFrom(MensesSettingActivity.class.getName()).start(MensesSettingActivity.this);
            }
        });
        // Entering in start mode hides both stop links; otherwise the top link follows flag and
        // the in-scroll link stays hidden.
        if (isStart) {
            mStopView.setVisibility(View.GONE);
            mScrollStopView.setVisibility(View.GONE);
        } else {
            mStopView.setVisibility(flag ? View.VISIBLE : View.GONE);
            mScrollStopView.setVisibility(View.GONE);
        }

    }


    /**
     * Posted by toTheBottom so that focus returns to the save button on the next handler turn,
     * after the full scroll has been requested.
     */
    private Runnable mToTopRunnable = new Runnable() {
        @Override
        public void run() {
            toTheTop();
        }
    };

    /**
     * Posted after a successful save so that navigation runs after the response callback has
     * finished.
     */
    private Runnable mToBackRunnable = new Runnable() {
        @Override
        public void run() {
            toTheActivity();
        }
    };

    /**
     * Opening swaps the top stop link for the one inside the scroll area, shown only when settings
     * exist, and scrolls down to reveal the picker; closing only moves focus back to the save
     * button.
     */
    private void showDatePickerView(boolean flag) {
        if (flag) {
            datePickerView.setVisibility(View.VISIBLE);
            mStopView.setVisibility(View.GONE);
            mScrollStopView.setVisibility(this.flag ? View.VISIBLE : View.GONE);
            toTheBottom();
        } else {
            datePickerView.setVisibility(View.GONE);
            toTheTop();
        }
    }

    @Override
    public void onClick(View view) {
        // Both stop views open a confirmation dialog; any other id is passed to the superclass
        // handler.
        switch (view.getId()) {
            case R.id.textView_stop:
            case R.id.textView_scroll_stop:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.hasCancelButton();
                dialog.setMessage(getResources().getString(R.string.menses_setting_closeTip));
                dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming marks the feature stopped locally, sends the close request
                        // and finishes at once without waiting for the server's answer.
                        dialog.dismiss();
                        MensesSetting.setIsStop(true);
                        setMenses(0);
                        MensesSettingActivity.this.finish();
                    }
                });
                dialog.show();
                break;
            default:
                super.onClick(view);
        }
    }


    /**
     * Unlike the other two pickers, this one does not change either stop link.
     */
    private void showDaysPickerView(boolean flag) {
        if (flag) {
            daysWheel.setVisibility(View.VISIBLE);
            toTheBottom();
        } else {
            daysWheel.setVisibility(View.GONE);
            toTheTop();
        }
    }

    private void showIntervalPickerView(boolean flag) {
        if (flag) {
            intervalWheel.setVisibility(View.VISIBLE);
            mStopView.setVisibility(View.GONE);
            mScrollStopView.setVisibility(this.flag ? View.VISIBLE : View.GONE);
            toTheBottom();
        } else {
            intervalWheel.setVisibility(View.GONE);

            toTheTop();
        }
    }

    /**
     * Keeps the parent's numeric range and format and only styles each item: black, centred, 20
     * sp, one line, sans-serif.
     */
    class NumberWheelAdapter extends NumericWheelAdapter {
        public NumberWheelAdapter(Context context, int minValue, int maxValue, String format) {
            super(context, minValue, maxValue, format);
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20f);
            view.setLines(1);
            view.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Sends closeMenses with open: 1 from the save path, 0 from the stop dialog. Success changes
     * nothing; on either error the stop flag is set to open != 0, so open 0 leaves it false and
     * open 1 leaves it true.
     */
    private void setMenses(final int open) {
        AppsHttpHelper requestHelper = new AppsHttpHelper(new HttpResponse(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final JSONObject response) {
            }

            // 请求失败时恢复之前的开关状态
            @Override
            public void onError(HttpErrMsg errMsg) {
                MensesSetting.setIsStop(open != 0);
            }

            @Override
            public void onError(int errCode) {
                MensesSetting.setIsStop(open != 0);
            }
        });
        requestHelper.closeMenses(open);
    }

    /**
     * Giving the save button focus lets the ScrollView bring it into view.
     */
    private void toTheTop() {
        buttonSave.setFocusable(true);
        buttonSave.setFocusableInTouchMode(true);
        buttonSave.requestFocus();
    }

    /**
     * Focuses the bottom marker and scrolls fully down; the posted runnable then hands focus back
     * to the save button.
     */
    private void toTheBottom() {

        viewBottom.setFocusable(true);
        viewBottom.setFocusableInTouchMode(true);
        viewBottom.requestFocus();

        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        mHandler.post(mToTopRunnable);
    }

    /**
     * Without a lover, nothing is stored or sent. The server gets the date adjusted against the
     * server-adjusted current time, while the local last-date setting gets the picker's raw
     * timestamp.
     */
    private void save() {
        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
            IxvirioUtils.showCantUseWithoutLover();
            return;
        }
        long nowTimes = TimeTools.getAdjustSeconds();
        long last_menstruation_ts = datePickerView.getAdjustDateTs(nowTimes);
        MensesSetting.setLastMensTs(datePickerView.getDateTs());

        // The cycle length is fixed at 7 because its row is hidden; the interval comes from the
        // wheel, the reminder and leave times start at 0, and the help text is the one already
        // stored.
        int cycle_day = 7;
        int internal_day = intervalWheel.getCurrentItem() + defaultIntervalStart;
        long noti_ts = 0L;
        long leave_ts = 0L;
        String menses_help = MensesSetting.getMensHelp();
        // Values are stored locally before the request, and a blocking loader stays up until one
        // of the callbacks hides it.
        saveDate(last_menstruation_ts, internal_day, cycle_day, noti_ts, leave_ts, menses_help);
        showBlockLoading(null, false);
        AppsHttpHelper requestHelper = new AppsHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                hideBlockLoading();
                // The server's values replace the local ones; the opt getters give 0 for a missing
                // field, but getString throws JSONException if mens_help is absent.
                final long last_menstruation_ts = response.optLong("last_menstruation_ts");
                int cycle_day = response.optInt("cycle_day");
                int internal_day = response.optInt("internal_day");
                long leave_ts = response.optLong("leave_ts");
                long noti_ts = response.optLong("noti_ts");
                String menses_help = response.getString("mens_help");
                saveDate(getApplicationContext(), last_menstruation_ts, internal_day, cycle_day, noti_ts, leave_ts, menses_help);
                mHandler.post(mToBackRunnable);
            }

            @Override
            public void onError(HttpErrMsg response) {
                super.onError(response);
                hideBlockLoading();
                TipDialogTools.showError(MensesSettingActivity.this, R.string.menses_save_fault, 1500L);
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                TipDialogTools.showError(MensesSettingActivity.this, R.string.menses_save_fault, 1500L);
            }
        });
        requestHelper.updateMensesInfo(last_menstruation_ts, cycle_day, internal_day);
    }

    /**
     * Same store as the overload below, but also reschedules the alarm through the given context;
     * only the success path uses it.
     */
    private void saveDate(Context context, long last_menstruation_ts, int cycle_day, int internal_day, long noti_ts, long leave_ts, String menses_help) {
        MensesSetting.saveSettingsData(last_menstruation_ts, cycle_day, internal_day, noti_ts, leave_ts, menses_help);
        MensesAlarm.setMensesAlarm(context);
    }

    private void saveDate(long last_menstruation_ts, int cycle_day, int internal_day, long noti_ts, long leave_ts, String menses_help) {
        MensesSetting.saveSettingsData(last_menstruation_ts, cycle_day, internal_day, noti_ts, leave_ts, menses_help);
    }

    /**
     * When refreshType is false, hides the keyboard and opens the period page; when true, returns
     * through back().
     */
    private void toTheActivity() {
        if (!refreshType) {
            ScreenUtils.hideIme(MensesSettingActivity.this);
            Router.Menses.createMensesStation().start(MensesSettingActivity.this);
        } else {
            back();
        }
    }


    /**
     * Navigates only when ret is true; false leaves the screen as it is.
     */
    public void onGetDataCallBack(boolean ret) {
        if (ret) {
            toTheActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance that onCreate registered, so MensesSetting no longer holds this
        // activity.
        MensesSetting.removeCallBackContext(this);
    }


}
