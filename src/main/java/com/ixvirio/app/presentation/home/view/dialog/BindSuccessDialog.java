/*
 * Shows a celebration dialog with two circular avatars taken from the account's couple info, a
 * rotating light image and bursts of confetti. The constructor inflates the views and starts the
 * avatar loads. onStart runs each time the dialog is shown; it sets the dim, builds the rotation,
 * confetti and pop-in animations, and starts them. Tapping the confetti view dismisses the dialog.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

public class BindSuccessDialog extends UIDialog {

    private View mRootView;
    private ImageView img_me;
    private ImageView img_love;
    private ImageView iv_success_light;
    private Animation rotateAnimation;
    private KonfettiView konfettiView;

    public BindSuccessDialog(Context context) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(R.layout.social_dialog_bind_success, null);
        img_me = mRootView.findViewById(R.id.iv_avatar);
        img_love = mRootView.findViewById(R.id.iv_lover_avatar);
        iv_success_light = mRootView.findViewById(R.id.iv_success_light);

        konfettiView = mRootView.findViewById(R.id.konfettiView);
        konfettiView.setOnClickListener(v -> dismiss());

        // Each avatar loads from a formatted URL, cropped to a 61 dp circle, and defaultOptions
        // gets an avatar from the couple info. So AccountManager.getAccount() and its
        // getCoupleInfo() must be non-null when the dialog is built.
        GlideApp.with(img_love.getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(61)).defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar()).into(img_love);
        GlideApp.with(img_me.getContext()).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(61)).defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(img_me);
        setContentView(mRootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Darkens the content behind the dialog by 60 percent.
        getWindow().setDimAmount(0.6f);

        // Spins the light image around its own centre once every 6 seconds at constant speed,
        // without end. setFillAfter keeps the final angle should the animation ever end.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iv_success_light.startAnimation(rotateAnimation);

        // Each confetti piece is drawn with one of these eight drawables.
        Shape.DrawableShape shape1 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_1), false);
        Shape.DrawableShape shape2 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_2), false);
        Shape.DrawableShape shape3 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_3), false);
        Shape.DrawableShape shape5 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_5), false);
        Shape.DrawableShape shape6 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_6), false);
        Shape.DrawableShape shape7 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_7), false);
        Shape.DrawableShape shape8 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_8), false);
        Shape.DrawableShape shape9 = new Shape.DrawableShape(ContextCompat.getDrawable(getContext(), R.drawable.wc_up_9), false);

        // Read once here and captured by the thread below to place the bursts.
        final Display display = getWindow().getWindowManager().getDefaultDisplay();
        // A background thread queues five bursts about 1 ms apart. konfettiView.post hands each
        // one to the UI thread, which must own all view changes. Each burst emits 14 pieces, 70 in
        // all, aimed between -45 and 225 degrees.
        new Thread(new Runnable() {
            int loop = 5;

            public void run() {
                while (loop != 0) {
                    try {
                        // The origin is the horizontal centre and one sixth of the display height,
                        // and the height division is integer. On a 1080 by 1920 display this gives
                        // x 540 and y 320.
                        konfettiView.post(() -> konfettiView.build()
                                .setDirection(-45d, 225d)
                                .setAccelerationEnabled(true)
                                .setMaxAcceleration(75f)
                                .setSpeed(1f, 10f)
                                .setTimeToLive(550l)
                                .addShapes(
                                        shape1,
                                        shape2,
                                        shape3,
                                        shape5,
                                        shape6,
                                        shape7,
                                        shape8,
                                        shape9
                                )
                                .setPosition(display.getWidth() * 1f / 2, display.getHeight() / 6).burst(14));
                        Thread.sleep(1);
                        // loop only drops after sleep returns, so an interrupted sleep queues that
                        // burst again instead of counting it.
                        loop--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The root view pops in through three chained steps, all around its centre. It grows from
        // 0 to full size in 300 ms, shrinks to 98 percent in 200 ms, then returns to full size in
        // 100 ms, 600 ms in all.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, .98f, 1, .98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(200);

        ScaleAnimation scaleAnimation3 = new ScaleAnimation(.98f, 1, .98f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setDuration(100);

        // Each listener starts the next step when the previous one ends; this is what chains the
        // three scales.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRootView.startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRootView.startAnimation(scaleAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mRootView.startAnimation(scaleAnimation);
    }
}
