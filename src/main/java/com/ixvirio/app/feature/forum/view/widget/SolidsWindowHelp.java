/*
 * Shows a layout as an overlay inside the activity's decor view. setContentView, setMargin and
 * setGravity only store settings, and showTop builds the overlay from them. While the overlay is
 * shown, the leaf views already in the decor view are disabled. dismiss, which a tap on the
 * backdrop also calls, removes the overlay and enables the leaf views again.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixvirio.app.feature.forum.R;

public class SolidsWindowHelp {
    private Activity mActivity;
    private FrameLayout mDecorFrame;
    private ViewGroup mInflateView;
    private int mResLayout;
    private boolean isShowing;
    private int mMarginLeft;
    private int mMarginRight;
    private int mMarginTop;
    private int mMarginBottom;
    private int mGravity = Gravity.LEFT;
    private LinearLayout mLlRoot;
    public SolidsWindowHelp(Activity activity) {
        mActivity = activity;
    }

    public void setContentView(int resLayout) {
        mResLayout = resLayout;
    }

    public void setMargin(int marginLeft, int marginTop, int marginRight, int marginBottom){
        mMarginLeft  = marginLeft;
        mMarginRight = marginRight;
        mMarginTop = marginTop;
        mMarginBottom = marginBottom;
    }
    public void setGravity(int gravity){
        mGravity = gravity;
    }

    public void showTop() {
        // Showing does nothing unless a layout id has been set first.
        if (mResLayout <= 0) {
            return;
        }
        mDecorFrame = (FrameLayout) mActivity.getWindow().getDecorView();
        // Disabling runs before the overlay is added, so the overlay's own views stay enabled.
        setEnableView(mDecorFrame, false);
        mInflateView = (ViewGroup) mActivity.getLayoutInflater().inflate(mResLayout, mDecorFrame, false);

        mLlRoot = new LinearLayout(mActivity);
        mLlRoot.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_8000000));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Gravity places the inflated layout inside the full-screen backdrop, and the margins then
        // offset it from that place.
        params.gravity = mGravity;
        mLlRoot.setLayoutParams(params);
        mLlRoot.addView(mInflateView);
        mLlRoot.setGravity(mGravity);
        // The cast works because addView above replaced the inflated FrameLayout params with
        // LinearLayout params; placed before addView, it would throw.
        LinearLayout.LayoutParams mLlRootParam = ((LinearLayout.LayoutParams) mInflateView.getLayoutParams());
        params.gravity = mGravity;

        mLlRootParam.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
        mInflateView.setLayoutParams(mLlRootParam);

        mDecorFrame.addView(mLlRoot);
        isShowing = true;
        mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public View getInflateView(){
        return mInflateView;
    }

    public void dismiss() {
        // Does nothing if showTop has not yet built the overlay.
        if (mDecorFrame != null && mLlRoot != null) {
            mDecorFrame.removeView(mLlRoot);
            setEnableView(mDecorFrame, true);
            isShowing = false;
        }
    }

    /**
     * Only leaf views are toggled, and ViewGroups keep their own enabled state while the recursion
     * reaches every descendant.
     */
    private void setEnableView(View view, boolean enable) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                setEnableView(child, enable);
            }
        } else {
            view.setEnabled(enable);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }
}
