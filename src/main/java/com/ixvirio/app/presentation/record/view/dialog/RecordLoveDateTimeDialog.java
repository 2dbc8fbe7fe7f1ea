/*
 * Shows a bottom sheet with two wheels, years 2000 to 2030 and months 1 to 12, preselected from
 * the given year and month. Confirming reports the choice to the listener as a full year and a
 * 1-based month, while cancel only dismisses the sheet.
 */
package com.ixvirio.app.presentation.record.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

public class RecordLoveDateTimeDialog extends BottomSheetDialog {
    public RecordLoveDateTimeDialog(Context context) {
        super(context);
    }

    public RecordLoveDateTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    public RecordLoveDateTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds and shows a new sheet on every call; nothing is returned to the caller.
     */
    public static void show(Context context, int currYear, int currMonth, OnSelectedWheelView listener) {
        BottomSheet bottomSheet = new BottomSheet.BottomSheetBuilder<>(context)
                .setContentView(R.layout.dialog_record_love_datetime_wheel)
                .build();
        View childView = bottomSheet.getContentView();
        //初始化年表
        List<String> yearList = new ArrayList<>();
        // i runs from 0 to 30, giving 31 labels "2000年" to "2030年", so a wheel index maps back to
        // 2000 + index.
        for (int i = 0; i <= 30; i++) {
            yearList.add((i + 2000) + "年");
        }
        //初始化月份
        List<String> monthList = new ArrayList<>();
        // The increment sits inside the add, so the labels run from "1月" to "12月" and index + 1 is
        // the month.
        for (int i = 0; i < 12; ) {
            monthList.add(++i + "月");
        }

        //设置《年》下滚轮表
        WheelView wv_year = childView.findViewById(R.id.wv_year);
        wv_year.setAdapter(new ArrayWheelAdapter(yearList));
        // Preselects by matching the label text; a year outside 2000 to 2030 has no label, so
        // indexOf returns -1 for it.
        wv_year.setCurrentItem(yearList.indexOf(currYear + "年"));
        wv_year.setDividerColor(0xffffffff);
        wv_year.setTextColorCenter(0xff333333);
        wv_year.setTextColorOut(0xff999999);
        wv_year.setTextSize(21);
        wv_year.setCyclic(false);
        wv_year.setLineSpacingMultiplier(2f);
        childView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        //设置《月》下滚轮表
        WheelView wv_month = childView.findViewById(R.id.wv_month);
        wv_month.setAdapter(new ArrayWheelAdapter(monthList));
        wv_month.setCurrentItem(monthList.indexOf(currMonth + "月"));
        wv_month.setDividerColor(0xffffffff);
        wv_month.setTextColorCenter(0xff333333);
        wv_month.setTextColorOut(0xff999999);
        wv_month.setTextSize(21);
        wv_month.setCyclic(false);
        wv_month.setLineSpacingMultiplier(2f);
        childView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        //设置确定按钮
        childView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                if (listener != null) {
                    // Turns indexes back into values: year index 5 and month index 2 give 2005 and
                    // 3. The sheet is dismissed first, and a null listener just closes it.
                    listener.setOnSelectedWheelView(2000 + wv_year.getCurrentItem(), wv_month.getCurrentItem() + 1);
                }
            }
        });
        bottomSheet.show();
    }

    /**
     * Receives the confirmed full year and 1-based month.
     */
    public interface OnSelectedWheelView {
        void setOnSelectedWheelView(int year, int month);
    }


}
