/*
 * Bottom dialog that lets the user pick a birthday on a DatePicker limited to between 100 and 12
 * years before today, and hands the choice to a listener as seconds since the epoch. The owner
 * calls initDatePicker to set the starting date, which also attaches the change listener that
 * keeps newBirthdayTs current. Done calls the listener, which reads the value through
 * getCurrentbirthdayTs, and then dismisses; Cancel only dismisses.
 */
package com.ixvirio.app.account.controller.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.account.R;
import com.ixvirio.app.ui.dialog.BottomDialog;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Calendar;

public class SelectBirthdayDialog extends BottomDialog {

    private DatePicker mDpBirthday;
    /**
     * Selected date in seconds, not milliseconds; it stays 0 until initDatePicker runs.
     */
    private long newBirthdayTs;
    private OnSelectedBirthdayListener mListener;

    public SelectBirthdayDialog(Context context) {
        super(context);
        setContentView(R.layout.account_layout_select_birthday);

        initDataPicker();

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // 设置生日
                if (mListener != null) {
                    // The listener runs before dismiss, so it can still read getCurrentbirthdayTs
                    // from the dialog it is given.
                    mListener.setBirthday(SelectBirthdayDialog.this);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }

    private void initDataPicker() {
        mDpBirthday = findViewById(R.id.dp_birthday);

        // Both bounds fall on today's month and day at 00:00 local time, shifted back 100 and 12
        // years, so any date in between can be picked.
        Calendar current = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // 清除掉时，分，秒，毫秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 最小时间是今天日期往前推100年
        calendar.set(Calendar.YEAR, current.get(Calendar.YEAR) - 100);
        calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DATE));
        LogUtil.d("minTime {}", calendar.getTimeInMillis());
        mDpBirthday.setMinDate(calendar.getTimeInMillis());

        // 最大时间是今天日期减12年
        calendar.set(Calendar.YEAR, current.get(Calendar.YEAR) - 12);
        // Reuses the same Calendar, whose time fields are still zero from above.
        calendar.set(Calendar.MONTH, current.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DATE));
        LogUtil.d("maxTime {}", calendar.getTimeInMillis());
        mDpBirthday.setMaxDate(calendar.getTimeInMillis());
    }

    public void initDatePicker(Calendar calendar) {
        // Seeds the value from the caller's Calendar so Done works even if the user changes
        // nothing; integer division drops the milliseconds, e.g. 86,400,500 ms becomes 86,400 s.
        newBirthdayTs = calendar.getTimeInMillis() / 1000;
        // init is the only place a change listener is attached, so without this call newBirthdayTs
        // never follows the picker.
        mDpBirthday.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // clear() zeroes every field before the picked date is set, so the time of
                        // day from getInstance does not leak into the timestamp.
                        cal.clear();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        cal.set(Calendar.HOUR, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);
                        newBirthdayTs = cal.getTimeInMillis() / 1000;
                    }
                });
    }

    public long getCurrentbirthdayTs() {
        return newBirthdayTs;
    }

    public void setListener(OnSelectedBirthdayListener listener) {
        mListener = listener;
    }

    public interface OnSelectedBirthdayListener {
        /**
         * 修改生日
         */
        void setBirthday(SelectBirthdayDialog dialog);
    }
}
