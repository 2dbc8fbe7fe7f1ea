package com.ixvirio.app.presentation.record.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dorrotro.common.db.entity.RecordLoveData;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.record.model.ActionState;
import com.ixvirio.app.presentation.record.model.CalendarStateColor;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.model.DateState;
import com.ixvirio.app.presentation.record.presenter.RecordLoveCalendarPresenter;
import com.ixvirio.app.presentation.record.presenter.RecordLoveOpenPresenter;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveOpenResultEntity;
import com.ixvirio.app.presentation.record.view.RecordLoveCalendarView;
import com.ixvirio.app.presentation.record.view.RecordLoveOpenView;
import com.ixvirio.app.presentation.record.view.dialog.RecordLoveDateTimeDialog;
import com.ixvirio.app.presentation.record.view.dialog.RecordLoveOpenResultDialog;
import com.ixvirio.app.presentation.record.view.dialog.ZanTipDialog;
import com.ixvirio.app.presentation.record.view.event.RecordLoveOpenEvent;
import com.ixvirio.app.presentation.record.view.widget.CountdownCircleView;
import com.ixvirio.app.presentation.record.view.widget.MaskFilterView;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页-记录爱情
 */
public class HomeRecordLoveFragment extends BaseFragment implements RecordLoveOpenView, RecordLoveCalendarView,
        HomeActivity.UpdateStatusBarColor, RecordLoveOpenEvent,
        CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = HomeRecordLoveFragment.class.getSimpleName();
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Root view handed to onViewCreated. Lookups of views inside the two ViewStubs go through it,
     * because an inflated stub's layout is inserted into this tree and not kept under the stub.
     */
    public View mRootView;
    /**
     * 尚未开通视图
     */
    public ViewStub mVsOpen;

    /**
     * 已经开通视图
     */
    public ViewStub mVsCalendar;
    /**
     * 记录爱情日历Presenter
     */
    public RecordLoveCalendarPresenter mRecordLoveCalendarPresenter = new RecordLoveCalendarPresenter();
    /**
     * 开通记录爱情Presenter
     */
    public RecordLoveOpenPresenter mRecordLoveOpenPresenter = new RecordLoveOpenPresenter();

    /**
     * Title bar whose title, background and left/right buttons are rebuilt on each switch between
     * calendar and card mode. It is null until onViewCreated, which is why setStatusBar checks it.
     */
    private TopBarLayout topBar;
    /**
     * The stored value is CalendarViewStatus.toString(), so either "CALENDAR" or "CARD".
     * isCalendarView reads it on every call, so writing this key is what switches the mode for the
     * rest of the class.
     */
    public static final String SP_CALENDAR_VIEW_STATUS = "sp_calendar_view_status";
    /**
     * Title row above the calendar. In calendar mode updateCalendarTitle makes a tap open the
     * year/month wheel dialog; in card mode updateCardTitle clears that listener.
     */
    LinearLayout ll_calendar_title;
    TextView tv_calendar_title;
    ImageView tv_calendar_arrow;
    Button mLeftBtn;
    Button mRightBtn;
    /**
     * 滚动到今日按钮
     */
    Button tv_left_return;

    /**
     * Legend strip under the calendar. It is white in calendar mode and uses the card drawable in
     * card mode, and a tap on it opens an explanation page.
     */
    ConstraintLayout cl_color_block;
    ConstraintLayout cl_record_love_card;
    TextView tv_record_love_countdown;
    ConstraintLayout cl_record_love_arrow;
    ImageView iv_record_love_arrow;
    ConstraintLayout cl_count_down;
    /**
     * Both belong to the calendar stub and stay null until successOpen binds them.
     */
    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;

    /**
     * Selected day, shared by nearly every method. The month is 1-based (1..12), as the calendar
     * library uses it, so code that feeds it into java.util.Calendar subtracts 1. onCreate sets it
     * to the adjusted "today".
     */
    int preSelectedYear;
    int preSelectedMonth;
    int preSelectedDay;

    /**
     * Each box's checked state mirrors whether the matching actionN field of the day's
     * RecordLoveData equals 1; successOpen binds and wires them.
     */
    CheckBox cb_action_0;
    CheckBox cb_action_1;
    CheckBox cb_action_2;
    CheckBox cb_action_3;
    CheckBox cb_action_4;
    CheckBox cb_action_5;
    CheckBox cb_action_6;
    CheckBox cb_action_11;
    CheckBox cb_action_12;

    /**
     * These two switches store inverted values. A switch that is on means the stored field is not
     * 1; see showHasActionDataContentView and onCheckedChanged.
     */
    Switch sw_action_7;
    Switch sw_action_8;

    /**
     * Row containers around each control. Tapping a row toggles its checkbox as if the box itself
     * had been pressed.
     */
    ConstraintLayout cl_action_0;
    ConstraintLayout cl_action_1;
    ConstraintLayout cl_action_2;
    ConstraintLayout cl_action_3;
    ConstraintLayout cl_action_4;
    ConstraintLayout cl_action_5;
    ConstraintLayout cl_action_6;
    ConstraintLayout cl_action_7;
    ConstraintLayout cl_action_8;

    ConstraintLayout cl_action_11;
    ConstraintLayout cl_action_12;

    /**
     * Card-mode day widgets. updateCardViewData makes one of them visible and hides the other two.
     */
    CountdownCircleView tv_card_today;
    CountdownCircleView tv_card_tomorrow;
    MaskFilterView tv_card_yesterday;

    ConstraintLayout cl_record_love_album;
    ConstraintLayout cl_record_love_diary;

    ConstraintLayout cl_video;

    /**
     * Four icon slots on the card. updateCardViewData fills them from the left with icons for the
     * active entries among the first four of model.action.
     */
    ImageView[] card_action_views = new ImageView[4];
    /**
     * Indexed like model.action: drawable i is shown when model.action[i] == 1, so reordering this
     * array changes which icon stands for which action.
     */
    int[] card_action_drawables = new int[]{
            R.drawable.icon_record_love_card_zan,
            R.drawable.icon_record_love_card_aiai,
            R.drawable.icon_record_love_card_angry,
            R.drawable.icon_record_love_card_sad
    };

    ArrowViewState mCurArrowState = ArrowViewState.DOWN;

    String[] action_zan_contents = {"逗ta乐", "关心ta", "谢谢ta", "赞美ta", "给ta惊喜", "主动同步", "分享想法"};

    /**
     * Resets the stored mode to calendar on every creation, so a card mode chosen earlier does not
     * survive a recreated fragment. Each presenter gets this view here and again in onResume. The
     * selection starts at today taken from CalendarUtil's adjusted clock, not the raw device time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //视图状态默认是日历
        SPTools.getUserSP().put(SP_CALENDAR_VIEW_STATUS, CalendarViewStatus.CALENDAR.toString());
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime.
        EventBus.register(this);
        mRecordLoveOpenPresenter.setView(this);
        mRecordLoveCalendarPresenter.setView(this);
        Calendar currentTime = CalendarUtil.getAdjustCurrentTime();
        final int year = currentTime.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and is stored as 1, matching the
        // 1-based months used everywhere else in this class.
        final int month = currentTime.get(Calendar.MONTH) + 1;
        final int day = currentTime.get(Calendar.DAY_OF_MONTH);
        this.preSelectedYear = year;
        this.preSelectedMonth = month;
        this.preSelectedDay = day;
    }

    /**
     * Reverses onCreate: ends the event subscription and passes null to both presenters' setView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        mRecordLoveOpenPresenter.setView(null);
        mRecordLoveCalendarPresenter.setView(null);
    }

    /**
     * Passes false for attachToRoot because the fragment framework adds the returned view to the
     * container itself.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_record_love, container, false);
    }

    /**
     * Binds only the views outside the stubs: title bar, title row and the return-to-today button.
     * successOpen binds the calendar stub's views later. setStatusBar at the end colours these
     * views for the current skin before either stub is shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        topBar = view.findViewById(R.id.tl_topbar);

        ll_calendar_title = view.findViewById(R.id.ll_calendar_title);
        tv_calendar_title = view.findViewById(R.id.tv_calendar_title);
        tv_calendar_arrow = view.findViewById(R.id.tv_calendar_arrow);
        //回到今日
        tv_left_return = view.findViewById(R.id.tv_left_return);
        // Return-to-today. In calendar mode it scrolls the widget to today with animation. In card
        // mode no calendar is visible, so it builds a library Calendar for today and calls
        // onCalendarSelect directly with isClick false, which skips the same-day guard and reloads
        // the day.
        tv_left_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar currentTime = CalendarUtil.getAdjustCurrentTime();
                final int year = currentTime.get(Calendar.YEAR);
                final int month = currentTime.get(Calendar.MONTH) + 1;
                final int day = currentTime.get(Calendar.DAY_OF_MONTH);
                if (isCalendarView()) {
                    mCalendarView.scrollToCalendar(year, month, day, true);
                } else {
                    // The calendar library's own Calendar type, not java.util.Calendar; its month
                    // is 1-based, so the +1 value is set unchanged.
                    final com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(day);
                    onCalendarSelect(calendar, false);
                }
            }
        });
        // Each stub inflates its layout the first time it is made visible, in successOpen or in
        // failOpen.
        mVsOpen = view.findViewById(R.id.vs_home_record_love_open);
        mVsCalendar = view.findViewById(R.id.vs_home_record_love_calendar);
        setStatusBar();
    }

    /**
     * Called by the open presenter and by onVisibleToUserChanged whenever cached data says the
     * feature is open, so it can run many times. Each run looks the views up again and sets their
     * listeners again; for setOnClickListener that replaces the earlier listener. The order inside
     * matters: the stub is made visible before any lookup, and the mode switch near the end needs
     * cl_color_block, cl_count_down and mCalendarView already bound.
     */
    @Override
    public void successOpen() {
        try {
            LogUtil.d("successOpen() 记录爱情已经开通");
            hideLoadingView();
            // Making the stub VISIBLE inflates its layout the first time, so every findViewById
            // below depends on this line running first.
            mVsCalendar.setVisibility(View.VISIBLE);
            mVsOpen.setVisibility(View.GONE);

            //日历-视图初始化
            mCalendarLayout = mRootView.findViewById(R.id.calendarLayout);
            mCalendarView = mRootView.findViewById(R.id.calendarView);
            // Shows the remembered selection: today after onCreate, or the last chosen day on
            // later runs.
            mCalendarView.scrollToCalendar(preSelectedYear, preSelectedMonth, preSelectedDay);
            iv_record_love_arrow = mRootView.findViewById(R.id.iv_record_love_arrow);
            //点击事件
            mCalendarView.setOnCalendarSelectListener(this);
            mCalendarView.setOnYearChangeListener(this);
            mCalendarView.setOnCalendarLongClickListener(this, false);
            mCalendarView.setOnMonthChangeListener(this);
            mCalendarView.setOnWeekChangeListener(this);
            mCalendarView.setOnViewChangeListener(this);

            cl_color_block = mRootView.findViewById(R.id.cl_color_block);

            cl_record_love_card = mRootView.findViewById(R.id.cl_record_love_card);

            cl_record_love_arrow = mRootView.findViewById(R.id.cl_record_love_arrow);

            //倒计时
            cl_count_down = mRootView.findViewById(R.id.cl_count_down);
            tv_record_love_countdown = mRootView.findViewById(R.id.tv_record_love_countdown);

            //箭头
            cl_record_love_arrow.setOnClickListener(v -> {
                // The arrow toggles CalendarLayout between its expanded and shrunk states and
                // flips its own icon to match. onViewChange also sets the icon when the library
                // reports a view change.
                if (!mCalendarLayout.isExpand()) {
                    //展开日历
                    mCalendarLayout.expand();
                    setArrowDirection(ArrowViewState.UP);
                } else {
                    //缩放日历
                    mCalendarLayout.shrink();
                    setArrowDirection(ArrowViewState.DOWN);
                }
            });

            //视频
            cl_video = mRootView.findViewById(R.id.cl_video);
            cl_action_0 = mRootView.findViewById(R.id.cl_action_0);
            // The checkbox fields are assigned further down, but this lambda reads cb_action_0
            // only when tapped, and by then it is set. setPressed(true) before toggle lets
            // onCheckedChanged accept the change, because that method ignores changes on buttons
            // that are not pressed.
            cl_action_0.setOnClickListener(v -> {
                cb_action_0.setPressed(true);
                cb_action_0.toggle();
            });
            cl_action_1 = mRootView.findViewById(R.id.cl_action_1);
            cl_action_1.setOnClickListener(v -> {
                cb_action_1.setPressed(true);
                cb_action_1.toggle();
            });
            cl_action_2 = mRootView.findViewById(R.id.cl_action_2);
            cl_action_2.setOnClickListener(v -> {
                cb_action_2.setPressed(true);
                cb_action_2.toggle();
            });
            cl_action_3 = mRootView.findViewById(R.id.cl_action_3);
            cl_action_3.setOnClickListener(v -> {
                cb_action_3.setPressed(true);
                cb_action_3.toggle();
            });
            cl_action_4 = mRootView.findViewById(R.id.cl_action_4);
            cl_action_4.setOnClickListener(v -> {
                cb_action_4.setPressed(true);
                cb_action_4.toggle();
            });
            cl_action_5 = mRootView.findViewById(R.id.cl_action_5);
            cl_action_5.setOnClickListener(v -> {
                cb_action_5.setPressed(true);
                cb_action_5.toggle();
            });
            cl_action_6 = mRootView.findViewById(R.id.cl_action_6);
            cl_action_6.setOnClickListener(v -> {
                cb_action_6.setPressed(true);
                cb_action_6.toggle();
            });
            // Rows 7 and 8 get no row listener; their switches react only to taps on themselves.
            cl_action_7 = mRootView.findViewById(R.id.cl_action_7);
            cl_action_8 = mRootView.findViewById(R.id.cl_action_8);
            cl_record_love_album = mRootView.findViewById(R.id.cl_record_love_album);
            // Opens the photo album screen through the router.
            cl_record_love_album.setOnClickListener(v -> {
                Router.Album.createPhotoAlbumStation()
                    .start(getActivity());
            });
            cl_record_love_diary = mRootView.findViewById(R.id.cl_record_love_diary);
            // Opens the diary screen with the given type and left-button settings; the numeric
            // arguments are passed as they stand.
            cl_record_love_diary.setOnClickListener(v -> {
                Router.Diary.createDiaryDetailStation()
                        .setType(1)
                        .setLeftButtonType(1)
                        .setLeftButtonText(getString(com.ixvirio.app.diary.R.string.diary_title))
                        .start(getActivity());
            });
            cl_action_11 = mRootView.findViewById(R.id.cl_action_11);
            cl_action_11.setOnClickListener(v -> {
                cb_action_11.setPressed(true);
                cb_action_11.toggle();
            });
            cl_action_12 = mRootView.findViewById(R.id.cl_action_12);
            cl_action_12.setOnClickListener(v -> {
                cb_action_12.setPressed(true);
                cb_action_12.toggle();
            });

            // Bound after the row listeners above. Those listeners run only on a tap, so this
            // order causes no null access.
            cb_action_0 = mRootView.findViewById(R.id.cb_action_0);
            cb_action_1 = mRootView.findViewById(R.id.cb_action_1);
            cb_action_2 = mRootView.findViewById(R.id.cb_action_2);
            cb_action_3 = mRootView.findViewById(R.id.cb_action_3);
            cb_action_4 = mRootView.findViewById(R.id.cb_action_4);
            cb_action_5 = mRootView.findViewById(R.id.cb_action_5);
            cb_action_6 = mRootView.findViewById(R.id.cb_action_6);
            sw_action_7 = mRootView.findViewById(R.id.sw_action_7);
            sw_action_8 = mRootView.findViewById(R.id.sw_action_8);
            cb_action_11 = mRootView.findViewById(R.id.cb_action_11);
            cb_action_12 = mRootView.findViewById(R.id.cb_action_12);

            // One shared listener serves every box and switch; onCheckedChanged tells them apart
            // by view id.
            cb_action_0.setOnCheckedChangeListener(this);
            cb_action_1.setOnCheckedChangeListener(this);
            cb_action_2.setOnCheckedChangeListener(this);
            cb_action_3.setOnCheckedChangeListener(this);
            cb_action_4.setOnCheckedChangeListener(this);
            cb_action_5.setOnCheckedChangeListener(this);
            cb_action_6.setOnCheckedChangeListener(this);
            sw_action_7.setOnCheckedChangeListener(this);
            sw_action_8.setOnCheckedChangeListener(this);
            cb_action_11.setOnCheckedChangeListener(this);
            cb_action_12.setOnCheckedChangeListener(this);

            // Second return-to-today control inside the calendar stub. Unlike tv_left_return it
            // scrolls the calendar without checking the mode.
            View tv_record_love_return_today = mRootView.findViewById(R.id.tv_record_love_return_today);
            tv_record_love_return_today.setOnClickListener(v -> {
                final Calendar currentTime = CalendarUtil.getAdjustCurrentTime();
                final int year = currentTime.get(Calendar.YEAR);
                final int month = currentTime.get(Calendar.MONTH) + 1;
                final int day = currentTime.get(Calendar.DAY_OF_MONTH);
                mCalendarView.scrollToCalendar(year, month, day, true);
            });

            // Reads the page route from the app preference "forecast_explain_url_v2" and uses a
            // built-in route when that value is null or empty. Any exception from routing is
            // printed and swallowed, so a bad stored value only fails the tap.
            cl_color_block.setOnClickListener(v -> {
                String forecastExplainUrl = SPTools.getAppSP().getString("forecast_explain_url_v2");
                LogUtil.d("forecast_explain_url={}", forecastExplainUrl);
                try {
                    Router.createStationWithUri((forecastExplainUrl == null ||
                            forecastExplainUrl.length() == 0) ? "ixvirio://ixvirio.event.webview?params=%7b%22url%22%3a%22https%3a%2f%2fstatics" +
                            ".lovenote.example%2fabout_modify%2fforecast%2fexplain_v2.html%22%7d" : forecastExplainUrl)
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Applies the stored mode. In card mode the day's data is also loaded here, because no
            // calendar selection callback will request it.
            if (isCalendarView()) {
                switchToCalendarWidget();
            } else {
                switchToCardWidget();
                switchToActionView(preSelectedYear, preSelectedMonth, preSelectedDay);
            }
            cl_video.setOnClickListener(v -> {
                showInstructionDialog();
            });

            // Closing the video entry is stored in user preferences, so the check below keeps it
            // hidden on later runs.
            mRootView.findViewById(R.id.fl_record_love_video_close).setOnClickListener(v -> {
                SPTools.getUserSP().put("key_record_love_video_hide", true);
                cl_video.setVisibility(View.GONE);
            });

            // The flag is named show, but true means the user closed the entry, so true hides
            // cl_video.
            boolean show = SPTools.getUserSP().getBoolean("key_record_love_video_hide", false);
            if (show) {
                cl_video.setVisibility(View.GONE);
            }

            // Previous day: rebuilds a java.util.Calendar from the selection (month - 1 for
            // zero-based) and adds -1 day, letting Calendar roll over month and year boundaries.
            // For example, from day 1 of month 3 the result is the last day of month 2.
            mRootView.findViewById(R.id.ll_card_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar calendar = CalendarUtil.getAdjustCurrentTime();
                    calendar.set(Calendar.YEAR, preSelectedYear);
                    calendar.set(Calendar.MONTH, preSelectedMonth - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, preSelectedDay);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    final com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
                    final int year = calendar.get(Calendar.YEAR);
                    final int month = calendar.get(Calendar.MONTH) + 1;
                    final int day = calendar.get(Calendar.DAY_OF_MONTH);
                    scheme.setYear(year);
                    scheme.setMonth(month);
                    scheme.setDay(day);
                    //加载月份的数据
                    if (year != preSelectedYear || month != preSelectedMonth){
                        // When the step leaves the selected month, onMonthChange loads the new
                        // month's data before the day is selected. The calendar widget reports
                        // such changes by itself only when it scrolls, and card mode does not
                        // scroll it.
                        HomeRecordLoveFragment.this.onMonthChange(year, month);
                    }
                    // isClick false bypasses the same-day guard in onCalendarSelect, so the new
                    // day is always loaded.
                    onCalendarSelect(scheme, false);
                }
            });
            // Next day works like the previous-day button, but adds +1.
            mRootView.findViewById(R.id.ll_card_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar calendar = CalendarUtil.getAdjustCurrentTime();
                    calendar.set(Calendar.YEAR, preSelectedYear);
                    calendar.set(Calendar.MONTH, preSelectedMonth - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, preSelectedDay);
                    // For example, from the last day of month 12 the result is day 1 of month 1 of
                    // the next year; year then differs, so onMonthChange(year, 1) runs before the
                    // selection.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    final com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
                    final int year = calendar.get(Calendar.YEAR);
                    final int month = calendar.get(Calendar.MONTH) + 1;
                    final int day = calendar.get(Calendar.DAY_OF_MONTH);
                    scheme.setYear(year);
                    scheme.setMonth(month);
                    scheme.setDay(day);

                    if (year != preSelectedYear || month != preSelectedMonth){
                        HomeRecordLoveFragment.this.onMonthChange(year, month);
                    }
                    onCalendarSelect(scheme, false);
                }
            });

            // Card widgets and action slots are bound last; updateCardViewData uses them only in
            // card mode.
            tv_card_yesterday = mRootView.findViewById(R.id.tv_card_yesterday);
            tv_card_today = mRootView.findViewById(R.id.tv_card_today);
            tv_card_tomorrow = mRootView.findViewById(R.id.tv_card_tomorrow);

            card_action_views[0] = mRootView.findViewById(R.id.iv_card_action0);
            card_action_views[1] = mRootView.findViewById(R.id.iv_card_action1);
            card_action_views[2] = mRootView.findViewById(R.id.iv_card_action2);
            card_action_views[3] = mRootView.findViewById(R.id.iv_card_action3);

            // Runs after every binding above, because presenter callbacks triggered by the sync
            // write into these views.
            mRecordLoveCalendarPresenter.syncLatelyState();
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * 同步数据
     */
    @Override
    public void switchToActionView(int y, int m, int d) {
        // Picks the panel by the DateState of the requested day, then asks the presenter for that
        // day; the result returns through updateActionViewData. Tomorrow shows the prediction
        // panel and redirects the query to tomorrow computed from the adjusted clock. Yesterday
        // and today show the action panel without data yet. Any other state changes no panel but
        // still queries.
        try {
            LogUtil.d("switchToActionView({},{},{})", y, m, d);
            Calendar currentDate = CalendarUtil.getAdjustCurrentTime();
            // Calendar.add rolls the month and year over, so tomorrow after the last day of a
            // month is day 1 of the next.
            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            final int tomorrowYear = currentDate.get(Calendar.YEAR);
            final int tomorrowMonth = currentDate.get(Calendar.MONTH) + 1;
            final int tomorrowDay = currentDate.get(Calendar.DAY_OF_MONTH);

            switch (DateState.findBy(y, m, d)) {
                case TOMORROW: {
                    showNoActionDataContentView(null);
                    y = tomorrowYear;
                    m = tomorrowMonth;
                    d = tomorrowDay;
                    break;
                }
                case YESTERDAY: //昨日
                case TODAY: {
                    showHasActionDataContentView(null);
                    break;
                }
                default:
                    break;
            }

            // Queries with the possibly redirected y/m/d, not necessarily the arguments passed in.
            mRecordLoveCalendarPresenter.queryRecordLoveDataByDay(y, m, d);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * 显示有动作数据的视图
     *
     * @param data
     */
    public void showHasActionDataContentView(RecordLoveData data) {
        try {
            // The countdown row belongs to calendar mode; in card mode the countdown is drawn in
            // tv_card_today by updateCountDown.
            if (isCalendarView()) {
                cl_count_down.setVisibility(View.VISIBLE);
            } else {
                cl_count_down.setVisibility(View.GONE);
            }
            // The action panel and the prediction panel never show together: this shows the first
            // and hides the second, and showNoActionDataContentView does the reverse.
            mRootView.findViewById(R.id.layout_calendar_action).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout_prediction).setVisibility(View.GONE);

            // With null data, as passed by switchToActionView, only the panels change and the
            // controls keep their old states until the presenter's answer arrives. The setChecked
            // calls below are programmatic, so onCheckedChanged ignores them because the buttons
            // are not pressed.
            if (data != null) {
                // A field equal to 1 checks the box; any other value, 0 included, unchecks it.
                cb_action_0.setChecked(data.action0 == 1);
                cb_action_1.setChecked(data.action1 == 1);
                cb_action_2.setChecked(data.action2 == 1);
                cb_action_3.setChecked(data.action3 == 1);
                cb_action_4.setChecked(data.action4 == 1);
                cb_action_5.setChecked(data.action5 == 1);
                cb_action_6.setChecked(data.action6 == 1);

                //ture--开心
                //false---生气
                setSwitchCheckedNoAnimation(sw_action_7, data.action7 != 1);
                //ture-超开心
                //false-伤心
                setSwitchCheckedNoAnimation(sw_action_8, data.action8 != 1);

                // Actions 11 and 12 follow the same rule as actions 0 to 6.
                cb_action_11.setChecked(data.action11 == 1);
                cb_action_12.setChecked(data.action12 == 1);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * 显示暂时没有数据的视图
     */
    public void showNoActionDataContentView(RecordLoveData data) {
        // Hides the countdown as well, since a day without recorded actions has none.
        try {
            mRootView.findViewById(R.id.layout_calendar_action).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout_prediction).setVisibility(View.VISIBLE);
            cl_count_down.setVisibility(View.GONE);
            // With data, the prediction text is the description that CalendarStateColor maps to
            // data.emotionalState.
            if (data != null) {
                updateFutureLoveState(CalendarStateColor.findByState(data.emotionalState).description);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Shows the not-opened stub and hides the calendar stub. tv_start_record exists only after
     * that stub has inflated, so its lookup must follow setVisibility. The start button opens the
     * record-love screen.
     */
    @Override
    public void failOpen() {
        try {
            LogUtil.d("记录爱情还未开通");
            hideLoadingView();
            mVsCalendar.setVisibility(View.GONE);
            mVsOpen.setVisibility(View.VISIBLE);

            // Sets a fixed title and hides the calendar title row, which has no meaning before the
            // feature is opened.
            topBar.setTitle("记录爱情");
            ll_calendar_title.setVisibility(View.GONE);
            mRootView.findViewById(R.id.tv_start_record).setOnClickListener(v -> {
                //跳转到新页面
                Router.Record.createRecordLoveStation().start(getActivity());
            });
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Called from both successOpen and failOpen, so the loading overlay disappears once the open
     * state is known either way.
     */
    private void hideLoadingView() {
        mRootView.findViewById(R.id.ll_record_love_loading).setVisibility(View.GONE);
    }

    /**
     * Direction of the expand/shrink arrow icon drawn by setArrowDirection.
     */
    enum ArrowViewState {
        DOWN, UP
    }

    /**
     * 切换到日历视图
     */
    public void switchToCalendarWidget() {
        // Stores CALENDAR first, so the isCalendarView checks inside updateCalendarTitle,
        // updateToolbarReturnTodayView and setStatusBar already see the new mode.
        try {
            LogUtil.d("切换到日历");
            SPTools.getUserSP().put(SP_CALENDAR_VIEW_STATUS, CalendarViewStatus.CALENDAR.toString());

            cl_color_block.setBackgroundColor(Color.WHITE);
            cl_record_love_card.setVisibility(View.GONE);
            cl_record_love_arrow.setVisibility(View.VISIBLE);

            // The countdown shows for yesterday and today and hides for tomorrow; any other date
            // leaves it as it was.
            switch (DateState.findBy(preSelectedYear, preSelectedMonth, preSelectedDay)) {
                case YESTERDAY: //昨日
                case TODAY: //今日
                    cl_count_down.setVisibility(View.VISIBLE);
                    break;
                case TOMORROW:
                    cl_count_down.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            //TopBar
            StatusBarHelper.setStatusBarLightMode(getActivity());
            topBar.setTitle("");
            updateCalendarTitle(preSelectedYear, preSelectedMonth, preSelectedDay);
            updateToolbarReturnTodayView(preSelectedYear, preSelectedMonth, preSelectedDay);
            // Right buttons are removed before one is added, so repeated mode switches do not
            // stack analysis buttons. The analysis tap also records an analytics event.
            topBar.removeAllRightViews();
            mRightBtn = topBar.addRightTextButton(R.string.analysis, R.id.tag_record_love_analysis);
            mRightBtn.setOnClickListener(v -> {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast.analyse");
                Router.Home.createAnalysisStation().start(getActivity());
            });

            // Loads scheme markers for the month of the date the widget has selected.
            mCalendarView.setVisibility(View.VISIBLE);
            //同步当前月的数据
            mRecordLoveCalendarPresenter.queryRecordLoveDataByMonth(new int[]{mCalendarView.getSelectedCalendar().getYear()}, new int[]{mCalendarView.getSelectedCalendar().getMonth()});
            // Grey divider and labels suit the white legend background set above.
            mRootView.findViewById(R.id.iv_color_block_divide).setBackgroundColor(0xFFE9E9E9);
            ((TextView) mRootView.findViewById(R.id.tv_cb_1)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_2)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_3)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_4)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_5)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_6)).setTextColor(0xFF9A9A9A);
            ((TextView) mRootView.findViewById(R.id.tv_cb_7)).setTextColor(0xFF9A9A9A);
            // Comes last so the skin colours it applies replace the card background that
            // switchToCardWidget put on topBar.
            setStatusBar();
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * 切换到卡片视图
     */
    public void switchToCardWidget() {
        // Stores CARD first, so updateToolbarReturnTodayView and other mode checks below already
        // see card mode. The calendar widget is hidden, and CalendarLayout is expanded if it was
        // shrunk.
        try {
            LogUtil.d("切换到卡片");
            SPTools.getUserSP().put(SP_CALENDAR_VIEW_STATUS, CalendarViewStatus.CARD.toString());

            cl_color_block.setBackgroundResource(R.drawable.record_love_calendar_card_bg);
            cl_record_love_arrow.setVisibility(View.GONE);
            cl_record_love_card.setVisibility(View.VISIBLE);

            cl_count_down.setVisibility(View.GONE);

            mCalendarView.setVisibility(View.GONE);
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
            }
            //TopBar
            StatusBarHelper.setStatusBarDarkMode(getActivity());
            // setStatusBar is not called in card mode, so this background stays until the next
            // switch to calendar mode.
            topBar.setBackgroundResource(R.drawable.record_love_calendar_card_bg);
            topBar.setTitle("");
            updateCardTitle(preSelectedYear, preSelectedMonth, preSelectedDay);
            updateToolbarReturnTodayView(preSelectedYear, preSelectedMonth, preSelectedDay);

            // Left views are cleared before the calendar button is added, so repeated switches
            // keep a single button.
            topBar.removeAllLeftViews();
            mLeftBtn = topBar.addLeftTextButton("日历", R.id.tag_record_love_switch);
            mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored while CalendarLayout is animating. After switching it scrolls the
                    // calendar to the remembered day.
                    if (!mCalendarLayout.isAnimating()) {
                        switchToCalendarWidget();
                        mCalendarView.scrollToCalendar(preSelectedYear, preSelectedMonth, preSelectedDay, true);
                    }

                }
            });
            topBar.removeAllRightViews();
            mRightBtn = topBar.addRightTextButton(R.string.analysis, R.id.tag_record_love_analysis);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast.analyse");
                    Router.Home.createAnalysisStation().start(getActivity());
                }
            });
            // Translucent white divider and white labels suit the card background.
            mRootView.findViewById(R.id.iv_color_block_divide).setBackgroundColor(0x47FFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_1)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_2)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_3)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_4)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_5)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_6)).setTextColor(0xFFFFFFFF);
            ((TextView) mRootView.findViewById(R.id.tv_cb_7)).setTextColor(0xFFFFFFFF);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * The default skin gets the drawable background with black text and light-mode arrow; other
     * skins get the skin's title-bar colour with white text. The left/right buttons are null until
     * a mode switch has created them, hence their checks.
     */
    @Override
    public void setStatusBar() {
        try {
            if (topBar != null) {
                final int backgroundColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
                if (SkinManager.getInstance().isDefaultSkin()) {
                    topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                    topBar.setTitleTextColor(Color.BLACK);
                    if (mLeftBtn != null) {
                        mLeftBtn.setTextColor(Color.BLACK);
                    }
                    if (mRightBtn != null) {
                        mRightBtn.setTextColor(Color.BLACK);
                    }
                    tv_calendar_title.setTextColor(Color.BLACK);
                    tv_calendar_arrow.setImageResource(R.drawable.ic_record_love_calendar_title_arrow_date);
                    tv_left_return.setTextColor(Color.BLACK);
                } else {
                    topBar.setBackgroundColor(backgroundColor);
                    topBar.setTitleTextColor(Color.WHITE);
                    if (mLeftBtn != null) {
                        mLeftBtn.setTextColor(Color.WHITE);
                    }
                    if (mRightBtn != null) {
                        mRightBtn.setTextColor(Color.WHITE);
                    }
                    tv_calendar_title.setTextColor(Color.WHITE);
                    tv_calendar_arrow.setImageResource(R.drawable.ic_record_love_calendar_title_arrow_date_dark);
                    tv_left_return.setTextColor(Color.WHITE);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Reattaches both presenters, then hides the soft keyboard 200 ms later through a post on the
     * root view; any exception from that is logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRecordLoveOpenPresenter.setView(this);
        mRecordLoveCalendarPresenter.setView(this);
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    hideInput();
                } catch (Exception e) {
                    LogUtil.e(e, "");
                }
            }
        }, 200);

    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        // Status bar icons are chosen by skin on every visibility change, shown or hidden.
        if (SkinManager.getInstance().isDefaultSkin()) {
            StatusBarHelper.setStatusBarLightMode(getActivity());
        } else {
            StatusBarHelper.setStatusBarDarkMode(getActivity());
        }

        if (visibleToUser) {
            //可见
            //同步时间
            syncTimestamp();
            // Cached open result stored as JSON. Gson returns null for a null string, which takes
            // the last branch.
            RecordLoveOpenResultEntity recordLoveOpenResultEntity = AppTools.getGson().fromJson(
                    SPTools.getUserSP().getString("key_record_love_open_data"), RecordLoveOpenResultEntity.class);
            if (recordLoveOpenResultEntity != null) {
                // Open: bind the calendar stub, start the countdown and refresh the recent state.
                // Not open: show the open stub and ask the open presenter to check again.
                if (recordLoveOpenResultEntity.isOpen()) {
                    successOpen();
                    mRecordLoveCalendarPresenter.startCountDown();
                    mRecordLoveCalendarPresenter.updateRecentLoveState();
                } else {
                    failOpen();
                    mRecordLoveOpenPresenter.checkRecordLoveOpen();
                }
            } else {
                // Nothing cached, so only the open presenter's check runs; its result is expected
                // to arrive through successOpen or failOpen.
                mRecordLoveOpenPresenter.checkRecordLoveOpen();
            }

        } else {
            //不可见
            mRecordLoveCalendarPresenter.stopCountDown();
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        // peekDecorView returns null when the window has no decor view yet; in that case nothing
        // is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void showOpenDialog() {
        // The dialog's callback is empty, so its result does not change this fragment.
        RecordLoveOpenResultDialog.show(getActivity(), new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {

            }
        });
    }

    /**
     * Opens the video preview with the given values passed as they stand, then
     * overridePendingTransition(0, 0) removes the window transition animation.
     */
    public void showInstructionDialog() {
        Router.Chat.createShortVideoPreviewStation()
                .setIsMute(false).setVideoUri("local_xea").setAnimal(5, 6).start(getActivity());
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Wraps model as the obj of a single Scheme on a library Calendar with a 1-based month, so the
     * calendar's drawing code can read the model for that date.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, CalendarViewModel model) {
        final com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        final com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setObj(model);
        calendar.addScheme(scheme);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    /**
     * Handles both widget taps (isClick true) and direct calls from this class (isClick false).
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        try {
            LogUtil.d("onCalendarSelect({},{})", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(), isClick);

            // Only a tap on the already selected day returns early; programmatic calls with the
            // same date still reload.
            if (isClick && (preSelectedYear == calendar.getYear() && preSelectedMonth == calendar.getMonth()) && preSelectedDay == calendar.getDay()) {
                return;
            }
            // The fields are updated before switchToActionView because later presenter callbacks
            // read them through getSelectedYear/Month/Day.
            preSelectedYear = calendar.getYear();
            preSelectedMonth = calendar.getMonth();
            preSelectedDay = calendar.getDay();
            switchToActionView(preSelectedYear, preSelectedMonth, preSelectedDay);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    @Override
    public void onCalendarLongClick(com.haibin.calendarview.Calendar calendar) {
        //长按
    }

    @Override
    public void onCalendarLongClickOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
    }

    /**
     * The title shows day 1 as a placeholder; updateCalendarTitle ignores the day anyway. The
     * month's data is queried in both modes.
     */
    @Override
    public void onMonthChange(int year, int month) {
        try {
            LogUtil.d("onMonthChange() {},{}", year, month);
            if (isCalendarView()) {
                updateCalendarTitle(year, month, 1);
            }
            //同步当前月的数据
            mRecordLoveCalendarPresenter.queryRecordLoveDataByMonth(new int[]{year}, new int[]{month});
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Collects each distinct year/month in the reported week and loads them in one query.
     */
    @Override
    public void onWeekChange(List<com.haibin.calendarview.Calendar> weekCalendars) {
        try {
            LogUtil.d("onWeekChange() {}", weekCalendars.size());
            //使用HashMap去重
            final HashMap<String, com.haibin.calendarview.Calendar> hashMap = new HashMap<>();
            for (final com.haibin.calendarview.Calendar calendar : weekCalendars) {
                // Key "year_month": a week lying within one month gives one key, and a week
                // crossing a month end gives two, so days of the same month collapse into one
                // entry.
                String key = calendar.getYear() + "_" + calendar.getMonth();
                hashMap.put(key, calendar);
            }

            // Seven consecutive days span at most two months, so the arrays hold one or two
            // entries. HashMap order is unspecified, but years[i] and months[i] are filled in the
            // same loop and stay paired.
            int[] years = new int[hashMap.values().size()];
            int[] months = new int[hashMap.values().size()];
            int index = 0;
            for (final com.haibin.calendarview.Calendar calendar : hashMap.values()) {
                years[index] = calendar.getYear();
                months[index] = calendar.getMonth();
                index++;
            }
            mRecordLoveCalendarPresenter.queryRecordLoveDataByMonth(years, months);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    @Override
    public void updateCalendarTitle(int y, int m, int d) {
        try {
            // Zero-padded year and month: y = 7, m = 3 gives "0007年03月". The d argument is not
            // used.
            tv_calendar_title.setText(String.format("%04d年%02d月", y, m));
            ll_calendar_title.setVisibility(View.VISIBLE);
            // The listener is set again on each call; updateCardTitle clears it in card mode.
            ll_calendar_title.setOnClickListener(v -> {
                LogUtil.d("显示日期滚轮");

                // The wheel opens at the current adjusted month, not at the month the calendar is
                // showing.
                Calendar currentDate = CalendarUtil.getAdjustCurrentTime();
                final int selectYear = currentDate.get(Calendar.YEAR);
                final int selectMonth = currentDate.get(Calendar.MONTH) + 1;

                RecordLoveDateTimeDialog.show(getActivity(), selectYear, selectMonth, new RecordLoveDateTimeDialog.OnSelectedWheelView() {
                    @Override
                    public void setOnSelectedWheelView(int y, int m) {
                        // Expanded means month rows: the chosen month is shown with the same day
                        // number as the current selection.
                        if (mCalendarLayout.isExpand()) {
                            mCalendarView.scrollToCalendar(y, m, mCalendarView.getSelectedCalendar().getDay(), true);
                        } else {
                            // Shrunk means week rows: the code keeps the week-of-month and weekday
                            // of the current selection and moves them into month m of year y.
                            final Calendar calendar = CalendarUtil.getAdjustCurrentTime();
                            calendar.set(Calendar.YEAR, mCalendarView.getSelectedCalendar().getYear());
                            calendar.set(Calendar.MONTH, mCalendarView.getSelectedCalendar().getMonth() - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedCalendar().getDay());
                            int currentWeek = calendar.get(Calendar.WEEK_OF_MONTH);
                            int currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK);

                            currentWeek = calendar.get(Calendar.WEEK_OF_MONTH);
                            currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
                            calendar.set(Calendar.YEAR, y);
                            calendar.set(Calendar.MONTH, m - 1);
                            // For example, a selection in week 3 on weekday 4 moves to weekday 4
                            // of week 3 in the chosen month. java.util.Calendar resolves that by
                            // default and may land in a neighbouring month when that week is
                            // partial.
                            calendar.set(Calendar.WEEK_OF_MONTH, currentWeek);
                            calendar.set(Calendar.DAY_OF_WEEK, currentWeekDay);
                            mCalendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), true);
                        }
                    }
                });
            });
            tv_calendar_arrow.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Adds each model to the widget as a scheme date.
     */
    @Override
    public void updateCalendarViewData(CalendarViewModel... array) {
        try {
            Calendar currentDate = CalendarUtil.getAdjustCurrentTime();
            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            final int tomorrowYear = currentDate.get(Calendar.YEAR);
            final int tomorrowMonth = currentDate.get(Calendar.MONTH) + 1;
            final int tomorrowDay = currentDate.get(Calendar.DAY_OF_MONTH);
            for (CalendarViewModel model : array) {
                // The model for tomorrow by the adjusted clock is flagged isPrediction before it
                // is added, so its scheme object carries the flag.
                if (model.year == tomorrowYear && model.month == tomorrowMonth && model.day == tomorrowDay) {
                    model.isPrediction = true;
                }
                if (model != null) {
                    mCalendarView.addSchemeDate(getSchemeCalendar(model.year, model.month, model.day, model));
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Splits data.date on "-" into year, month and day; parseInt accepts leading zeros, so "03"
     * becomes 3. A shorter string throws and is logged.
     */
    @Override
    public void updateActionViewData(RecordLoveData data) {
        try {
            String[] dates = data.date.split("-");
            int y = Integer.parseInt(dates[0]);
            int m = Integer.parseInt(dates[1]);
            int d = Integer.parseInt(dates[2]);

            final TextView tv_record_love_emotional_status = mRootView.findViewById(R.id.tv_record_love_emotional_status);
            // Yesterday and tomorrow show the emotional state text and colour in place of the
            // countdown; today shows the countdown. Other dates change nothing.
            switch (DateState.findBy(y, m, d)) {
                case YESTERDAY: {
                    //昨日
                    tv_record_love_countdown.setVisibility(View.GONE);
                    tv_record_love_emotional_status.setVisibility(View.VISIBLE);
                    tv_record_love_emotional_status.setText(CalendarStateColor.findByState(data.emotionalState).description);
                    tv_record_love_emotional_status.setTextColor(CalendarStateColor.findByState(data.emotionalState).color);
                    showHasActionDataContentView(data);
                    break;
                }
                // Tomorrow goes to the prediction panel; the countdown is hidden because a
                // predicted day has none.
                case TOMORROW: {
                    showNoActionDataContentView(data);
                    //明天是预测视图,不显示倒计时
                    tv_record_love_countdown.setVisibility(View.GONE);
                    tv_record_love_emotional_status.setVisibility(View.VISIBLE);
                    tv_record_love_emotional_status.setText(CalendarStateColor.findByState(data.emotionalState).description);
                    tv_record_love_emotional_status.setTextColor(CalendarStateColor.findByState(data.emotionalState).color);
                    break;
                }
                // Today fills the controls and shows the countdown.
                case TODAY: {
                    tv_record_love_countdown.setVisibility(View.VISIBLE);
                    tv_record_love_emotional_status.setVisibility(View.GONE);
                    //today
                    showHasActionDataContentView(data);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "updateActionViewData");
        }
    }

    /**
     * Exposes the current selection to the calendar presenter through the view interface.
     */
    @Override
    public int getSelectedYear() {
        return preSelectedYear;
    }

    @Override
    public int getSelectedMonth() {
        return preSelectedMonth;
    }

    @Override
    public int getSelectedDay() {
        return preSelectedDay;
    }

    /**
     * The calendar-mode text is updated in either mode; the card's circle also gets the text and
     * progress value in card mode.
     */
    @Override
    public void updateCountDown(String time, float progress) {
        try {
            tv_record_love_countdown.setText(time);
            if (!isCalendarView()) {
                //卡片
                tv_card_today.setText(time);
                tv_card_today.setProgress(progress);
            }
        } catch (Exception e) {
            LogUtil.e(e, "updateCountDown");
        }
    }

    @Override
    public void updateRecentLoveState(String loveState) {
        //日历
        TextView tv_recent_love_state = mRootView.findViewById(R.id.tv_recent_love_state);
        // Calendar-mode recent state text, set in either mode.
        tv_recent_love_state.setText(loveState);
    }

    @Override
    public void updateCardRecentLoveState(String loveState) {
        try {
            // Written only in card mode.
            if (!isCalendarView()) {
                //卡片
                TextView tv_card_recent_love_state = mRootView.findViewById(R.id.tv_card_recent_love_state);
                tv_card_recent_love_state.setText(loveState);
            }
        } catch (Exception e) {
            LogUtil.e(e, "updateCardRecentLoveState");
        }

    }

    @Override
    public void updateFutureLoveState(String loveState) {
        try {
            TextView tv_prediction = mRootView.findViewById(R.id.tv_prediction);
            tv_prediction.setText(loveState);
        } catch (Exception e) {
            LogUtil.e(e, "updateFutureLoveState");
        }
    }

    /**
     * Card mode shows the full date, for example "0007年03月09日" for 7, 3, 9. The title row's
     * listener is cleared, so tapping the title does nothing, and the dropdown arrow is hidden.
     */
    @Override
    public void updateCardTitle(int y, int m, int d) {
        try {
            ll_calendar_title.setVisibility(View.VISIBLE);
            ll_calendar_title.setOnClickListener(null);
            tv_calendar_title.setText(String.format("%04d年%02d月%02d日", y, m, d));
            tv_calendar_title.setTextColor(getResources().getColor(android.R.color.white));
            tv_calendar_arrow.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e(e, "updateCardTitle");
        }
    }

    /**
     * 更新卡片视图
     */
    @Override
    public void updateCardViewData(CalendarViewModel model) {
        try {
            // Calendar mode shows no card, so the model is ignored there.
            if (isCalendarView()) {
                //当前是日历展示的就不需要更新了
                return;
            }
            // The title comes from the selection fields, not from model's date.
            tv_calendar_title.setText(String.format("%04d年%02d月%02d日", preSelectedYear, preSelectedMonth, preSelectedDay));
            switch (DateState.findBy(model.year, model.month, model.day)) {
                case YESTERDAY: {
                    //昨日

                    CalendarStateColor stateColor = CalendarStateColor.findByColor(model.color);
                    // Yesterday with the COMPUTE state shows its description in the tomorrow
                    // widget; every other state shows the yesterday widget in that state's colour
                    // and text.
                    switch (stateColor) {
                        case COMPUTE:
                            tv_card_yesterday.setVisibility(View.GONE);
                            tv_card_today.setVisibility(View.GONE);
                            tv_card_tomorrow.setVisibility(View.VISIBLE);
                            tv_card_tomorrow.setText(CalendarStateColor.findByColor(model.color).description);
                            break;
                        default:
                            tv_card_yesterday.setVisibility(View.VISIBLE);
                            tv_card_today.setVisibility(View.GONE);
                            tv_card_tomorrow.setVisibility(View.GONE);
                            tv_card_yesterday.setCircleBackgroundColor(CalendarStateColor.findByColor(model.color).color);
                            tv_card_yesterday.setText(CalendarStateColor.findByColor(model.color).description);
                            break;
                    }

                    // The right-hand button is shown without its dot; its title is set to the
                    // next-day label.
                    mRootView.findViewById(R.id.ll_card_right).setVisibility(View.VISIBLE);
                    mRootView.findViewById(R.id.iv_card_right_dot).setVisibility(View.GONE);
                    ((TextView) mRootView.findViewById(R.id.tv_card_right_title)).setText("下一日");

                    // All four slots are cleared first so icons from a previously shown day do not
                    // remain.
                    for (int i = 0; i < card_action_views.length; i++) {
                        card_action_views[i].setBackgroundResource(0);
                        card_action_views[i].setVisibility(View.GONE);
                    }
                    //昨日需要展示此日的动作数据
                    int index = 0;
                    // Active actions are packed to the left. For example, model.action starting
                    // {0, 1, 0, 1} puts drawable 1 in slot 0 and drawable 3 in slot 1, and slots 2
                    // and 3 stay GONE. model.action needs at least four entries.
                    for (int i = 0; i < card_action_views.length; i++) {
                        if (model.action[i] == 1) {
                            card_action_views[index].setVisibility(View.VISIBLE);
                            card_action_views[index].setBackgroundResource(card_action_drawables[i]);
                            index++;
                        }
                    }
                    break;
                }
                // Today shows the countdown circle and turns the right-hand button into the
                // prediction entry.
                case TODAY: {
                    tv_card_yesterday.setVisibility(View.GONE);
                    tv_card_today.setVisibility(View.VISIBLE);
                    tv_card_tomorrow.setVisibility(View.GONE);

                    mRootView.findViewById(R.id.ll_card_right).setVisibility(View.VISIBLE);
                    ((TextView) mRootView.findViewById(R.id.tv_card_right_title)).setText("预测");
                    mRootView.findViewById(R.id.iv_card_right_dot).setVisibility(View.VISIBLE);

                    // The dot is reset to transparent until updateCardViewPredictionState colours
                    // it from the prediction query below.
                    GradientDrawable gradientDrawable = (GradientDrawable) mRootView.findViewById(R.id.iv_card_right_dot).getBackground();
                    gradientDrawable.setColor(Color.TRANSPARENT);
                    //初始化并查询明日数据
                    Calendar calendar = CalendarUtil.getAdjustCurrentTime();
                    // Tomorrow is derived from the selection with month - 1 for
                    // java.util.Calendar; adding to Calendar.DATE rolls the month the same way
                    // DAY_OF_MONTH does.
                    calendar.set(Calendar.YEAR, preSelectedYear);
                    calendar.set(Calendar.MONTH, preSelectedMonth - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, preSelectedDay);
                    calendar.add(Calendar.DATE, 1);
                    final int tomorrowYear = calendar.get(Calendar.YEAR);
                    final int tomorrowMonth = calendar.get(Calendar.MONTH) + 1;
                    final int tomorrowDay = calendar.get(Calendar.DAY_OF_MONTH);
                    mRecordLoveCalendarPresenter.queryPredictionState(tomorrowYear, tomorrowMonth, tomorrowDay);
                    //先隐藏动作
                    for (int i = 0; i < card_action_views.length; i++) {
                        card_action_views[i].setBackgroundResource(0);
                        card_action_views[i].setVisibility(View.GONE);
                    }
                    //今日展示此日的动作数据
                    int index = 0;
                    // Same left-packing of active action icons as in the yesterday case.
                    for (int i = 0; i < card_action_views.length; i++) {
                        if (model.action[i] == 1) {
                            card_action_views[index].setVisibility(View.VISIBLE);
                            card_action_views[index].setBackgroundResource(card_action_drawables[i]);
                            index++;
                        }
                    }
                    break;
                }
                // Tomorrow has no next button. The action slots become INVISIBLE rather than GONE,
                // so they keep their space in the layout.
                case TOMORROW: {
                    tv_card_yesterday.setVisibility(View.GONE);
                    tv_card_today.setVisibility(View.GONE);
                    tv_card_tomorrow.setVisibility(View.VISIBLE);

                    mRootView.findViewById(R.id.ll_card_right).setVisibility(View.GONE);

                    tv_card_tomorrow.setText(CalendarStateColor.findByColor(model.color).description);

                    mRootView.findViewById(R.id.iv_card_right_dot).setVisibility(View.GONE);
                    ((TextView) mRootView.findViewById(R.id.tv_card_right_title)).setText("下一日");
                    //明日隐藏动作
                    for (int i = 0; i < card_action_views.length; i++) {
                        card_action_views[i].setBackgroundResource(0);
                        card_action_views[i].setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, "updateFutureLoveState");
        }
    }

    @Override
    public boolean isCalendarView() {
        // The preference is read on every call, so a mode written by switchToCalendarWidget or
        // switchToCardWidget takes effect at once.
        final String calendarViewStatus = SPTools.getUserSP().getString(SP_CALENDAR_VIEW_STATUS);
        final CalendarViewStatus calendarViewStatus1 = CalendarViewStatus.convert(calendarViewStatus);
        LogUtil.d("calendarViewStatus = {},{}", calendarViewStatus1, SPTools.getUserSP().getString(SP_CALENDAR_VIEW_STATUS));
        switch (calendarViewStatus1) {
            case CALENDAR:
                return true;
            case CARD:
                return false;
            default:
                return false;
        }
    }

    enum CalendarViewStatus {
        CALENDAR, //日历,默认
        CARD; // 卡片

        /**
         * Compares against each constant's toString; null, an empty value or any unknown text
         * falls through to CALENDAR.
         */
        public static CalendarViewStatus convert(String value) {
            for (CalendarViewStatus item : CalendarViewStatus.values()) {
                if (item.toString().equals(value)) {
                    return item;
                }
            }
            return CALENDAR;
        }
    }

    @Override
    public void updateCardViewPredictionState(CalendarViewModel model) {
        try {
            // Only the model for tomorrow colours the prediction dot that the TODAY branch of
            // updateCardViewData reset.
            switch (DateState.findBy(model.year, model.month, model.day)) {
                case TOMORROW:
                    GradientDrawable gradientDrawable = (GradientDrawable) mRootView.findViewById(R.id.iv_card_right_dot).getBackground();
                    gradientDrawable.setColor(model.color);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "updateCardViewPredictionState");
        }
    }

    @Override
    public void showZanTipView(RecordLoveData data) {
        // Nothing is shown for null data or when the last user change unchecked an action.
        if (data == null) {
            return;
        }
        try {
            if (mSelectedActionStatus == 0) {
                return;
            }
            // Sums the action fields listed here; the count and the text of the last toggled
            // action go to the dialog.
            int total = data.action0 + data.action1 + data.action2 + data.action3 + data.action4 + data.action5 + data.action11 + data.action12;

            ZanTipDialog.show(getActivity(), total, ActionState.findByIndex(mSelectedActionIndex).text);
        } catch (Exception e) {
            LogUtil.e(e, "updateCardViewPredictionState");
        }
    }

    @Override
    public void updateToolbarReturnTodayView(int y, int m, int d) {
        // Yesterday and tomorrow show the return-to-today button, with white text in card mode;
        // today hides it. Other states leave it as it was.
        switch (DateState.findBy(y, m, d)) {
            case YESTERDAY:  //昨日
            case TOMORROW: {//明日
                //显示回到今日
                if (!isCalendarView()) {
                    tv_left_return.setTextColor(Color.WHITE);
                }
                tv_left_return.setVisibility(View.VISIBLE);
                break;
            }
            case TODAY: {
                //隐藏
                tv_left_return.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        try {
            LogUtil.d("onViewChange()");
            // false means the widget now shows week rows: the arrow points down and every month in
            // the current week is loaded, with the same year_month dedup as onWeekChange. true
            // means month rows and an arrow pointing up.
            if (!isMonthView) {
                setArrowDirection(ArrowViewState.DOWN);
                List<com.haibin.calendarview.Calendar> calendars = mCalendarView.getCurrentWeekCalendars();
                //使用HashMap去重
                final HashMap<String, com.haibin.calendarview.Calendar> hashMap = new HashMap<>();
                for (final com.haibin.calendarview.Calendar calendar : calendars) {
                    String key = calendar.getYear() + "_" + calendar.getMonth();
                    hashMap.put(key, calendar);
                }

                int[] years = new int[hashMap.values().size()];
                int[] months = new int[hashMap.values().size()];
                int index = 0;
                for (final com.haibin.calendarview.Calendar calendar : hashMap.values()) {
                    years[index] = calendar.getYear();
                    months[index] = calendar.getMonth();
                    index++;
                }
                mRecordLoveCalendarPresenter.queryRecordLoveDataByMonth(years, months);
            } else {
                setArrowDirection(ArrowViewState.UP);
            }
        } catch (Exception e) {
            LogUtil.e(e, "onViewChange");
        }
    }

    /**
     * Errors are logged, for example when called before successOpen has bound
     * iv_record_love_arrow.
     */
    public void setArrowDirection(ArrowViewState direction) {
        try {
            if (direction == ArrowViewState.DOWN) {
                iv_record_love_arrow.setImageResource(R.drawable.btn_record_love_month_arrow_down);
            } else {
                iv_record_love_arrow.setImageResource(R.drawable.btn_record_love_month_arrow_up);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }

    }

    /**
     * Writes the private field mGestureMode of CalendarLayout through reflection. getDeclaredField
     * searches only the runtime class itself, so a CalendarLayout subclass would throw
     * NoSuchFieldException. Both reflection errors are printed and ignored, leaving the gesture
     * mode unchanged.
     */
    public void setAllowGesture(boolean allowGesture) {
        final Class<? extends CalendarLayout> clazz = mCalendarLayout.getClass();
        try {
            Field mGestureMode = clazz.getDeclaredField("mGestureMode");
            mGestureMode.setAccessible(true);
            //0 允许手势，2 禁止手势
            mGestureMode.setInt(mCalendarLayout, allowGesture ? 0 : 2);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void syncTimestamp() {
        // The response's "adjust" value is stored in app preferences together with the local time
        // in seconds, and the same value goes to XTcpManager and SocketManager. An error response
        // is only logged.
        final HttpHelper httpHelper = new HttpHelper(new HttpResponse(Utils.getApp()) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                SPTools.getAppSP().put("app_adjust_ts", data.getLong("adjust"));
                SPTools.getAppSP().put("app_last_adjust_time", System.currentTimeMillis() / 1000);
                XTcpManager.setAdjustTs(data.getInt("adjust"));
                SocketManager.getInstance().setAdjustTime(data.getInt("adjust"));
            }

            @Override
            public void onError(int code) {
                LogUtil.e("error:{}", code);
            }
        });
        httpHelper.syncTimestamp();
    }

    //不带动画地设置开关位置
    public void setSwitchCheckedNoAnimation(Switch switchButton, boolean on) {
        // getDeclaredMethod searches only the runtime class, so on a Switch subclass it throws
        // NoSuchMethodException and the catch below falls back to a plain setChecked.
        final Class<? extends Switch> switchClass = switchButton.getClass();
        try {
            Method setThumbPosition = switchClass.getDeclaredMethod(
                    "setThumbPosition", float.class);
            setThumbPosition.setAccessible(true);
            // This path moves the drawn thumb first, so the following setChecked starts from the
            // target position and shows no motion. The value is 1.0 for on and 0.0 for off.
            setThumbPosition.invoke(switchButton, on ? 1.0F : 0.0F);
            // setChecked here fires onCheckedChanged, which ignores it because the switch is not
            // pressed.
            switchButton.setChecked(on);
            switchButton.invalidate();
        } catch (IllegalAccessException e) {
            // Each reflection failure still applies the state, with the normal thumb animation.
            e.printStackTrace();
            switchButton.setChecked(on);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            switchButton.setChecked(on);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            switchButton.setChecked(on);
        }
    }

    /**
     * 选中动作索引
     */
    int mSelectedActionIndex;
    /**
     * 选中动作状态
     */
    int mSelectedActionStatus;

    /**
     * Reacts only to user changes. It maps the control's id to an ActionState index, inverts the
     * value for the two switches, remembers the result for showZanTipView, and hands it to the
     * presenter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            LogUtil.d("{}", buttonView.isPressed() ? "按下" : "没有按下");
            // Programmatic setChecked calls, as in showHasActionDataContentView, leave isPressed
            // false and stop here.
            if (!buttonView.isPressed()) {
                //以代码方式直接设置的
                return;
            }
            // Records an analytics event for each user toggle.
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast.active");
            final int id = buttonView.getId();
            if (id == R.id.cb_action_0) {
                mSelectedActionIndex = ActionState.ZAN_1.index;
            } else if (id == R.id.cb_action_1) {
                mSelectedActionIndex = ActionState.ZAN_2.index;
            } else if (id == R.id.cb_action_2) {
                mSelectedActionIndex = ActionState.ZAN_3.index;
            } else if (id == R.id.cb_action_3) {
                mSelectedActionIndex = ActionState.ZAN_4.index;
            } else if (id == R.id.cb_action_4) {
                mSelectedActionIndex = ActionState.ZAN_5.index;
            } else if (id == R.id.cb_action_5) {
                mSelectedActionIndex = ActionState.ZAN_6.index;
            } else if (id == R.id.cb_action_6) {
                mSelectedActionIndex = ActionState.AIAI.index;
            } else if (id == R.id.sw_action_7) {
                // Inverted value: turning sw_action_7 off gives isChecked false, which becomes
                // true and is saved as 1. showHasActionDataContentView later turns a stored 1 back
                // into "off", so the round trip agrees.
                mSelectedActionIndex = ActionState.ANGRY.index;
                //selected 开心
                //!selected 不开心
                isChecked = !isChecked;
            } else if (id == R.id.sw_action_8) {
                // sw_action_8 is inverted in the same way as sw_action_7.
                mSelectedActionIndex = ActionState.CHAO.index;
                isChecked = !isChecked;
                //selected 超开心
                //!selected 伤心
            } else if (id == R.id.cb_action_11) {
                mSelectedActionIndex = ActionState.ZAN_7.index;
            } else if (id == R.id.cb_action_12) {
                mSelectedActionIndex = ActionState.ZAN_8.index;
            }

            // The status is saved for showZanTipView. The presenter's local write is requested
            // before uploadRecordLoveData, and both use the selected day from the preSelected
            // fields.
            mSelectedActionStatus = isChecked ? 1 : 0;
            //添加数据到DB中
            mRecordLoveCalendarPresenter.addRecordLoveData(preSelectedYear, preSelectedMonth, preSelectedDay, mSelectedActionIndex, isChecked ? 1 : 0);
            //更新至服务端
            mRecordLoveCalendarPresenter.uploadRecordLoveData();
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }
}
