/*
 * Compound LinearLayout that inflates a tip text with an up arrow view and a down arrow view,
 * showing one arrow and hiding the other. The shorter constructors funnel into the three-argument
 * one. It inflates the layout, reads the tipsText and arrowPosition attributes and applies them.
 * Callers can later change the text or switch arrows.
 */
package com.ixvirio.app.classes.chat.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;

/**
 * Description : 短视频预览界面提示控件
 */
public class ShortVideoTipsView extends LinearLayout {
    private LinearLayout mRootView;
    private View mVArrowUp;
    private TextView mTvTips;
    private View mVArrowDown;

    public ShortVideoTipsView(Context context) {
        this(context, null);
    }

    public ShortVideoTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must be inflated before the attributes are applied, because setTipsText and
        // the arrow methods use the views found there.
        initView(context);
        // When arrowPosition is not set it falls back to 0, and a null tipsText is ignored by
        // setTipsText.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShortVideoTipsView);
        String tipsText = typedArray.getString(R.styleable.ShortVideoTipsView_tipsText);
        int arrowPosition = typedArray.getInt(R.styleable.ShortVideoTipsView_arrowPosition, 0);
        typedArray.recycle();
        setTipsText(tipsText);
        // 0 selects the up arrow, 1 selects the down arrow, and any other value is treated like 0.
        switch (arrowPosition) {
            case 0:
                showTopArrow();
                break;
            case 1:
                showDownArrow();
                break;
            default:
                showTopArrow();
                break;
        }
    }

    private void initView(Context context) {
        // inflate attaches the layout to this view and returns this view itself, so mRootView is
        // the same object cast to LinearLayout.
        mRootView = (LinearLayout) LinearLayout.inflate(context, R.layout.view_short_video_tips, this);
        mVArrowUp = mRootView.findViewById(R.id.v_arrow_up);
        mTvTips = mRootView.findViewById(R.id.tv_tips);
        mVArrowDown = mRootView.findViewById(R.id.v_arrow_down);
    }

    public void setTipsText(String text) {
        // Null or empty text is ignored, leaving the previous text in place.
        if (mTvTips != null && !StringUtils.isEmpty(text)) {
            mTvTips.setText(text);
        }
    }

    public void setTipsText(int textId) {
        if (mTvTips != null) {
            // There is no emptiness check here, and an id that does not resolve makes getString
            // throw.
            mTvTips.setText(getResources().getString(textId));
        }
    }

    public void showTopArrow() {
        mVArrowUp.setVisibility(VISIBLE);
        mVArrowDown.setVisibility(GONE);
    }

    public void showDownArrow() {
        mVArrowUp.setVisibility(GONE);
        mVArrowDown.setVisibility(VISIBLE);
    }
}
