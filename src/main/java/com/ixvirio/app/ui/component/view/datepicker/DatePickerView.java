package com.ixvirio.app.ui.component.view.datepicker;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvirio.app.ui.wheelview.OnWheelChangedListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.NumericWheelAdapter;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels. The date is a day at local midnight, in milliseconds; its text is
 * the solar date with the day of the week, or the lunar date when the picker is set lunar. Each
 * change, and each setDate, is told to the listener (month from 0).
 */
public class DatePickerView extends LinearLayout implements OnWheelChangedListener {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public interface DatePickerListener {
        void onDateChange(int year, int month, int day);

        void onDateChange(String datetime);
    }

    private final WheelView mYearWheel;
    private final WheelView mMonthWheel;
    private final WheelView mDayWheel;
    private DatePickerListener mListener;
    private boolean mLunar;
    private long mMaxDate = Long.MAX_VALUE;
    private boolean mUpdating;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYearWheel = addWheel(context, new NumericWheelAdapter(context, MIN_YEAR, MAX_YEAR));
        mMonthWheel = addWheel(context, new NumericWheelAdapter(context, 1, 12, "%02d"));
        mDayWheel = addWheel(context, new NumericWheelAdapter(context, 1, 31, "%02d"));
        Calendar today = Calendar.getInstance();
        mUpdating = true;
        showDate(today);
        mUpdating = false;
    }

    private WheelView addWheel(Context context, NumericWheelAdapter adapter) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(adapter);
        wheel.addChangingListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDatePickerListener(DatePickerListener listener) {
        mListener = listener;
    }

    public WheelView getYearWheel() {
        return mYearWheel;
    }

    public WheelView getMonthWheel() {
        return mMonthWheel;
    }

    public WheelView getDayWheel() {
        return mDayWheel;
    }

    /**
     * Shows the day of millis; lunar picks the lunar text.
     */
    public void setDate(long millis, boolean lunar) {
        mLunar = lunar;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.min(millis, mMaxDate));
        mUpdating = true;
        showDate(calendar);
        mUpdating = false;
        notifyChange();
    }

    /**
     * Switches between the solar and the lunar calendar; the picked day stays, told again in the
     * other calendar's text.
     */
    public void toggleLunarAndSolar() {
        mLunar = !mLunar;
        notifyChange();
    }

    /**
     * No later day can be picked: a wheel turned past it comes back to it.
     */
    public void setMaxDate(long millis) {
        mMaxDate = millis;
    }

    public long getDateTs() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(MIN_YEAR + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1 + mDayWheel.getCurrentItem());
        return calendar.getTimeInMillis();
    }

    /**
     * The picked day in seconds on the server's clock, the clock being adjustSeconds ahead of
     * this device's.
     */
    public long getAdjustDateTs(long adjustSeconds) {
        return getDateTs() / 1000 + adjustSeconds;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (mUpdating) {
            return;
        }
        mUpdating = true;
        if (wheel != mDayWheel) {
            updateDays();
        }
        if (getDateTs() > mMaxDate) {
            Calendar max = Calendar.getInstance();
            max.setTimeInMillis(mMaxDate);
            showDate(max);
        }
        mUpdating = false;
        notifyChange();
    }

    private void showDate(Calendar calendar) {
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, calendar.get(Calendar.YEAR)));
        mYearWheel.setCurrentItem(year - MIN_YEAR);
        mMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        mDayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * The day wheel holds the days of the picked month; a day past its end becomes its last.
     */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(MIN_YEAR + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDayWheel.getCurrentItem(), days - 1);
        mDayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, days, "%02d"));
        mDayWheel.setCurrentItem(day);
    }

    private void notifyChange() {
        if (mListener == null) {
            return;
        }
        long ts = getDateTs();
        mListener.onDateChange(MIN_YEAR + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1 + mDayWheel.getCurrentItem());
        mListener.onDateChange(mLunar ? lunarText(ts) : CalendarUtil.getDateWithWeek(ts));
    }

    private static String lunarText(long millis) {
        ChineseCalendar lunar = new ChineseCalendar(new java.util.Date(millis));
        return android.icu.text.DateFormat.getDateInstance(lunar, android.icu.text.DateFormat.LONG, Locale.CHINA).format(lunar);
    }
}
