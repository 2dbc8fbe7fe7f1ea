/*
 * A bottom dialog for picking a province and city, with the area column hidden. The picker's
 * change callback keeps mAddress as "province city", or as just the province when both names
 * match. setInitProvince parses the same space-separated form to preset the picker. Done notifies
 * the listener with no arguments, so the choice is read through getCurrentProvince, and both
 * buttons dismiss the dialog.
 */
package com.ixvirio.app.singleton.home.view.widget;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.component.view.AddressPicker.ProvincePicker;
import com.ixvirio.app.ui.dialog.BottomDialog;

public class ProvincePickerDialog extends BottomDialog {

    /**
     * Holds either "province city" separated by a space or a single province name, and
     * getCurrentProvince returns it.
     */
    private String mAddress;

    private ProvincePicker mProvincePicker;

    private OnSelectedProvinceListener mListener;

    public ProvincePickerDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_province_picker);
        initProvincePick();
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener is notified before dismiss, while mAddress holds the last picker
                // change.
                if (mListener != null) mListener.setProvince();
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel does not restore mAddress, so getCurrentProvince still returns what the
                // picker last reported.
                dismiss();
            }
        });
    }

    private void initProvincePick() {
        mProvincePicker = findViewById(R.id.province_picker);
        mProvincePicker.hideAreaList();
        mProvincePicker.setProvincePickerListener(new ProvincePicker.ProvincePickerListener() {
            @Override
            public void onDateChange(String province, String city, String area) {
                // Equal names collapse to one, so ("X","X",area) stores "X" and ("X","Y",area)
                // stores "X Y"; the area is ignored.
                if (province.equals(city)) {
                    mAddress = province;
                } else {
                    mAddress = String.format("%s %s", province, city);
                }
            }

            @Override
            public void onDateChange(String provinceString) {

            }
        });
    }

    /**
     * The address must be non-null. "X" presets only the province and "X Y" presets the province
     * and city. Three or more parts leave the picker unchanged, although mAddress still takes the
     * full text.
     */
    public void setInitProvince(String address) {
        mAddress = address;
        String[] province = mAddress.split(" ");
        if (province.length == 1) {
            mProvincePicker.setInitData(province[0], "", "");
        } else if (province.length == 2) {
            mProvincePicker.setInitData(province[0], province[1], "");
        }
    }

    public String getCurrentProvince() {
        return mAddress;
    }

    public void setListener(OnSelectedProvinceListener listener) {
        mListener = listener;
    }

    public interface OnSelectedProvinceListener {
        void setProvince();
    }
}
