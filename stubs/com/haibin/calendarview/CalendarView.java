package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CalendarView (not served by any registry): a month grid, or the selected day's week
 * when its CalendarLayout is shrunk, with marked days (schemes). The month and week views are the
 * classes named by the layout's month_view and week_view attributes (app namespace), or plain ones.
 * Selecting a day, by tap or by scrollToCalendar, tells the listeners, as do changes of week,
 * month and year.
 */
public class CalendarView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final MonthView monthView;
    private final WeekView weekView;
    private final Map<String, List<Calendar.Scheme>> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;
    private OnViewChangeListener viewListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = make(attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view"), MonthView.class,
                new MonthView(context) {
                    @Override
                    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
                        return true;
                    }

                    @Override
                    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
                        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
                    }

                    @Override
                    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                    }
                });
        weekView = make(attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_view"), WeekView.class,
                new WeekView(context) {
                    @Override
                    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
                        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
                        return true;
                    }

                    @Override
                    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
                        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
                    }

                    @Override
                    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
                        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, mCurMonthTextPaint);
                    }
                });
        monthView.calendarView = this;
        weekView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        weekView.setVisibility(GONE);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private <T extends BaseView> T make(String className, Class<T> kind, T fallback) {
        if (className == null) {
            return fallback;
        }
        try {
            return kind.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot make " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(day(year, month, day), false);
    }

    /** Marks the day with the calendar's schemes. */
    public void addSchemeDate(Calendar calendar) {
        List<Calendar.Scheme> kept = schemes.get(calendar.key());
        if (kept == null) {
            schemes.put(calendar.key(), kept = new ArrayList<>());
        }
        kept.addAll(calendar.getSchemes());
        invalidateViews();
    }

    /** The seven days, Sunday first, of the selected day's week. */
    public List<Calendar> getCurrentWeekCalendars() {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.clear();
        at.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        at.add(java.util.Calendar.DAY_OF_MONTH, 1 - at.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(day(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH) + 1,
                    at.get(java.util.Calendar.DAY_OF_MONTH)));
            at.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    /** Six weeks, Sunday first, holding the selected day's month. */
    List<Calendar> monthDays() {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.clear();
        at.set(selected.getYear(), selected.getMonth() - 1, 1);
        at.add(java.util.Calendar.DAY_OF_MONTH, 1 - at.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = day(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH) + 1,
                    at.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == selected.getMonth());
            days.add(day);
            at.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    void select(Calendar day, boolean isClick) {
        Calendar before = selected;
        List<Calendar> weekBefore = getCurrentWeekCalendars();
        selected = day(day.getYear(), day.getMonth(), day.getDay());
        invalidateViews();
        if (yearListener != null && before.getYear() != selected.getYear()) {
            yearListener.onYearChange(selected.getYear());
        }
        if (monthListener != null && (before.getYear() != selected.getYear() || before.getMonth() != selected.getMonth())) {
            monthListener.onMonthChange(selected.getYear(), selected.getMonth());
        }
        List<Calendar> week = getCurrentWeekCalendars();
        if (weekListener != null && !week.get(0).isSameDay(weekBefore.get(0))) {
            weekListener.onWeekChange(week);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Shows the month grid, or only the selected week. */
    void showMonth(boolean month) {
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
        if (viewListener != null) {
            viewListener.onViewChange(month);
        }
    }

    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        List<Calendar.Scheme> kept = schemes.get(calendar.key());
        if (kept != null) {
            calendar.setSchemes(new ArrayList<>(kept));
        }
        return calendar;
    }

    private void invalidateViews() {
        monthView.invalidate();
        weekView.invalidate();
    }
}
