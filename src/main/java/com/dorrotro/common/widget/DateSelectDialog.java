/*
 * A bottom popup with year, month and day wheels for picking a date within bounds. The constructor
 * takes timestamps in seconds, stores them in milliseconds and splits the default date into the
 * selection fields. onCreate builds lists for 2003 to 2043, twelve months and the default month's
 * days; wheel listeners update those fields, and a year or month change rebuilds the day wheel
 * through dealDay. OK parses the chosen date at local midnight and either reports it in
 * milliseconds and closes, or snaps the wheels to a bound and stays open; Cancel reports 0.
 */
package com.dorrotro.common.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.lib.R;
import com.dorrotro.lib.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSelectDialog extends BottomPopupView {

    /**
     * Receives the chosen date in milliseconds, or 0 on Cancel.
     */
    private OnSelectedWheelView listener;

    public interface OnSelectedWheelView {
        void setOnSelectedWheelView(long timeStamp);
    }

    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private Context context;
    private int year;
    private int month;
    private int day;

    /**
     * Wheel listeners store the month and day wheel indexes here, which are zero-based; realMonth
     * and realDay hold the one-based values used to build the date.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private int realMonth;
    private int realDay;


    private int defYear, defMonth, defDay;

    /**
     * First entry of the year wheel; a wheel index plus this value gives the year, so index 0 is
     * 2003.
     */
    int startYear = 2003;
    private long minTimeStamp;
    private long maxTimeStamp;
    private long defTimeStamp;

    public DateSelectDialog(Context context, long minTimeStamp, long maxTimeStamp, long defTimeStamp, OnSelectedWheelView listener) {
        super(context);
        // Inputs are seconds and Date needs milliseconds, so 86400 becomes 86400000.
        this.minTimeStamp = minTimeStamp * 1000;
        this.maxTimeStamp = maxTimeStamp * 1000;
        this.defTimeStamp = defTimeStamp * 1000;
        this.context = context;
        this.listener = listener;

        // Runs in the constructor so year, month and day are set before onCreate builds the lists
        // from them.
        initData();

    }

    /**
     * 初始化时间
     */
    private void initData(){
        // 定义日期时间格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 格式化日期时间
        String formattedDate = dateFormat.format(new Date(defTimeStamp));

        // 使用 split 方法，按照连字符拆分字符串
        String[] datePartsArray = formattedDate.split("-");

        LogUtil.d("flutter formattedDate:{} --- defTimeStamp:{} --- now:{}",
                formattedDate,defTimeStamp,System.currentTimeMillis());

        // Parsing drops leading zeros, so a month part "03" becomes 3 and matches the wheel label
        // "3月".
        this.year = Integer.parseInt(datePartsArray[0]);
        this.month = Integer.parseInt(datePartsArray[1]);
        this.day = Integer.parseInt(datePartsArray[2]);

        currentYear = this.year;
        currentMonth = this.month;
        realMonth = this.month;
        currentDay = this.day;
        realDay = this.day;

        defYear = this.year;
        defMonth = this.month;
        defDay = this.day;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_date;
    }


    /**
     * Shared by onCreate and dealDay; dealDay clears and refills this same list, then sets a new
     * adapter over it.
     */
    private List<String> dayList;

    @Override
    protected void onCreate() {
        super.onCreate();

        List<String> yearList = new ArrayList<>();

        // The inclusive bound gives 41 years, 2003 through 2043.
        for (int i = 0; i <= 40; i++) {

            yearList.add((startYear + i) + "年");
        }

        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            monthList.add((i + 1) + "月");
        }
        dayList = new ArrayList<>();
        // Day count for the default date's month: 29 for February when the year divides by 4, else
        // 28; 31 or 30 for the other months.
        if (month == 2) {
            //闰年个平年的二月天数不一样
            if (year % 4 == 0) {
                //闰年
                for (int i = 0; i < 29; i++) {
                    dayList.add((i + 1) + "日");
                }
            } else {
                //平年
                for (int i = 0; i < 28; i++) {
                    dayList.add((i + 1) + "日");
                }
            }
        } else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            //大月
            for (int i = 0; i < 31; i++) {
                dayList.add((i + 1) + "日");
            }
        } else {
            //小月
            for (int i = 0; i < 30; i++) {
                dayList.add((i + 1) + "日");
            }
        }
        yearWheelView = findViewById(R.id.wv_year);
        yearWheelView.setAdapter((new ArrayWheelAdapter<String>(yearList)));

        yearWheelView.setCurrentItem(yearList.indexOf(year + "年"));

        yearWheelView.setDividerColor(0xFFFFFFFF);
        yearWheelView.setTextColorCenter(0xFF333333);
        yearWheelView.setTextColorOut(0xFF999999);
        yearWheelView.setTextSize(21);
        //是否循环滚动
        yearWheelView.setCyclic(false);    //每个item所占的行间距
        yearWheelView.setLineSpacingMultiplier(2f);

        yearWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel index plus startYear, so index 2 is 2005; dealDay then fits the day list
                // to the new year.
                currentYear = yearWheelView.getCurrentItem() + startYear;
                dealDay();
            }
        });

        monthWheelView = findViewById(R.id.wv_month);
        monthWheelView.setAdapter((new ArrayWheelAdapter<String>(monthList)));

        monthWheelView.setCurrentItem(monthList.indexOf(this.month + "月"));

        monthWheelView.setDividerColor(0xFFFFFFFF);
        monthWheelView.setTextColorCenter(0xFF333333);
        monthWheelView.setTextColorOut(0xFF999999);
        monthWheelView.setTextSize(21);
        //是否循环滚动
        monthWheelView.setCyclic(false);    //每个item所占的行间距
        monthWheelView.setLineSpacingMultiplier(2f);

        monthWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LogUtil.d("onItemSelected index:{}", index);
                // The wheel index is zero-based, so index 0 gives realMonth 1; dealDay then
                // rebuilds the days for that month.
                currentMonth = monthWheelView.getCurrentItem();
                realMonth = currentMonth + 1;
                dealDay();


            }
        });

        dayWheelView = findViewById(R.id.wv_day);
        dayWheelView.setAdapter((new ArrayWheelAdapter<String>(dayList)));

        dayWheelView.setCurrentItem(dayList.indexOf(this.day + "日"));

        dayWheelView.setDividerColor(0xFFFFFFFF);
        dayWheelView.setTextColorCenter(0xFF333333);
        dayWheelView.setTextColorOut(0xFF999999);
        dayWheelView.setTextSize(21);
        //是否循环滚动
        dayWheelView.setCyclic(false);    //每个item所占的行间距
        dayWheelView.setLineSpacingMultiplier(2f);

        dayWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentDay = dayWheelView.getCurrentItem();
                // Only the day changes here, so the day list needs no rebuild.
                realDay = currentDay + 1;

            }
        });


        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // 0 tells the listener the dialog was cancelled.
                    listener.setOnSelectedWheelView(0);
                }
                dialog.dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Month and day are unpadded, such as a "-3-5" ending; the pattern still
                    // parses them, and the result is local midnight of that day.
                    String source = currentYear + "-" + realMonth + "-" + realDay;
                    Date date = sdf.parse(source);
                    long timeInMillis = date.getTime();
                    LogUtil.d("source:{} --- 时间戳：{} --- maxTimeStamp:{}", source, timeInMillis, maxTimeStamp);
                    // A date later than maxTimeStamp, or a day before minTimeStamp's, moves the
                    // wheels to that bound's date and keeps the dialog open. The cached fields are
                    // set to that date.
                    if (timeInMillis > maxTimeStamp || timeInMillis < sdf.parse(sdf.format(new Date(minTimeStamp))).getTime()) {
                        SimpleDateFormat tempFormat = new SimpleDateFormat("yyyy-MM-dd");

                        // The bound is the one the picked date crossed; since the picked value is
                        // midnight, choosing maxTimeStamp's own day passes the upper check
                        // whatever its time.
                        String[] dateParts = tempFormat.format(new Date(timeInMillis > maxTimeStamp ? maxTimeStamp : minTimeStamp)).split("-");
                        yearWheelView.setCurrentItem(yearList.indexOf(dateParts[0] + "年"));
                        // 月、日带前导零，需转成数字后再匹配列表项
                        monthWheelView.setCurrentItem(monthList.indexOf(Integer.parseInt(dateParts[1]) + "月"));
                        dayWheelView.setCurrentItem(dayList.indexOf(Integer.parseInt(dateParts[2]) + "日"));
                        // The fields are set from the bound's date in the same units the listeners
                        // use: a zero-based currentMonth and a one-based realMonth and realDay.
                        currentYear = Integer.parseInt(dateParts[0]);
                        realMonth = Integer.parseInt(dateParts[1]);
                        currentMonth = realMonth - 1;
                        realDay = Integer.parseInt(dateParts[2]);
                        // dayList still held the previous month's days when the day wheel was set
                        // above; dealDay rebuilds it for the bound's month and reselects realDay.
                        dealDay();
                        // Returning skips dismiss, so the user sees the adjusted date and must
                        // press OK again to report it.
                        return;
                    } else {
                        if (listener != null) {
                            listener.setOnSelectedWheelView(timeInMillis);
                        }
                    }

                } catch (ParseException e) {
                    // A parse failure reports nothing and still falls through to dismiss.
                    e.printStackTrace();
                }


                dismiss();
            }
        });


    }


    /**
     * Rebuilds dayList for currentYear and realMonth, replaces the adapter and reselects realDay,
     * clamped to the month's length. Day 31 moved to a 30-day month selects 30, and day 29 or
     * later in a February whose year does not divide by 4 selects 28.
     */
    private void dealDay() {
        dayList.clear();
        if (realMonth == 2) {
            //闰年个平年的二月天数不一样
            if (currentYear % 4 == 0) {
                //闰年
                for (int i = 0; i < 29; i++) {
                    dayList.add((i + 1) + "日");
                }
                dayWheelView.setAdapter((new ArrayWheelAdapter<String>(dayList)));
                if (realDay >= 29) {
                    dayWheelView.setCurrentItem(dayList.indexOf("29日"));
                } else {
                    dayWheelView.setCurrentItem(dayList.indexOf(realDay + "日"));
                }

            } else {
                //平年
                for (int i = 0; i < 28; i++) {
                    dayList.add((i + 1) + "日");
                }
                dayWheelView.setAdapter((new ArrayWheelAdapter<String>(dayList)));
                if (realDay >= 29) {
                    dayWheelView.setCurrentItem(dayList.indexOf("28日"));
                } else {
                    dayWheelView.setCurrentItem(dayList.indexOf(realDay + "日"));
                }
            }
        } else if (realMonth == 1 || realMonth == 3 || realMonth == 5 || realMonth == 7 || realMonth == 8 || realMonth == 10 || realMonth == 12) {
            //大月
            for (int i = 0; i < 31; i++) {
                dayList.add((i + 1) + "日");
            }
            dayWheelView.setAdapter((new ArrayWheelAdapter<String>(dayList)));

            // 31-day months hold every possible day, so no clamping is needed.
            dayWheelView.setCurrentItem(dayList.indexOf(realDay + "日"));
        } else {
            //小月
            for (int i = 0; i < 30; i++) {
                dayList.add((i + 1) + "日");
            }
            dayWheelView.setAdapter((new ArrayWheelAdapter<String>(dayList)));

            if (realDay >= 31) {
                dayWheelView.setCurrentItem(dayList.indexOf("30日"));
            } else {
                LogUtil.d("onItemSelected2 index:{} currentDay:{}", dayList.indexOf(currentDay + "日"), currentDay);
                dayWheelView.setCurrentItem(dayList.indexOf(realDay + "日"));
            }
        }
        // Reading the wheel back stores the clamped position: realDay 31 in a 30-day month becomes
        // index 29 and realDay 30.
        currentDay = dayWheelView.getCurrentItem();
        realDay = currentDay + 1;
    }
}
