/*
 * VIP prompt whose perk count comes from the app's shared preferences. Open routes to the VIP web
 * URL stored in the same preferences, closes the dialog and reports true to the callback. Cancel
 * only closes the dialog.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;

public class VipDialog extends UIDialog implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout rl_cancel;
    private RelativeLayout rl_open;
    private View mView;
    private ValueCallback<Boolean> callback;
    private TextView tv_tip;

    public VipDialog(Context context) {
        super(context);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_vip, null);
        rl_cancel = mView.findViewById(R.id.rl_cancel);
        rl_open = mView.findViewById(R.id.rl_open);
        setContentView(mView);
        //vip_right_num
        TextView textView = mView.findViewById(R.id.tv_vip_content_3);
        // A missing vip_right_num shows "-", as in 等-大特权, while a stored 12 shows 等12大特权.
        textView.setText("等" + SPTools.getAppSP().getString("vip_right_num", "-") + "大特权");
        rl_cancel.setOnClickListener(this);
        rl_open.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cancel) {
            dismiss();
        } else if (v.getId() == R.id.rl_open) {
            // The URL is read at tap time, so the most recently stored value is used.
            String vip_url = SPTools.getAppSP().getString("vip_h5_url_new");
            LogUtil.d("vip_url={}", vip_url);
            try {
                // Router errors are only printed, and the flow still goes on to dismiss and call
                // the callback.
                Router.createStationWithUri(vip_url).start(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
            // The callback receives true only after open; cancel never calls it.
            if (this.callback != null) {
                this.callback.onReceiveValue(true);
            }

        }
    }

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }
}
