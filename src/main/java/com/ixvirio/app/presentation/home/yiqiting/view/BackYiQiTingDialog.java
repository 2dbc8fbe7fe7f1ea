/*
 * A popup from the XPopup library, positioned by PositionPopupView, offering two actions: the
 * ll_minimize row and the ll_logout row. onCreate first sizes a placeholder view to the status bar
 * height, so the content sits below the status bar. It then wires both rows so that a tap
 * dismisses the popup and afterwards calls minimize or logout on the BackDialogClickListener. The
 * listener may be set at any time before a tap. If none is set, a tap only dismisses.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.PositionPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;

public class BackYiQiTingDialog extends PositionPopupView {

    private BackDialogClickListener clickListener;

    public BackYiQiTingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_yiqiting_top;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View view = findViewById(R.id.ll_minimize);
        View logoutView = findViewById(R.id.ll_logout);

        //状态栏占位高度设为状态栏高度
        View statusBarView = findViewById(R.id.statusBar);

        // The height is read from MyStatusBarUtil each time the popup is created, so the
        // placeholder follows the current device's status bar rather than a fixed layout value.
        int statusBarHeight = MyStatusBarUtil.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the popup is already closing when the
                // listener acts.
                dismiss();
                if (clickListener != null)
                    clickListener.minimize();
            }
        });

        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null)
                    clickListener.logout();
            }
        });
    }

    public void setClickListener(BackDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BackDialogClickListener {
        //最小化
        void minimize();

        //退出
        void logout();
    }

}
