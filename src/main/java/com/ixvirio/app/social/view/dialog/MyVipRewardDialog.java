/*
 * Shows a reward dialog with a money amount passed in by the caller, and tapping the confetti view
 * closes it. The view tree is inflated and filled in the constructor. Each time the dialog starts,
 * it dims the window, spins the light image without end, and fires five confetti bursts from a
 * worker thread that posts each burst to the UI thread. It also pops the whole content in with a
 * chain of three scale animations.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

public class MyVipRewardDialog extends UIDialog {
    private View mRootView;
    private KonfettiView konfettiView;
    /**
     * Rebuilt on every onStart, so showing the dialog again starts a new rotation rather than
     * resuming the old one.
     */
    private Animation rotateAnimation;
    private ImageView iv_success_light;

    /**
     * The money string is shown exactly as given, with no formatting. The layout is inflated with
     * no parent, so its views exist before onCreate runs.
     */
    public MyVipRewardDialog(Context context, String money) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(R.layout.social_dialog_grade_upgrade_success_vip, null);
        iv_success_light = mRootView.findViewById(R.id.iv_success_light);
        TextView tv_money = mRootView.findViewById(R.id.tv_money);
        tv_money.setText(money);
        konfettiView = mRootView.findViewById(R.id.konfettiView);
        // The only close action wired here is a tap on the confetti view.
        konfettiView.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(mRootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setDimAmount(0.6f);
        // 旋转后会停留在结束的位置
        rotateAnimation =
                new RotateAnimation(
                        0.f,
                        360.f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        rotateAnimation.setFillAfter(true);
        // One full turn every 6000 ms, repeated forever at a linear rate, gives a steady 360 / 6 =
        // 60 degrees per second.
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());   // 不停顿
        iv_success_light.startAnimation(rotateAnimation);
        // Eight drawables (wc_up_1 to wc_up_9, without 4) are mixed into every burst.
        Shape.DrawableShape shape1 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_1), false);
        Shape.DrawableShape shape2 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_2), false);
        Shape.DrawableShape shape3 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_3), false);
        Shape.DrawableShape shape5 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_5), false);
        Shape.DrawableShape shape6 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_6), false);
        Shape.DrawableShape shape7 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_7), false);
        Shape.DrawableShape shape8 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_8), false);
        Shape.DrawableShape shape9 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_9), false);
        // The display is read on the UI thread before the worker starts, and the worker uses it
        // only for the emitter position.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // The counter starts at 5 and drops by one after each burst is posted, so five bursts are
        // queued 1 ms apart. That is 5 × 14 = 70 particles in all. When the counter reaches 0 the
        // loop breaks and the thread ends.
        new Thread(new Runnable() {
            int loop = 5;

            @Override
            public void run() {
                while (true) {
                    try {
                        if (loop != 0) {
                            // Every burst is built on the view's UI thread. It spreads over the
                            // angles from -45 to 225 degrees and emits from the horizontal centre,
                            // one sixth of the way down the display. For example, a height of 1920
                            // gives 320 by integer division.
                            konfettiView.post(() -> konfettiView.build()
                                    .setDirection(-45d, 225d)
                                    .setAccelerationEnabled(true)
                                    .setMaxAcceleration(75.f)
                                    .setSpeed(1, 10)
                                    .setTimeToLive(550)
                                    .addShapes(shape1, shape2, shape3, shape5, shape6, shape7, shape8, shape9)
                                    .setPosition(display.getWidth() * 1.0f / 2, display.getHeight() / 6)
                                    .burst(14));
                            Thread.sleep(1);
                            loop--;
                        } else {
                            break;
                        }
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the counter is not decremented, so the same
                        // pass runs again and posts one more burst.
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        ScaleAnimation big, small, normal;

        // big grows the content from nothing to full size around its centre in 300 ms. small then
        // dips it to 98% in 200 ms, and normal returns it to 100% in 100 ms, for a 600 ms pop.
        big = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        big.setDuration(300);
        small = new ScaleAnimation(1.f, 0.98f, 1.f, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        small.setDuration(200);
        normal = new ScaleAnimation(0.98f, 1.f, 0.98f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        normal.setDuration(100);

        // Each listener starts the next step on the root when its own animation ends. normal has
        // no listener, so the chain stops at full size.
        big.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRootView.startAnimation(small);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        small.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRootView.startAnimation(normal);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starting big is what starts the whole big, small, normal chain.
        mRootView.startAnimation(big);
    }

}
