/*
 * Shows a full-screen, non-cancelable waiting dialog that switches between a tip panel and a retry
 * panel on a 20-second timer. The timer lives on the root view: resetCountdown drops any pending
 * run of the runnable and posts it again. When the timer fires, setShowRetryAction(true) swaps to
 * the retry panel and stops the timer. Tapping retry sends true to the callback and swaps back to
 * the tip, which restarts the timer. The dialog never hides itself there, so closing is left to
 * closeDialog.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.ScreenUtils;
import com.ixvirio.app.R;

public class MillionCoupleTimeoutDialog extends UIDialog {

    //自身单例管理dialog
    static MillionCoupleTimeoutDialog dialog;

    View mRootView;
    //等待匹配时间长 提示
    LinearLayout ll_timeout_tip;
    //等待匹配时间长的活动
    LinearLayout ll_timeout_action;
    //重试按钮
    TextView tv_timeout_try;

    //让上游进入下一局并取消倒计时重置
    ValueCallback<Boolean> callback;

    public MillionCoupleTimeoutDialog(Context context, ValueCallback<Boolean> callback, boolean _isShowRetryAction) {
        super(context);

        this.callback = callback;

        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_timeout, null);

        ll_timeout_tip = mRootView.findViewById(R.id.ll_timeout_tip);
        ll_timeout_action = mRootView.findViewById(R.id.ll_timeout_action);

        tv_timeout_try = mRootView.findViewById(R.id.tv_timeout_try);
        tv_timeout_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(true);
                //此处不隐藏自己 全部由上游控制显隐
                setShowRetryAction(false);
            }
        });
        // The runnable field is initialized before this constructor body runs, so removeCallbacks
        // and postDelayed already see it here.
        setShowRetryAction(_isShowRetryAction);

        setContentView(mRootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        dialog = null;
    }

    /**
     * 内部进行全屏化
     */
    @Override
    protected void onStart() {
        super.onStart();
        setFullScreen();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Restarts the timer every time the dialog starts, even if the retry panel is already
        // visible. In that case, when the timer fires it only sets the same state again.
        resetCountdown();
    }

    //宣告倒计时 提示用户疑似无法匹配
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setShowRetryAction(true);
        }
    };

    private void resetCountdown(){
        //重新开始20秒倒计时
        mRootView.removeCallbacks(runnable);
        // 1000 * 20 = 20000 ms, so the retry panel appears 20 seconds after the last reset.
        mRootView.postDelayed(runnable,1000 * 20);
    }

    private void setShowRetryAction(boolean is) {
        if (is) {
            // Cancelling the timer here keeps a pending run from firing once the retry panel is
            // already up.
            mRootView.removeCallbacks(runnable);

            ll_timeout_action.setVisibility(View.VISIBLE);
            ll_timeout_tip.setVisibility(View.GONE);
        } else {
            resetCountdown();

            ll_timeout_action.setVisibility(View.GONE);
            ll_timeout_tip.setVisibility(View.VISIBLE);
        }
    }

    public static void showDialog(Context context, ValueCallback<Boolean> callback, boolean _isShowRetryAction) {
        //当dialog不显示时，才重新生成
        if (!isShowDialog()) {
            // A new instance replaces the held one whenever none is showing, including one that
            // was built but is hidden. While one is showing, the call is ignored and the first
            // callback stays.
            dialog = new MillionCoupleTimeoutDialog(context, callback,_isShowRetryAction);
            dialog.setShowRetryAction(_isShowRetryAction);
            dialog.show();
        }
    }

    public static void closeDialog() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public static boolean isShowDialog(){
        return dialog != null && dialog.isShowing();
    }

    /**
     * 内部动态设置全屏
     */
    private void setFullScreen() {
        // Hides the status and navigation bars. The immersive flag keeps them hidden until the
        // user swipes in from an edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);

        //强制全屏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Sizes the window to the full screen width and height that ScreenUtils reports, instead
        // of the dialog's default size.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
    }
}
