/*
 * Shows a bottom sheet with one wheel listing a WheelViewModel's options under its title, starting
 * on the first option. Confirm passes the selected option index to ok, and cancel passes the
 * selected option text to cancel. Both dismiss the sheet before calling back, and a null callback
 * is skipped.
 */
package com.ixvirio.app.presentation.record.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.record.model.WheelViewModel;

import java.util.Arrays;

public class RecordLoveOpenConditionDialog extends BottomSheetDialog {

    public RecordLoveOpenConditionDialog(Context context) {
        super(context);
    }

    public RecordLoveOpenConditionDialog(Context context, int theme) {
        super(context, theme);
    }

    public RecordLoveOpenConditionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * model.data needs at least one option, because the cancel button indexes it with the wheel's
     * current item.
     */
    public static void show(Context context, WheelViewModel model, ValueCallback cancel, ValueCallback<Integer> ok) {
        BottomSheet bottomSheet = new BottomSheet.BottomSheetBuilder<>(context)
                .setContentView(R.layout.dialog_record_love_open_condition_wheel)
                .build();
        View childView = bottomSheet.getContentView();
        ((TextView) childView.findViewById(R.id.tv_content)).setText(model.title);

        WheelView wheelView = childView.findViewById(R.id.wheelview);
        wheelView.setAdapter(new ArrayWheelAdapter(Arrays.asList(model.data)));
        // Always opens on index 0 rather than on any earlier answer, so confirming without
        // scrolling picks the first option.
        wheelView.setCurrentItem(0);
        wheelView.setDividerColor(0xffffffff);
        wheelView.setTextColorCenter(0xff333333);
        wheelView.setTextColorOut(0xff999999);
        wheelView.setTextSize(21);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2f);
        childView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                if (cancel != null) {
                    // Cancel receives the option text, unlike ok, which receives the index.
                    cancel.onReceiveValue(model.data[wheelView.getCurrentItem()]);
                }
            }
        });
        childView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                if (ok != null) {
                    ok.onReceiveValue(wheelView.getCurrentItem());
                }
            }
        });
        bottomSheet.show();
    }
}
