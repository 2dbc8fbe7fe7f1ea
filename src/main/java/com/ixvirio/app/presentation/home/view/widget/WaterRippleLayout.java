/*
 * A relative layout that reveals itself by dropping in and then expanding a circle, and leaves by
 * sliding up. startAnim runs animatorDown, which moves the top margin from minus the height to 0
 * while the view is transparent, then animatorStart, which grows a circular clip from the centre
 * to the full half-diagonal. 500 ms later stopRunnable runs stopView, which fades the view and
 * slides it up by its height, then resets the margin, hides it and calls the listener. draw clips
 * each frame to the path built by checkPathChanged, and isRunComplete blocks a new start until the
 * sequence ends.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dorrotro.common.tools.AppTools;

/**
 * 添加点击变化的裂变水波纹效果
 * */
public class WaterRippleLayout extends RelativeLayout {
	
	private Path mPath;
	private int mRadius;
	/**
	 * Cached size, refreshed only when the path is rebuilt; the slide animations read mHeight, so
	 * it is 0 before the first rebuild.
	 */
	private int mWidth, mHeight;
	/**
	 * Fraction of the half-diagonal used as the clip radius; at 1 the circle covers every corner,
	 * so the view is not visibly clipped.
	 */
	private float mProgress = 1;
	/**
	 * Progress the current path was built for; it starts at 0, unlike mProgress, so the first draw
	 * always builds the path.
	 */
	private float mBackProgress;
	private ValueAnimator animatorStart;
	private ValueAnimator animatorStop;
	private ValueAnimator animatorDown;
	private int mX, mY;
	private onAnimationListener mListener;
	/**
	 * False from the start of animatorDown until animatorStop ends; startAnim is ignored during
	 * that time.
	 */
	private boolean isRunComplete = true;
	/**
	 * Kept as one instance so that restAnimator can remove the same callback from the main
	 * handler.
	 */
	private final Runnable stopRunnable = this::stopView;

	public WaterRippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaterRippleLayout(Context context) {
		super(context);
		init();
	}
	
	public void setListener (onAnimationListener listener) {
		mListener = listener;
	}

	private void init() {
		final Drawable background = getBackground();
		if (background == null) {
			setBackgroundColor(Color.TRANSPARENT);
		}
		mPath = new Path();
		mPath.setFillType(Path.FillType.EVEN_ODD);
		// Sets mRadius only; checkPathChanged recomputes it from mProgress on the first draw.
		setCornerRadius(dp2px(4));
	}
	
	public void setCenterXY (int x, int y) {
		mX = x;
		mY = y;
	}
	
	public boolean getAinmatorState () {
		return this.isRunComplete;
	}
	
    public void onPause() {
        restAnimator();
    }
	
    public void onResume() {
        restAnimator();
    }
    
	private void restAnimator () {
		// The parent's LayoutParams must be MarginLayoutParams. A nonzero topMargin or an unfinished
		// sequence makes stopView start; cancelling animatorStop just after still runs its end
		// listener, which resets the margin, hides the view and sets isRunComplete.
		AppTools.mainHandler().removeCallbacks(stopRunnable);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
		if (layoutParams.topMargin != 0 || !isRunComplete) {
			stopView();
		}

		// Listeners are removed before cancel, because cancelling calls onAnimationEnd, which
		// would otherwise chain the next stage or post stopRunnable.
		if (animatorDown != null) {
			animatorDown.removeAllListeners();
			animatorDown.cancel();
		}

		if (animatorStart != null) {
			animatorStart.removeAllListeners();
			animatorStart.cancel();
		}

		if (animatorStop != null) {
			animatorStop.cancel();
		}
	}

	public void stopView () {
		// A new animator is built on each call; the field then points to the latest one, which the
		// end listener and restAnimator act on.
		animatorStop = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(400);
		animatorStop.setInterpolator(new AccelerateDecelerateInterpolator());
		
		animatorStop.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
				layoutParams.topMargin = 0;
				setLayoutParams(layoutParams);
				setVisibility(View.GONE);
				isRunComplete = true;
                animatorStop.cancel();
				if (mListener != null) {
					mListener.onAnimationComplete();
				}
			}
		});
		
		animatorStop.addUpdateListener(animation -> {
		    Float value = (Float) animation.getAnimatedValue();
		    // Alpha falls from 0.5 to 0 over the first half and then stays there; for example,
		    // value 0.2 gives alpha 0.3. Meanwhile the margin moves toward minus the full height:
		    // value 0.5 on a 200 px view gives -100.
		    if (value < 0.5f) {
		        setAlpha(Math.abs(0.5f - value));
            }

			int margin = Math.round((float)mHeight * value);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
			layoutParams.topMargin = -margin;
			setLayoutParams(layoutParams);
		});
		animatorStop.start();
	}
	
	public void startAnim () {
		// Returns at once while a sequence is running, so repeated taps during the effect are
		// ignored.
		if (!isRunComplete) return;

		restAnimator();

		animatorDown = ValueAnimator.ofFloat(1, 0);
		animatorDown.setDuration(400);
		animatorDown.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorDown.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// The sequence counts as running only once animatorDown actually starts; alpha 0
				// hides the view while its position slides.
				isRunComplete = false;
				setVisibility(View.VISIBLE);
				setAlpha(0f);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				animatorDown.cancel();
				// Built inside the end callback so the reveal always follows the drop;
				// restAnimator strips these listeners, so a cancelled drop never starts it.
				animatorStart = ValueAnimator.ofFloat(0, 1).setDuration(500);
				animatorStart.setInterpolator(new AccelerateDecelerateInterpolator());
				animatorStart.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						// Becomes fully opaque as the clip starts near radius 0, so the circle
						// appears to grow from the centre.
						setAlpha(1f);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						animatorStart.cancel();
						// Holds the fully revealed view for 500 ms before sliding it away.
						AppTools.mainHandler().postDelayed(stopRunnable, 500);
                    }
                });

				animatorStart.addUpdateListener(animator -> {
                    // Equals the animator's current fraction, so progress follows the same 0-to-1
                    // curve as the animated value.
                    float value = 0f + animator.getAnimatedFraction() * (1f - 0f);
                    setProgress(value);
				});

				animatorStart.start();
			}
		});
		
		animatorDown.addUpdateListener(animation -> {
		    Float value = (Float) animation.getAnimatedValue();
			int margin = Math.round((float)mHeight * value);

			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
			layoutParams.topMargin = -margin;
			setLayoutParams(layoutParams);
		});
		animatorDown.start();

	}

	public void updateRoundShowRadius(int radius) {
		mRadius = radius;
		postInvalidate();
	}

	/**
	 * @param radius
	 *            in pixels
	 */
	public void setCornerRadius(int radius) {
		this.mRadius = radius;
	}

	public void setProgress(float progress) {
		this.mProgress = progress;
		postInvalidate();
	}

	private void checkPathChanged() {
		// Example: a 300 by 400 view gives centre 150,200 and half-diagonal 250, so progress 0.4
		// gives radius 100. Size is re-read only when progress changes, so a resize alone keeps
		// the old path.
		if (mProgress == mBackProgress) {
			return;
		}
		mBackProgress = mProgress;
		mWidth = getWidth();
		mHeight = getHeight();
		setCenterXY(mWidth / 2, mHeight / 2);

		int radius = (int) (Math.hypot(mWidth, mHeight) / 2);
		mRadius = (int) (radius * mProgress);

		mPath.reset();
		mPath.addCircle(mX, mY, mRadius, Path.Direction.CW);
	}

	@Override
	public void draw(Canvas canvas) {
		// Clips before super.draw so that the background and children are both limited to the
		// circle, then restores the canvas.
		int save = canvas.save();
		checkPathChanged();
		canvas.clipPath(mPath);
		super.draw(canvas);
		canvas.restoreToCount(save);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private int dp2px(float dp) {
		// Rounds to the nearest pixel; for example, 4 dp at density 2.625 is 10.5 px, which rounds
		// up to 11.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
	
	public interface onAnimationListener {
		public void onAnimationComplete ();
	}
}
