/*
 * Bottom sheet that asks for notification-listening permission and reports the user's choice to a
 * listener passed in by the caller. Tapping the main label calls onRequestPermission but leaves
 * the sheet open. While the sheet is registered with EventBus, from onCreate to onDestroy, an
 * onAllowPermission call closes it. Every close goes through onDismiss, which calls onSkip,
 * whether it came from the skip label, from onAllowPermission or from elsewhere.
 */
package com.ixvirio.app.presentation.sleep.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.sleep.SleepNotificationGuideEvent;

/**
 * 通知监听 授权弹窗
 *
 */
public class SleepGuideNotificationDialog extends BottomPopupView implements SleepNotificationGuideEvent {

    private SleepNotificationListen listen;
    private TextView tvKnowClose;
    private TextView tvSkip;

    public SleepGuideNotificationDialog(Context context, SleepNotificationListen listen) {
        super(context);
        this.listen = listen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep_guide_notification;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        bindListen();
        // Paired with the unregister in onDestroy, so the sheet stops receiving events once it is
        // torn down.
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // listen may be null because the constructor stores it without a check.
        if (listen != null) {
            listen.onSkip();
        }
    }

    private void initView() {
        tvKnowClose = findViewById(R.id.tv_knowClose);
        tvSkip = findViewById(R.id.tv_skip);
    }

    private void bindListen() {
        tvKnowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    listen.onRequestPermission();
                }
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAllowPermission() {
        dismiss();
    }

    public interface SleepNotificationListen {
        void onRequestPermission();

        void onSkip();
    }
}
