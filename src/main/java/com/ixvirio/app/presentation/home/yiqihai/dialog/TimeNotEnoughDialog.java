/*
 * Centered popup shown when game time runs out, offering two ways forward. One is an exchange
 * action handed to the caller's listener. The other opens a membership page whose URL is read from
 * app shared preferences and launched through the router. Both of these buttons dismiss the dialog
 * first.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;

/**
 * 游戏全局时间不足弹窗
 */
public class TimeNotEnoughDialog extends CenterPopupView {

    private ImageButton iv_close;
    private TextView tv_exchange;
    private TextView tv_open_vip;

    private Context context;
    private OnExClickListener clickListener;

    public TimeNotEnoughDialog(Context context, OnExClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time_not_enough;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        tv_exchange = findViewById(R.id.tv_exchange);
        tv_open_vip = findViewById(R.id.tv_open_vip);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog holds no exchange logic itself; the caller decides what exchanging
                // does.
                clickListener.exchange();
            }
        });

        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The page URL comes from app preferences under the key vip_h5_url_new rather than
                // from the caller.
                String url = SPTools.getAppSP().getString("vip_h5_url_new");
                // Routing failures are caught and printed, so a missing or malformed URL leaves
                // the user in the app instead of crashing the click handler.
                try {
                    Router.createStationWithUri(url).start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the popupWidth given in its popup configuration.
        return popupInfo.popupWidth;
    }

    /**
     * Implemented by the caller to handle the exchange button after the dialog closes.
     */
    public interface OnExClickListener {
        void exchange();
    }
}
