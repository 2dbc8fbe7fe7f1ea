/*
 * Cart button with a count badge. The count is stored in UserConfig under "street_cart_count" and
 * read back when the view is built, so every new instance shows the last saved value. setCount
 * shows or hides the badge and shrinks its text as the number grows. It also moves the cart icon
 * down while the badge shows and writes the count back.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * 购物车按钮.
 */
public class StreetCartButton extends RelativeLayout {

    private Context mContext = null;

    private TextView mTextView = null;
    private ImageView mImageviewCart = null;

    public StreetCartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StreetCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StreetCartButton(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.street_cart_button, this);
        // The badge starts hidden; setCount below decides whether it shows.
        mTextView = findViewById(R.id.reward_textview);
        mTextView.setVisibility(GONE);
        mImageviewCart = findViewById(R.id.imageview_cart);
        // The saved count, defaulting to 0, sets the first state.
        setCount(UserConfig.getInt("street_cart_count", 0));
    }

    /**
     * Above 99 shows the count_more string at 9sp, 10 to 99 at 10sp, and 1 to 9 at 11sp. For
     * example, 150 shows count_more and 42 shows "42" at 10sp. Zero or a negative count hides the
     * badge.
     */
    public void setCount(int count) {
        if (count > 0) {
            mTextView.setVisibility(VISIBLE);
            if (count > 99) {
                mTextView.setText(getResources().getString(R.string.count_more));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else if (count > 9) {
                mTextView.setText(String.valueOf(count));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                mTextView.setText(String.valueOf(count));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            // The badge was just made visible, so the icon gets a top padding of 5dp converted to
            // pixels.
            if (mTextView.getVisibility() == View.VISIBLE) {
                mImageviewCart.setPadding(0, ScreenUtils.dip2px(5), 0, 0);
            } else {
                mImageviewCart.setPadding(0, 0, 0, 0);
            }
            // Each call both shows the count and stores it, so the stored value follows the last
            // call.
            UserConfig.setInt("street_cart_count", count);
        } else {
            mTextView.setVisibility(GONE);
            mImageviewCart.setPadding(0, 0, 0, 0);
            // Zero and negative counts are both stored as 0.
            UserConfig.setInt("street_cart_count", 0);
        }
    }
}
