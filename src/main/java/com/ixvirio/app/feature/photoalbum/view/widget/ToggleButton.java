/*
 * A two-segment toggle that inflates its own layout and tracks which side, left or right, is
 * active. A click on the inactive side calls setStatus and then notifies the OnToggleListener. A
 * click on the active side is ignored, so the listener fires only on a change. setStatus can also
 * be called directly to change the look without notifying the listener.
 */
package com.ixvirio.app.feature.photoalbum.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.skinlib.SkinManager;

public class ToggleButton extends LinearLayout {
    public static final String STATUS_LEFT = "left";
    public static final String STATUS_RIGHT = "right";
    /**
     * Starts at left to match the selected states that initView sets.
     */
    private String status = STATUS_LEFT;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvLeft;
    private TextView mTvRight;
    private LinearLayout mLebg;
    private RelativeLayout mLeft;
    private RelativeLayout mRight;
    private OnToggleListener mOnToggleListener;

    /**
     * Every constructor inflates the layout into this view before initView, because initView looks
     * up the inflated children.
     */
    public ToggleButton(Context context) {
        super(context);
        inflate(context, R.layout.view_toggle_button, this);
        initView();
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_toggle_button, this);
        initView();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_toggle_button, this);
        initView();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_toggle_button, this);
        initView();
    }

    public void setOnToggleListener(OnToggleListener l) {
        mOnToggleListener = l;
    }

    /**
     * Any value other than the two constants leaves the view and status unchanged. Both segment
     * backgrounds and the selected state of each text and icon are set together, so the pressed
     * look matches status.
     */
    public void setStatus(String status) {
        if (STATUS_LEFT.equals(status)) {
            Drawable select_left = getContext().getResources().getDrawable(R.drawable.toggle_left_pressed);
            Drawable normal_right = getContext().getResources().getDrawable(R.drawable.toggle_right_normal);
            mLeft.setBackgroundDrawable(select_left);
            mRight.setBackgroundDrawable(normal_right);
            mTvLeft.setSelected(true);
            mIvLeft.setSelected(true);
            mTvRight.setSelected(false);
            mIvRight.setSelected(false);
            this.status = STATUS_LEFT;
        } else if (STATUS_RIGHT.equals(status)) {
            Drawable normal_left = getContext().getResources().getDrawable(R.drawable.toggle_left_normal);
            Drawable select_right = getContext().getResources().getDrawable(R.drawable.toggle_right_pressed);
            mLeft.setBackgroundDrawable(normal_left);
            mRight.setBackgroundDrawable(select_right);
            mTvLeft.setSelected(false);
            mIvLeft.setSelected(false);
            mTvRight.setSelected(true);
            mIvRight.setSelected(true);
            this.status = STATUS_RIGHT;
        }
    }

    /**
     * Marks the left side selected by default; segment backgrounds are not set here, so they keep
     * the layout's drawables until setStatus is first called.
     */
    private void initView() {
        mLeft = findViewById(R.id.view_left);
        mRight = findViewById(R.id.view_right);
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mLebg = findViewById(R.id.le_bg);
        // The default skin uses the black track background; any other skin uses the plain one.
        if (SkinManager.getInstance().isDefaultSkin()) {
            mLebg.setBackgroundResource(R.drawable.toggle_bg_black);
        } else {
            mLebg.setBackgroundResource(R.drawable.toggle_bg);
        }
        mLeft.setOnClickListener(mLeftListener);
        mRight.setOnClickListener(mRightListener);
        mTvLeft.setSelected(true);
        mIvLeft.setSelected(true);
        mTvRight.setSelected(false);
        mIvRight.setSelected(false);
    }

    public void setButtonText(String leftText, String rightText) {
        mTvLeft.setText(leftText);
        mTvRight.setText(rightText);
    }

    public void setButtonImage(int left, int right){
        mIvLeft.setImageResource(left);
        mIvRight.setImageResource(right);
    }

    private View.OnClickListener mLeftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returning early on the active side keeps onLeftPressed from firing on repeat taps.
            if (STATUS_LEFT.equals(status)) {
                return;
            }
            setStatus(STATUS_LEFT);
            if (mOnToggleListener != null) {
                mOnToggleListener.onLeftPressed();
            }
        }
    };

    private View.OnClickListener mRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same guard for the right side, so onRightPressed fires only when the status actually
            // changes.
            if (STATUS_RIGHT.equals(status)) {
                return;
            }
            setStatus(STATUS_RIGHT);
            if (mOnToggleListener != null) {
                mOnToggleListener.onRightPressed();
            }
        }
    };

    /**
     * Callback for user clicks only; each method runs after the new status and its look have been
     * applied.
     */
    public interface OnToggleListener {
        void onLeftPressed();

        void onRightPressed();
    }
}
