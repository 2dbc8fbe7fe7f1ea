package com.dorrotro.lib.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.alpha.AlphaImageButton;

/**
 * The title bar of a screen: a centred title, and buttons added at its left and right ends.
 */
public class TopBarLayout extends FrameLayout {

    private final LinearLayout leftViews;
    private final LinearLayout rightViews;
    private TextView titleView;
    private int titleTextColor = Color.BLACK;

    public TopBarLayout(Context context) {
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftViews = new LinearLayout(context);
        leftViews.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        rightViews = new LinearLayout(context);
        rightViews.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        setMinimumHeight(dp(48));
    }

    public TextView setTitle(int titleRes) {
        return setTitle(getContext().getString(titleRes));
    }

    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(titleTextColor);
            titleView.setSingleLine();
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
        return titleView;
    }

    /** A view in the title's place, such as tabs. */
    public void setCenterView(View view) {
        if (titleView != null) {
            titleView.setVisibility(GONE);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /** Sets the alpha (0 to 255) of the bar's background. */
    public void setBackgroundAlpha(int alpha) {
        Drawable background = getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
    }

    /** The back button at the left: a left-pointing arrow drawn by the bar. */
    public AlphaImageButton addLeftBackImageButton() {
        AlphaImageButton button = imageButton(0, getResources().getIdentifier(
                "ui_topbar_item_left_back", "id", getContext().getPackageName()));
        button.setImageDrawable(new BackArrowDrawable(titleTextColor, dp(2)));
        button.setContentDescription("back");
        leftViews.addView(button, 0);
        return button;
    }

    public AlphaImageButton addLeftImageButton(int drawableRes, int id) {
        AlphaImageButton button = imageButton(drawableRes, id);
        leftViews.addView(button);
        return button;
    }

    public AlphaImageButton addRightImageButton(int drawableRes, int id) {
        AlphaImageButton button = imageButton(drawableRes, id);
        rightViews.addView(button, 0);
        return button;
    }

    public Button addLeftTextButton(int textRes, int id) {
        return addLeftTextButton(getContext().getString(textRes), id);
    }

    public Button addLeftTextButton(String text, int id) {
        Button button = textButton(text, id);
        leftViews.addView(button);
        return button;
    }

    public Button addRightTextButton(int textRes, int id) {
        return addRightTextButton(getContext().getString(textRes), id);
    }

    public Button addRightTextButton(String text, int id) {
        Button button = textButton(text, id);
        rightViews.addView(button, 0);
        return button;
    }

    /** A view of the screen's own at the bar's left (its size from the params). */
    public void addLeftView(View view, int id, RelativeLayout.LayoutParams params) {
        addSideView(leftViews, view, id, params);
    }

    public void addRightView(View view, int id, RelativeLayout.LayoutParams params) {
        addSideView(rightViews, view, id, params);
    }

    private static void addSideView(LinearLayout side, View view, int id, RelativeLayout.LayoutParams params) {
        view.setId(id);
        side.addView(view, new LinearLayout.LayoutParams(params.width, params.height));
    }

    public void removeAllLeftViews() {
        leftViews.removeAllViews();
    }

    public void removeAllRightViews() {
        rightViews.removeAllViews();
    }

    private AlphaImageButton imageButton(int drawableRes, int id) {
        AlphaImageButton button = new AlphaImageButton(getContext());
        if (drawableRes != 0) {
            button.setImageResource(drawableRes);
        }
        if (id != 0) {
            button.setId(id);
        }
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(48), dp(48)));
        return button;
    }

    private Button textButton(String text, int id) {
        Button button = new Button(getContext());
        button.setBackground(null);
        button.setAllCaps(false);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(titleTextColor);
        if (id != 0) {
            button.setId(id);
        }
        button.setMinWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A "<" drawn in the given colour. */
    private static final class BackArrowDrawable extends Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        BackArrowDrawable(int color, int stroke) {
            paint.setColor(color);
            paint.setStrokeWidth(stroke);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float cx = b.centerX();
            float cy = b.centerY();
            float h = Math.min(b.width(), b.height()) / 5f;
            canvas.drawLine(cx + h / 2, cy - h, cx - h / 2, cy, paint);
            canvas.drawLine(cx - h / 2, cy, cx + h / 2, cy + h, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
