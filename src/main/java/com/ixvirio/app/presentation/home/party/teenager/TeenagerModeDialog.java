/*
 * Bottom popup that reminds the user about teenager mode, shown by
 * TeenagerMode.teenagerModeDialogShow. Its three controls, close, jump and acknowledge, each
 * record today as read before dismissing, so the popup stays away until the next day. Only the
 * jump control also opens the teenager mode screen.
 */
package com.ixvirio.app.presentation.home.party.teenager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;

public class TeenagerModeDialog extends BottomPopupView {

    private ImageView ivClose;
    private TextView tvJump;

    private TextView tvKnowClose;

    public TeenagerModeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_teenager_mode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be looked up before listeners are attached, since bindListen dereferences
        // these fields.
        initView();
        bindListen();
    }

    private void initView() {

        ivClose = findViewById(R.id.iv_close);
        tvJump = findViewById(R.id.tv_teenager_mode_jump);
        tvKnowClose = findViewById(R.id.tv_knowClose);
    }

    private void bindListen() {

        //点击X关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeenagerMode.saveTeenagerModeReadToday();
                dismiss();
            }
        });

        //点击跳转
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read record is saved before navigating, so a later call to
                // teenagerModeDialogShow that day finds it and skips the popup.
                TeenagerMode.saveTeenagerModeReadToday();
                dismiss();
                //跳转到青少年模式页面
                Router.Party.createTeenagerModeActivityStation().start(getContext());
            }
        });

        //点击我知道了，今日不再弹窗
        tvKnowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeenagerMode.saveTeenagerModeReadToday();
                dismiss();
            }
        });
    }

}
