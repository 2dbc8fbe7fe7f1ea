/*
 * Builds a drawer menu row from an inflated layout holding an icon, a title and a badge, arranged
 * horizontally and vertically centred. The selectedTint, icon and title styled attributes are read
 * in the constructor. The tint list colours both the title and the icon, and the row takes its
 * state from its parent, so the colours track the parent's state. A badge can be shown as an empty
 * red point or hidden, and the row's height is forced to a fixed size.
 */
package com.ixvirio.app.singleton.home.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixvirio.app.R;

public class DrawerMenuItemView extends LinearLayout {

    /**
     * Sizes in dp, turned into pixels with the screen density in the constructor.
     */
    private static final int POINT_WIDTH = 11;
    private static final int FIXED_WIDTH = 56;

    private TextView mTitleView;
    private ImageView mIconView;
    private TextView mBadgerView;
    /**
     * Null unless the attribute is set; setIcon then passes null to setTintList.
     */
    private ColorStateList mSelectedTint;

    private Drawable mIconDrawable;

    private int mFixedWidth;
    private int mRedPointWidth;

    public DrawerMenuItemView(Context context) {
        this(context,null);
    }

    public DrawerMenuItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DrawerMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Lets the tint state lists react to the parent's selected or pressed state instead of
        // this view's own.
        setDuplicateParentStateEnabled(true);

        LayoutInflater.from(context).inflate(R.layout.drawer_menu_item, this, true);
        mIconView = findViewById(R.id.iv_menu_icon);
        mTitleView = findViewById(R.id.tv_menu_title);
        mBadgerView = findViewById(R.id.tv_menu_badger);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawerMenuItemView, defStyleAttr, 0);
        // Read before the icon so that setIcon below already has the tint to apply.
        if(a.hasValue(R.styleable.DrawerMenuItemView_selectedTint)) {
            mSelectedTint = a.getColorStateList(R.styleable.DrawerMenuItemView_selectedTint);
            mTitleView.setTextColor(mSelectedTint);
        }
        if (a.hasValue(R.styleable.DrawerMenuItemView_android_icon)) {
            int iconId = a.getResourceId(R.styleable.DrawerMenuItemView_android_icon, 0);
            // getResourceId returns the given default 0 when the value is not a resource, so no
            // drawable is loaded in that case.
            if(iconId > 0) {
                mIconDrawable = ContextCompat.getDrawable(context, iconId);
                setIcon(mIconDrawable);
            }
        }
        if (a.hasValue(R.styleable.DrawerMenuItemView_android_title)) {
            mTitleView.setText(a.getText(R.styleable.DrawerMenuItemView_android_title));
        }
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3, 11 × 3 + 0.5 = 33.5, truncated to 33; 56 × 3
        // + 0.5 gives 168.
        mRedPointWidth = (int) (POINT_WIDTH * density + 0.5F);
        mFixedWidth = (int) (FIXED_WIDTH * density + 0.5F);
    }


    public void showRedPointBadger() {
        // Makes the badge a square of mRedPointWidth with no text, so it shows as a dot.
        ViewGroup.LayoutParams params = mBadgerView.getLayoutParams();
        params.width = mRedPointWidth;
        params.height = mRedPointWidth;
        mBadgerView.setLayoutParams(params);
        mBadgerView.setText("");
        mBadgerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    public void hideBadger() {
        mBadgerView.setVisibility(View.GONE);
    }

    public void setTitle(@StringRes int stringId) {
        mTitleView.setText(stringId);
    }

    public void setTitle(CharSequence text) {
        mTitleView.setText(text);
    }

    public void setIcon(Drawable drawable) {
        if(drawable != null) {
            // Copies the drawable through its constant state when it has one, so the later tint
            // does not reach other users of the same drawable.
            Drawable.ConstantState state = drawable.getConstantState();
            if(state != null) {
                drawable = state.newDrawable();
            }
            // The wrapped, mutated drawable holds its own tint state; passing null clears the
            // icon.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, mSelectedTint);
        }
        mIconView.setImageDrawable(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the fixed size is applied to the height
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mFixedWidth,  MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
