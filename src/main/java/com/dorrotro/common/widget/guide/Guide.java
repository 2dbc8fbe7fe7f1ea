package com.dorrotro.common.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide over the screen: a dim mask with its target cut out, and the components beside the
 * target. A tap dismisses it; with outside touchable, a tap outside the target also reaches the
 * screen below.
 */
public class Guide {

    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * Whether the target is placed by its position in the window (true) or on the screen.
     */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        View target = builder.targetView != null ? builder.targetView : activity.findViewById(builder.targetViewId);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        RectF rect = new RectF();
        if (target != null) {
            int[] location = new int[2];
            if (shouldCheckLocInWindow) {
                target.getLocationInWindow(location);
            } else {
                target.getLocationOnScreen(location);
            }
            rect.set(location[0], location[1] - builder.paddingTop,
                    location[0] + target.getWidth(), location[1] + target.getHeight() + builder.paddingBottom);
        }
        mask = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = rect.left - w;
                    y = fit(component.getFitPosition(), rect.top, rect.bottom, h, decor.getHeight());
                    break;
                case Component.ANCHOR_RIGHT:
                    x = rect.right;
                    y = fit(component.getFitPosition(), rect.top, rect.bottom, h, decor.getHeight());
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), rect.left, rect.right, w, decor.getWidth());
                    y = rect.top - h;
                    break;
                case Component.ANCHOR_BOTTOM:
                    x = fit(component.getFitPosition(), rect.left, rect.right, w, decor.getWidth());
                    y = rect.bottom;
                    break;
                default:
                    x = fit(component.getFitPosition(), rect.left, rect.right, w, decor.getWidth());
                    y = fit(component.getFitPosition(), rect.top, rect.bottom, h, decor.getHeight());
                    break;
            }
            params.leftMargin = (int) (x + component.getXOffset() * density);
            params.topMargin = (int) (y + component.getYOffset() * density);
            mask.addView(view, params);
        }
        if (builder.headerViewId != View.NO_ID) {
            mask.addView(inflater.inflate(builder.headerViewId, mask, false));
        }
        decor.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    private static float fit(int fit, float start, float end, int size, int parentSize) {
        switch (fit) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            case Component.FIT_SCREEN_CENTER:
                return (parentSize - size) / 2f;
            default:
                return (start + end - size) / 2f;
        }
    }

    public void dismiss() {
        if (mask == null || mask.getParent() == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private final class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget && !target.isEmpty()) {
                if (builder.graphStyle == 1) {
                    path.addCircle(target.centerX(), target.centerY(),
                            Math.max(target.width(), target.height()) / 2f, Path.Direction.CCW);
                } else {
                    path.addRoundRect(target, builder.corner, builder.corner, Path.Direction.CCW);
                }
            }
            path.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean outside = !target.contains(event.getX(), event.getY());
                dismiss();
                return !(builder.outsideTouchable && outside);
            }
            return true;
        }
    }
}
