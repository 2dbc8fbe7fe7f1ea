/*
 * Shows a headline count of days, taken from the first anniversary, above a timeline list of all
 * anniversaries held by AnniversaryManager. onCreate inflates the views, sizes the day-number font
 * so four digits fit, and starts an API request for the list through AnniversaryRequestCallback.
 * onResume rebuilds the adapter's copy of the manager list and refreshes the headline. The adapter
 * lays out rows as a vertical timeline and stretches the last row so that the timeline line
 * reaches the bottom of the list.
 */
package com.ixvirio.app.classes.extentions.anniversary;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.ApiRequest;
import com.ixvirio.app.stat.StatCollector;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.TopBarView;

import java.util.ArrayList;

public class AnniversaryActivity extends BaseActivity {



    TextView lovingDaysText;
    private TextView lovingDateText;
    private TopBarView topBar;
    AnniversaryAdapter adapter;

    private ListView anniversaryList;
    private int fontSize;
    TextView loveDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");

        // Opened from a notification while AppManager counts no activities means the app is
        // cold-starting through this screen. In that case the lock screen is shown if a lock
        // password is stored, and cold-start setup runs.
        if (from != null && from.equals("notification")) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            if (AppManager.getInstance().getActivityCount() == 0) {
                if (PreferenceStore.get("lock_password_v2") != null) {
                    LockScreenActivity.start(this);
                }
                Ixvirio.getInstance().onColdStart();
            }
        }
        setContentView(R.layout.extention_anniversary_activity);
        // 23 dip is only the starting size; fitFontSize shrinks it until the text 9999 fits within
        // 58dp.
        fontSize = fitFontSize(23);
        LogUtil.debug("font size=" + fontSize);
        initViews();
        requestAnniversaries();
        StatCollector.getInstance().recordEvent(104);
    }

    @Override
    protected void onResume() {
        super.onResume();
        topBar.applyDefaultTheme();
        adapter.refresh();
        // Reads the first manager item, so the list must hold at least one anniversary whenever
        // the activity resumes. A count of zero or less is shown as 1.
        long lovingDay = ((AnniversaryItem) AnniversaryManager.getInstance().getList().get(0)).getDays();
        if (lovingDay > 0) {
            lovingDaysText.setText(String.valueOf(lovingDay));
        } else if (lovingDay <= 0) {
            lovingDaysText.setText("1");
        }

        lovingDateText.setText(((AnniversaryItem) AnniversaryManager.getInstance().getList().get(0)).getDate());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {
        anniversaryList = (ListView) findViewById(R.id.anniversaryList);
        AppUtils.initListView(anniversaryList);
        adapter = new AnniversaryAdapter();
        anniversaryList.setAdapter(adapter);
        lovingDaysText = (TextView) findViewById(R.id.anniversaryLovingDays);
        lovingDateText = (TextView) findViewById(R.id.anniversaryLovingDate);
        topBar = (TopBarView) findViewById(R.id.anniversaryTopbar);
        topBar.setLeftClickListener(new TopBarLeftListener(this));
        topBar.setRightClickListener(new TopBarRightListener(this));
        loveDateText = (TextView) findViewById(R.id.anniversary_love_date_txt);

    }

    private void requestAnniversaries() {
        ApiRequest request = new ApiRequest(new AnniversaryRequestCallback(this, this));
        request.getAnniversaryList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that finishing plays the slide-right transition, the reverse of
        // the opening animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public int getListHeight() {
        return anniversaryList.getMeasuredHeight();
    }

    /**
     * Estimates the list's content height as a fixed 42dp per row rather than measuring the real
     * rows.
     */
    public int getContentHeight(int size) {
        int height = DensityUtil.dip2px(42.0F) * size;
        LogUtil.debug("=====================getContentHeight: " + height);
        return height;
    }

    public class AnniversaryAdapter extends BaseAdapter {
        private ArrayList<AnniversaryItem> items = new ArrayList<AnniversaryItem>();

        /**
         * Copies the manager list, so the adapter's items change only when refresh is called.
         */
        public void refresh() {
            items.clear();
            items.addAll(AnniversaryManager.getInstance().getList());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position ;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // The tag holds the row view itself, so a recycled convertView is reused as it is.
            if (convertView == null) {
                view = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.extention_anniversary_list_item, null);
                view.setTag(view);
            } else {
                view = (View) convertView.getTag();
            }

            // Only the first row shows the header.
            if (position == 0) {
                view.findViewById(R.id.anniversaryItemHeader).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.anniversaryItemHeader).setVisibility(View.GONE);
            }

            final AnniversaryItem item = (AnniversaryItem) getItem(position);

            RelativeLayout anniversaryLayout = (RelativeLayout) view.findViewById(R.id.anniversary_layout);
            TextView contentText = (TextView) view.findViewById(R.id.anniversaryItemText);
            contentText.setText(item.getContent());

            TextView dateNum = (TextView) view.findViewById(R.id.anniversaryItemDayNum);
            RelativeLayout itemBg = (RelativeLayout) view.findViewById(R.id.anniversaryItemBg);
            ImageView timelineImg = (ImageView) view.findViewById(R.id.anniversary_timeline_img);
            ImageView timelineLineImg = (ImageView) view.findViewById(R.id.anniversary_timeline_line_img);

            itemBg.setBackgroundResource(item.getBgResId());
            timelineImg.setImageResource(item.getTimelineImgResId());
            dateNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);// 设置文本大小

            // Zero days reads as 1 on the first row, matching the headline, and as the localized
            // "today" text on other rows.
            if (item.getDays() == 0) {// 处理数字默认为0的情况
                if (position == 0) {
                    dateNum.setText("1");
                } else {
                    dateNum.setText(AppUtils.getString(R.string.anniversary_today));
                }
            } else {
                long day = item.getDays();
                // fitFontSize only guarantees that four digits fit, so counts of 10000 or more
                // drop 5 dip below the fitted size.
                if (day >= 10000) {// 显示天数过大 缩小字体大小
                    dateNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 5);// 设置文本大小
                }
                dateNum.setText(String.valueOf(day));
            }

            LayoutParams params = (LayoutParams) anniversaryLayout.getLayoutParams();
            LayoutParams timelineLineParams = (LayoutParams) timelineLineImg.getLayoutParams();

            // A fresh layout takes the list's measured height, which is 0 if the list has not been
            // measured yet.
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, getListHeight());// 声明ListView的高度
                params.leftMargin = DensityUtil.dip2px(5.0F);
            }

            // The last row absorbs the space left below the estimated content, so the timeline
            // line runs to the list bottom. For example, at 1 px per dp, a 600px list with 5 rows
            // gives 210px of content, so the last row becomes 600 - 210 + 42 = 432px. When the
            // rows already fill the list, the last row is 50dp.
            if (position == getCount() - 1) {
                int height;
                if (getContentHeight(getCount()) - getListHeight() < 0) {
                    height = Math.abs(getListHeight() - getContentHeight(getCount())) + DensityUtil.dip2px(42.0F) ;
                } else {
                    height = DensityUtil.dip2px(50.0F);
                }
                params.width = LayoutParams.MATCH_PARENT;
                params.height = height;
                timelineLineParams.width = LayoutParams.WRAP_CONTENT;
                timelineLineParams.height = height;
            } else {
                // Other rows wrap their content, while their line segment stays 42dp, the same
                // per-row height that getContentHeight assumes.
                params.width = LayoutParams.MATCH_PARENT;
                params.height = LayoutParams.WRAP_CONTENT;
                timelineLineParams.width = LayoutParams.WRAP_CONTENT;
                timelineLineParams.height = DensityUtil.dip2px(42.0F);
            }

            anniversaryLayout.setLayoutParams(params);

            timelineLineImg.setLayoutParams(timelineLineParams);


            dateNum.setGravity(Gravity.CENTER);// 设置文字居中

            // A new listener is created on each bind, so a recycled row always reports its current
            // position.
            itemBg.setOnClickListener(new ItemClickListener(this, position));

            return view;
        }

    }

    /**
     * 适应字体大小
     */
    private int fitFontSize(int textSize) {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(DensityUtil.dip2px((float) textSize));//设置字体大小
        // Measures 9999 at the candidate size. If it is wider than 58dp, the size drops by 1 dip
        // and is measured again, so the result is the largest size at or below the start that
        // fits.
        float textWidth = paint.measureText("9999");//测量四位数字的宽度
        if (textWidth > DensityUtil.dip2px(58.0F)) {//超过 58dp 时缩小字体
            return fitFontSize(textSize - 1);
        }
        return textSize;
    }

}
