/*
 * Header for a pull-to-refresh frame that shows a label and an arrow image. While the user pulls,
 * it turns the image and switches between the pull and release text according to the pull
 * percentage. Once refreshing begins, it shows the refreshing text and spins the image until reset
 * or completion. The three labels are read from resources once, in the constructor.
 */
package com.marshalchen.ultimaterecyclerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RecyclerLoadingLayout extends FrameLayout implements PtrUIHandler {

    private RotateAnimation mAnimation;
    private final String mPullLabel;
    private final String mRefreshingLabel;
    private final String mReleaseLabel;

    @BindView(R.id.pull_to_refresh_text) TextView mHeaderTxt;
    @BindView(R.id.pull_to_refresh_image) ImageView mRotateImg;

    private float angle;

    public RecyclerLoadingLayout(Context context) {
        this(context, null);
    }

    public RecyclerLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // default is a rotate loading.
        View.inflate(context, R.layout.pull_to_refresh_header, this);

        mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
        mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);

        // initView binds views by id, so it must run after the layout has been inflated into this
        // frame.
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        // Built while angle still holds its default of 0, so the spin always turns from 0 to 360
        // degrees about the image centre, and later changes to angle do not alter it. A repeat
        // count of -1 makes it repeat without end.
        mAnimation = new RotateAnimation(angle, angle + 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(RotateAnimation.RESTART);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mRotateImg.clearAnimation();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mHeaderTxt.setText(mPullLabel);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mHeaderTxt.setText(mRefreshingLabel);
        mRotateImg.startAnimation(mAnimation);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mRotateImg.clearAnimation();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Skipped while refreshing, so the spinning image and the refreshing label are left alone.
        if (!frame.isRefreshing()) {
            float percent = ptrIndicator.getCurrentPercent();
            // Maps pull percent to 0..180 degrees. 0.5 gives 0, 0.75 gives 90, 1.0 gives 180, and
            // 1.2 would give 252 but is clamped to 180.
            angle = Math.max(0, Math.min(180, (360 * percent) - 180));
            mRotateImg.setRotation(angle);

            if (percent < 1.0) {
                mHeaderTxt.setText(mPullLabel);
            } else {
                mHeaderTxt.setText(mReleaseLabel);
            }
        }
    }

}
