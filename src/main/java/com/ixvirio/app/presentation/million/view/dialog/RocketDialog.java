/*
 * Full-screen popup that plays one of two exit animations when shown, then tells its listener the
 * sequence has finished. setDown picks the path before showing. The downward path slides and fades
 * the down image off the bottom of the screen. The upward path flies the main image off the top
 * and then shrinks the text to nothing. Both paths end by calling onEnd on the listener, and the
 * three views are looked up in onCreate, animated in onShow and released in onDismiss.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dorrotro.lib.ui.util.AnimationManager;
import com.dorrotro.lib.utils.ScreenUtils;
import com.ixvirio.app.R;

public class RocketDialog extends FullScreenPopupView {
    private TextView mTextView;
    private ImageView mImageView;
    private ImageView mDownImg;
    /**
     * Receives onEnd when either animation path completes; it is called without a null check, so
     * it has to be set before the popup is shown.
     */
    private onDialogListener mOnDialogListener;
    long time = SystemClock.uptimeMillis();
    /**
     * Read in onShow to pick the animation path; false, the default, selects the upward flight.
     */
    boolean isDown;
    public RocketDialog(Context context) {
        super(context);
    }

    public void setOnDialogListener(onDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rocket;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops any running animation on the three views, then drops the references so the dialog
        // no longer holds them after dismissal.
        mTextView.clearAnimation();
        mImageView.clearAnimation();
        mDownImg.clearAnimation();

        mTextView = null;
        mImageView = null;
        mDownImg = null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTextView = findViewById(R.id.textView);
        mImageView = findViewById(R.id.imageView);
        mDownImg = findViewById(R.id.imageView_down);

        // Clears any animation left on the freshly found views so onShow starts from their layout
        // state.
        mTextView.clearAnimation();
        mImageView.clearAnimation();
        mDownImg.clearAnimation();
    }

    @Override
    protected void onShow() {
        super.onShow();
        time = SystemClock.uptimeMillis();

        // Downward path: the down image moves by plus the screen height (on a 2000 px screen, from
        // 0 to 2000 px) while fading from 1 to 0 over 1500 ms; the main image is hidden so only
        // one image animates.
        if (isDown) {
            mImageView.setVisibility(View.GONE);
            mDownImg.setVisibility(View.VISIBLE);
            startDownAppearanceAnimation(mDownImg, 1.0f, 0.0f, 1500, ScreenUtils.getScreenHeight(), new AnimationManager.TextViewAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOnDialogListener.onEnd();
                }
            });

        } else {
            mImageView.setVisibility(View.VISIBLE);
            mDownImg.setVisibility(View.GONE);
            // Upward path: the main image moves by minus the screen height and fades out over 1500
            // ms, then the text shrinks for 1000 ms, so onEnd arrives about 2500 ms after showing.
            startAppearanceAnimation(mImageView, mTextView, 1.0f, 0.0f, 1500, 1000, -ScreenUtils.getScreenHeight(), new AnimationManager.TextViewAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOnDialogListener.onEnd();

                }
            });
        }
    }


    /**
     * Chains two stages: a combined translate-and-fade on animationView, then, from its end
     * callback, a centre scale-down of textView; the listener passed in hears only the scale's
     * start and end, not the first stage.
     */
    public void startAppearanceAnimation(final View animationView,
                                         final View textView,
                                         final float fromAplpha,
                                         final float toAplpha,
                                         final long animationTime,
                                         final long animationTextTime,
                                         final float height,
                                         final AnimationManager.TextViewAnimationListener textViewAnimationListener) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);

        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAplpha, toAplpha);

        // Passing true makes both children share the set's interpolator; setFillAfter keeps the
        // view at its final offset and zero alpha instead of snapping back when the set ends.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        // The set's duration applies to both children, so the translation and the fade run in
        // step.
        animationSet.setDuration(animationTime);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text stays hidden during the flight and is only revealed when its shrink
                // begins.
                textView.setVisibility(View.INVISIBLE);
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                time = SystemClock.uptimeMillis();
                // The scale is started and the view made visible in the same callback, so the text
                // appears already animating from full size.
                scale(textView, animationTextTime, textViewAnimationListener);
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationView.startAnimation(animationSet);
    }

    /**
     * Single-stage variant of startAppearanceAnimation: translate and fade together, then forward
     * only the end event to the listener; no text view is involved.
     */
    public void startDownAppearanceAnimation(final View animationView,
                                             final float fromAplpha,
                                             final float toAplpha,
                                             final long animationTime,
                                             final float height,
                                             final AnimationManager.TextViewAnimationListener textViewAnimationListener) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAplpha, toAplpha);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(animationTime);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                time = SystemClock.uptimeMillis();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textViewAnimationListener.onAnimationEnd(animation);
                time = SystemClock.uptimeMillis();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationView.startAnimation(animationSet);
    }


    public void scale(final View view,
                      final long animationTime,
                      final AnimationManager.TextViewAnimationListener textViewAnimationListener) {

        // Scales from full size (1) to zero on both axes around the view's own centre (pivot 0.5
        // relative to itself).
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(animationTime);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                time = SystemClock.uptimeMillis();
                textViewAnimationListener.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the view once it has shrunk, because without fill-after it would return to
                // full size when the animation ends; the outer listener is told afterwards, which
                // in onShow leads to onEnd.
                view.setVisibility(View.INVISIBLE);
                textViewAnimationListener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(scaleAnimation);
    }

    public interface TextViewAnimationListener {
        void onAnimationStart(Animation animation);
        void onAnimationEnd(Animation animation);
    }

    /**
     * Callback for the end of the show animation; onEnd fires when whichever path ran has
     * finished.
     */
    public interface onDialogListener {
        void onEnd();
    }
}
