/*
 * Shows a small, undimmed, auto-closing tip with a text and an icon chosen by a level from 0 to 8,
 * through one static instance reused by the static show. Each show restarts a close timer of 1000
 * ms, or 800 ms at level 8. When the timer fires, the static instance is dismissed and cleared,
 * and closing a level 8 tip immediately shows a fresh level 0 tip with empty text. Level 0 also
 * shows a background that spins continuously, and touches outside the tip pass to the windows
 * behind.
 */
package com.ixvirio.app.presentation.record.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class ZanTipDialog extends UIDialog {

    View mRootView;
    ImageView iv_zan_bg;
    ImageView iv_zan;
    TextView tv_zan_content;
    Animation rotateAnimation;
    /**
     * Current level, -1 until set is called; it indexes resIdArr and selects the special behaviour
     * of levels 0 and 8.
     */
    int zan_numbers = -1;
    /**
     * Shared instance used by the static show; it is cleared when the timer closes it, so the next
     * call builds a new dialog.
     */
    static ZanTipDialog dialog = null;
    static final int MAX_ZAN_NUMBERS = 8;

    /**
     * Nine icons indexed by level, so set accepts only levels 0 to 8.
     */
    static final int[] resIdArr = new int[]{
            R.drawable.ic_record_love_zan_good,
            R.drawable.ic_record_love_zan_star_1,
            R.drawable.ic_record_love_zan_star_2,
            R.drawable.ic_record_love_zan_star_3,
            R.drawable.ic_record_love_zan_star_4,
            R.drawable.ic_record_love_zan_star_5,
            R.drawable.ic_record_love_zan_star_6,
            R.drawable.ic_record_love_zan_star_7,
            R.drawable.ic_record_love_zan_star_8
    };


    public ZanTipDialog(Context context) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_zan_tip, null);
        setContentView(mRootView);
        iv_zan_bg = mRootView.findViewById(R.id.iv_zan_bg);
        iv_zan = mRootView.findViewById(R.id.iv_zan);
        tv_zan_content = mRootView.findViewById(R.id.tv_zan_content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setDimAmount(0f);//背景不变暗
        setCanceledOnTouchOutside(false);
        //窗口外的触摸事件交给后面的窗口处理
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixes the window at 202 dp square, converted to pixels.
        layoutParams.width = ScreenUtils.dip2px(202);
        layoutParams.height = ScreenUtils.dip2px(202);
        getWindow().setAttributes(layoutParams);

        getWindow().setWindowAnimations(R.style.zan_dialog_animation);

        // The static show calls set before show, so zan_numbers already holds the new level here.
        // At level 0 the background turns about its centre once every 3000 ms, endlessly, at
        // constant speed.
        if (zan_numbers == 0) {
            rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            iv_zan_bg.startAnimation(rotateAnimation);
        }
    }

    /**
     * Only level 0 shows the rotating background image. Call this before show so that onStart sees
     * the level.
     */
    public void set(int zan_numbers, String content) {
        this.zan_numbers = zan_numbers;
        if (this.zan_numbers == 0) {
            iv_zan_bg.setVisibility(View.VISIBLE);
        } else {
            iv_zan_bg.setVisibility(View.GONE);
        }
        iv_zan.setImageResource(resIdArr[zan_numbers]);
        tv_zan_content.setText(content);
    }

    @Override
    public void show() {
        super.show();
        // Cancels a pending close so that showing again restarts the countdown from now.
        if (mH.hasMessages(MSG_CLOSE)) {
            mH.removeMessages(MSG_CLOSE);
        }
        if (zan_numbers == MAX_ZAN_NUMBERS) {
            mH.sendEmptyMessageDelayed(MSG_CLOSE, 800);
        } else {
            mH.sendEmptyMessageDelayed(MSG_CLOSE, 1000);
        }
    }

    static final int MSG_CLOSE = 1;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * dialog.
     */
    Handler mH = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE:
                    // Dismisses whatever dialog sits in the static slot, not necessarily this
                    // instance, and empties the slot.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // Checks this instance's level; after level 8 the chain continues with a new
                    // level 0 tip, which gets its own 1000 ms timer.
                    if (zan_numbers == MAX_ZAN_NUMBERS) {
                        show(getContext(), 0, "");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Reuses the static dialog if one exists, keeping the context it was built with, and otherwise
     * creates one. It then applies the level and text and shows it.
     */
    public static void show(Context context, int zan_numbers, String content) {
        if (dialog == null) {
            dialog = new ZanTipDialog(context);
        }
        dialog.set(zan_numbers, content);
        dialog.show();
    }
}
