/*
 * Card view that inflates its layout into itself and shows a game icon, name, status text and
 * seconds counter. setWaitStatus resets gaming and starts a once-per-second countdown that
 * decrements timeOut, redraws the counter and, on reaching zero, calls the finish listener.
 * setGamingStatus sets gaming, which ends that countdown at its next check and turns on click
 * handling. A click posts a GameEvent and then calls the click callback, but only while gaming.
 * Because touch events are always intercepted, the card rather than its children receives every
 * tap.
 */
package com.ixvirio.app.presentation.home.yiqihai.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.event.GameEvent;

/**
 * 游戏卡片view
 */

public class GameStatusView extends LinearLayout {

    //游戏状态icon
    private ImageView iv_game_icon;
    private TextView tv_gameName;
    private TextView tv_gameStatus;
    private TextView tv_second;

    private Context context;
    //超时时间
    private long timeOut = 0;

    /**
     * Called when the countdown reaches zero while not gaming; when null, nothing is notified.
     */
    private countDownFinishListener finishListener;

    private onViewClick mViewClick;

    /**
     * False after setWaitStatus and true after either setGamingStatus; it both stops the countdown
     * and gates clicks.
     */
    private boolean gaming = false; //是否在游戏中



    public interface onViewClick {
        void onClick();
    }



    public GameStatusView(Context context) {
        this(context, null);
    }

    public GameStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the click listener below sits on the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_game_status, this);
        iv_game_icon = view.findViewById(R.id.iv_game_icon);
        tv_gameName = view.findViewById(R.id.tv_gameName);
        tv_gameStatus = view.findViewById(R.id.tv_gameStatus);
        tv_second = view.findViewById(R.id.tv_second);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while waiting for the other side are ignored.
                if (gaming) {
                    EventBus.postMain(GameEvent.class).showFrag();
                    if (mViewClick != null) {
                        mViewClick.onClick();
                    }
                }
            }
        });
    }

    /**
     * 等待响应
     */
    public void setWaitStatus(String url, String name, long timeOut) {
        // Example: timeOut 3 shows "3s", then "2s", "1s", "0s" about a second apart, and finish is
        // called at 0; timeOut 0 calls finish immediately.
        this.timeOut = timeOut;
        gaming = false;
        GlideApp.with(context).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_game_icon);
        tv_gameName.setText(name);
        tv_gameStatus.setText("等待对方接受邀请...");
        tv_second.setVisibility(View.VISIBLE);
        tv_second.setText(timeOut + "s");
        setTv_second();
    }

    /**
     * 设置倒计时显示
     */
    private void setTv_second() {
        // Lets setGamingStatus end the countdown chain at its next tick.
        if (gaming) {
            return;
        }
        if (timeOut == 0) {
            LogUtil.d("setFinishListener---");
            if (finishListener != null) {
                LogUtil.d("setFinishListener===");
                finishListener.finish();
            }
        } else {
            // Posting on this view runs the tick on the main thread after 1000 ms; the inner post
            // to tv_second queues the redraw and the next scheduling step.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A tick already queued still decrements and redraws after gaming becomes
                    // true; only the following setTv_second call returns early.
                    timeOut--;
                    tv_second.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_second.setText(timeOut + "s");
                            setTv_second();
                        }
                    });
                }
            }, 1000);
        }

    }

    /**
     * 已开始游戏
     */
    public void setGamingStatus() {
        gaming = true;
        tv_gameStatus.setText("正在游戏");
        // INVISIBLE keeps the counter's space in the layout, so the other views do not shift.
        tv_second.setVisibility(View.INVISIBLE);
    }

    /**
     * 已开始游戏
     */
    public void setGamingStatus(String iconUrl, String name) {
        gaming = true;
        GlideApp.with(context).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_game_icon);
        tv_gameStatus.setText("正在游戏");
        tv_gameName.setText(name);
        tv_second.setVisibility(View.INVISIBLE);
    }


    public void setFinishListener(countDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface countDownFinishListener {
        void finish();
    }


    /**
     * 缩放动画
     */
    public void scaleView(View view, long duration) {
        final AnimatorSet mAnimatorSet;
        mAnimatorSet = new AnimatorSet();
        // Both axes shrink from 1.5 to 1.0 together at a constant rate over duration milliseconds.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.5f, 1.0F});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.5f, 1.0F});
        mAnimatorSet.setDuration(duration);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.play(animator2).with(animator1);

        mAnimatorSet.start();
    }


    public void setOnViewClick(onViewClick onViewClick) {
        mViewClick = onViewClick;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true means child views never receive touch events.
        return true;
    }
}
